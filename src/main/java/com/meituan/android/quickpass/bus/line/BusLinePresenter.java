/*
 * Runs the bus line screen. onDetailLoaded stores the line and its default stop; onInit then fills
 * the header, subscribes to real-time updates, and queries the collected state and the per-stop
 * alert state. Each BusApi request is created with this object as listener plus a request code, so
 * success and failure come back through onResult and onError, which switch on that code to update
 * state and the view. The fields direction, selectedIndex, lineDetail and realTimeList decide what
 * is drawn, and reload redraws everything after they change. The querying flag stops onResume from
 * resubscribing until a real-time load, a query end or unsubscribe clears it.
 */
package com.meituan.android.quickpass.bus.line;

import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.base.ActivityStack;
import com.meituan.android.quickpass.bus.entity.BusLine;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusStatus;
import com.meituan.android.quickpass.bus.entity.CollectInfo;
import com.meituan.android.quickpass.bus.entity.Notify;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;
import com.meituan.android.quickpass.bus.realtime.RealTimeSubscriber;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.common.Callbacks;
import com.meituan.android.quickpass.core.QuickPassManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/*
 * 1. 加载line detail onDetailLoaded
 * 2. 查询实时公交
 * 3. 查询收藏信息
 */
public class BusLinePresenter implements BusLineContract.Presenter, RealTimeSubscriber.Listener, Callbacks.ResultListener {
    /**
     * Request codes handed to ApiClient.create and passed back to onResult/onError, so one
     * listener can tell the responses apart.
     */
    private static final int CODE_COLLECT = 1001;
    private static final int CODE_CANCEL_COLLECT = 1002;
    private static final int CODE_QUERY_COLLECT = 1003;
    private static final int CODE_ADD_STOP = 1004;
    private static final int CODE_REMOVE_STOP = 1005;
    private static final int CODE_REALTIME = 1006;
    private static final int CODE_SWITCH_DIRECTION = 1007;

    /**
     * Takes only 0 or 1. It is flipped with (d + 1) % 2, and buildTitle reads 0 as the forward
     * stop list and anything else as the reverse list.
     */
    private int direction;
    private boolean collected;
    /**
     * Set once onResume has subscribed, and cleared by onRealTimeLoaded, onQueryEnded and
     * unsubscribe.
     */
    private boolean querying = false;
    /**
     * key-->stopNo + direction
     */
    private HashSet<String> addedStops = new HashSet<>();

    private BusLineContract.View2 view;
    private BusLineDetail lineDetail;
    private RealTimeList realTimeList;
    /**
     * Position within the current direction's stop list, not an absolute stop id.
     */
    private int selectedIndex;

    BusLinePresenter(BusLineContract.View2 view) {
        this.view = view;
    }

    /*header*/

    private void updateHeader() {
        // Needs lineDetail already set, so it may only run after onDetailLoaded.
        view.setLineName(lineDetail.name);
        view.setTitle(buildTitle(lineDetail));
        view.setLineInfo(buildSubtitle(lineDetail));
    }

