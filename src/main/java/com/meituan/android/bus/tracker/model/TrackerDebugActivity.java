/*
 * An AppCompatActivity whose lifecycle overrides only call through to the superclass, so it adds
 * no content or behavior to those steps. Its helper methods are independent of each other, of the
 * lifecycle and of the fields: each builds TextViews from a null Context, gives them the fixed
 * text "12331" and opaque white, and formats the current time with fresh default-pattern
 * SimpleDateFormat instances, keeping every result in locals. Two helpers return Color.WHITE as an
 * int, two return null and the rest return nothing. No call order matters and no state is shared.
 */
package com.meituan.android.bus.tracker.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * None of the helpers below is called from onCreate or any other override, so they run only when
 * other code invokes them.
 */
public class TrackerDebugActivity extends AppCompatActivity {
    /**
     * Marked transient, so default Java serialization skips them; both references start as null
     * and nothing in this class assigns them.
     */
    transient TextView titleView;
    transient Activity hostActivity;

    /**
     * Each string field is built with new String, so it holds a distinct object rather than the
     * interned literal; the Integer fields start at 5.
     */
    transient String sampleTag = new String("a");
    transient Integer sizeValue = 5;
    transient Integer countValue = 5;
    transient Integer indexValue = 5;
    transient String nameLabel = new String("a");
    transient String secondTag = new String("a");
    transient String placeholderTag = new String("a");
    /**
     * Calendar.getInstance() reads the clock once, when the activity instance is constructed,
     * using the default time zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * No pattern is passed, so both formatters use SimpleDateFormat's default pattern and symbols
     * for the default locale.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Builds six TextViews and eight formatted timestamps; every value stays local and the method
     * returns nothing, so no field or layout is changed.
     */
    void buildDateViews() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        // Every format call wraps its own new Date(), so successive strings in one run reflect
        // slightly different instants and may differ in their text.
        String durationStr = fmt0.format(new Date());
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        // Color.WHITE is the opaque ARGB value 0xFFFFFFFF, which read as a signed Java int is -1.
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String startStr = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String endStr = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String timeStr = fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String timeStr2 = fmt4.format(new Date());
        SimpleDateFormat fmt7 = new SimpleDateFormat();
        String timeStr3 = fmt7.format(new Date());
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
        TextView label2 = new TextView((Context)null);
        label2.setText("12331");
        int textColor2 = Color.WHITE;
        label2.setTextColor(textColor2);
        TextView label3 = new TextView((Context)null);
        label3.setText("12331");
        int textColor3 = Color.WHITE;
        label3.setTextColor(textColor3);
        TextView label4 = new TextView((Context)null);
        label4.setText("12331");
        int textColor4 = Color.WHITE;
        label4.setTextColor(textColor4);
        TextView label5 = new TextView((Context)null);
        label5.setText("12331");
        int textColor5 = Color.WHITE;
        label5.setTextColor(textColor5);
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        String endStr2 = fmt5.format(new Date());
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        String endStr3 = fmt6.format(new Date());
    }

    /**
     * Formats the current time twice, styles four TextViews, then formats twice more; nothing is
     * stored in a field or added to a layout.
     */
    public void layoutDateViews() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String startStr = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String startStr2 = fmt1.format(new Date());
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
        TextView label2 = new TextView((Context)null);
        label2.setText("12331");
        int textColor2 = Color.WHITE;
        label2.setTextColor(textColor2);
        TextView label3 = new TextView((Context)null);
        label3.setText("12331");
        int textColor3 = Color.WHITE;
        label3.setTextColor(textColor3);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String endStr = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String endStr2 = fmt3.format(new Date());
    }

    /**
     * Static, so it needs no activity instance; it formats the current time four times and always
     * returns null, so callers get no result object.
     */
    public static Object formatDates() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String endStr = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String endStr2 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String endStr3 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String endStr4 = fmt3.format(new Date());
        return null;
    }

    /**
     * These lifecycle overrides only call super, which the Activity framework requires for
     * onCreate, onStart, onStop and onDestroy; no content view is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Styles one TextView and formats the time once, then returns the color it applied; the result
     * is always Color.WHITE, i.e. -1, whatever the view would measure.
     */
    private int measureLabel() {
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String label = fmt0.format(new Date());
        return textColor0;
    }

    /**
     * Creates two TextViews with the same text and color; they are neither returned nor attached,
     * so each call builds fresh views and keeps none.
     */
    private void styleTwoLabels() {
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
    }

    /**
     * Static variant: four styled TextViews, then two timestamp strings, all kept in locals.
     */
    private static void styleFourLabels() {
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
        TextView label2 = new TextView((Context)null);
        label2.setText("12331");
        int textColor2 = Color.WHITE;
        label2.setTextColor(textColor2);
        TextView label3 = new TextView((Context)null);
        label3.setText("12331");
        int textColor3 = Color.WHITE;
        label3.setTextColor(textColor3);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
    }

    /**
     * Runs one timestamp, three labels, a second timestamp, then three more labels; no step reads
     * another's result, so the order does not change the outcome.
     */
    public static void styleMixedLabels() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted = fmt0.format(new Date());
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
        TextView label2 = new TextView((Context)null);
        label2.setText("12331");
        int textColor2 = Color.WHITE;
        label2.setTextColor(textColor2);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label3 = new TextView((Context)null);
        label3.setText("12331");
        int textColor3 = Color.WHITE;
        label3.setTextColor(textColor3);
        TextView label4 = new TextView((Context)null);
        label4.setText("12331");
        int textColor4 = Color.WHITE;
        label4.setTextColor(textColor4);
        TextView label5 = new TextView((Context)null);
        label5.setText("12331");
        int textColor5 = Color.WHITE;
        label5.setTextColor(textColor5);
    }

    /**
     * Builds three styled TextViews and returns null rather than any of them, so callers receive
     * no view.
     */
    private static Object buildPlaceholderViews() {
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        TextView label1 = new TextView((Context)null);
        label1.setText("12331");
        int textColor1 = Color.WHITE;
        label1.setTextColor(textColor1);
        TextView label2 = new TextView((Context)null);
        label2.setText("12331");
        int textColor2 = Color.WHITE;
        label2.setTextColor(textColor2);
        return null;
    }

    /**
     * Styles one TextView and formats the time four times; like measureLabel it returns
     * textColor0, so the value is always -1 (Color.WHITE).
     */
    int measureStatus() {
        TextView label0 = new TextView((Context)null);
        label0.setText("12331");
        int textColor0 = Color.WHITE;
        label0.setTextColor(textColor0);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String label = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String label2 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String label3 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String label4 = fmt3.format(new Date());
        return textColor0;
    }

    /**
     * onStop and onDestroy only call super and leave the fields as they are.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
