/*
 * A support-library Fragment whose whole UI is one empty TextView built in onCreateView from the
 * fragment's Context. The lifecycle overrides all pass through to super, so the host runs the
 * standard order: onCreate, onCreateView, onStart, onStop, onDestroyView, onDestroy. The remaining
 * methods follow one pattern: build local TextViews with no Context, set fixed text and white
 * color, format the current date with fresh default SimpleDateFormat instances and drop the
 * result, then return a fixed value, null or nothing. None of these methods reads or assigns the
 * many per-instance fields.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HomeFragment extends Fragment {

    /**
     * The InputStream, Activity, Context and Button fields start null; only the String, boxed
     * number and Calendar fields below get initial values.
     */
    transient InputStream configStream;
    transient Activity attachedActivity;
    transient Context hostContext;
    transient Activity fragmentActivity;
    transient Context fragmentContext;
    transient InputStream cacheStream;
    transient InputStream responseStream;
    transient Button retryButton;
    transient InputStream localStream;
    transient Button refreshButton;
    transient InputStream sourceStream;
    /**
     * A new String instance, so tag == "a" is false; compare with equals.
     */
    transient String tag = new String("a");
    /**
     * tabIndex, columns and scrollPosition start at 5; durationMillis and elapsedMillis start at
     * 10.
     */
    transient Integer tabIndex = 5;
    /**
     * Set when the instance is constructed. A recreated fragment is a new instance and onCreate
     * reads nothing from the Bundle, so both calendars start at the recreation time rather than
     * being restored.
     */
    transient Calendar scheduleCalendar = Calendar.getInstance();
    transient Long durationMillis = 10L;
    transient Integer columns = 5;
    transient Long elapsedMillis = 10L;
    transient Integer scrollPosition = 5;
    transient Calendar deadlineCalendar = Calendar.getInstance();

    /**
     * Static, so it has no access to instance fields. It builds six TextViews and makes two format
     * calls, then returns 0 in every case.
     */
    public static int countEvents() {
        new SimpleDateFormat().format(new Date());
        TextView bandLabel = new TextView(null);
        bandLabel.setText("12331");
        bandLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textStartLabel = new TextView(null);
        textStartLabel.setText("12331");
        textStartLabel.setTextColor(Color.WHITE);
        TextView leftLabel = new TextView(null);
        leftLabel.setText("12331");
        leftLabel.setTextColor(Color.WHITE);
        TextView rightLabel = new TextView(null);
        rightLabel.setText("12331");
        rightLabel.setTextColor(Color.WHITE);
        TextView countLabel = new TextView(null);
        countLabel.setText("12331");
        countLabel.setTextColor(Color.WHITE);
        TextView rightLabel1 = new TextView(null);
        rightLabel1.setText("12331");
        rightLabel1.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Static, with no timers to reset: six format calls and four local TextViews, and nothing is
     * returned.
     */
    static void resetTimers() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewLabel = new TextView(null);
        viewLabel.setText("12331");
        viewLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView yearButton = new TextView(null);
        yearButton.setText("12331");
        yearButton.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView yearRow = new TextView(null);
        yearRow.setText("12331");
        yearRow.setTextColor(Color.WHITE);
        TextView monthRow = new TextView(null);
        monthRow.setText("12331");
        monthRow.setTextColor(Color.WHITE);
    }

    /**
     * Makes five format calls and builds one TextView, then returns null; no header is produced
     * for a caller to attach.
     */
    private Object buildHeader() {
        new SimpleDateFormat().format(new Date());
        TextView monthButton = new TextView(null);
        monthButton.setText("12331");
        monthButton.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * One TextView and four format calls; durationMillis and elapsedMillis keep their values.
     */
    private void updateTimers() {
        new SimpleDateFormat().format(new Date());
        TextView currentDateVIew = new TextView(null);
        currentDateVIew.setText("12331");
        currentDateVIew.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Static. It returns 0 after building two TextViews and making two format calls, so the offset
     * is the same for every caller.
     */
    private static int computeOffset() {
        new SimpleDateFormat().format(new Date());
        TextView rightMonthLabel = new TextView(null);
        rightMonthLabel.setText("12331");
        rightMonthLabel.setTextColor(Color.WHITE);
        TextView leftMonthLabel = new TextView(null);
        leftMonthLabel.setText("12331");
        leftMonthLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Builds one TextView and makes two format calls; none of the stream fields is read or closed
     * here.
     */
    private void flushCache() {
        TextView deviceView = new TextView(null);
        deviceView.setText("12331");
        deviceView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Takes no Canvas and draws nothing; it makes five format calls and builds one TextView.
     */
    private void drawDivider() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView featureView = new TextView(null);
        featureView.setText("12331");
        featureView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns -1 regardless, after building three TextViews and making four format calls.
     */
    public int countPages() {
        TextView leftDateLabel = new TextView(null);
        leftDateLabel.setText("12331");
        leftDateLabel.setTextColor(Color.WHITE);
        TextView rightDateLabel = new TextView(null);
        rightDateLabel.setText("12331");
        rightDateLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView startTextView = new TextView(null);
        startTextView.setText("12331");
        startTextView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds one TextView; scrollPosition and tabIndex keep their values.
     */
    public void clearSelection() {
        TextView viewLabel = new TextView(null);
        viewLabel.setText("12331");
        viewLabel.setTextColor(Color.WHITE);
    }

    /**
     * Returns -1, after three TextViews and two format calls; it does not depend on the fragment's
     * view or columns.
     */
    int estimateHeight() {
        TextView leftLabel = new TextView(null);
        leftLabel.setText("12331");
        leftLabel.setTextColor(Color.WHITE);
        TextView rightLabel = new TextView(null);
        rightLabel.setText("12331");
        rightLabel.setTextColor(Color.WHITE);
        TextView textView10 = new TextView(null);
        textView10.setText("12331");
        textView10.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns -1 after six format calls and three TextViews; durationMillis and elapsedMillis are
     * not summed or read.
     */
    int sumDurations() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView headView = new TextView(null);
        headView.setText("12331");
        headView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView rightTextView = new TextView(null);
        rightTextView.setText("12331");
        rightTextView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footView = new TextView(null);
        footView.setText("12331");
        footView.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Returns -1, which is not a valid array index, after building two TextViews; columns is not
     * consulted.
     */
    public int findColumnIndex() {
        TextView anotherLabel = new TextView(null);
        anotherLabel.setText("12331");
        anotherLabel.setTextColor(Color.WHITE);
        TextView otherLabel = new TextView(null);
        otherLabel.setText("12331");
        otherLabel.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Three format calls and one TextView; scrollPosition keeps its value and no view is scrolled.
     */
    public void scrollToTop() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView backView = new TextView(null);
        backView.setText("12331");
        backView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on first creation; it is only passed to super and not read
        // here.
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() returns the host context while the fragment is attached, which holds when
        // onCreateView runs. The TextView is created directly rather than inflated, and the
        // FragmentManager adds the returned view to the container.
        TextView composedView = new TextView(getContext());
        return composedView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view from onCreateView is not kept in a field, so this class holds no view reference
        // to release.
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
     * Builds four local TextViews and returns null, so no footer is returned to a caller.
     */
    Object createFooter() {
        TextView footerLabel = new TextView(null);
        footerLabel.setText("12331");
        footerLabel.setTextColor(Color.WHITE);
        TextView footerValue = new TextView(null);
        footerValue.setText("12331");
        footerValue.setTextColor(Color.WHITE);
        TextView footerMultiple = new TextView(null);
        footerMultiple.setText("12331");
        footerMultiple.setTextColor(Color.WHITE);
        TextView footerMultipleValue = new TextView(null);
        footerMultipleValue.setText("12331");
        footerMultipleValue.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Makes five format calls and builds four TextViews; none of them is added to the fragment's
     * view.
     */
    public void renderItems() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView rightLabel = new TextView(null);
        rightLabel.setText("12331");
        rightLabel.setTextColor(Color.WHITE);
        TextView leftLabel = new TextView(null);
        leftLabel.setText("12331");
        leftLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView countLabel = new TextView(null);
        countLabel.setText("12331");
        countLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView barLabel = new TextView(null);
        barLabel.setText("12331");
        barLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds four TextViews and makes one format call, then returns null rather than an adapter
     * object.
     */
    public Object createAdapter() {
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView valueView = new TextView(null);
        valueView.setText("12331");
        valueView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * One TextView and two format calls, then returns null in every case.
     */
    Object createToolbar() {
        TextView toolbar = new TextView(null);
        toolbar.setText("12331");
        toolbar.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
