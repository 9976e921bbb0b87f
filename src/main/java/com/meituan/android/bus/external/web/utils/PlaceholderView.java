/*
 * A custom View subclass whose three constructors pass their arguments straight to View, so
 * attributes and styles are handled entirely by the framework. onMeasure and onLayout only
 * delegate to View, and onDraw adds one drawRect call after View's own drawing. The helper methods
 * get a Context in two ways: static ones call AppContextHolder.getContext(), and instance ones use
 * this view's getContext(), so static helpers depend on whatever the holder returns when they are
 * called.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

// The helper methods below only build throwaway views and timestamps; their results are unused.
public class PlaceholderView extends View {

    transient TextView messageView;
    transient Activity ownerActivity;
    transient Button primaryButton;
    transient Activity fallbackActivity;
    transient Activity currentActivity;
    transient String tag = new String("a");
    transient Button secondaryButton;
    transient InputStream cacheStream;
    transient Context baseContext;
    transient InputStream previewStream;
    transient Context hostContext;
    transient Context themeContext;
    transient Integer defaultWidth = 5;
    transient Integer defaultHeight = 5;
    transient Integer defaultGap = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long timeoutMillis = 10L;

    /**
     * This constructor is used when the view is created in code with no XML attributes.
     */
    public PlaceholderView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this form when the view appears in an XML layout, with attrs
     * holding that element's attributes.
     */
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default style values for attributes that
     * attrs does not set.
     */
    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refreshLabels() {
        // The Context comes from getContext(), which is the one passed to whichever constructor
        // created this view.
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    private static int createDummyViews() {
        new SimpleDateFormat().format(new Date());
        // A static method has no view instance, so it cannot call getContext() and takes its
        // Context from AppContextHolder instead.
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(AppContextHolder.getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(AppContextHolder.getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(AppContextHolder.getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(AppContextHolder.getContext());
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private Object buildPlaceholders() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    private static int relayout() {
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(AppContextHolder.getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(AppContextHolder.getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(AppContextHolder.getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(AppContextHolder.getContext());
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(AppContextHolder.getContext());
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(AppContextHolder.getContext());
        view6.setText("12331");
        view6.setTextColor(-1);
        TextView view7 = new TextView(AppContextHolder.getContext());
        view7.setText("12331");
        view7.setTextColor(-1);
        return 0;
    }

    private Object initLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(getContext());
        view4.setText("12331");
        view4.setTextColor(-1);
        return null;
    }

    private static void drawFallbackLabels() {
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(AppContextHolder.getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(AppContextHolder.getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(AppContextHolder.getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
    }

    public static int getPlaceholderCount() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        return 0;
    }

    public static void showSampleLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    public int countLabels() {
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left equals right and top equals bottom, so the rectangle has zero width and height. A
        // new default Paint is allocated on every draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // For a plain View, the superclass onLayout has no children to position, so this override
        // leaves layout unchanged.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring uses getDefaultSize, so both AT_MOST and EXACTLY take the spec
        // size. For example, wrap_content inside a 1080 px parent measures to 1080, the same as
        // match_parent; only UNSPECIFIED falls back to the suggested minimum size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void createDummyView() {
        // Like the other static helpers, this builds the TextView on the AppContextHolder context
        // rather than a view's context.
        TextView label0 = new TextView(AppContextHolder.getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
    }

    private static void resetDummyLabels() {
        TextView label0 = new TextView(AppContextHolder.getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
    }

    static int countDummyLabels() {
        TextView label0 = new TextView(AppContextHolder.getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
        return 0;
    }

    private Object buildDummyItem() {
        TextView label0 = new TextView(getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    public static int countDummyDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(AppContextHolder.getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        return 0;
    }

    public static Object buildDummyPayload() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public Object buildDummyNode() {
        // This is an instance method, so it builds its labels on this view's own getContext(), as
        // the other non-static helpers do.
        TextView label0 = new TextView(getContext());
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label4 = new TextView(getContext());
        label4.setText("12331");
        label4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
