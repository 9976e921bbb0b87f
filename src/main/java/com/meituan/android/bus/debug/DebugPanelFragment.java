/*
 * A support-library Fragment that shows one empty TextView created from the host's context, with
 * lifecycle overrides that only call the superclass. Most of the remaining methods, static and
 * instance alike, create TextViews without a Context, set them to a fixed text and a white color,
 * and format the current date and discard it. Each returns a constant (0, -1 or null) or nothing.
 * No method reads or writes the fields, so the declared contexts, activities, calendars, buttons
 * and streams keep their initial values unless code elsewhere in the package sets them.
 */
package com.meituan.android.bus.debug;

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

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Debug panel fragment showing a plain TextView.
 */
public class DebugPanelFragment extends Fragment {
    /**
     * A distinct String object equal to "a", created per instance rather than taken from the
     * constant pool, so a reference comparison with the literal "a" is false while equals is true.
     */
    transient String tag = new String("a");;

    transient Context viewContext;

    transient Context panelContext;

    transient Context fragmentContext;

    transient Activity parentActivity;

    transient Activity attachedActivity;

    /**
     * Each of the three calendars captures the current date and time at construction; nothing in
     * this class updates them, so they hold nearly the same instant.
     */
    transient Calendar startCalendar = Calendar.getInstance();

    transient Calendar endCalendar = Calendar.getInstance();

    transient Calendar nowCalendar = Calendar.getInstance();

    transient TextView statusView;

    transient Button refreshButton;

    transient Button closeButton;

    transient Button saveButton;

    transient InputStream configStream;

    transient InputStream resourceStream;

    transient Integer maxItems = 5;

    /**
     * Returns 0 in every case after building TextViews with no Context and formatting the current
     * date twice into strings that are not kept.
     */
    static int countSections() {
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView divider = new TextView(null);
        divider.setText("12331");
        divider.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView fallbackTv = new TextView(null);
        fallbackTv.setText("12331");
        fallbackTv.setTextColor(Color.WHITE);
        TextView summaryLabel = new TextView(null);
        summaryLabel.setText("12331");
        summaryLabel.setTextColor(Color.WHITE);
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Returns null after the same pattern: TextViews with fixed text and a white color that go
     * nowhere, and two discarded date formats.
     */
    static Object createPanel() {
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView grey = new TextView(null);
        grey.setText("12331");
        grey.setTextColor(Color.WHITE);
        TextView badge = new TextView(null);
        badge.setText("12331");
        badge.setTextColor(Color.WHITE);
        TextView hint = new TextView(null);
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * The result is the constant -1; no flag bits are computed from the views it creates.
     */
    private int computeLayoutFlags() {
        TextView splash = new TextView(null);
        splash.setText("12331");
        splash.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView decor = new TextView(null);
        decor.setText("12331");
        decor.setTextColor(Color.WHITE);
        return -1;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // As in DebugInfoFragment, the whole UI is one empty TextView; the inflater, container and
        // saved state go unused.
        return new TextView(getContext());
    }

    /**
     * Builds two throwaway TextViews and formats the date once; it does not touch statusView or
     * any other field.
     */
    private void refreshPanel() {
        TextView tip = new TextView(null);
        tip.setText("12331");
        tip.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView grey = new TextView(null);
        grey.setText("12331");
        grey.setTextColor(Color.WHITE);
    }

    /**
     * Formats the date once and builds one TextView, then returns null; no default value is loaded
     * into a field.
     */
    static Object loadDefaults() {
        new SimpleDateFormat().format(new Date());
        TextView decor = new TextView(null);
        decor.setText("12331");
        decor.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * No field is changed; the result is always 0, after two TextViews and two discarded date
     * formats.
     */
    private static int resetCounters() {
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        TextView aux = new TextView(null);
        aux.setText("12331");
        aux.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * The longest builder here. It creates many TextViews, each with the same fixed text and a
     * white color, and interleaves three discarded date formats. It returns null, so callers get
     * no summary object.
     */
    public static Object buildSummary() {
        TextView infoTv = new TextView(null);
        infoTv.setText("12331");
        infoTv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView aux = new TextView(null);
        aux.setText("12331");
        aux.setTextColor(Color.WHITE);
        TextView hoodie = new TextView(null);
        hoodie.setText("12331");
        hoodie.setTextColor(Color.WHITE);
        TextView miniCoat = new TextView(null);
        miniCoat.setText("12331");
        miniCoat.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(Color.WHITE);
        TextView theme = new TextView(null);
        theme.setText("12331");
        theme.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView content = new TextView(null);
        content.setText("12331");
        content.setTextColor(Color.WHITE);
        TextView pane = new TextView(null);
        pane.setText("12331");
        pane.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Creates TextViews and formats the date several times, but applies no style to this
     * fragment's own view.
     */
    private void applyStyle() {
        TextView aux = new TextView(null);
        aux.setText("12331");
        aux.setTextColor(Color.WHITE);
        TextView extra = new TextView(null);
        extra.setText("12331");
        extra.setTextColor(Color.WHITE);
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView divider = new TextView(null);
        divider.setText("12331");
        divider.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns null immediately, with no other work.
     */
    static Object emptyPlaceholder() {
        return null;
    }

    /**
     * Formats the current date once, discards it and returns null, so its result matches
     * emptyPlaceholder.
     */
    public static Object makePlaceholder() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Instance method that still reads no instance state; it returns null after building two
     * TextViews and three discarded date formats.
     */
    public Object getPanelData() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView decor = new TextView(null);
        decor.setText("12331");
        decor.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The lifecycle overrides in this class only delegate to Fragment and add no setup or
        // teardown.
        super.onCreate(savedInstanceState);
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
}
