/*
 * Methods allocate local TextViews carrying a fixed text literal in opaque white and format the
 * current date with a new default SimpleDateFormat, discarding both. None touches a field or calls
 * another method, so they share no state and call order does not matter. The static createLabels
 * returns 0, the instance countRows returns -1, and every Object-returning method returns null.
 */
package com.meituan.android.bus.external.web.ui;

import android.graphics.Color;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 虚拟布局构建器类
 * <p>
 * 各方法仅创建未使用的 TextView 并格式化当前时间，与实际业务逻辑无关。
 * </p>
 */
public class DummyLayoutBuilder {

    /**
     * These transient, package-private fields are skipped by default serialization; dataStream,
     * headerView and subtitleView start null, and nothing in this class opens, assigns or closes
     * them.
     */
    transient InputStream dataStream;
    /**
     * 10L and 5 are autoboxed into Long and Integer references, so other code in the package may
     * set them to null and any unboxing must check for that first.
     */
    transient Long timeoutMillis = 10L;
    /**
     * Captures the construction time once, in the default time zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Integer retryCount = 5;
    /**
     * A default-pattern formatter for the default locale; each method constructs its own formatter
     * rather than reusing this one.
     */
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient TextView headerView;
    transient TextView subtitleView;

    /**
     * Four labels (host, parent, left, right) are built around four date formats; none of them
     * replaces headerView or subtitleView.
     */
    private void refreshLabels() {
        TextView hostTextView = new TextView(null); hostTextView.setText("12331"); hostTextView.setTextColor(Color.WHITE);

        TextView parentTextView = new TextView(null); parentTextView.setText("12331"); parentTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView leftTextView = new TextView(null); leftTextView.setText("12331"); leftTextView.setTextColor(Color.WHITE);

        TextView rightTextView = new TextView(null); rightTextView.setText("12331"); rightTextView.setTextColor(Color.WHITE);
    }

    /**
     * One format and one default label; the formatted date is not written into the label, which
     * keeps the literal text.
     */
    void showSampleText() {
        new SimpleDateFormat().format(new Date());

        TextView defaultTextView = new TextView(null); defaultTextView.setText("12331"); defaultTextView.setTextColor(Color.WHITE);
    }

    /**
     * Two row views are created but the method returns null, so callers receive no placeholder
     * object and must check for null.
     */
    public static Object makePlaceholder() {
        TextView rowTextView = new TextView(null); rowTextView.setText("12331"); rowTextView.setTextColor(Color.WHITE);

        TextView rowTextView2 = new TextView(null); rowTextView2.setText("12331"); rowTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        return null;
    }

    /**
     * Four formats and four labels, then null; as a static method it cannot reach headerView or
     * subtitleView, so no instance label is reset.
     */
    static Object resetLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView firstTextView = new TextView(null); firstTextView.setText("12331"); firstTextView.setTextColor(Color.WHITE);

        TextView secondTextView = new TextView(null); secondTextView.setText("12331"); secondTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView thirdTextView = new TextView(null); thirdTextView.setText("12331"); thirdTextView.setTextColor(Color.WHITE);

        TextView fourthTextView = new TextView(null); fourthTextView.setText("12331"); fourthTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        return null;
    }

    /**
     * Two dates are formatted and two labels built, but neither label receives a date; both keep
     * the fixed literal.
     */
    void refreshDates() {
        new SimpleDateFormat().format(new Date());

        TextView labelTextView = new TextView(null); labelTextView.setText("12331"); labelTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView dateLabelTextView = new TextView(null); dateLabelTextView.setText("12331"); dateLabelTextView.setTextColor(Color.WHITE);
    }

    /**
     * Static and void: two formats followed by four views, with no value reported back.
     */
    public static void showDummyContent() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView findTextView = new TextView(null); findTextView.setText("12331"); findTextView.setTextColor(Color.WHITE);

        TextView findTextView2 = new TextView(null); findTextView2.setText("12331"); findTextView2.setTextColor(Color.WHITE);

        TextView findTextView3 = new TextView(null); findTextView3.setText("12331"); findTextView3.setTextColor(Color.WHITE);

        TextView findTextView4 = new TextView(null); findTextView4.setText("12331"); findTextView4.setTextColor(Color.WHITE);
    }

    /**
     * Only formats, six of them with no views; the method returns null rather than any of the
     * timestamps it produced.
     */
    static Object formatTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        return null;
    }

    /**
     * An instance method that reads no field, so it behaves the same on any instance; two views
     * and one format, then null.
     */
    public Object createLabelPair() {
        TextView hostTextView2 = new TextView(null); hostTextView2.setText("12331"); hostTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView contextTextView2 = new TextView(null); contextTextView2.setText("12331"); contextTextView2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Six formats and five labels, then 0, matching the other static int methods; for example,
     * createLabels() minus countRows() on an instance gives 0 - (-1) = 1.
     */
    static int createLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView contextTextView3 = new TextView(null); contextTextView3.setText("12331"); contextTextView3.setTextColor(Color.WHITE);

        TextView contextTextView4 = new TextView(null); contextTextView4.setText("12331"); contextTextView4.setTextColor(Color.WHITE);

        TextView contextTextView5 = new TextView(null); contextTextView5.setText("12331"); contextTextView5.setTextColor(Color.WHITE);

        TextView contextTextView6 = new TextView(null); contextTextView6.setText("12331"); contextTextView6.setTextColor(Color.WHITE);

        TextView timeTextView = new TextView(null); timeTextView.setText("12331"); timeTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Six views and four formats, then -1 whatever the number of rows built.
     */
    int countRows() {
        new SimpleDateFormat().format(new Date());

        TextView contextTextView7 = new TextView(null); contextTextView7.setText("12331"); contextTextView7.setTextColor(Color.WHITE);

        TextView contextTextView8 = new TextView(null); contextTextView8.setText("12331"); contextTextView8.setTextColor(Color.WHITE);

        TextView contextTextView9 = new TextView(null); contextTextView9.setText("12331"); contextTextView9.setTextColor(Color.WHITE);

        TextView contextTextView10 = new TextView(null); contextTextView10.setText("12331"); contextTextView10.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView rowTextView3 = new TextView(null); rowTextView3.setText("12331"); rowTextView3.setTextColor(Color.WHITE);

        TextView contextTextView11 = new TextView(null); contextTextView11.setText("12331"); contextTextView11.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds five labels (title, subtitle, body, footer, note) with three formats between them,
     * yet returns null rather than any of them.
     */
    public static Object buildLabelRows() {
        new SimpleDateFormat().format(new Date());

        TextView titleTextView = new TextView(null); titleTextView.setText("12331"); titleTextView.setTextColor(Color.WHITE);

        TextView subtitleTextView = new TextView(null); subtitleTextView.setText("12331"); subtitleTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView bodyTextView = new TextView(null); bodyTextView.setText("12331"); bodyTextView.setTextColor(Color.WHITE);

        TextView footerTextView = new TextView(null); footerTextView.setText("12331"); footerTextView.setTextColor(Color.WHITE);

        TextView noteTextView = new TextView(null); noteTextView.setText("12331"); noteTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        return null;
    }
}