    /**
     * The start/stop pair is added only when both ends are non-empty, and the price is added on
     * its own test. A detail with just a price yields only the price part, and one with none of
     * the three yields an empty string.
     */
    private String buildSubtitle(BusLineDetail detail) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(detail.start) && !TextUtils.isEmpty(detail.stop)) {
            builder.append("");
            builder.append(detail.start);
            builder.append("");
            builder.append(detail.stop);
        }

        if (!TextUtils.isEmpty(detail.price)) {
            builder.append("");
            builder.append(detail.price);
        }

        return builder.toString();
    }

    /**
     * Joins the first and last stop names of the active direction's list. For stops A, B, C in
     * direction 0 the title is built from A and C. The list must not be empty, because get(0) is
     * called unconditionally.
     */
    private String buildTitle(BusLineDetail detail) {
        StringBuilder builder;
        if (direction == 0) {
            builder = new StringBuilder();
            builder.append(detail.stopInfoList.get(0).stopName);
            builder.append("");
            builder.append(detail.stopInfoList.get(detail.stopInfoList.size() - 1).stopName);
        }else {
            builder = new StringBuilder();
            builder.append(detail.stopInfoListReverse.get(0).stopName);
            builder.append("");
            builder.append(detail.stopInfoListReverse.get(detail.stopInfoListReverse.size() - 1).stopName);
        }
        return builder.toString();
    }
    /*header*/


    /*stop list*/
    // 根据点击到达的站点,更新车辆状况
    private void refreshStatus(boolean isManual) {
        // Status is computed relative to the selected stop; isManual is passed through as the
        // view's scroll-to-center flag.
        List<BusStatus.StatusDetail> status = BusStatus.getStatus(selectedIndex, realTimeList, lineDetail);
        view.showStatus(status);
        view.showStops(lineDetail.getStopInfoListByDirection(direction), realTimeList, selectedIndex, isManual);
    }
    /*stop list*/


    /*option*/
    // 收藏行为
    @Override
    public void onCollectClicked() {
        String stopNo;
        String nm;
        String st;
        // Chooses delete or add from the local flag. That flag changes only when onResult confirms
        // the request, so a failed request leaves the button state as it was.
        if (collected) {
            ApiClient.getInstance(true).create(BusApi.class, this, CODE_CANCEL_COLLECT)
                    .deleteCollect(lineDetail.lineNo, direction);
            stopNo = lineDetail.getSelectedStop(direction, selectedIndex).stopNo;
            nm = lineDetail.lineNo;
            st = "";
        } else {
            ApiClient.getInstance(true).create(BusApi.class, this, CODE_COLLECT)
                    .addCollect(lineDetail.lineNo, direction);
            stopNo = lineDetail.getSelectedStop(direction, selectedIndex).stopNo;
            nm = lineDetail.lineNo;
            st = "";
        }
        Analytics.track(201, stopNo, nm, st);
    }

    // 站点选择选中状态
    @Override
    public void onStopSelected(int index) {
        // The index must be stored before refreshStatus and queryRealTime, because both read
        // selectedIndex.
        setSelectedIndex(index);
        refreshStatus(true);
        queryRealTime();
        Analytics.track(200, lineDetail.getSelectedStop(direction, index).stopNo, lineDetail.lineNo, null);
    }

    @Override
    public void onAlertClicked() {
        ActivityStack.getInstance().finishAll();
        Analytics.track(206, null, lineDetail.lineNo, null);
    }

    // 点击切换方向
    @Override
    public void onDirectionSwitched() {
        // Computes the target direction without committing it, so the early return below leaves
        // all state untouched.
        int direction = (this.direction + 1) % 2;
        // 判断新方向有无站点
        if (!lineDetail.isStopListExistForDirection(direction)) {
            Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT).show();
            return;
        }

        // The current stop is captured before the flip, because getSelectedStop is keyed by
        // direction.
        String name = lineDetail.getSelectedStop(this.direction, selectedIndex).stopName;
        String stopNo = lineDetail.getSelectedStop(this.direction, selectedIndex).stopNo;
        int oDirection = this.direction;
        this.direction = (this.direction + 1) % 2;
        // Real-time data belongs to the old direction, so it is dropped before any redraw.
        realTimeList = null;// 清空实时公交信息
        // 判断切换到新方向的stoplist中是否有当前站点
        boolean hasReverse = lineDetail.hasReverseStop(name, direction, selectedIndex);
        // The shadowing local direction equals the new this.direction here.
        if (hasReverse) {// 有当前站点
            selectedIndex = lineDetail.getPositionByNameAndDirection(name, direction, selectedIndex);// 获取当前站点在新方向公交线路上的位置
            reload();
        } else {// 无当前站点,接口查询新方向对应的站点
            view.showNoOppositeDirection();
            // The server is asked with the old direction and stop number. CODE_SWITCH_DIRECTION in
            // onResult maps the answer into the new list. On failure onError flips direction back,
            // and selectedIndex stays at its old value.
            ApiClient.getInstance(true).create(BusApi.class, this, CODE_SWITCH_DIRECTION).getLatestStop(lineDetail.lineNo, stopNo, oDirection);
        }
    }
    /*option*/


    /*data*/

    private void queryCollect() {
        List<BusLine> list = new ArrayList<>();
        // Sends a one-element list serialized with Gson; onResult reads only the first entry of
        // the reply, matching this single line.
        list.add(new BusLine(lineDetail.lineNo, direction, null));
        /*获取收藏的公交路线信息*/
        ApiClient.getInstance(true).create(BusApi.class, this, CODE_QUERY_COLLECT)
                .getCollectInfo(new Gson().toJson(list));
    }

    private void queryRealTime() {
        // The button state is shown from the local cache first. The getNotify result can only add
        // the key (CODE_REALTIME), never remove it.
        String key = stopKey(selectedIndex, direction);
        if (addedStops.contains(key)) {
            view.setStopAdded(true);// 添加推送按钮.
        } else {
            view.setStopAdded(false);
        }

        ApiClient.getInstance(true).create(BusApi.class, this, CODE_REALTIME)
                .getNotify(lineDetail.lineNo, lineDetail.getSelectedStop(direction, selectedIndex).stopNo, direction);
    }

    private void removeStop(int position) {
        int direction = this.direction;
        int selectedIndex = this.selectedIndex;
        // Targets the stop at position in the current direction, which may differ from the
        // selected stop.
        ApiClient.getInstance(true).create(BusApi.class, this, CODE_REMOVE_STOP)
                .deleteNotify(lineDetail.lineNo, lineDetail.getSelectedStop(direction, position).stopNo, direction);
    }

    private void addStop(int position) {
        int direction = this.direction;
        int selectedIndex = this.selectedIndex;
        ApiClient.getInstance(true).create(BusApi.class, this, CODE_ADD_STOP)
                .addNotify(lineDetail.lineNo, lineDetail.getSelectedStop(direction, position).stopNo, direction);
    }
    /*data*/


    /*internal*/

    // 订阅实时公交
    private void subscribe(boolean showProgress) {
        // The class's simple name is the subscription key, and unsubscribe uses the same key to
        // cancel it. showProgress both starts the animation here and is passed to the subscriber.
        List<BusLine> list = new ArrayList<>();
        list.add(new BusLine(lineDetail.lineNo, direction, lineDetail.name));
        if (showProgress) {
            view.startRefreshAnimation();
        }
        RealTimeSubscriber.subscribe(BusLinePresenter.class.getSimpleName(), list, this, showProgress);
    }

    private boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(QuickPassManager.getContext()).areNotificationsEnabled();
    }

    @NonNull
    private String stopKey(int position, int direction) {
        // Appends the direction to the stop number, so the same stop gets different keys in the
        // two directions.
        return lineDetail.getSelectedStop(direction, position).stopNo + "" + direction;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    /*internal*/


    /*lifecycle*/
    @Override
    public void onInit() {
        // The working direction starts from the loaded detail. From here on, the presenter's
        // direction and lineDetail.direction can diverge.
        direction = lineDetail.direction;
        updateHeader();
        subscribe(true);
        queryCollect();
        queryRealTime();
    }

    @Override
    public void onDetailLoaded(BusLineDetail lineDetail) {
        this.lineDetail = lineDetail;
        // Picks the default stop by matching lineDetail.current in the detail's own direction.
        this.selectedIndex = lineDetail.getPositionByNameAndDirection(lineDetail.current, lineDetail.direction);// 默认选中站点.
        view.showStops(lineDetail.getStopInfoListByDirection(lineDetail.direction), realTimeList, selectedIndex, true);
    }


    @Override
    public void onResume() {
        // Prevents a second subscription on repeated resumes while one is still marked active.
        if (!querying) {
            /*订阅通知*/
            subscribe(false);
            /*Title*/
            view.initTitleBar();
            querying = true;
        }
        Analytics.track(205, null, lineDetail.lineNo, null);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void unsubscribe() {
        // Clearing querying lets the next onResume subscribe again.
        querying = false;
        RealTimeSubscriber.unsubscribe(BusLinePresenter.class.getSimpleName());
    }
    /*lifecycle*/


    /*callback*/
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onRealTimeLoaded(List<RealTimeList> realTimeList) {
        // Only the first entry is used. If its direction is not the current one (for example, a
        // reply arriving after a switch), status is redrawn with no real-time data. A null or
        // empty list only stops the animation.
        querying = false;
        view.stopRefreshAnimation();


        if (realTimeList != null && realTimeList.size() > 0) {
            RealTimeList next = realTimeList.get(0);
            if (next.direction != direction) {
                this.realTimeList = null;
            } else {
                this.realTimeList = next;
            }
            refreshStatus(false);
        }
    }

    @Override
    public void onQueryEnded(int code, String msg) {
        // A failure is shown only while a resume-started query is pending, so it is reported once.
        if (querying) {
            view.stopRefreshAnimation();
            view.showToast("");
            querying = false;
        }
    }

    @Override
    public void onResult(int code, Object result) {
        // Every state change here follows a server confirmation, so local flags follow the server.
        switch (code) {
            case CODE_COLLECT:
                collected = true;
                view.setCollected(true);
                break;
            case CODE_CANCEL_COLLECT:
                collected = false;
                view.setCollected(false);
                break;
            case CODE_QUERY_COLLECT:
                if (result instanceof CollectInfo) {
                    CollectInfo results = (CollectInfo) result;
                    // An empty collect list leaves the previous collected value in place.
                    if (results.collect.size() > 0) {
                        collected = results.collect.get(0);
                        view.setCollected(collected);
                    }
                }
                break;
            case CODE_ADD_STOP:
                view.setStopAdded(true);
                // The key is built from selectedIndex and direction at the moment the reply
                // arrives, not when the request was made.
                addedStops.add(stopKey(selectedIndex, direction));
                break;
            case CODE_REMOVE_STOP:
                view.setStopAdded(false);
                addedStops.remove(stopKey(selectedIndex, direction));
                break;
            case CODE_REALTIME:
                if (result instanceof Notify && ((Notify) result).notify) {
                    addedStops.add(stopKey(selectedIndex, direction));
                    view.setStopAdded(true);
                }
                break;
            // 查询到切换方向后的 index
            case CODE_SWITCH_DIRECTION:
                // The result is cast without a type check, and its stop name is looked up in the
                // already switched direction.
                StopInfo stopInfo = (StopInfo) result;
                this.selectedIndex = lineDetail.getPositionByNameAndDirection(stopInfo.stopName, direction);
                reload();
                view.enableDirectionButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void reload() {
        // The header goes first because the direction may have changed. Then the stops are
        // redrawn, both queries are re-run, and a resubscription is made for the new line and
        // direction.
        updateHeader();
        refreshStatus(true);
        queryCollect();
        queryRealTime();
        subscribe(true);
        Analytics.track(204, null, lineDetail.lineNo, null);
    }

    @Override
    public void onError(int code, Exception e) {
        switch (code) {
            case CODE_ADD_STOP:
                view.showToast("");
                break;
            case CODE_REMOVE_STOP:
                view.showToast("");
                break;
            case CODE_COLLECT:
                view.showToast("");
                break;
            case CODE_CANCEL_COLLECT:
                view.showToast("");
                break;
            case CODE_SWITCH_DIRECTION:
                // Undoes the flip made in onDirectionSwitched; for example, 0 became 1 there and
                // goes back to 0 here.
                direction = (direction + 1) % 2;
                view.enableDirectionButton();
                view.showToast("");
                break;

            default:
                break;
        }
    }
    /*callback*/

    @Override
    public void onStopLongPressed(int position) {

    }

    @Override
    public BusLineDetail getLineDetail() {
        return lineDetail;
    }

    @Override
    public void onStopClicked(int position) {

        // Acts as a toggle. An existing alert is removed, and a new one is added only when system
        // notifications are enabled; otherwise the view is asked to show its notification dialog.
        if (addedStops.contains(stopKey(position, direction))) {
            removeStop(position);
            Analytics.track(202, lineDetail.getSelectedStop(direction, selectedIndex).stopNo, lineDetail.lineNo, "");
        } else {
            if (isNotificationEnabled()) {
                addStop(position);
                Analytics.track(202, lineDetail.getSelectedStop(direction, selectedIndex).stopNo, lineDetail.lineNo, "");
            } else {
                view.showNotificationDialog();
            }
        }

    }
}
