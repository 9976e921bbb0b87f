/*
 * A custom View that leaves measuring and layout to View's defaults and, in onDraw, draws one
 * rectangle with a Paint kept as a field. The rectangle's edges are all 0, so it has no width or
 * height. The transient fields and the extra methods share no state with the drawing path: the
 * methods format the current date, discard the results and return fixed values (null or -1).
 */
package com.meituan.android.bus.external.web.photo.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoPhotoView extends View {

    public VideoPhotoView(Context context) {
        super(context);
    }

    public VideoPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created once per instance, so onDraw does not allocate on each frame. It keeps default Paint
     * settings, which are fill style and black.
     */
    private final Paint rectPaint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Edges are in view-local coordinates. With left == right and top == bottom, drawRect
        // covers an empty area; changing any of these four values changes what appears.
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        canvas.drawRect(left, top, right, bottom, rectPaint);
    }

    /**
     * Delegates entirely to View, so nothing here positions content; measuring below also uses
     * View's default sizing from the two MeasureSpecs.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    /**
     * transient only matters under Java serialization. The Calendar fields capture the current
     * time in the default zone when the instance is created and are never advanced afterwards.
     */
    transient String tag = new String("a");
    transient Button button;
    transient Integer count = 5;
    transient Calendar calendar = Calendar.getInstance();
    /**
     * Each SimpleDateFormat uses the default pattern for the default locale, and the formatted
     * strings are dropped. Callers always get null.
     */
    public Object buildInfo(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    public Object buildStatus() {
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
        new SimpleDateFormat().format(new Date());
        return null;
    }
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient Integer size =5;
    /**
     * Static and private, so it reads no instance state.
     */
    private static void resetSample(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    /**
     * Returns -1 whatever the calls above it do; callers cannot read a count from it.
     */
    private int countViews(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return -1;
    }
}
