/*
 * Draws a vertical list of bus stops as equally tall rows: each row has a name, a dot on a
 * connecting line, a highlight and position marker for the selected row, and bus icons placed from
 * real-time data. One row height (the text height of a sample glyph plus twice itemPadding) is
 * shared by measuring, drawing, touch mapping, scrolling and bus placement, so they stay aligned.
 * Setters swap in stops or real-time data and request layout. selectStop sets the index, redraws
 * and optionally scrolls an enclosing ScrollView. A tap selects on finger-up and reports the index
 * to the listener.
 */
package com.meituan.android.quickpass.bus.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.meituan.android.quickpass.bus.entity.RealTimeInfo;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;
import com.meituan.android.quickpass.res.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalBusStopView extends View {
    @ColorInt
    private int accentColor = Color.parseColor("#31BCAD");
    @ColorInt
    private int normalTextColor = Color.parseColor("#8E8D8E");
    private TextPaint stopNamePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemPadding = dpToPx(18f);
    /**
     * -1 means no stop is selected. draw then skips the highlight and the bus icons.
     */
    private int selectedIndex = -1;
    private List<StopInfo> stops = new ArrayList<>(20);
    private OnStopSelectListener listener;
    private RealTimeList realTimeList;

    public VerticalBusStopView(Context context) {
        this(context, null, 0);
    }

    public VerticalBusStopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBusStopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initLinePaint() {
        linePaint.setColor(accentColor);
        linePaint.setStrokeWidth(dpToPx(3));
    }

    /**
     * Rows start at y = 0, so the selected row spans index × rowHeight to (index + 1) × rowHeight.
     * For example, text height 20 px and padding 36 px give a 92 px row, so index 2 spans 184 to
     * 276.
     */
    private Rect getSelectedRect() {
        int h = getStopNameHeight() + itemPadding * 2;
        return new Rect(0, h * selectedIndex, getWidth(), h * (selectedIndex + 1));
    }

    /**
     * Measures only the first character of a fixed sample string. The result is independent of the
     * actual stop names, so every row gets the same height.
     */
    private int getStopNameHeight() {
        Rect rect = new Rect();
        stopNamePaint.getTextBounds("站点", 0, 1, rect);
        return rect.height();
    }

    private void initDotPaint() {
        dotPaint.setColor(accentColor);
        dotPaint.setStrokeWidth(dpToPx(5));
    }

    private void initSelectedBgPaint() {
        // This is the accent colour with a low alpha byte, so the highlight tints the row without
        // hiding the text drawn beneath it.
        int color = Color.parseColor("#1031BCAD");
        selectedBgPaint.setColor(color);
        selectedBgPaint.setStrokeWidth(4);
        float r = 6;
        float dx = 6;
        float dy = 6;
        selectedBgPaint.setShadowLayer(r, dx, dy, color);
    }

    private void initPlaceholderPaint() {

    }

    private void initTextPaints() {
        stopNamePaint.setColor(normalTextColor);
        stopNamePaint.setTextSize(dpToPx(15));
        selectedTextPaint.setColor(accentColor);
        selectedTextPaint.setTextSize(dpToPx(15));
    }

    /**
     * Rounds half up. For example, 18 dp at density 2.75 gives 49.5 + 0.5, which truncates to 50
     * px.
     */
    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Scans one bus's per-stop values in order, skipping negatives. At the first 0 the icon sits
     * on that stop's centre. At the first positive value at index i, it sits between stop i-1 and
     * stop i: a quarter of a row below stop i-1 when the value exceeds 90, otherwise three
     * quarters. For example, with startY 46, row 92 and values [-1, -1, 120], the result is 46 +
     * 92 + 23 = 161. If every value is negative, the icon sits on the first stop.
     */
    private int getBusPositionY(List<Integer> times) {
        int itemHeight = getStopNameHeight() + itemPadding * 2;
        int startY = getStopNameHeight() / 2 + itemPadding;

        for (int i = 0; i < times.size(); i++) {
            int t = times.get(i);
            if (t == 0) {
                return startY + i * itemHeight;
            } else if (t > 0) {
                return (int) (startY + (i - 1) * itemHeight + itemHeight * (t > 90 ? 0.25 : 0.75));
            }
        }
        return startY;
    }

    private void initPaints() {
        initTextPaints();
        initLinePaint();
        initDotPaint();
        initSelectedBgPaint();
    }

    private void drawIcon(Canvas canvas, @DrawableRes int res, int cx, int cy) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        canvas.drawBitmap(bitmap, null, new Rect(cx - bitmap.getWidth() / 2,
                cy - bitmap.getHeight() / 2,
                cx + bitmap.getWidth() / 2,
                cy + bitmap.getHeight() / 2), null);
    }

    /**
     * Each stop advances the text baseline, the line start and the dot centre by one row height.
     * The line segment that joins each dot to the next is skipped after the last stop. The
     * highlight is painted after the text so its translucent fill overlays the row.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int stopNameX = dpToPx(45);
        int stopNameY = getStopNameHeight() + itemPadding;
        int lineX = dpToPx(26);
        int lineStartY = getStopNameHeight() / 2 + itemPadding;
        int lineSize = getStopNameHeight() + itemPadding * 2;
        int dotX = dpToPx(26);
        int dotY = getStopNameHeight() / 2 + itemPadding;
        int busX = dpToPx(26);
        int selectedHeight = getStopNameHeight() + itemPadding * 2;
        // The name is ellipsized to the width left after the 45 dp left offset and a 16 dp right
        // margin.
        int stopNameMaxWidth = getWidth() - stopNameX - dpToPx(16);
        for (int i = 0; i < stops.size(); i++) {
            // draw text
            String name = TextUtils.ellipsize(stops.get(i).stopName, stopNamePaint, stopNameMaxWidth, TextUtils.TruncateAt.END).toString();
            final Paint paint = i == selectedIndex ? selectedTextPaint : stopNamePaint;
            canvas.drawText(name, stopNameX, stopNameY, paint);
            stopNameY += getStopNameHeight() + itemPadding * 2;

            // draw line
            if (i < stops.size() - 1) {
                canvas.drawLine(lineX, lineStartY, lineX, lineStartY + lineSize, linePaint);
                lineStartY += lineSize;
            }
            canvas.drawCircle(dotX, dotY, dpToPx(4), dotPaint);
            dotY += getStopNameHeight() + itemPadding * 2;
        }
        if (selectedIndex >= 0) {
            int selectedStartY = selectedIndex * selectedHeight;
            int selectedEndY = (selectedIndex + 1) * selectedHeight;
            // draw selected bg
            canvas.drawRect(new Rect(0, selectedStartY, getWidth(), selectedEndY), selectedBgPaint);

            // draw current position
            int cpX = dpToPx(26);
            int cpY = selectedHeight * selectedIndex + itemPadding + getStopNameHeight() / 2;
            drawIcon(canvas, R.drawable.ic_quickpass_bus_current_position, cpX, cpY);
        }

        // draw bus time info
        if (realTimeList != null) {
            // A bus icon is drawn only when a stop is selected and that index exists in this bus's
            // values. It turns grey when the bus's value at the selected stop is negative.
            for (RealTimeInfo info : realTimeList.busInfoList) {
                int busIcon = R.drawable.ic_quickpass_bus_bus;
                if (selectedIndex >= 0 && selectedIndex <= info.times.size() - 1) {
                    if (info.times.get(selectedIndex) < 0) {
                        busIcon = R.drawable.ic_quickpass_bus_bus_gray;
                    }
                    int y = getBusPositionY(info.times);
                    drawIcon(canvas, busIcon, busX, y);
                }
            }
        }
    }

    public int getSelectedStop() {
        return selectedIndex;
    }

    /**
     * Forces the height to rows × row height, exactly, and keeps the width the parent offers. An
     * empty stop list measures to zero height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stopNamesHeight = (getStopNameHeight() + itemPadding * 2) * stops.size();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(stopNamesHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // DOWN is consumed so that UP arrives here, and a tap selects on UP. The index is the
            // touch y divided by the row height, clamped to the last stop.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
                // With an empty stop list the clamp yields -1, which clears the selection and is
                // reported to the listener as -1.
                int position = Math.min((int) (event.getY() / (getStopNameHeight() + itemPadding * 2)), stops.size() - 1);
                selectStop(position, false);
                if (listener != null) {
                    listener.onStopSelected(position);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setOnClickListener(OnStopSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is stored without requesting layout, so clearing takes effect only on the next
     * redraw.
     */
    public void setRealTimeList(RealTimeList list) {
        realTimeList = list;
        if (list == null) {
            return;
        }
        requestLayout();
    }

    /**
     * A null list is ignored, keeping the previous stops. Otherwise the given list is kept by
     * reference and the view is re-measured for the new row count.
     */
    public void setStopNames(List<StopInfo> stopNames) {
        if (stopNames == null) {
            return;
        }

        stops = stopNames;
        requestLayout();
    }

    /**
     * The selection and redraw happen on every call. Scrolling happens only when force is set and
     * the direct parent is a ScrollView.
     */
    public void selectStop(int position, boolean force) {
        selectedIndex = position;
        invalidate();
        if (force) {
            // scroll to the selected item
            ViewParent parent = getParent();
            if (parent instanceof ScrollView) {
                final ViewParent sv = parent;
                // Posting defers the check until pending layout has run, so getSelectedRect and
                // the visible rect reflect the current size.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rect selectedRect = getSelectedRect();
                        Rect visible = new Rect();
                        getLocalVisibleRect(visible);
                        // If the row ends below the visible area, the target is its bottom minus
                        // three row heights. If it starts above, the target is its top minus three
                        // row heights. A row that is already fully visible causes no scroll.
                        if (selectedRect.bottom > visible.bottom) {
                            int bottom = getSelectedRect().bottom;
                            int top = bottom - (getStopNameHeight() + itemPadding * 2) * 3;
                            ((ScrollView) sv).smoothScrollTo(0, top);
                        } else if (selectedRect.top < visible.top) {
                            int top = getSelectedRect().top - (getStopNameHeight() + itemPadding * 2) * 3;
                            ((ScrollView) sv).smoothScrollTo(0, top);
                        }
                    }
                }, 0);
            }
        }
    }

    public interface OnStopSelectListener {
        void onStopSelected(int stopIndex);
    }
}
