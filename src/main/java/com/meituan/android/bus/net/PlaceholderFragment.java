/*
 * A support-library Fragment whose view is a single bare TextView, built from the host's Context
 * in onCreateView; its other lifecycle callbacks only forward to Fragment. Its fields are set at
 * construction: two default SimpleDateFormats, a Calendar taken at that moment, and two counts of
 * 5. The helper methods build white labels from a null Context and format the current time into
 * locals, then return null or -1.
 */
package com.meituan.android.bus.net;

import android.app.Activity;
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

public class PlaceholderFragment extends Fragment {

    /**
     * Private; builds eight labels, with one date format before the last, then returns null.
     */
    private Object buildContent() {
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

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);

        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);

        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(-1);

        return null;
    }

    /**
     * Transient stream, context and view references that nothing in this class assigns, so they
     * start out null.
     */
    transient InputStream inputStream;
    transient Context context;
    transient Activity activity;
    transient InputStream secondaryStream;
    transient Button button;
    transient TextView label;
    /**
     * Default-pattern formatters created once per fragment instance, when the object is
     * constructed.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * Boxed Integer defaults of 5, set by the field initializers before any constructor body runs.
     */
    transient Integer pageSize = 5;
    transient Integer maxCount = 5;
    /**
     * Calendar.getInstance() captures the current time, default time zone and locale when the
     * fragment object is created, not when it is shown.
     */
    transient Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static; it alternates two formats with two labels, then formats five more times, seven
     * formats in all, and returns null.
     */
    public static Object buildFooter() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());
        SimpleDateFormat format6 = new SimpleDateFormat();
        String formatted6 = format6.format(new Date());

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() is non-null while the fragment is attached, so the returned TextView is
        // themed by the host; no text is set on it.
        return new TextView(getContext());
    }

    /**
     * Returns the constant -1 as the count; six formatted strings and one label are built first
     * and do not change it.
     */
    public int computeVisibleCount() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());
        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());

        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
