/*
 * Hosts the bus line search screen: a search box, a scrollable history of recently viewed lines, a
 * result list and a shared message area. The activity only shows and hides views.
 * BusSearchPresenter, which registers itself through setData in onCreate, decides what to show
 * after each start, search or history refresh. Tapping a result or a history row opens
 * LineDetailActivity and asks the presenter to store that line as recent.
 */
package com.meituan.android.quickpass.bus.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.quickpass.base.BaseActivity;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.sdk.R;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.Logger;
import com.meituan.android.quickpass.util.TextViewUtils;

import java.util.List;

/**
 * InflateParams is suppressed because the clear-history item is inflated without a parent.
 */
@SuppressLint("InflateParams")
public class BusSearchActivity extends BaseActivity implements BusSearchContract.View2, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private ImageView clearButton;
    private TextView cancelButton;
    private BusLineAdapter adapter;
    private EditText searchInput;
    private BusSearchContract.Presenter presenter;
    private ScrollView historyScroll;
    private ListView resultList;
    /**
     * Shared area for the no-result and error messages; hideCommonView and hideMessageView both
     * hide this same view.
     */
    private RelativeLayout commonView;
    private LinearLayout historyContainer;
    /**
     * Shown by the presenter when no history is stored, and hidden once history, results or a
     * message appear.
     */
    private TextView loadingView;

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; the adapter
     * starts empty until updateResults fills it.
     */
    private void initViews() {
        loadingView = findViewById(R.id.tv_quickpass_search_slowgen);
        clearButton = findViewById(R.id.iv_quickpass_search_del);
        clearButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.tv_quickpass_search_cancel);
        cancelButton.setOnClickListener(this);
        searchInput = findViewById(R.id.et_quickpass_search);
        searchInput.setOnEditorActionListener(this);
        resultList = findViewById(R.id.lv_quickpass_search_listview);
        resultList.setOnItemClickListener(this);
        adapter = new BusLineAdapter(this);
        resultList.setAdapter(adapter);
        historyScroll = findViewById(R.id.sv_quickpass_search_histroy);
        historyContainer = findViewById(R.id.sv_quickpass_search_histroy_container);
        commonView = findViewById(R.id.rl_quickpass_common_view);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BusSearchActivity.class);
        // NEW_TASK lets callers start the screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 清除历史记录
     *
     * @param v View
     */
    private void clearHistory(final View v) {
        // Storing null wipes the saved lines; refreshHistory then reloads storage and redraws the
        // panel.
        QuickPassManager.saveBusLines((List<BusLineDetail>) null);
        presenter.refreshHistory();
    }

    /**
     * 查看线路
     *
     * @param line 线路
     * @param v    View页面
     */
    private void openLine(final BusLineDetail line, final View v) {
        // Failures while opening are logged instead of thrown, and in that case the line is not
        // saved as recent.
        try {
            LineDetailActivity.start(this, line);
            presenter.saveRecord(line);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void hideResults() {
        resultList.setVisibility(View.GONE);
    }

    @Override
    public void showNoSearchResult() {
        String message = getResources().getString(R.string.quickpass_bus_common_no_search);
        TextViewUtils.showText(commonView, message);
    }

    @Override
    public void hideCommonView() {
        commonView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean isHistoryVisible() {
        return historyScroll.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideHistory() {
        historyScroll.setVisibility(View.GONE);
    }

    @Override
    public void hideMessageView() {
        commonView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        // Buttons are told apart by id; the clear button only empties the box and starts no
        // search.
        if (id == cancelButton.getId()) {
            finish();
        } else if (id == clearButton.getId()) {
            searchInput.setText("");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpass_bus_activity_search);
        initViews();

        /*Presenter*/
        new BusSearchPresenter(this);

        // presenter is set by the BusSearchPresenter constructor through setData, so run can only
        // be called after that construction.
        presenter.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's context reference and empties its list when the screen goes away.
        adapter.detach();
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int i, final KeyEvent keyEvent) {
        // Only action code 3 starts a search with the box's current text. Returning true consumes
        // that action, while false leaves other actions to default handling.
        if (i == 3) {
            final String keyword = searchInput.getText().toString();
            presenter.search(keyword);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        // The item comes from the adapter's current list, the data that updateResults last set.
        final BusLineDetail line = (BusLineDetail) adapter.getItem(i);
        LineDetailActivity.start(this, line);
        presenter.saveRecord(line);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter redraws history on every start, reloading it from storage.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showErrorMessage() {
        final String message = getResources().getString(R.string.quickpass_bus_common_error);
        TextViewUtils.showErrorText(commonView, message);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResults() {
        resultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistory(final List<BusLineDetail> lines) {
        // Clearing first keeps repeated calls, one per onStart, from stacking duplicate rows.
        historyContainer.removeAllViews();
        // An empty list returns before the scroll view is touched, so its visibility stays as the
        // caller left it.
        if (CollectionUtils.isEmpty(lines)) return;
        for (final BusLineDetail line : lines) {
            if (line == null) return;
            // Inflated against the container without attaching, so the container's layout
            // parameters apply; the quickpass_bus_partline view is hidden in history rows.
            final LinearLayout historyView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.quickpass_bus_search_listview_item, historyContainer, false);
            // Each row captures its own line, so a tap opens that line and records it again as
            // recent.
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLine(line, v);
                }
            });
            historyView.findViewById(R.id.quickpass_bus_partline).setVisibility(View.GONE);
            ((TextView) historyView.findViewById(R.id.tv_quickpass_bus_line_name)).setText(line.name);
            ((TextView) historyView.findViewById(R.id.tv_quickpass_bus_station)).setText(line.getStartStopStationByDirection(line.direction));
            ((TextView) historyView.findViewById(R.id.tv_quickpass_bus_nearly_station)).setText(TextUtils.isEmpty(line.current) ? "" : "最近站点：" + line.current);
            historyContainer.addView(historyView);
        }
        final LinearLayout clearItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.quickpass_bus_search_clear_item, null);
        clearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory(v);
            }
        });
        // Inserted at index lines.size(), after every row added above; with three lines the clear
        // item becomes the fourth child.
        historyContainer.addView(clearItem, lines.size());
        // History becomes visible only after all rows and the clear item are in place.
        historyScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(BusSearchContract.Presenter presenter) {
        // Called from the BusSearchPresenter constructor; every presenter call in this class
        // relies on it having run.
        this.presenter = presenter;
    }

    @Override
    public void updateResults(final List<BusLineDetail> lines) {
        // Null is allowed and clears the list, which the presenter does whenever it shows history.
        adapter.setLines(lines);
    }
}
