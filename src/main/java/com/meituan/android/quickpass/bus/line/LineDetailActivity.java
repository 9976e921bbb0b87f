/*
 * Shows one bus line's details: the line arrives as a serialized extra under "busLine", is handed
 * to a presenter, and the presenter then drives this activity through the view-contract methods
 * that set titles, stops, live bus status, the favourite and alert icons and the refresh spinner.
 * Button clicks and stop taps go the other way, each forwarding to one presenter call. onCreate
 * must create the presenter before anything else touches it, because onResume, onStop and
 * onDestroy call it even when the activity finishes early for lack of data. The static start
 * method refuses to launch for a line with no stop list in its current direction.
 */
package com.meituan.android.quickpass.bus.line;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.base.BaseActivity;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusStatus;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;
import com.meituan.android.quickpass.res.R;

import java.util.ArrayList;
import java.util.List;

public class LineDetailActivity extends BaseActivity implements BusLineContract.View2 {
    private ObjectAnimator animator;
    /**
     * Makes the status analytics event fire at most once for the lifetime of this activity
     * instance.
     */
    private boolean statusReported = false;
    TextView remainingDistance2;
    TextView remainingDistance1;
    TextView remainingTime2;
    TextView remainingTime1;
    ConstraintLayout secondBusGroup;
    ConstraintLayout groupFirstBus;
    View statusDivider2;
    View statusDivider1;
    TextView secondBusLabel;
    TextView firstBusLabel;
    Button notifyButton;
    Button refreshButton;
    Button saveButton;
    Button changeDirectionButton;
    VerticalBusStopView stopsView;
    TextView lineInfo;
    TextView lineTitle;
    TextView titleText;
    View backView;
    BusLineContract.Presenter presenter;

    @Override
    public void setLineName(String title) {
        titleText.setText(title);
    }

    @Override
    public void setCollected(boolean collected) {
        Drawable drawable = null;
        if (collected) {
            drawable = getResources().getDrawable(R.drawable.ic_quickpass_bus_collected);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_quickpass_bus_collect);
        }
        saveButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void showStops(List<StopInfo> stops, RealTimeList realTimeList, int start, boolean show) {
        stopsView.setStopNames(stops);
        stopsView.setRealTimeList(realTimeList);
        stopsView.selectStop(start, show);
    }

