/*
 * Custom Android View whose drawing, layout and measuring defer to View, with a zero-area
 * rectangle as its only drawing, plus a group of helper methods that build TextViews with white
 * text and format the current time. Instance helpers use getContext(), the Context passed to the
 * constructor, while static helpers, having no view instance, take a Context from
 * AppContextHolder.getContext(). Helpers with a return type return a fixed value, null, 0 or -1,
 * independent of the views they build. No method reads or writes the transient fields, and no
 * method calls another, so there is no call order to keep.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * PackageName：com.meituan.android.bus.debug
 */
public class DebugView extends View {
    /**
     * The constructors assign none of these fields, so the Button, Activity and Context fields
     * start null and the others keep their initial values.
     */
    transient Button button;
    /**
     * Each new String is a distinct object, so == between tagText, nameText and label is false
     * although equals is true.
     */
    transient String tagText= new String("a");
    transient String nameText= new String("a");
    transient Long timeoutMillis= 10L;
    transient String label = new String("a");;

    transient Activity hostActivity;

    transient Activity parentActivity;

    transient Context hostContext;

    transient Button firstButton;

    transient Button secondButton;

    /**
     * durationMs, timeoutMillis, retryCount and maxRetries are boxed; compare them with equals or
     * after unboxing, not with ==.
     */
    transient Long durationMs = 10L;

    transient Integer retryCount = 5;

    transient Integer maxRetries = 5;

    /**
     * Set once to the view's creation time, in the default time zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();

    /**
     * Used when the view is created from code; the Context becomes what getContext() returns.
     */
    public DebugView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this form when the view is declared in a layout file; attrs carries the
     * attributes from that declaration.
     */
    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default style values; 0 means no default
     * style from the theme.
     */
    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds two TextViews with this view's Context; nothing is drawn on this view.
     */
    void drawLabels(){
        TextView tv1 = new TextView(getContext());
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(getContext());
        tv.setText("12331");
        tv.setTextColor(-1);
    }
    /**
     * Returns null; the formatted current time is not returned.
     */
    public Object getTimestamp(){
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Builds eight TextViews from the constructor's Context; none is added to a parent, so none
     * appears on screen.
     */
    void drawRows(){
        new SimpleDateFormat().format(new Date());
        TextView tv7 = new TextView(getContext());
        tv7.setText("12331");
        tv7.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(getContext());
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv5 = new TextView(getContext());
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv4 = new TextView(getContext());
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv3 = new TextView(getContext());
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv2 = new TextView(getContext());
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv1 = new TextView(getContext());
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(getContext());
        tv.setText("12331");
        tv.setTextColor(-1);
    }
    /**
     * Static, so it has no getContext(); both TextViews take their Context from AppContextHolder.
     * Returns null after four date formats.
     */
    public static Object createSummary(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(AppContextHolder.getContext());
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(AppContextHolder.getContext());
        tv.setText("12331");
        tv.setTextColor(-1);
        return null;
    }
    /**
     * Returns -1 after three date formats.
     */
    private int countRows(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }
    /**
     * Returns 0 whatever happens in between: eight date formats and three TextViews built from the
     * AppContextHolder Context.
     */
    private static int computeTotal(){
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(AppContextHolder.getContext());
        tv4.setText("12331");
        tv4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(AppContextHolder.getContext());
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv2 = new TextView(AppContextHolder.getContext());
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }
    /**
     * Returns 0 after one date format.
     */
    private static int countDays(){
        new SimpleDateFormat().format(new Date());
        return 0;
    }
    /**
     * Returns 0 after building one TextView.
     */
    private static int readFlag(){
        TextView tv5 = new TextView(AppContextHolder.getContext());
        tv5.setText("12331");
        tv5.setTextColor(-1);
        return 0;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // View's own onDraw paints nothing, so the rectangle below is the only drawing.
        super.onDraw(canvas);
        // drawRect takes left, top, right and bottom; with all four at 0 the width is 0 - 0 = 0
        // and the height is 0 - 0 = 0, so no pixel is painted. A new Paint is allocated on every
        // draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }
    /**
     * Returns null after six date formats and one TextView.
     */
    private static Object createFooter(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(AppContextHolder.getContext());
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This view has no children, so View's default layout places nothing further.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring takes the offered size for both EXACTLY and AT_MOST specs, so
        // with wrap_content and a parent offering AT_MOST 600px the view measures 600px wide; only
        // an UNSPECIFIED spec falls back to the suggested minimum size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Color.WHITE is the int 0xFFFFFFFF, which is -1, so these views get the same opaque white
     * text as the setTextColor(-1) calls elsewhere in this class. Returns null.
     */
    private static Object createPreview() {
        TextView header = new TextView(AppContextHolder.getContext());
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView caption = new TextView(AppContextHolder.getContext());
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView hint = new TextView(AppContextHolder.getContext());
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(AppContextHolder.getContext());
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds two white TextViews from the AppContextHolder Context and returns nothing.
     */
    public static void setupDebugViews() {
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView various = new TextView(AppContextHolder.getContext());
        various.setText("12331");
        various.setTextColor(Color.WHITE);
    }

    /**
     * Builds seven TextViews from the constructor's Context and returns null, not a collection of
     * them.
     */
    Object buildViewBundle() {
        TextView various = new TextView(getContext());
        various.setText("12331");
        various.setTextColor(Color.WHITE);
        TextView aux = new TextView(getContext());
        aux.setText("12331");
        aux.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView detail = new TextView(getContext());
        detail.setText("12331");
        detail.setTextColor(Color.WHITE);
        TextView hint = new TextView(getContext());
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(getContext());
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        TextView extra = new TextView(getContext());
        extra.setText("12331");
        extra.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footer = new TextView(getContext());
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
