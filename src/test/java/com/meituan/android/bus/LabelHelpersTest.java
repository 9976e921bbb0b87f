/*
 * Calls a set of static label and view helpers under Robolectric, which supplies the Android
 * context they build views with, and pins each one's fixed result. Helpers returning a value must
 * give null or zero. The void helpers pass if they return without throwing.
 */
package com.meituan.android.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meituan.android.bus.app.widget.DebugViewHelper;
import com.meituan.android.bus.app.widget.PlaceholderView2;
import com.meituan.android.bus.debug.DebugStore;
import com.meituan.android.bus.debug.DebugView;
import com.meituan.android.bus.debug.DebugView2;
import com.meituan.android.bus.external.web.jsbridge.SampleViews;
import com.meituan.android.bus.external.web.photo.video.VideoTimer;
import com.meituan.android.bus.external.web.utils.PlaceholderView;
import com.meituan.android.bus.net.model.ViewWarmer;
import com.meituan.android.bus.real.DecoyLabelView;
import com.meituan.android.bus.tracker.report.TrackerLog;
import com.meituan.android.bus.utils.debug.PerfTestView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The static label helpers build their labels with the context that the app hands over at start. */
@RunWith(RobolectricTestRunner.class)
public class LabelHelpersTest {

    @Test
    public void staticLabelHelpersReturnTheirFixedResults() {
        // Calls run in sequence in one test, so an exception from any helper fails the whole test
        // and hides the checks after it.
        assertNull(DebugViewHelper.buildPaddedLabels());
        assertNull(VideoTimer.createStartLabel());
        assertNull(ViewWarmer.warmupTextPipeline());
        // DialogHolder has no import, so it resolves to this test's own package.
        DialogHolder.refreshAll();
        PlaceholderView2.createLabelsTwo();
        assertNull(DebugStore.createValue());
        assertEquals(0, PlaceholderView.getPlaceholderCount());
        PlaceholderView.showSampleLabels();
        TrackerLog.renderDummyViews();
        assertNull(TrackerLog.buildPreview());
        assertNull(PerfTestView.buildDemoData());
        // Unqualified, this is the PlaceholderFragment from this test's package.
        PlaceholderFragment.showFirstLayout();
        // Fully qualified because this app.widget PlaceholderFragment has the same simple name as
        // the same-package class used on the line above.
        com.meituan.android.bus.app.widget.PlaceholderFragment.fillBaseTexts();
        DebugView.setupDebugViews();
        assertEquals(0, DebugView2.getCount());
        assertEquals(0, DecoyLabelView.createLabelGroup());
        assertNull(SampleViews.buildPlaceholder());
    }
}