    /**
     * Fills the first-bus and second-bus panels from at most the first two status entries. Entries
     * beyond index 1 are ignored.
     */
    @Override
    public void showStatus(List<BusStatus.StatusDetail> statusList) {
        // Visibility is read before this call changes it, so the event is sent only on a call made
        // while the first-bus group is already showing.
        boolean show = groupFirstBus.getVisibility() == View.VISIBLE;
        if (show && show != statusReported) {
            statusReported = true;
            Analytics.track(207, null, presenter.getLineDetail().lineNo, null);
        }
        // A null list becomes one WAITING entry with zero values. The single-bus branch below then
        // shows a waiting state with the distance hidden.
        if (statusList == null) {
            statusList = new ArrayList<>();
            statusList.add(new BusStatus.StatusDetail(BusStatus.WAITING, 0, 0, 0));
        }
        for (int i = 0; i < statusList.size(); i++) {
            if (i == 0) {
                updateStatusView(statusList.get(i), remainingTime1);
            } else if (i == 1) {
                updateStatusView(statusList.get(i), remainingTime2);
                break;
            }
        }
        // For PASSED, ARRIVED and ARRIVING the stops-remaining text and its divider are hidden.
        // Any other status shows them. This runs per entry, so the first and second panel are
        // decided independently.
        for (int i = 0; i < statusList.size(); i++) {
            switch (statusList.get(i).status) {
                case PASSED:
                case ARRIVED:
                case ARRIVING:
                    if (i == 0) {
                        statusDivider1.setVisibility(View.GONE);
                        remainingDistance1.setVisibility(View.GONE);
                    } else if (i == 1) {
                        statusDivider2.setVisibility(View.GONE);
                        remainingDistance2.setVisibility(View.GONE);
                    }
                    break;
                default:
                    if (i == 0) {
                        statusDivider1.setVisibility(View.VISIBLE);
                        remainingDistance1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        statusDivider2.setVisibility(View.VISIBLE);
                        remainingDistance2.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // With one bus, WAITING and OVER also hide the distance, overriding the loop above. The
        // "first bus" label is hidden because there is nothing to tell apart.
        if (statusList.size() == 1) {
            groupFirstBus.setVisibility(View.VISIBLE);
            secondBusGroup.setVisibility(View.GONE);
            firstBusLabel.setVisibility(View.GONE);
            BusStatus.StatusDetail first = statusList.get(0);
            switch (first.status) {
                case WAITING:
                case OVER:
                    statusDivider1.setVisibility(View.GONE);
                    remainingDistance1.setVisibility(View.GONE);
                    break;
            }
            remainingDistance1.setText(first.getStopsRemainDescription());
        } else if (statusList.size() == 0) {
            groupFirstBus.setVisibility(View.GONE);
            secondBusGroup.setVisibility(View.GONE);
        } else {
            groupFirstBus.setVisibility(View.VISIBLE);
            secondBusGroup.setVisibility(View.VISIBLE);
            firstBusLabel.setVisibility(View.VISIBLE);
            BusStatus.StatusDetail first = statusList.get(0);
            remainingDistance1.setText(first.getStopsRemainDescription());
            BusStatus.StatusDetail second = statusList.get(1);
            remainingDistance2.setText(second.getStopsRemainDescription());
        }
    }

    @Override
    public void setTitle(String title) {
        lineTitle.setText(title);
    }

    @Override
    public void setStopAdded(boolean added) {
        int id;
        Drawable drawable;
        if (added) {
            id = R.drawable.ic_quickpass_bus_alerted;
        } else {
            id = R.drawable.ic_quickpass_bus_alert;
        }
        drawable = getResources().getDrawable(id);
        notifyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Animates the refresh icon's drawable level across the full 0 to 10000 range for 800 ms. With
     * 5 repeats it runs 6 cycles, about 4.8 s at most. A new animator is built only when none is
     * running, so repeated refreshes don't stack.
     */
    @Override
    public void startRefreshAnimation() {
        if (animator == null || !animator.isRunning()) {
            animator = ObjectAnimator.ofInt(refreshButton.getCompoundDrawables()[0], "level", 0, 10000);
            animator.setDuration(800);
            animator.setRepeatCount(5);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    /**
     * Setting duration and repeats to zero before reversing sends the drawable straight back to
     * its start level, instead of letting the remaining cycles play out.
     */
    @Override
    public void stopRefreshAnimation() {
        if (animator != null) {
            animator.setDuration(0);
            animator.setRepeatCount(0);
            animator.reverse();
        }
    }

    @Override
    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotificationDialog() {
        new AlertDialog.Builder(this).setMessage("请在设置中打开“通知”，以及时接收车辆到站提醒。")
                .setPositiveButton("去设置", this::openAppSettings)
                .setNegativeButton("我知道了", null).show();
    }

    /**
     * Its signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference. It opens the system app-details settings screen for this package through a
     * "package:" URI.
     */
    private void openAppSettings(DialogInterface dialog, int id) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getApplication().getPackageName(),
                null);
        localIntent.setData(uri);
        startActivity(localIntent);
    }

    @Override
    public void showNoOppositeDirection() {
        changeDirectionButton.setEnabled(false);
    }

    @Override
    public void enableDirectionButton() {
        changeDirectionButton.setEnabled(true);
    }

    @Override
    public void setLineInfo(String info) {
        lineInfo.setText(info);
    }

    /**
     * The order matters. Views are bound first, then the presenter is set, then the extra is
     * checked. If the extra is missing, the activity toasts and finishes without notifying the
     * presenter. The presenter already exists, so the lifecycle callbacks that follow still have a
     * non-null target.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpass_bus_activity_line_detail);
        initViews();
        setData(new BusLinePresenter(this));
        BusLineDetail lineDetail = (BusLineDetail) getIntent().getSerializableExtra("busLine");
        if (lineDetail == null) {
            Toast.makeText(this, "线路信息异常，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            presenter.onDetailLoaded(lineDetail);
            presenter.onInit();
        }
    }

    private void initViews() {
        backView = findViewById(R.id.iv_quickpass_back);
        titleText = (TextView) findViewById(R.id.tv_quickpass_title);
        lineTitle = (TextView) findViewById(R.id.bus_line_title);
        lineInfo = (TextView) findViewById(R.id.bus_line_info);
        remainingTime1 = (TextView) findViewById(R.id.remaining_time_1);
        remainingTime2 = (TextView) findViewById(R.id.remaining_time_2);
        remainingDistance1 = (TextView) findViewById(R.id.remaining_distance_1);
        remainingDistance2 = (TextView) findViewById(R.id.remaining_distance_2);
        firstBusLabel = (TextView) findViewById(R.id.label_of_first_bus);
        secondBusLabel = (TextView) findViewById(R.id.label_of_second_bus);
        statusDivider1 = findViewById(R.id.status_divider_1);
        statusDivider2 = findViewById(R.id.status_divider_2);
        groupFirstBus = (ConstraintLayout) findViewById(R.id.group_first_bus);
        secondBusGroup = (ConstraintLayout) findViewById(R.id.group_second_bus);
        stopsView = (VerticalBusStopView) findViewById(R.id.bus_stops);
        changeDirectionButton = (Button) findViewById(R.id.change_direction);
        saveButton = (Button) findViewById(R.id.save);
        notifyButton = (Button) findViewById(R.id.notify);
        refreshButton = (Button) findViewById(R.id.refresh);
        backView.setOnClickListener(this::onBackClick);
        // The activity itself is registered as the stop view's selection listener. Taps on a stop
        // therefore reach onStopSelected below.
        stopsView.setOnClickListener(this);
        changeDirectionButton.setOnClickListener(this::onChangeDirectionClick);
        saveButton.setOnClickListener(this::onSaveClick);
        notifyButton.setOnClickListener(this::onNotifyClick);
        refreshButton.setOnClickListener(this::onRefreshClick);
        findViewById(R.id.back_to_qrcode).setOnClickListener(this::onQrcodeClick);
    }

    @Override
    public void setData(BusLineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onChangeDirectionClick(View view) {
        presenter.onDirectionSwitched();
    }

    private void onRefreshClick(View view) {
        presenter.reload();
    }

    // 开启通知
    private void onNotifyClick(View view) {
        // Passes the stop view's current index, which is -1 while no stop has been selected.
        presenter.onStopClicked(stopsView.getSelectedStop());
    }

    private void onSaveClick(View view) {
        presenter.onCollectClicked();
    }

    private void onQrcodeClick(View view) {
        presenter.onAlertClicked();
    }

    @Override
    public void onStopSelected(int index) {
        presenter.onStopSelected(index);
    }

    /**
     * Sets the description text and a colour picked by status ordinal. Grey is the fallback for
     * any ordinal not listed.
     */
    private void updateStatusView(BusStatus.StatusDetail detail, TextView textView) {
        textView.setText(detail.getStatusDescription());
        String colorString = "#4A494B";
        // cases are BusStatus ordinals
        switch (detail.status.ordinal()) {
            case 0:
            case 4:
                colorString = "#FC8C4B";
                break;
            case 3:
                colorString = "#F86665";
                break;
            // This case restyles the text as a span and returns early, so the colour line at the
            // end is skipped. The digit count of getFormattedTime() sets how many leading
            // characters get the 20dip size. For example, a value of 12 enlarges the first 2
            // characters.
            case 5:
                colorString = "#4A494B";
                textView.setTextColor(Color.parseColor(colorString));
                int length = detail.getFormattedTime();
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(20, true);
                String str = detail.getStatusDescription();
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
                ssbuilder.append(str);
                ssbuilder.setSpan(span, 0, Integer.toString(length).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(ssbuilder);
                return;
        }
        textView.setTextColor(Color.parseColor(colorString));
    }

    /**
     * Validates before launching. A line with no stops for its current direction is not opened,
     * and the toast is shown only when the caller is an Activity; otherwise it returns silently.
     */
    public static void start(Context context, BusLineDetail detail) {
        if (!detail.isStopListExistForDirection(detail.direction)) {
            if (context instanceof Activity) {
                Toast.makeText(context, "线路信息异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent intent = new Intent(context, LineDetailActivity.class);
        intent.putExtra("busLine", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Unsubscribing here and again in onDestroy means the presenter's unsubscribe runs twice on a
     * normal close.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }
}
