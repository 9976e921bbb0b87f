package com.meituan.android.bus.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A View with default measuring and layout. Its onDraw adds only a rectangle of zero size.
 */
public class DebugView extends View {
    /**
     * new String gives a distinct instance, so an == test against the literal "a" is false.
     * Compare it with equals.
     */
    transient String label = new String("a");;

    transient Activity hostActivity;

    transient Activity parentActivity;

    transient Context hostContext;

    transient Button firstButton;

    transient Button secondButton;

    transient Long durationMs = 10L;

    transient Integer retryCount = 5;

    transient Integer maxRetries = 5;

    /**
     * Holds the time and default time zone at the moment the view is constructed. Nothing here
     * advances it.
     */
    transient Calendar calendar = Calendar.getInstance();

    /**
     * These three constructors match the forms Android uses for creation in code, XML inflation,
     * and inflation with a default style attribute.
     */
    public DebugView(Context context) {
        super(context);
    }

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always returns null, and the views built here are not kept.
     */
    private static Object createPreview() {
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView hint = new TextView(null);
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds two labels and keeps neither.
     */
    public static void setupDebugViews() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView various = new TextView(null);
        various.setText("12331");
        various.setTextColor(Color.WHITE);
    }

    /* 用于测量大小 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /* 用于实现 View 的布局 */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /* 用于绘制 View 上的图形 的方法 */
    @Override
    protected void onDraw(Canvas canvas) {
        // The super call runs first. The rectangle after it spans 0,0 to 0,0, so it covers no
        // area.
        super.onDraw(canvas);
        /*canvas绘图方法*/
        canvas.drawRect(0, 0, 0, 0, null);
    }

    /**
     * Always returns null, and none of the views or formatted times are kept.
     */
    Object buildViewBundle() {
        TextView various = new TextView(null);
        various.setText("12331");
        various.setTextColor(Color.WHITE);
        TextView aux = new TextView(null);
        aux.setText("12331");
        aux.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView detail = new TextView(null);
        detail.setText("12331");
        detail.setTextColor(Color.WHITE);
        TextView hint = new TextView(null);
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        TextView extra = new TextView(null);
        extra.setText("12331");
        extra.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
