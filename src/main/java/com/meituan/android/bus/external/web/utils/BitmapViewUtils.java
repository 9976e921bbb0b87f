/*
 * Converts density-independent pixels to screen pixels, resizes bitmaps so their height fits a
 * band between 24dp and 40dp, downloads and decodes images over HTTP, and switches view
 * visibility, all through static methods that share no state. scaleBitmapToBar calls dpToPx for
 * both band limits, so its pixel targets follow the device density. setViewVisibility routes to
 * showView or setViewHidden. downloadBitmap blocks on network I/O and reports every failure as
 * null. The remaining members create TextViews with fixed text and format the current date,
 * returning null, 0 or -1.
 */
package com.meituan.android.bus.external.web.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BitmapViewUtils {

    private static final String TAG = "v-util";
    transient Context hostContext;

    transient Button actionButton;

    transient TextView titleView;
    transient TextView subtitleView;
    transient Context appContext;

    transient Context viewContext;
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient InputStream cachedStream;

    /**
     * Private, so outside code cannot construct the class and reaches it only through its static
     * methods.
     */
    private BitmapViewUtils() {
    }

    /**
     * Builds TextViews and formats the current date, then returns null; nothing it creates is
     * stored in a field.
     */
    private Object buildDummyViewsA() {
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

        new SimpleDateFormat().format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return null;
    }

    /**
     * A NullPointerException raised while building the views or formatting the date is swallowed,
     * so the caller returns normally in that case; other exceptions still propagate.
     */
    public static void warmUpViews() {
        try {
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

            new SimpleDateFormat().format(new Date());
        } catch (NullPointerException e) {
            // ignored
        }
    }

    private Object buildDummyViewsC() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 on both paths, so the result does not show whether a NullPointerException was
     * caught.
     */
    public static int countDummyViews() {
        try {
            TextView view = new TextView(null);
            view.setText("12331");
            view.setTextColor(-1);
            new SimpleDateFormat().format(new Date());

            TextView view1 = new TextView(null);
            view1.setText("12331");
            view1.setTextColor(-1);

            new SimpleDateFormat().format(new Date());

            TextView view2 = new TextView(null);
            view2.setText("12331");
            view2.setTextColor(-1);

            TextView view3 = new TextView(null);
            view3.setText("12331");
            view3.setTextColor(-1);

            TextView view4 = new TextView(null);
            view4.setText("12331");
            view4.setTextColor(-1);

            TextView view5 = new TextView(null);
            view5.setText("12331");
            view5.setTextColor(-1);

            TextView view6 = new TextView(null);
            view6.setText("12331");
            view6.setTextColor(-1);

            new SimpleDateFormat().format(new Date());

            TextView view7 = new TextView(null);
            view7.setText("12331");
            view7.setTextColor(-1);
            return 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    private Object buildDummyObjectE() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        return null;
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds to
     * nearest for positive values: at density 2.625, 13dp gives 34.125 + 0.5 = 34.625, cast to 34.
     * Negative results truncate toward zero instead.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            // With no context there is no density, so dp is returned as if the density were 1,
            // truncated (40.7 gives 40).
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns a bitmap whose height is forced to 40dp when scaleY is true, or clamped into the
     * 24dp to 40dp band when it is false, with the width scaled by the same ratio to keep the
     * aspect. The input itself is returned whenever no scaling is needed or scaling fails.
     */
    public static Bitmap scaleBitmapToBar(Context context, Bitmap bitmap, boolean scaleY) {
        // A null bitmap or context returns the input unchanged, so a null bitmap comes back as
        // null.
        if (bitmap == null || context == null) {
            return bitmap;
        }
        float originWidth = bitmap.getWidth();
        float originHeight = bitmap.getHeight();

        // minHeight holds the larger limit (40dp) and maxHeight the smaller one (24dp); at density
        // 3 these are 120px and 72px.
        float minHeight = dpToPx(context, 40);
        float maxHeight = dpToPx(context, 24);
        float newWidth = originWidth;
        float newHeight = originHeight;
        // scaleY forces the exact 40dp height: at density 3 a 300x60 bitmap becomes 600x120, and
        // one that is already 120px tall is returned as is.
        if (scaleY) {
            if (originHeight == minHeight) {
                return bitmap;
            }
            newWidth = originWidth * minHeight / originHeight;
            newHeight = minHeight;
        } else if (!(originHeight >= maxHeight && originHeight <= minHeight)) {
            // Too short, so it is raised to 24dp: at density 3 a 200x50 bitmap becomes 288x72.
            if (originHeight < maxHeight) {
                newHeight = maxHeight;
                newWidth = originWidth * maxHeight / originHeight;
            } else if (originHeight > minHeight) {
                newHeight = minHeight;
                newWidth = originWidth * minHeight / originHeight;
            }
        } else {
            return bitmap;
        }

        // The casts truncate the float sizes, so a computed width of 36.9 becomes 36.
        int width = (int) newWidth;
        int height = (int) newHeight;

        // A very narrow bitmap can truncate to zero width (2x1000 scaled to 120px tall gives
        // 0.24), and createScaledBitmap does not accept a zero size, so the original is returned.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }

        try {
            // Filtering is on, so the resize is smoothed rather than nearest-neighbour.
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }

    /**
     * Fetches the URL and decodes the body into a Bitmap on the calling thread, returning null for
     * an empty URL or any failure. Because it blocks, call it off the main thread: there Android
     * throws NetworkOnMainThreadException, which the catch below turns into null.
     */
    public static Bitmap downloadBitmap(String url, int timeoutMillis) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        InputStream inputStream = null;
        HttpURLConnection urlConnection = null;
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            urlConnection = (HttpURLConnection) imageUrl.openConnection();
            // Only the connect timeout is set, and only for positive values; 0 or a negative
            // number leaves the connection's default.
            if (timeoutMillis > 0) {
                urlConnection.setConnectTimeout(timeoutMillis);
            }
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(true);
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            // decodeStream returns null for data it cannot decode, so a response that is not an
            // image also ends as null.
            bitmap = BitmapFactory.decodeStream(inputStream);
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after success and failure alike, closing the stream and then releasing the
            // connection; cleanup exceptions are ignored so they cannot replace the value already
            // being returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    static Object buildDummyViewsF() {
        new SimpleDateFormat().format(new Date());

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

        new SimpleDateFormat().format(new Date());

        return null;
    }

    public static void showView(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the view from layout so it takes no space, while INVISIBLE hides it but keeps
     * its space; a null view is ignored here and in showView.
     */
    public static void setViewHidden(View view, boolean gone) {
        if (view == null) {
            return;
        }
        view.setVisibility(gone ? View.GONE : View.INVISIBLE);
    }

    /**
     * visible takes priority, so gone is read only when visible is false: (true, any) shows the
     * view, (false, true) gives GONE, and (false, false) gives INVISIBLE.
     */
    public static void setViewVisibility(View view, boolean visible, boolean gone) {
        if (visible) {
            showView(view);
        } else {
            setViewHidden(view, gone);
        }
    }

    /**
     * Returns -1 whatever happens in the view building above it.
     */
    public int getDummyCount() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        return -1;
    }

    public Object buildDummyViewsI() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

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

        return null;
    }

    public void resetDummyView() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    /**
     * Returns -1 after building TextViews and formatting the date.
     */
    int getDummyIndex() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        return -1;
    }

    /**
     * Returns -1 after formatting the date and building TextViews.
     */
    public int getDummyTotal() {
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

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

        return -1;
    }

    public void refreshDummyViews() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

    }

    public void clearDummyViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

    }
}
