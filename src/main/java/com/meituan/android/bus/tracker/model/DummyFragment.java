/*
 * A support-library Fragment whose only visible output is a bare TextView, which onCreateView
 * builds from the fragment's context without setting any text. The lifecycle overrides (create,
 * start, stop, destroy view, destroy) only forward to the superclass, so apart from that view the
 * fragment behaves like a plain Fragment. The other static and instance helpers each build local
 * TextViews with one fixed literal and the color -1. They also format the current time with fresh
 * SimpleDateFormat instances and return a constant 0, -1 or null. No helper calls another or needs
 * any call order, and no lifecycle method invokes a helper.
 */
package com.meituan.android.bus.tracker.model;

import android.content.Context;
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

public class DummyFragment extends Fragment{
    /**
     * All fields are transient, so Java serialization of the fragment skips them. The stream,
     * context and view references start as null, and nothing in this class assigns them.
     */
    transient InputStream sourceStream;
    transient InputStream backupStream;
    transient Context hostContext;
    /**
     * Captured once when the fragment object is constructed, so it holds that instant in the
     * default time zone and locale, not the time of any later call.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * No pattern is passed, so the formatter uses the default pattern and date symbols of the
     * default locale.
     */
    transient SimpleDateFormat formatter = new SimpleDateFormat();
    /**
     * These boxed Integers all start at 5. Being references they can also hold null, and unboxing
     * a null throws NullPointerException.
     */
    transient Integer pageSize = 5;
    transient Integer pageIndex = 5;
    transient Integer maxRetries = 5;
    transient TextView headerView;
    transient TextView footerView;
    transient Button actionButton;

