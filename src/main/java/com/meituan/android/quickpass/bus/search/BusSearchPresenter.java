/*
 * Decides what the bus search screen shows and fetches data for it from BusApi. run fetches fresh
 * details for the stored history lines once, while onStart redraws history from storage each time.
 * search sends the keyword and renders results, a no-result message or an error. Both requests
 * report through ResultCallback objects that update storage or call the view back, and recent
 * lines are saved on a separate thread.
 */
package com.meituan.android.quickpass.bus.search;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.bus.entity.BusLine;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BusSearchPresenter implements BusSearchContract.Presenter {
    private ResultCallback historyRequest;
    private ResultCallback searchRequest;
    private BusSearchContract.View2 view;

    /**
     * Registers itself with the view through setData, so the view has a presenter as soon as
     * construction ends.
     */
    public BusSearchPresenter(final BusSearchContract.View2 view2) {
        view = view2;
        view.setData(this);
    }

    private void loadHistory() {
        final List<BusLineDetail> lines = QuickPassManager.loadBusLines();
        // With no stored history, no request is sent.
        if (CollectionUtils.isEmpty(lines)) return;
        final ResultCallback callBack = new ResultCallback() {
            @Override
            public void onError(final int id, final Exception e) {
                Logger.error("[历史记录中最近站点信息-接口异常]，异常信息：" + e.getMessage());
            }

            @Override
            public void onFinish(final int id) {

            }

            @Override
            public void onStart(final int id) {

            }

            @Override
            public void onSuccess(final int id, final Object response) {
                Logger.info("[历史记录中最近站点信息-接口成功]");
                try {
                    final List busLines = (List) response;
                    if (CollectionUtils.isEmpty(busLines)) return;
                    // The returned lines update the stored history. The panel is redrawn only if
                    // it is showing, so visible search results are not replaced.
                    QuickPassManager.updateBusLineStatus(busLines);
                    if (view.isHistoryVisible()) refreshHistory();
                } catch (final Throwable t) {
                    Logger.error("[历史记录中最近站点信息-解析异常]，异常信息：" + t.getMessage());
                }
            }
        };
        // Hands the callback the host activity, held weakly.
        callBack.activityRef = new WeakReference<>(view.getHostActivity());
        historyRequest = callBack;

        // Each stored detail is converted to a BusLine, and the whole list is sent as one JSON
        // array string.
        final List<BusLine> busLines = new ArrayList<>();
        for (BusLineDetail busLineDetail : lines) {
            busLines.add(new BusLine(busLineDetail));
        }
        final String busLinesJS = CollectionUtils.isEmpty(busLines) ? "" : QuickPassManager.gson.toJson(busLines, new TypeToken<List<BusLine>>() {
        }.getType());
        ApiClient.getInstance(true).create(BusApi.class, callBack, 0).getLineDetails(busLinesJS);
    }

    @Override
    public void onStart() {
        refreshHistory();
    }

    @Override
    public void refreshHistory() {
        final List<BusLineDetail> lines = QuickPassManager.loadBusLines();
        // With nothing stored, every panel is hidden and the loading view is shown; otherwise
        // loading is hidden and the stored lines are drawn. Results are cleared in both branches
        // through updateResults(null).
        if (CollectionUtils.isEmpty(lines)) {
            view.hideHistory();
            view.hideCommonView();
            view.hideMessageView();
            view.updateResults(null);
            view.showLoading();
        } else {
            view.hideLoadingView();
            view.hideCommonView();
            view.hideMessageView();
            view.updateResults(null);
            view.showHistory(lines);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void run() {
        loadHistory();
    }

    @Override
    public void saveRecord(final BusLineDetail line) {
        // Each call starts a new thread, so storing the line does not hold up the click that
        // opened the detail screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QuickPassManager.addRecentLine(line);
            }
        }).start();
    }

    @Override
    public void search(final String keyword) {
        Logger.error("开始搜索");
        // An empty or null keyword shows the no-result message without sending a request.
        if (TextUtils.isEmpty(keyword)) {
            view.hideLoadingView();
            view.hideHistory();
            view.hideCommonView();
            view.hideResults();
            view.showNoSearchResult();
            return;
        }
        final ResultCallback callBack = new ResultCallback() {
            @Override
            public void onError(final int id, final Exception e) {
                Logger.error("[search-接口异常]，异常信息：" + e.getMessage());
                view.hideMessageView();
                view.hideLoadingView();
                view.hideHistory();
                view.hideResults();
                // A failed request leaves only the error message visible.
                view.showErrorMessage();
            }

            @Override
            public void onFinish(final int id) {

            }

            @Override
            public void onStart(final int id) {

            }

            @Override
            public void onSuccess(final int id, final Object response) {
                Logger.info("[search-接口成功]");
                try {
                    final List results = (List) response;
                    // A non-empty list shows the results panel alone and fills the adapter, then
                    // returns before the no-result steps below.
                    if (!CollectionUtils.isEmpty(results)) {
                        view.hideMessageView();
                        view.hideLoadingView();
                        view.hideHistory();
                        view.hideCommonView();
                        view.showResults();
                        view.updateResults(results);
                        Analytics.track(400, "", "", "");
                        return;
                    }
                    // An empty list is tracked with a different code and falls through to the
                    // no-result display, as does any exception thrown above.
                    Analytics.track(401, "", "", "");
                } catch (final Throwable t) {
                    Logger.error("[search-解析异常]，异常信息：" + t.getMessage());
                }
                view.hideLoadingView();
                view.hideHistory();
                view.hideCommonView();
                view.hideResults();
                view.showNoSearchResult();
            }
        };
        callBack.activityRef = new WeakReference<>(view.getHostActivity());
        searchRequest = callBack;

        // The type code list always holds the single value 1 and is sent as a JSON array string
        // alongside the keyword.
        final List<Integer> typeCodes = new ArrayList<>();
        typeCodes.add(1);
        final String typeCodeJS = CollectionUtils.isEmpty(typeCodes) ? "" : QuickPassManager.gson.toJson(typeCodes, new TypeToken<List<Integer>>() {
        }.getType());
        ApiClient.getInstance(true).create(BusApi.class, callBack, 0).searchBusLines(keyword, typeCodeJS);
    }
}
