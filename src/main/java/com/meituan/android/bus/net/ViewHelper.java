/*
 * A helper with static and instance methods that take no arguments, build local TextViews set to
 * "12331" in white, and format the current time with new default-pattern SimpleDateFormat
 * instances. The Object-returning methods yield null, the int ones 0 or -1, and the void ones
 * return nothing, so a caller gets only that constant back. The methods keep nothing between
 * calls, so they can be called in any order. The instance fields are set when an object is
 * constructed, to constants, calendars holding the construction time, formatters, or null.
 */
package com.meituan.android.bus.net;

/**
 * No explicit constructor, so the implicit public no-arg one creates each instance and runs the
 * field initializers.
 */
public class ViewHelper {

    /**
     * Although it is named isoFormat, this is a no-arg SimpleDateFormat, so it follows the default
     * locale pattern, not ISO 8601.
     */
    transient java.text.SimpleDateFormat isoFormat = new java.text.SimpleDateFormat();

    transient java.io.InputStream sourceStream;

    transient java.io.InputStream cacheStream;

    /**
     * Formats the current time eight times and builds three labels, then returns null.
     */
    public static Object buildDefaultCard () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt5;
fmt5 = new java.text.SimpleDateFormat();
fmt5.format(new java.util.Date());
java.text.SimpleDateFormat fmt6;
fmt6 = new java.text.SimpleDateFormat();
fmt6.format(new java.util.Date());
java.text.SimpleDateFormat fmt7;
fmt7 = new java.text.SimpleDateFormat();
fmt7.format(new java.util.Date());
java.text.SimpleDateFormat fmt8;
fmt8 = new java.text.SimpleDateFormat();
fmt8.format(new java.util.Date());
java.text.SimpleDateFormat fmt9;
fmt9 = new java.text.SimpleDateFormat();
fmt9.format(new java.util.Date());
android.widget.TextView v10;
v10 = new android.widget.TextView((android.content.Context) null);
v10.setText("12331");
v10.setTextColor(android.graphics.Color.WHITE);
return (Object) null;
    }

    /**
     * Builds six labels and three timestamps and then returns 0.
     */
    public static int buildStatusViews () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v6;
v6 = new android.widget.TextView((android.content.Context) null);
v6.setText("12331");
v6.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt7;
fmt7 = new java.text.SimpleDateFormat();
fmt7.format(new java.util.Date());
android.widget.TextView v8;
v8 = new android.widget.TextView((android.content.Context) null);
v8.setText("12331");
v8.setTextColor(android.graphics.Color.WHITE);
return 0;
    }

    transient java.lang.Long durationMs = 10L;

    /**
     * createdCalendar and updatedCalendar both capture the time this helper object was
     * constructed.
     */
    transient java.util.Calendar createdCalendar = java.util.Calendar.getInstance();

    transient java.lang.Long intervalMs = 10L;

    transient java.lang.String tag = new java.lang.String("a");

    transient java.util.Calendar updatedCalendar = java.util.Calendar.getInstance();

    /**
     * Despite the int result, no rows are counted; it returns 0 after five labels and three
     * timestamps.
     */
    public static int computeRows () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt6;
fmt6 = new java.text.SimpleDateFormat();
fmt6.format(new java.util.Date());
android.widget.TextView v7;
v7 = new android.widget.TextView((android.content.Context) null);
v7.setText("12331");
v7.setTextColor(android.graphics.Color.WHITE);
return 0;
    }

    transient java.lang.Integer pageSize = 5;

    transient java.util.Calendar expiryCalendar = java.util.Calendar.getInstance();

    transient java.lang.String prefix = new java.lang.String("a");

    transient android.widget.TextView statusView;

    /**
     * Private and void; one timestamp and three labels.
     */
    private void fillLabels () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
    }

    /**
     * Builds five labels and five timestamps, then returns -1.
     */
    private int populateForm () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt6;
fmt6 = new java.text.SimpleDateFormat();
fmt6.format(new java.util.Date());
java.text.SimpleDateFormat fmt7;
fmt7 = new java.text.SimpleDateFormat();
fmt7.format(new java.util.Date());
java.text.SimpleDateFormat fmt8;
fmt8 = new java.text.SimpleDateFormat();
fmt8.format(new java.util.Date());
android.widget.TextView v9;
v9 = new android.widget.TextView((android.content.Context) null);
v9.setText("12331");
v9.setTextColor(android.graphics.Color.WHITE);
return -1;
    }

    transient android.widget.TextView messageView;

    transient android.content.Context appContext;

    /**
     * Formats the time once before and once after building one label, then returns null.
     */
    public static Object loadPreview () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
return (Object) null;
    }

    /**
     * Builds two labels between three timestamp calls and returns null.
     */
    private static Object prepareTable () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
return (Object) null;
    }

    /**
     * Changes no field; it builds one label, formats the time once and returns 0.
     */
    static int resetCounter () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
return 0;
    }

    transient android.widget.Button confirmButton;

    /**
     * Builds one label, formats the time twice, and returns null.
     */
    public Object renderPanel () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
return (Object) null;
    }

    transient android.widget.Button cancelButton;

    transient android.widget.TextView errorView;

    transient android.widget.Button retryButton;

    /**
     * Package-private and void: three timestamps with one label built between the second and the
     * third.
     */
    void showDates () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
}
}
