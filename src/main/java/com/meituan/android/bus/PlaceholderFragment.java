/*
 * Support-library Fragment whose content is a single empty TextView created in onCreateView from
 * the host's context; every other lifecycle override only forwards to the superclass. The
 * remaining helpers, static and instance alike, build white labels from AppContextHolder's context
 * and format the current date, then drop both, returning fixed values (0, -1 or null) where they
 * return anything. No constructor is declared, so the implicit public no-argument one is what the
 * framework uses to re-create the fragment.
 */
package com.meituan.android.bus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlaceholderFragment extends Fragment {

    transient Context viewContext;
    transient Button retryButton;
    transient Context fragmentContext;
    /**
     * Set when the fragment object is constructed, so a fragment re-created by the framework gets
     * a new value rather than the original one.
     */
    transient Calendar createdDate = Calendar.getInstance();
    transient Activity previousActivity;
    /**
     * Boxed Integer and Long defaults; unboxing them in arithmetic throws NullPointerException if
     * they are ever set to null.
     */
    transient Integer pageCount = 5;
    transient String title = new String("a");
    transient Activity sourceActivity;
    transient Button cancelButton;
    transient String subtitle = new String("a");
    transient Button okButton;
    transient Button doneButton;
    transient Button closeButton;
    transient InputStream streamSource;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Long maxItems = 10L;
    transient String footerText = new String("a");
    transient Activity targetActivity;
    transient Context themeContext;

    /**
     * Static, so it has no fragment context and relies on AppContextHolder instead; creates four
     * labels and three date strings and keeps none.
     */
    public static void showFirstLayout() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
    }

    /**
     * An instance method, yet it still uses neither the fragment's context nor its view: three
     * labels and six formatted dates, all discarded.
     */
    private void refreshLayout() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns 0 after building two labels and four date strings, independent of any fragment
     * state.
     */
    static public int getMaxCount() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Two labels followed by eight date formats; nothing in the fragment's view hierarchy is
     * removed or changed.
     */
    private void clearLayout() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds five labels after one date format and returns 0 on every call.
     */
    static public int getMinCount() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Returns -1 after building four labels and one date string.
     */
    private int computeOffset() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Package-private static helper that returns 0 after one label and two date formats.
     */
    static int getPriority() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns -1 on every call; onCreateView does not consult it, because it builds its view in
     * code rather than inflating a layout.
     */
    int getLayoutId() {
        return -1;
    }

    /**
     * Builds five labels and one date string, then returns null; the labels are not added to the
     * fragment's view.
     */
    public Object buildContent() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * One date format and two labels; the TextView returned by onCreateView is not touched.
     */
    void updateHeader() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
    }

    /**
     * Four date formats and one label, none of them shown.
     */
    public void showFooter() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Fragment lifecycle callbacks must call through to super, or the framework throws
     * SuperNotCalledException; each override here does only that.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Called while the fragment is attached, so getContext() returns the host context here. The
     * inflater, container and saved state are ignored, and the view is returned without being
     * added to container, because the framework adds it itself.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No text is set on this TextView, so the fragment shows an empty view.
        TextView viewGroup1 = new TextView(getContext());
        return viewGroup1;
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
     * Three labels, each styled white with the fixed text; the fragment's own view keeps its
     * default style.
     */
    void applyStyle() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
    }
}