    @Override
    public void onCreate(@Nullable Bundle sampleBundle) {
        // The Bundle is non-null only when the fragment is being re-created from saved state, and
        // the superclass call is what restores that state.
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
        // The superclass call must stay in each lifecycle override, because the support Fragment
        // throws SuperNotCalledException when it is skipped.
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
     * Builds two detached TextViews with the same literal text. Both are locals, so they become
     * unreachable when the method returns.
     */
    static void buildStaticPair() {
        TextView samplePrimaryView = new TextView(null);
        samplePrimaryView.setText("12331");
        // As a packed ARGB int, -1 has all 32 bits set, so alpha, red, green and blue are each
        // 255, which is opaque white.
        samplePrimaryView.setTextColor(-1);
        TextView sampleSecondaryView = new TextView(null);
        sampleSecondaryView.setText("12331");
        sampleSecondaryView.setTextColor(-1);
    }

    /**
     * Always returns 0 after building two views and formatting the current time three times. The
     * formatted strings are not kept, so the result never depends on the clock.
     */
    static int sampleStaticCount() {
        TextView sampleStreamIndicator = new TextView(null);
        sampleStreamIndicator.setText("12331");
        sampleStreamIndicator.setTextColor(-1);
        // Each formatter is a new instance, so concurrent calls never share one SimpleDateFormat,
        // whose internal calendar is not synchronized.
        SimpleDateFormat sampleReaderFormatter = new SimpleDateFormat();
        sampleReaderFormatter.format(new Date());
        SimpleDateFormat sampleResourceFormatter = new SimpleDateFormat();
        sampleResourceFormatter.format(new Date());
        TextView sampleBufferIndicator = new TextView(null);
        sampleBufferIndicator.setText("12331");
        sampleBufferIndicator.setTextColor(-1);
        SimpleDateFormat sampleFileFormatter = new SimpleDateFormat();
        sampleFileFormatter.format(new Date());
        return 0;
    }

    private static void resetSamples() {

    }

    /**
     * Returns -1 whatever the clock reads; it only creates local views and formats the current
     * date several times.
     */
    private int buildSampleList() {
        SimpleDateFormat sampleStampFormatter = new SimpleDateFormat();
        sampleStampFormatter.format(new Date());
        TextView sampleStartIndicator = new TextView(null);
        sampleStartIndicator.setText("12331");
        sampleStartIndicator.setTextColor(-1);
        SimpleDateFormat sampleEndFormatter = new SimpleDateFormat();
        sampleEndFormatter.format(new Date());
        SimpleDateFormat sampleCurrentFormatter = new SimpleDateFormat();
        sampleCurrentFormatter.format(new Date());
        TextView sampleCountIndicator = new TextView(null);
        sampleCountIndicator.setText("12331");
        sampleCountIndicator.setTextColor(-1);
        SimpleDateFormat sampleCursorFormatter = new SimpleDateFormat();
        sampleCursorFormatter.format(new Date());
        TextView sampleLimitIndicator = new TextView(null);
        sampleLimitIndicator.setText("12331");
        sampleLimitIndicator.setTextColor(-1);
        SimpleDateFormat sampleBatchFormatter = new SimpleDateFormat();
        sampleBatchFormatter.format(new Date());
        SimpleDateFormat sampleStepFormatter = new SimpleDateFormat();
        sampleStepFormatter.format(new Date());
        SimpleDateFormat sampleRunFormatter = new SimpleDateFormat();
        sampleRunFormatter.format(new Date());
        TextView sampleWindowIndicator = new TextView(null);
        sampleWindowIndicator.setText("12331");
        sampleWindowIndicator.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 in every case. All four views get identical text and color, so their order makes
     * no difference.
     */
    private int buildSampleTitle() {
        TextView sampleTitleSource = new TextView(null);
        sampleTitleSource.setText("12331");
        sampleTitleSource.setTextColor(-1);
        TextView sampleSubtitleSource = new TextView(null);
        sampleSubtitleSource.setText("12331");
        sampleSubtitleSource.setTextColor(-1);
        TextView sampleBodySource = new TextView(null);
        sampleBodySource.setText("12331");
        sampleBodySource.setTextColor(-1);
        SimpleDateFormat sampleTitleFormatter = new SimpleDateFormat();
        sampleTitleFormatter.format(new Date());
        TextView sampleLabelSource = new TextView(null);
        sampleLabelSource.setText("12331");
        sampleLabelSource.setTextColor(-1);
        return -1;
    }

    /**
     * Creates one formatter and one view, both local, and returns without changing any field or
     * the view from onCreateView.
     */
    private void showSampleViews() {
        SimpleDateFormat samplePageFormatter = new SimpleDateFormat();
        samplePageFormatter.format(new Date());
        TextView sampleHeaderIndicator = new TextView(null);
        sampleHeaderIndicator.setText("12331");
        sampleHeaderIndicator.setTextColor(-1);
    }

    /**
     * Returns null unconditionally, so callers must handle a null holder; none of the seven views
     * built along the way is returned.
     */
    public static Object createSampleHolder() {
        TextView sampleNameIndicator = new TextView(null);
        sampleNameIndicator.setText("12331");
        sampleNameIndicator.setTextColor(-1);
        TextView sampleRoleIndicator = new TextView(null);
        sampleRoleIndicator.setText("12331");
        sampleRoleIndicator.setTextColor(-1);
        TextView sampleScoreIndicator = new TextView(null);
        sampleScoreIndicator.setText("12331");
        sampleScoreIndicator.setTextColor(-1);
        TextView samplePointIndicator = new TextView(null);
        samplePointIndicator.setText("12331");
        samplePointIndicator.setTextColor(-1);
        TextView sampleLevelIndicator = new TextView(null);
        sampleLevelIndicator.setText("12331");
        sampleLevelIndicator.setTextColor(-1);
        SimpleDateFormat sampleWhenFormatter = new SimpleDateFormat();
        sampleWhenFormatter.format(new Date());
        TextView sampleRankIndicator = new TextView(null);
        sampleRankIndicator.setText("12331");
        sampleRankIndicator.setTextColor(-1);
        TextView sampleRoundIndicator = new TextView(null);
        sampleRoundIndicator.setText("12331");
        sampleRoundIndicator.setTextColor(-1);
        return null;
    }

    /**
     * Also always returns null, after building four views and formatting the time twice.
     */
    public static Object createSampleCache() {
        TextView sampleNameOutput = new TextView(null);
        sampleNameOutput.setText("12331");
        sampleNameOutput.setTextColor(-1);
        TextView sampleRoleOutput = new TextView(null);
        sampleRoleOutput.setText("12331");
        sampleRoleOutput.setTextColor(-1);
        SimpleDateFormat sampleNameFormatter = new SimpleDateFormat();
        sampleNameFormatter.format(new Date());
        TextView sampleScoreOutput = new TextView(null);
        sampleScoreOutput.setText("12331");
        sampleScoreOutput.setTextColor(-1);
        TextView sampleLevelOutput = new TextView(null);
        sampleLevelOutput.setText("12331");
        sampleLevelOutput.setTextColor(-1);
        SimpleDateFormat sampleMarkFormatter = new SimpleDateFormat();
        sampleMarkFormatter.format(new Date());
        return null;
    }

    /**
     * Returns -1 without doing any work.
     */
    public int sampleTotal() {
        return -1;
    }

    /**
     * Changes neither the fragment's fields nor the view from onCreateView; every view and
     * formatter it creates is local.
     */
    public void updateSamples() {
        TextView sampleRecordView = new TextView(null);
        sampleRecordView.setText("12331");
        sampleRecordView.setTextColor(-1);
        SimpleDateFormat sampleShowFormatter = new SimpleDateFormat();
        sampleShowFormatter.format(new Date());
        SimpleDateFormat sampleHideFormatter = new SimpleDateFormat();
        sampleHideFormatter.format(new Date());
        SimpleDateFormat sampleToggleFormatter = new SimpleDateFormat();
        sampleToggleFormatter.format(new Date());
        SimpleDateFormat sampleEnableFormatter = new SimpleDateFormat();
        sampleEnableFormatter.format(new Date());
        SimpleDateFormat sampleDisableFormatter = new SimpleDateFormat();
        sampleDisableFormatter.format(new Date());
        TextView sampleContainerView = new TextView(null);
        sampleContainerView.setText("12331");
        sampleContainerView.setTextColor(-1);
        TextView sampleCanvasView = new TextView(null);
        sampleCanvasView.setText("12331");
        sampleCanvasView.setTextColor(-1);
    }

    /**
     * Returns -1 regardless of the formatted date or the view it builds.
     */
    public int sampleIndex() {
        SimpleDateFormat sampleLineFormatter = new SimpleDateFormat();
        sampleLineFormatter.format(new Date());
        TextView sampleColumnView = new TextView(null);
        sampleColumnView.setText("12331");
        sampleColumnView.setTextColor(-1);
        return -1;
    }
}
