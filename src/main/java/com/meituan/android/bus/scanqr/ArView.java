/*
 * Draws an AR-style viewfinder: a mask over the whole view with a clear circular hole in the
 * center, three rotating arcs just outside the hole, an inner ring, and a scan-line drawable that
 * sweeps down through the circle and is clipped to it. The first onDraw at a nonzero size starts
 * an endless ValueAnimator whose updates set scanLinePosition and arStartAngle and then
 * invalidate, so every frame is drawn from those two fields. Detaching cancels the animator and
 * clears the started flag, so the first sized draw after reattaching starts a fresh one. All sizes
 * are fixed in dp and converted to pixels once in init.
 */
package com.meituan.android.bus.scanqr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * AR扫描取景视图
 */
public class ArView extends View {
    private Paint paint;
    private Drawable scanLineDrawable;
    private Rect scanBounds;
    private ValueAnimator scanAnimator;

    //扫描线位置
    int scanLinePosition;


    private int scanLineHeight ;
    private int arOuterRadius;
    private int circleRadius ;
    private int arStrokeWidth;
    private int innerStrokeWidth;
    private int shadowRadius;
    /**
     * 圆角矩形裁剪区域
     */
    private Path clipPath;
    /**
     * 圆形裁剪区域
     */
    private PorterDuffXfermode clearXfermode;
    private RectF arRect;

    //AR开始角度
    int arStartAngle;
    private boolean animationStarted;


    public ArView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A software layer gives this view its own offscreen bitmap, so drawing with CLEAR later
        // erases only the mask this view drew, and setShadowLayer takes effect on the stroked
        // arcs.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        scanLineDrawable = getResources().getDrawable(R.drawable.ar_scan_line_layer);
        scanBounds = new Rect();

        // dpToPx truncates, so on a density of 2.0 this gives 240 px.
        scanLineHeight = dpToPx(120);
        arOuterRadius = dpToPx(135);
        circleRadius = dpToPx(120);
        arStrokeWidth = dpToPx(10);
        innerStrokeWidth = dpToPx(4);
        shadowRadius = dpToPx(5);

        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        arRect = new RectF();
        clipPath = new Path();

        // Starting angle for the arcs until the first animation update replaces it.
        arStartAngle = 40;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view with no size yet returns here, so the animator is never built from a zero height.
        if (width == 0 || height == 0) {
            return;
        }

        if (getHeight() != 0 && !animationStarted) {
            // 扫描线在圆的上下边之间循环移动
            int centerY = getHeight() / 2;
            // The range spans the circle's diameter, shifted down by innerStrokeWidth; for
            // example, at density 3 and a height of 1000, centerY 500, radius 360 and stroke 12
            // give 152 to 872.
            final int startValue = centerY - circleRadius + innerStrokeWidth;
            final int endValue = centerY + circleRadius + innerStrokeWidth;
            scanAnimator = ValueAnimator.ofInt(startValue, endValue);
            scanAnimator.setDuration(3000);
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.setRepeatMode(ValueAnimator.RESTART);
            scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scanLinePosition = (int) animation.getAnimatedValue();
                    // The animator's final value equals endValue, so it is swapped for startValue
                    // and the last frame of each cycle looks like the first.
                    if (scanLinePosition >= endValue) {
                        scanLinePosition = startValue;
                    }
                    // Maps the scan line's progress to an angle from 0 to 360; with the range 152
                    // to 872, position 512 is halfway and gives 180 degrees.
                    arStartAngle = (int) ((scanLinePosition - startValue) * 1.0f / (endValue - startValue) * 360);
                    invalidate();
                }
            });

            scanAnimator.start();
            animationStarted = true;
        }

        int centerX = width / 2;
        int centerY = height / 2;


        // Fills the whole view with the mask color before the hole is cut.
        paint.setColor(getResources().getColor(R.color.bus_external_viewfinder_mask));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);


        // CLEAR erases the circle from the mask; the xfermode is reset right after, so later
        // strokes paint normally.
        paint.setXfermode(clearXfermode);
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.setXfermode(null);

        //绘制圈
        paint.setColor(getResources().getColor(R.color.bus_external_ar_circle_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arStrokeWidth);
        paint.setShadowLayer(shadowRadius, 0, 0, getResources().getColor(R.color.bus_external_ar_circle_shadow_color));

        // arRect becomes a square of side about 2 * arOuterRadius, centered on the view, with
        // right and bottom mirroring left and top.
        arRect.left = centerX - arOuterRadius;
        arRect.top = centerY - arOuterRadius;
        arRect.right = width - arRect.left;
        arRect.bottom = height - arRect.top;

        // Three 100-degree arcs start 120 degrees apart, leaving 20-degree gaps, and all turn
        // together as arStartAngle grows.
        canvas.drawArc(arRect, arStartAngle, 100, false, paint);
        canvas.drawArc(arRect, arStartAngle + 120, 100, false, paint);
        canvas.drawArc(arRect, arStartAngle + 240, 100, false, paint);

        // The shadow is cleared so the inner ring and the scan line are drawn without it.
        paint.clearShadowLayer();

        // 绘制内圈
        paint.setColor(getResources().getColor(R.color.bus_external_ar_interior_circle_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(innerStrokeWidth);

        canvas.drawCircle(centerX, centerY, circleRadius, paint);

        // The scan line's bottom edge sits at scanLinePosition and it reaches scanLineHeight above
        // that, across the circle's width.
        scanBounds.set(centerX - circleRadius, scanLinePosition - scanLineHeight, width - (centerX - circleRadius), scanLinePosition);
        scanLineDrawable.setBounds(scanBounds);
        // arRect is reused as the clip box: height 2 * circleRadius, width narrowed by
        // innerStrokeWidth, so with corner radius circleRadius the rounded rectangle is close to
        // the circle.
        arRect.set(centerX - circleRadius + innerStrokeWidth / 2, centerY - circleRadius, width - (centerX - circleRadius + innerStrokeWidth / 2), centerY + circleRadius);
        clipPath.reset();
        clipPath.addRoundRect(arRect, circleRadius, circleRadius, Path.Direction.CW);
        // The clip is applied last, so it limits only the scan-line drawable drawn after it.
        canvas.clipPath(clipPath);
        scanLineDrawable.draw(canvas);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator exists only after the first sized draw, so it can still be null here.
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        animationStarted = false;
    }

    /**
     * The float product is truncated toward zero; 5 dp at density 1.5 gives 7.5 and returns 7.
     */
    public final int dpToPx(int dp) {
        float dpValue = (float)dp;
        float density = this.getResources().getDisplayMetrics().density;
        int px = (int)(dpValue * density);
        return px;

    }
}
