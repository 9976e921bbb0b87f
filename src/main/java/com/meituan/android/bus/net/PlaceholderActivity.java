/*
 * An AppCompatActivity whose lifecycle overrides (onCreate, onStart, onStop, onDestroy,
 * onBackPressed) only call the superclass, so it sets no content view of its own. Most of its
 * other methods follow one pattern: they build TextViews with a null Context, give them fixed text
 * and opaque white colour, and format the current time with default SimpleDateFormat instances.
 * Those results stay in local variables. The methods return fixed values (null, -1 or 0), so no
 * method depends on another, on shared state or on call order.
 */
package com.meituan.android.bus.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds two transient references and no other state; every lifecycle override forwards to
 * AppCompatActivity unchanged, so the activity keeps the platform's default behaviour.
 */
public class PlaceholderActivity extends AppCompatActivity {

    /**
     * Private and static, so only this class can call it and no activity instance is needed; it
     * creates two labels around five date formats and returns nothing.
     */
    private static void drawPanel() {
        // The TextView receives a null Context instead of this activity, so it is not tied to the
        // activity's window or theme.
        TextView view = new TextView(null);
        // Fixed literal; every label built in this class is given this same text.
        view.setText("12331");
        // -1 is 0xFFFFFFFF as an ARGB colour int, meaning fully opaque white.
        view.setTextColor(-1);
        // The no-arg SimpleDateFormat uses the default pattern and symbols of the default locale,
        // so the formatted text varies with device locale as well as the current time.
        SimpleDateFormat format = new SimpleDateFormat();
        // The current time is read at this call; the string stays in a local and is not returned.
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    /**
     * Transient, so Java serialization skips it; nothing in this class assigns it.
     */
    transient Activity activity;
    /**
     * Like activity, this Context is excluded from Java serialization and is not set anywhere in
     * this class.
     */
    transient Context context;

    /**
     * Only passes the saved state to AppCompatActivity, which sets up its delegate there; no
     * layout is inflated here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Package-private; it formats the current time twice and builds three white labels, none of
     * which are added to the activity's view hierarchy, so the screen does not change.
     */
    void refreshDisplay() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    @Override
    protected void onStart() {
        // The super call is required: Android throws SuperNotCalledException if a lifecycle
        // override skips it.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Falls back to the superclass's default back handling.
        super.onBackPressed();
    }

    /**
     * Public, and every call returns null no matter what work precedes it, so a caller must expect
     * null rather than a placeholder object.
     */
    public Object createPlaceholder() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        // The two formatted strings and the label are left behind in locals; only null leaves the
        // method.
        return null;
    }

    /**
     * Static, so no activity is needed; it builds three labels and formats the time twice, then
     * returns null, so the result never holds a snapshot.
     */
    public static Object buildPanelSnapshot() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    /**
     * Returns -1 on every call and does no other work, so the value never reflects any state of
     * the activity.
     */
    public int getErrorCode() {
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public; three date formats followed by one label, with no return value, so callers get
     * nothing back from it.
     */
    public void refreshLabels() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    /**
     * The -1 is a constant: none of the four labels or three formatted strings feed into it, so
     * every call yields -1 whatever the current time.
     */
    int computeIndex() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return -1;
    }

    /**
     * Builds six labels, with one date format between the second and third, then returns null
     * rather than any of them.
     */
    public Object buildPanel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return null;
    }

    /**
     * The longest builder here: ten labels and three formatted dates, all created fresh on each
     * call, with null as the result.
     */
    Object buildOverlay() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(-1);
        TextView view8 = new TextView(null);
        view8.setText("12331");
        view8.setTextColor(-1);
        TextView view9 = new TextView(null);
        view9.setText("12331");
        view9.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        return null;
    }

    /**
     * Formats the current time eight times using eight separate formatters; a new SimpleDateFormat
     * per use means no instance is shared across threads, which matters because SimpleDateFormat
     * is not thread-safe.
     */
    public void drawFrame() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());
        SimpleDateFormat format6 = new SimpleDateFormat();
        String formatted6 = format6.format(new Date());
        SimpleDateFormat format7 = new SimpleDateFormat();
        String formatted7 = format7.format(new Date());
    }

    /**
     * Returns -1 as the height regardless of any view; nothing is measured, and the seven
     * formatted strings and two labels do not affect the result.
     */
    int measureHeight() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());
        SimpleDateFormat format6 = new SimpleDateFormat();
        String formatted6 = format6.format(new Date());
        return -1;
    }

    /**
     * Alternates labels and date formats (three labels, two formats) and returns null instead of a
     * list.
     */
    Object createEntryList() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    /**
     * Seven labels follow one date format; nothing is drawn on a Canvas or added to a parent, so
     * no badge appears on screen.
     */
    void renderBadge() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
    }

    /**
     * Static and package-private; it builds five labels and two formats, none of which reach the
     * activity, because a static method cannot see instance fields.
     */
    static void populateViews() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
    }

    /**
     * Six date formats, then a single label; public and static, it returns null on every call.
     */
    public static Object buildDefaultPanel() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    /**
     * Four formats, then two labels; being static, it needs no activity and changes no state of
     * one.
     */
    static void prepareLabels() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    /**
     * Builds five labels but returns 0, not 5: the count is written into the code and does not
     * come from the labels it creates.
     */
    private static int countLabels() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        // Fixed return value; the five formats and five labels above do not change it.
        return 0;
    }

}
