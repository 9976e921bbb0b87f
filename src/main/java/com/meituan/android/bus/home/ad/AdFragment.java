/*
 * Provides a support-library Fragment whose view is a single plain TextView created on the
 * fragment's own context, while its onCreate, onStart, onStop, onDestroyView and onDestroy
 * overrides add nothing beyond calling the superclass. The remaining helpers, static and instance
 * alike, build TextViews with no context, give them one fixed text and an opaque white colour,
 * format the current date, and then let every result go. None of them changes the fragment, its
 * fields or its view. They share no state, so they can be called in any order.
 */
package com.meituan.android.bus.home.ad;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdFragment extends Fragment {
    transient Integer retryLimit = 5;
    /**
     * The no-argument SimpleDateFormat uses the default pattern and symbols of the default locale,
     * so the same date formats differently from one device locale to another.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * Calendar.getInstance() holds the time at which the fragment object was constructed, in the
     * default time zone; it does not move forward by itself.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Button actionButton;
    transient Button secondaryButton;
    transient Context context;
    transient InputStream inputStream;
    transient TextView textView;
    transient InputStream extraStream;

    /**
     * Builds four detached TextViews with the same text and a colour of -1, which as an ARGB int
     * is 0xFFFFFFFF, opaque white, and formats the current date once; nothing is returned or
     * stored.
     */
    static void buildSampleLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
    }

    /**
     * Returns null on every call after formatting the current date twice and dropping both
     * strings, so callers must expect null.
     */
    static Object getPlaceholder() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        return null;
    }

    /**
     * Returns null, not a time value, on every call; the three formatted dates and the label are
     * local and are not kept.
     */
    public static Object getTimestamp() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        return null;
    }

    private void addLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
    }

    /**
     * One date string and four white, fixed-text labels are made, none attached to any parent or
     * kept.
     */
    private void addDateAndLabels() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
    }

    /**
     * Seven date strings and four labels are made, all local to the call; their order has no
     * effect since no step reads another's result.
     */
    public static void buildMixedLabels() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        SimpleDateFormat fmt7 = new SimpleDateFormat();
        fmt7.format(new Date());
    }

    /**
     * Returns null whatever happens before it; the single label and date string are thrown away.
     */
    public static Object getSidePanel() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        return null;
    }

    /**
     * Returns 0 as a constant rather than counting anything built here; the seven labels and four
     * date strings are discarded.
     */
    private static int countViews() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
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
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(-1);
        return 0;
    }

    /**
     * Nine date strings and one label are produced and dropped; no existing view is touched.
     */
    static void refreshViews() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        SimpleDateFormat fmt7 = new SimpleDateFormat();
        fmt7.format(new Date());
        SimpleDateFormat fmt8 = new SimpleDateFormat();
        fmt8.format(new Date());
        SimpleDateFormat fmt9 = new SimpleDateFormat();
        fmt9.format(new Date());
    }

    @Override
    public void onCreate(@Nullable Bundle s) {
        super.onCreate(s);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle state) {

        // A new TextView is made on each call with getContext(), so a view recreated after
        // onDestroyView starts blank; inflater, container and state are ignored, and the view is
        // not added to container because the fragment manager attaches the returned view itself.
        return new TextView(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns null each time; its date string and two labels are local only.
     */
    public Object getFooter() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        return null;
    }
}
