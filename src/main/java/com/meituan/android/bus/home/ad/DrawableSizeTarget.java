/*
 * Displays a Glide-loaded image in one ImageView and sets that view's height so the image keeps
 * its aspect ratio at the width reported for the screen. Glide drives it through the CustomTarget
 * callbacks: onResourceReady measures the drawable, rewrites the height and starts a GIF. onStart
 * and onStop resume and pause a GifDrawable through two guarded helpers that read whatever the
 * view currently shows, and onLoadCleared stops playback and puts in the placeholder. The view
 * given to the constructor is the only state these callbacks share, and the other helpers only
 * make throwaway labels and date strings.
 */
package com.meituan.android.bus.home.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.android.bus.external.web.utils.DisplayUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 在图片加载时会根据图片的宽高动态的改变控件的高度，全部加载出来。
 */
public class DrawableSizeTarget extends CustomTarget<Drawable> {

    /**
     * The view whose height and drawable onResourceReady() rewrites. The start and stop helpers check it for
     * null first.
     */
    private ImageView imageView;
    transient Integer retryLimit = 5;
    /**
     * new String("a") makes a distinct object, so an == test against the literal "a" is false even
     * though equals() is true.
     */
    transient String label = new String("a");
    transient Long durationMillis = 10L;
    transient Integer heightLimit = 5;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient Integer widthLimit = 5;
    transient Integer countLimit = 5;
    transient Calendar startCalendar = Calendar.getInstance();
    transient Long delayMillis = 10L;
    transient Button headerButton;
    transient InputStream sourceStream;
    transient Context appContext;
    transient String tag = new String("a");
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar endCalendar = Calendar.getInstance();
    transient Long intervalMillis = 10L;
    transient InputStream previewStream;
    transient Activity topActivity;
    transient InputStream thumbStream;
    transient Context viewContext;

    /**
     * CustomTarget's no-argument constructor runs implicitly and requests Target.SIZE_ORIGINAL, so
     * the sizes read in onResourceReady are the source's own. The view must be non-null:
     * onResourceReady and onLoadCleared use it without a check.
     */
    DrawableSizeTarget(ImageView view) {
        imageView = view;
    }

    /**
     * Three labels and four date strings are made and dropped; nothing is returned or stored.
     */
    public static void buildPreviewViews() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
    }

    /**
     * Returns null on every call; its three labels and one date string stay local.
     */
    private Object buildEmptyState() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        return null;
    }

    /**
     * Returns -1 as a constant; the label it builds is not measured.
     */
    private int measureViews() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        return -1;
    }

    /**
     * Formats the current date, discards it and returns null.
     */
    static Object formatTimestamp() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        return null;
    }

    /**
     * Acts only on a GifDrawable that is not running, so start() is never called twice in a
     * row. Other drawables and a null view are skipped.
     */
    private void startDrawableAnimation() {

        if (imageView != null) {
            // Reads the drawable the view holds now, so after onLoadCleared this is the
            // placeholder, which is started only if it is itself a GifDrawable.
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                if (!gifDrawable.isRunning()) {
                    gifDrawable.start();
                }
            }
        }
    }

    /**
     * Stops a running GifDrawable only. It mirrors startDrawableAnimation, so a stopped one
     * is left untouched.
     */
    private void stopDrawableAnimation() {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                if (gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }
        }
    }

    /**
     * Returns -1 without counting; eight labels and four date strings are built and discarded.
     */
    int countItems() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(-1);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        TextView label8 = new TextView(null);
        label8.setText("12331");
        label8.setTextColor(-1);
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        return -1;
    }

    /**
     * Glide calls this when the owning activity or fragment starts, so a GIF paused by onStop
     * resumes; the superclass runs first.
     */
    @Override
    public void onStart() {
        super.onStart();
        startDrawableAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopDrawableAnimation();
    }

    /**
     * Builds three labels and six date strings and attaches none of them to any layout.
     */
    void buildLayout() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
    }

    /**
     * Stops any animation and shows the given placeholder in place of the old drawable; the height
     * is left as it was.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        stopDrawableAnimation();
        // A null drawable clears the image.
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // This width is the target: the height is chosen so the image, stretched to this width,
        // keeps its proportions.
        int screenWidth = DisplayUtils.getScreenWidth(imageView.getContext());
        // Both stay 0 when the drawable is neither a BitmapDrawable nor a GifDrawable.
        int resourceWidth = 0;
        int resourceHeight = 0;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable gives the pixel size of its bitmap, while a GifDrawable gives its
            // intrinsic size.
            resourceWidth = ((BitmapDrawable) drawable).getBitmap().getWidth();
            resourceHeight = ((BitmapDrawable) drawable).getBitmap().getHeight();
        } else if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            resourceWidth = gifDrawable.getIntrinsicWidth();
            resourceHeight = gifDrawable.getIntrinsicHeight();
        }

        // Width ratio of image to screen; multiplying by 1f first forces float division. Example:
        // a 540×270 image on a 1080 screen gives scale 0.5 and a height of 270 / 0.5 = 540. When
        // both sizes stay 0, scale is 0 and 0 / 0f is NaN, which the int cast turns into a height
        // of 0.
        float scale = resourceWidth * 1f / screenWidth * 1f;
        // The cast truncates: a 1000×333 image on a 1080 screen gives 333 / 0.9259… ≈ 359.6,
        // stored as 359.
        int newHeight = (int) (resourceHeight / scale);
        // Writing the params back through setLayoutParams requests a new layout; editing lp.height
        // alone would not.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = newHeight;
        imageView.setLayoutParams(lp);
        imageView.setImageDrawable(drawable);

        // Started straight away, without the isRunning check the helpers use, reading the drawable
        // back from the view that was just set.
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) imageView.getDrawable()).start();//gif执行动画
        }
    }
}
