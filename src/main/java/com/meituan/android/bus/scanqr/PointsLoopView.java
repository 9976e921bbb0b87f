/*
 * Text view that animates trailing dots after its starting text, cycling through one, two and
 * three dots and then the bare text every 600 ms. A Handler reposts animationRunnable to itself
 * only while paused is false; paused starts true, and the runnable stops rescheduling as soon as
 * it sees true.
 */
package com.meituan.android.bus.scanqr;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PointsLoopView extends AppCompatTextView {
    private static int intervalMillis = 600;
    int dotIndex = 0;
    private Handler handler;
    private String baseText;
    private boolean paused = true;
    private Runnable animationRunnable;

    public PointsLoopView(Context context) {
        super(context);
        initAnimation();
    }

    public PointsLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public PointsLoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    private void initAnimation() {
        // The base text is captured once at construction, so text set later is not used as the
        // base for the dots.
        baseText = getText().toString();
        // getWidth() is still 0 during construction, before any layout, so this sets an exact
        // width of 150 px.
        setWidth(getWidth() + 150);
        // A Handler made with no arguments binds to the Looper of the thread that constructs the
        // view.
        handler = new Handler();
        animationRunnable = new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    String loadingText = baseText;
                    // The modulo keeps the index between 0 and 3; index 3 matches no case and
                    // shows the bare text, and the next run, at index 4, wraps to 0 and shows one
                    // dot.
                    dotIndex = dotIndex % 4;

                    switch (dotIndex) {
                        case 0:
                            loadingText = baseText + ".";
                            break;
                        case 1:
                            loadingText = baseText + "..";
                            break;
                        case 2:
                            loadingText = baseText + "...";
                            break;
                    }
                    setText(loadingText);
                    dotIndex++;

                    if (handler != null) {
                        // Reposting keeps the loop going; each step waits intervalMillis, 600 ms.
                        handler.postDelayed(animationRunnable, intervalMillis);
                    }
                }
            }
        };
    }
}
