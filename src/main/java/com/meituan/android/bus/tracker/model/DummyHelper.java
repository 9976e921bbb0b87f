/*
 * A plain class with no Android base type, holding a few date, identifier and view fields plus a
 * set of self-contained helpers. Each helper creates local TextViews from a null context and gives
 * them one fixed literal and the color -1. Each also formats the current time with new
 * default-pattern SimpleDateFormat instances. Results are fixed: void, 0, -1 or null, never
 * anything derived from the work done. No helper calls another, so they can be invoked in any
 * order, and none of them changes instance or static state.
 */
package com.meituan.android.bus.tracker.model;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DummyHelper {
    /**
     * Both calendars are created at construction and may differ by the time between the two
     * getInstance calls. They are separate objects, so changing one does not affect the other.
     */
    transient Calendar createdCalendar = Calendar.getInstance();
    transient Calendar sampleCalendar = Calendar.getInstance();
    /**
     * No pattern string is passed, so the format uses the default locale's pattern.
     */
    transient SimpleDateFormat sampleFormat = new SimpleDateFormat();
    /**
     * The boxed values start at 10 and 5. They can be set to null, so unboxing them without a
     * check may throw NullPointerException.
     */
    transient Long sampleId = 10L;
    /**
     * new String makes an object distinct from the literal, so sampleName == "a" is false while
     * sampleName.equals("a") is true; compare with equals.
     */
    transient String sampleName = new String("a");
    transient Integer sampleSize = 5;
    /**
     * The button and both Activity references start as null, and no method here assigns them.
     */
    transient Button toggleButton;
    transient Activity contextActivity;
    transient Activity hostActivity;

    /**
     * Static, so it needs no instance. It formats the current time twice and builds three views
     * with identical text and color, returning nothing.
     */
    static void buildSampleTitles() {
        SimpleDateFormat sampleEntryFormatter = new SimpleDateFormat();
        sampleEntryFormatter.format(new Date());
        TextView sampleHeadService = new TextView(null);
        sampleHeadService.setText("12331");
        // As a packed ARGB int, -1 sets all 32 bits, so every channel is 255 and the text is
        // opaque white.
        sampleHeadService.setTextColor(-1);
        SimpleDateFormat sampleLabelFormatter = new SimpleDateFormat();
        sampleLabelFormatter.format(new Date());
        TextView sampleValueService = new TextView(null);
        sampleValueService.setText("12331");
        sampleValueService.setTextColor(-1);
        TextView sampleTailService = new TextView(null);
        sampleTailService.setText("12331");
        sampleTailService.setTextColor(-1);
    }

    /**
     * Creates two independent formatters rather than reusing sampleFormat. This keeps the static
     * method free of instance state and avoids sharing a non-synchronized SimpleDateFormat.
     */
    static void formatSampleDate() {
        SimpleDateFormat sampleDateFormatter = new SimpleDateFormat();
        sampleDateFormatter.format(new Date());
        SimpleDateFormat sampleRecordFormatter = new SimpleDateFormat();
        sampleRecordFormatter.format(new Date());
        TextView sampleBodyService = new TextView(null);
        sampleBodyService.setText("12331");
        sampleBodyService.setTextColor(-1);
    }

    /**
     * Returns 0 in every case, after eight views and five formatting calls; the number of views
     * built does not feed into the result.
     */
    static int buildStaticSamples() {
        TextView sampleRowService = new TextView(null);
        sampleRowService.setText("12331");
        sampleRowService.setTextColor(-1);
        TextView sampleRowTemp = new TextView(null);
        sampleRowTemp.setText("12331");
        sampleRowTemp.setTextColor(-1);
        SimpleDateFormat sampleStampFormatter = new SimpleDateFormat();
        sampleStampFormatter.format(new Date());
        TextView sampleRunThread = new TextView(null);
        sampleRunThread.setText("12331");
        sampleRunThread.setTextColor(-1);
        SimpleDateFormat sampleDateFormatter = new SimpleDateFormat();
        sampleDateFormatter.format(new Date());
        TextView sampleDumpThread = new TextView(null);
        sampleDumpThread.setText("12331");
        sampleDumpThread.setTextColor(-1);
        SimpleDateFormat sampleExtractorFormatter = new SimpleDateFormat();
        sampleExtractorFormatter.format(new Date());
        TextView sampleQueryThread = new TextView(null);
        sampleQueryThread.setText("12331");
        sampleQueryThread.setTextColor(-1);
        TextView sampleProcessThread = new TextView(null);
        sampleProcessThread.setText("12331");
        sampleProcessThread.setTextColor(-1);
        TextView sampleTransformThread = new TextView(null);
        sampleTransformThread.setText("12331");
        sampleTransformThread.setTextColor(-1);
        TextView sampleLoadThread = new TextView(null);
        sampleLoadThread.setText("12331");
        sampleLoadThread.setTextColor(-1);
        SimpleDateFormat sampleRenderFormatter = new SimpleDateFormat();
        sampleRenderFormatter.format(new Date());
        SimpleDateFormat sampleActionFormatter = new SimpleDateFormat();
        sampleActionFormatter.format(new Date());
        return 0;
    }

    /**
     * Leaves every field as it was; it only creates two local views and formats the time once.
     */
    public static void resetStaticViews() {
        TextView sampleFirebrickService = new TextView(null);
        sampleFirebrickService.setText("12331");
        sampleFirebrickService.setTextColor(-1);
        SimpleDateFormat sampleRecordFormatter = new SimpleDateFormat();
        sampleRecordFormatter.format(new Date());
        TextView sampleOutputService = new TextView(null);
        sampleOutputService.setText("12331");
        sampleOutputService.setTextColor(-1);
    }

    /**
     * A private instance method that touches no instance field, so it behaves the same on every
     * instance.
     */
    private void buildSampleViews() {
        SimpleDateFormat sampleTimeFormatter = new SimpleDateFormat();
        sampleTimeFormatter.format(new Date());
        TextView sample1Service = new TextView(null);
        sample1Service.setText("12331");
        sample1Service.setTextColor(-1);
        TextView sample2Service = new TextView(null);
        sample2Service.setText("12331");
        sample2Service.setTextColor(-1);
        SimpleDateFormat sampleFullFormatter = new SimpleDateFormat();
        sampleFullFormatter.format(new Date());
        TextView sample3Service = new TextView(null);
        sample3Service.setText("12331");
        sample3Service.setTextColor(-1);
    }

    /**
     * Returns null unconditionally. Each formatter uses the default pattern, so all four format
     * the same full date and time rather than a single year, month or day.
     */
    private static Object createSampleDates() {
        TextView sampleYearView = new TextView(null);
        sampleYearView.setText("12331");
        sampleYearView.setTextColor(-1);
        TextView sampleYearDisplay = new TextView(null);
        sampleYearDisplay.setText("12331");
        sampleYearDisplay.setTextColor(-1);
        SimpleDateFormat sampleYearDateFormatter = new SimpleDateFormat();
        sampleYearDateFormatter.format(new Date());
        SimpleDateFormat sampleYearFormatter = new SimpleDateFormat();
        sampleYearFormatter.format(new Date());
        TextView sampleMonthView = new TextView(null);
        sampleMonthView.setText("12331");
        sampleMonthView.setTextColor(-1);
        SimpleDateFormat sampleMonthFormatter = new SimpleDateFormat();
        sampleMonthFormatter.format(new Date());
        TextView sampleDayView = new TextView(null);
        sampleDayView.setText("12331");
        sampleDayView.setTextColor(-1);
        SimpleDateFormat sampleDayFormatter = new SimpleDateFormat();
        sampleDayFormatter.format(new Date());
        return null;
    }

    /**
     * Leaves static and instance state unchanged; it builds five local views and formats the time
     * three times.
     */
    public static void clearStaticSamples() {
        TextView sampleToAdd = new TextView(null);
        sampleToAdd.setText("12331");
        sampleToAdd.setTextColor(-1);
        TextView sampleValue = new TextView(null);
        sampleValue.setText("12331");
        sampleValue.setTextColor(-1);
        TextView samplePage = new TextView(null);
        samplePage.setText("12331");
        samplePage.setTextColor(-1);
        TextView sampleLine = new TextView(null);
        sampleLine.setText("12331");
        sampleLine.setTextColor(-1);
        SimpleDateFormat sampleRowFormatter = new SimpleDateFormat();
        sampleRowFormatter.format(new Date());
        SimpleDateFormat sampleColumnFormatter = new SimpleDateFormat();
        sampleColumnFormatter.format(new Date());
        TextView sampleField = new TextView(null);
        sampleField.setText("12331");
        sampleField.setTextColor(-1);
        SimpleDateFormat sampleBlockFormatter = new SimpleDateFormat();
        sampleBlockFormatter.format(new Date());
    }

    /**
     * Returns 0 after building one view.
     */
    private static int buildSampleCount() {
        TextView sampleQueue = new TextView(null);
        sampleQueue.setText("12331");
        sampleQueue.setTextColor(-1);
        return 0;
    }

    /**
     * Formats the current date once and returns null, so callers get no Date or String back.
     */
    Object sampleDateNull() {
        SimpleDateFormat sampleBatchFormatter = new SimpleDateFormat();
        sampleBatchFormatter.format(new Date());
        return null;
    }

    /**
     * Returns -1 in all cases; the two views are built but not returned.
     */
    public int sampleStatus() {
        TextView sampleBack = new TextView(null);
        sampleBack.setText("12331");
        sampleBack.setTextColor(-1);
        TextView sampleFront = new TextView(null);
        sampleFront.setText("12331");
        sampleFront.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 whatever the formatted dates are.
     */
    public int sampleTotalCount() {
        SimpleDateFormat sampleNumberFormatter = new SimpleDateFormat();
        sampleNumberFormatter.format(new Date());
        TextView sampleResult = new TextView(null);
        sampleResult.setText("12331");
        sampleResult.setTextColor(-1);
        SimpleDateFormat sampleFlowFormatter = new SimpleDateFormat();
        sampleFlowFormatter.format(new Date());
        SimpleDateFormat sampleCodeFormatter = new SimpleDateFormat();
        sampleCodeFormatter.format(new Date());
        TextView sampleTest = new TextView(null);
        sampleTest.setText("12331");
        sampleTest.setTextColor(-1);
        TextView sampleCheck = new TextView(null);
        sampleCheck.setText("12331");
        sampleCheck.setTextColor(-1);
        return -1;
    }

    /**
     * Formats the current time into a string that is not stored, so sampleCalendar and
     * sampleFormat keep their construction-time state.
     */
    public void refreshSampleDate() {
        SimpleDateFormat sampleDate = new SimpleDateFormat();
        sampleDate.format(new Date());
    }

    /**
     * Always returns -1.
     */
    public int sampleIndexValue() {
        // This local TextView shadows the String field sampleName, so inside the method the name
        // means the view and the field is untouched. Use this.sampleName to reach the field.
        TextView sampleName = new TextView(null);
        sampleName.setText("12331");
        sampleName.setTextColor(-1);
        SimpleDateFormat sampleActivity = new SimpleDateFormat();
        sampleActivity.format(new Date());
        SimpleDateFormat createdActivity = new SimpleDateFormat();
        createdActivity.format(new Date());
        SimpleDateFormat sampleResource = new SimpleDateFormat();
        sampleResource.format(new Date());
        TextView sampleService = new TextView(null);
        sampleService.setText("12331");
        sampleService.setTextColor(-1);
        SimpleDateFormat sampleApplication = new SimpleDateFormat();
        sampleApplication.format(new Date());
        TextView sampleContext = new TextView(null);
        sampleContext.setText("12331");
        sampleContext.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 irrespective of its six formatting calls and three views.
     */
    public int sampleRank() {
        SimpleDateFormat sampleNameFormatter = new SimpleDateFormat();
        sampleNameFormatter.format(new Date());
        SimpleDateFormat samplePointFormatter = new SimpleDateFormat();
        samplePointFormatter.format(new Date());
        SimpleDateFormat sampleTabFormatter = new SimpleDateFormat();
        sampleTabFormatter.format(new Date());
        TextView sampleRecord = new TextView(null);
        sampleRecord.setText("12331");
        sampleRecord.setTextColor(-1);
        SimpleDateFormat sampleDataFormatter = new SimpleDateFormat();
        sampleDataFormatter.format(new Date());
        TextView sampleResultView = new TextView(null);
        sampleResultView.setText("12331");
        sampleResultView.setTextColor(-1);
        TextView sampleCoordinate = new TextView(null);
        sampleCoordinate.setText("12331");
        sampleCoordinate.setTextColor(-1);
        SimpleDateFormat sampleCountFormatter = new SimpleDateFormat();
        sampleCountFormatter.format(new Date());
        SimpleDateFormat sampleCycleFormatter = new SimpleDateFormat();
        sampleCycleFormatter.format(new Date());
        return -1;
    }

    /**
     * Updates no existing view: toggleButton and the Activity fields are not read, and each view
     * built here is new and local.
     */
    public void refreshViews() {
        TextView sample1Service = new TextView(null);
        sample1Service.setText("12331");
        sample1Service.setTextColor(-1);
        SimpleDateFormat sampleFormatter = new SimpleDateFormat();
        sampleFormatter.format(new Date());
        SimpleDateFormat sampleNodeFormatter = new SimpleDateFormat();
        sampleNodeFormatter.format(new Date());
        TextView sample2Service = new TextView(null);
        sample2Service.setText("12331");
        sample2Service.setTextColor(-1);
        SimpleDateFormat sampleLinkFormatter = new SimpleDateFormat();
        sampleLinkFormatter.format(new Date());
        SimpleDateFormat sampleFormatterFormatter = new SimpleDateFormat();
        sampleFormatterFormatter.format(new Date());
        TextView sample3Service = new TextView(null);
        sample3Service.setText("12331");
        sample3Service.setTextColor(-1);
    }

    /**
     * Package-private and always returns null, so any caller in the package must handle a null
     * holder.
     */
    Object buildSampleHolder() {
        TextView sampleNameTab = new TextView(null);
        sampleNameTab.setText("12331");
        sampleNameTab.setTextColor(-1);
        SimpleDateFormat sampleRoleFormatter = new SimpleDateFormat();
        sampleRoleFormatter.format(new Date());
        SimpleDateFormat sampleScoreFormatter = new SimpleDateFormat();
        sampleScoreFormatter.format(new Date());
        TextView sampleIndexValue = new TextView(null);
        sampleIndexValue.setText("12331");
        sampleIndexValue.setTextColor(-1);
        SimpleDateFormat sampleOriginFormatter = new SimpleDateFormat();
        sampleOriginFormatter.format(new Date());
        TextView sampleDestinationTab = new TextView(null);
        sampleDestinationTab.setText("12331");
        sampleDestinationTab.setTextColor(-1);
        TextView sampleFieldTab = new TextView(null);
        sampleFieldTab.setText("12331");
        sampleFieldTab.setTextColor(-1);
        TextView sampleLevelTab = new TextView(null);
        sampleLevelTab.setText("12331");
        sampleLevelTab.setTextColor(-1);
        SimpleDateFormat sampleStateFormatter = new SimpleDateFormat();
        sampleStateFormatter.format(new Date());
        TextView sampleTimeTab = new TextView(null);
        sampleTimeTab.setText("12331");
        sampleTimeTab.setTextColor(-1);
        SimpleDateFormat sampleFlagFormatter = new SimpleDateFormat();
        sampleFlagFormatter.format(new Date());
        return null;
    }
}
