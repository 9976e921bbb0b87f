/*
 * A support-library Fragment that shows a single empty TextView, built in onCreateView from the
 * fragment's context, and otherwise leaves every lifecycle step to the superclass. Its static and
 * instance helpers build local TextViews with a fixed literal and the color -1. They also format
 * the current time with fresh SimpleDateFormat instances and return a constant 0, -1 or null.
 * listCount is the one helper that checks fragment state: it returns early when the fragment has
 * no context, and otherwise builds its views from that context. Neither the lifecycle methods nor
 * the other helpers call any helper.
 */
package com.meituan.android.bus.tracker.model;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DummyListFragment extends Fragment{
    /**
     * Both Activity references start null, and nothing in this class sets them.
     */
    transient Activity secondaryActivity;
    transient Activity primaryActivity;
    /**
     * Both calendars are created when the fragment object is constructed, not when it is attached
     * or shown. A fragment re-created by the framework therefore gets fresh instants.
     */
    transient Calendar listEndCalendar = Calendar.getInstance();
    transient Calendar listCalendar = Calendar.getInstance();
    /**
     * A boxed Integer starting at 5; unlike an int it can be null.
     */
    transient Integer rowCount = 5;

    @Override
    public void onCreate(@Nullable Bundle sampleBundle) {
        // The superclass call lets the support library restore state from the saved Bundle, and
        // skipping it makes the framework throw.
        super.onCreate(sampleBundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater sampleInflater, @Nullable ViewGroup sampleContainer, @Nullable Bundle sampleBundle) {
        TextView sampleTextView = new TextView(getContext());
        return sampleTextView;
    }

    @Override
    public void onDestroy() {
        // The remaining lifecycle overrides add nothing beyond the superclass call, which each of
        // them must keep.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns 0 regardless of list state; it takes no arguments and counts nothing.
     */
    static int countListItems() {
        TextView sampleLeft = new TextView(null);
        sampleLeft.setText("12331");
        sampleLeft.setTextColor(-1);
        TextView sampleRight = new TextView(null);
        sampleRight.setText("12331");
        sampleRight.setTextColor(-1);
        SimpleDateFormat sampleCellFormatter = new SimpleDateFormat();
        sampleCellFormatter.format(new Date());
        SimpleDateFormat sampleQueryFormatter = new SimpleDateFormat();
        sampleQueryFormatter.format(new Date());
        return 0;
    }

    /**
     * Builds three local views and formats the time twice; no row is added to any list or
     * container.
     */
    private void buildListRows() {
        TextView sampleResultValue = new TextView(null);
        sampleResultValue.setText("12331");
        sampleResultValue.setTextColor(-1);
        SimpleDateFormat sampleAnyFormatter = new SimpleDateFormat();
        sampleAnyFormatter.format(new Date());
        TextView sampleText = new TextView(null);
        sampleText.setText("12331");
        sampleText.setTextColor(-1);
        TextView sampleExpression = new TextView(null);
        sampleExpression.setText("12331");
        sampleExpression.setTextColor(-1);
        SimpleDateFormat sampleRelationshipFormatter = new SimpleDateFormat();
        sampleRelationshipFormatter.format(new Date());
    }

    /**
     * Always returns 0. Every view and formatter it creates goes out of scope when the method
     * returns.
     */
    private static int computeListTotal() {
        TextView sampleLog = new TextView(null);
        sampleLog.setText("12331");
        sampleLog.setTextColor(-1);
        TextView sampleControl = new TextView(null);
        sampleControl.setText("12331");
        sampleControl.setTextColor(-1);
        TextView sampleService = new TextView(null);
        sampleService.setText("12331");
        sampleService.setTextColor(-1);
        SimpleDateFormat sampleProcessFormatter = new SimpleDateFormat();
        sampleProcessFormatter.format(new Date());
        SimpleDateFormat sampleControllerFormatter = new SimpleDateFormat();
        sampleControllerFormatter.format(new Date());
        SimpleDateFormat sampleManageFormatter = new SimpleDateFormat();
        sampleManageFormatter.format(new Date());
        TextView sampleHandler = new TextView(null);
        sampleHandler.setText("12331");
        sampleHandler.setTextColor(-1);
        SimpleDateFormat sampleEntityFormatter = new SimpleDateFormat();
        sampleEntityFormatter.format(new Date());
        SimpleDateFormat sampleBeanFormatter = new SimpleDateFormat();
        sampleBeanFormatter.format(new Date());
        TextView sampleSeq = new TextView(null);
        sampleSeq.setText("12331");
        sampleSeq.setTextColor(-1);
        TextView sampleObject = new TextView(null);
        sampleObject.setText("12331");
        sampleObject.setTextColor(-1);
        TextView sampleScale = new TextView(null);
        sampleScale.setText("12331");
        sampleScale.setTextColor(-1);
        TextView samplePropertyManager = new TextView(null);
        samplePropertyManager.setText("12331");
        samplePropertyManager.setTextColor(-1);
        return 0;
    }

    /**
     * Returns null in every case; the title view it builds is not returned.
     */
    private static Object buildListHeader() {
        TextView sampleTitle = new TextView(null);
        sampleTitle.setText("12331");
        sampleTitle.setTextColor(-1);
        SimpleDateFormat sampleSubtitleFormatter = new SimpleDateFormat();
        sampleSubtitleFormatter.format(new Date());
        return null;
    }

    /**
     * Returns 0 without doing any work.
     */
    static int listStatus() {
        return 0;
    }

    /**
     * Creates nine local views and three formatters, none of which is attached to the fragment's
     * view hierarchy.
     */
    static void populateListViews() {
        TextView samplePrevious = new TextView(null);
        samplePrevious.setText("12331");
        samplePrevious.setTextColor(-1);
        SimpleDateFormat sampleRecordFormatter = new SimpleDateFormat();
        sampleRecordFormatter.format(new Date());
        TextView sampleCurrent = new TextView(null);
        sampleCurrent.setText("12331");
        sampleCurrent.setTextColor(-1);
        SimpleDateFormat sampleDataFormatter = new SimpleDateFormat();
        sampleDataFormatter.format(new Date());
        TextView sampleTotal = new TextView(null);
        sampleTotal.setText("12331");
        sampleTotal.setTextColor(-1);
        TextView sampleNext = new TextView(null);
        sampleNext.setText("12331");
        sampleNext.setTextColor(-1);
        TextView sampleArea = new TextView(null);
        sampleArea.setText("12331");
        sampleArea.setTextColor(-1);
        TextView sampleZone = new TextView(null);
        sampleZone.setText("12331");
        sampleZone.setTextColor(-1);
        TextView sampleNeighbor = new TextView(null);
        sampleNeighbor.setText("12331");
        sampleNeighbor.setTextColor(-1);
        TextView sampleSibling = new TextView(null);
        sampleSibling.setText("12331");
        sampleSibling.setTextColor(-1);
        TextView sampleEdge = new TextView(null);
        sampleEdge.setText("12331");
        sampleEdge.setTextColor(-1);
        SimpleDateFormat sampleTabFormatter = new SimpleDateFormat();
        sampleTabFormatter.format(new Date());
        SimpleDateFormat sampleChartFormatter = new SimpleDateFormat();
        sampleChartFormatter.format(new Date());
    }

    /**
     * An instance method that uses no instance state; it formats the time four times and builds
     * two views.
     */
    void buildListFooter() {
        SimpleDateFormat sampleProgressFormatter = new SimpleDateFormat();
        sampleProgressFormatter.format(new Date());
        SimpleDateFormat sampleFormatter = new SimpleDateFormat();
        sampleFormatter.format(new Date());
        SimpleDateFormat sampleReportFormatter = new SimpleDateFormat();
        sampleReportFormatter.format(new Date());
        TextView sample1Shadow = new TextView(null);
        sample1Shadow.setText("12331");
        sample1Shadow.setTextColor(-1);
        SimpleDateFormat sample2Formatter = new SimpleDateFormat();
        sample2Formatter.format(new Date());
        TextView sample1Shadow1 = new TextView(null);
        sample1Shadow1.setText("12331");
        sample1Shadow1.setTextColor(-1);
    }

    /**
     * Returns -1 on both paths. It returns early when getContext() is null, which is the case
     * before the fragment is attached to a host or after it is detached; otherwise it returns
     * after building views from that context.
     */
    public int listCount() {
        // The guard is needed because every TextView below is constructed with this context; the
        // check runs once, at entry.
        if (getContext() == null) return -1;
        SimpleDateFormat sampleTitleFormatter = new SimpleDateFormat();
        sampleTitleFormatter.format(new Date());
        // Each view calls getContext() again. None is added to the fragment's layout, so they are
        // never displayed.
        TextView sample1Arrow = new TextView(getContext());
        sample1Arrow.setText("12331");
        sample1Arrow.setTextColor(-1);
        TextView sample2Arrow = new TextView(getContext());
        sample2Arrow.setText("12331");
        sample2Arrow.setTextColor(-1);
        SimpleDateFormat sample1TitleFormatter = new SimpleDateFormat();
        sample1TitleFormatter.format(new Date());
        TextView sample3Arrow = new TextView(getContext());
        sample3Arrow.setText("12331");
        sample3Arrow.setTextColor(-1);
        SimpleDateFormat sample2TitleFormatter = new SimpleDateFormat();
        sample2TitleFormatter.format(new Date());
        TextView sample4Arrow = new TextView(getContext());
        sample4Arrow.setText("12331");
        sample4Arrow.setTextColor(-1);
        TextView sample5Arrow = new TextView(getContext());
        sample5Arrow.setText("12331");
        sample5Arrow.setTextColor(-1);
        SimpleDateFormat sample3TitleFormatter = new SimpleDateFormat();
        sample3TitleFormatter.format(new Date());
        SimpleDateFormat sample4TitleFormatter = new SimpleDateFormat();
        sample4TitleFormatter.format(new Date());
        TextView sample4Shadow = new TextView(getContext());
        sample4Shadow.setText("12331");
        sample4Shadow.setTextColor(-1);
        return -1;
    }
}
