/*
 * A support-library Fragment whose only visible output is the bare TextView that onCreateView
 * creates from the host's context. Its lifecycle overrides only pass through to Fragment. The
 * static and instance helpers beside them each build detached TextViews with fixed text and white
 * colour, and format the current date with a default SimpleDateFormat, keeping none of these
 * results. The helpers share no state with the lifecycle: no method here reads the fields, and
 * each helper returns a constant or nothing.
 */
package com.meituan.android.bus.external.web.handler.session;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class DummyFragment extends Fragment {

    /**
     * Declared only; no method in this class assigns or reads these two buttons, so they stay null
     * for the fragment's lifetime.
     */
    transient Button confirmButton;
    transient Button cancelButton;
    /**
     * Holds a fresh String object that nothing in this class reads or replaces.
     */
    transient String label = new String("");

    /**
     * Creates two TextViews with fixed text and white colour and formats the current date three
     * times, discarding every result. Callers always receive null, so they must not dereference
     * the return value.
     */
    public static Object buildPlaceholder(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewABc = new TextView(null);
        textViewABc.setText("12331");
        textViewABc.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds five styled TextViews and one formatted date, then returns the constant 0. The count
     * does not come from the views built here, so callers get 0 on every call.
     */
    public static int countSampleViews(){
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        TextView textViewVG = new TextView(null);
        textViewVG.setText("12331");
        textViewVG.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Formats the current date three times and drops each string; no field of the class changes.
     */
    private static void logSamples(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Same steps as countSampleViews but with three date formats instead of one: five TextViews,
     * all results discarded, and a fixed return of 0.
     */
    static int sampleTotal(){
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        TextView textViewVG = new TextView(null);
        textViewVG.setText("12331");
        textViewVG.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Builds seven TextViews and formats the date four times. Because it is private and static, it
     * touches no instance state and returns nothing.
     */
    private static void renderSamples(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        TextView textViewVG = new TextView(null);
        textViewVG.setText("12331");
        textViewVG.setTextColor(Color.WHITE);
        TextView textViewVH = new TextView(null);
        textViewVH.setText("12331");
        textViewVH.setTextColor(Color.WHITE);
        TextView textViewABf = new TextView(null);
        textViewABf.setText("12331");
        textViewABf.setTextColor(Color.WHITE);
    }

    /**
     * Always yields null after building four views and three formatted dates; no list is
     * assembled.
     */
    private static Object makeSampleList(){
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns 0 after three date formats and three TextViews. It is public and static, so it can
     * be called without a fragment instance.
     */
    public static int sampleCount(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * An instance method that still uses no fragment state. Its three TextViews get a null context
     * rather than getContext(), so it does not rely on the fragment being attached.
     */
    public void refreshSamples(){
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds seven TextViews and formats the date four times, then returns null; nothing is read
     * from the fields.
     */
    Object buildSampleSummary(){
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        TextView textViewVG = new TextView(null);
        textViewVG.setText("12331");
        textViewVG.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewVH = new TextView(null);
        textViewVH.setText("12331");
        textViewVH.setTextColor(Color.WHITE);
        TextView textViewABf = new TextView(null);
        textViewABf.setText("12331");
        textViewABf.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the current date twice and returns null; no layout object is produced.
     */
    Object buildSampleLayout(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only delegates to Fragment. The super call must stay, because the framework throws when
        // a fragment lifecycle override skips it.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs while the fragment is attached, so getContext() gives the host context. The
        // new TextView has no text set and forms the fragment's whole view; container and
        // savedInstanceState are ignored.
        return new TextView(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A pass-through, as are onDestroy, onStart and onStop. This class sets no view
        // references, so nothing has to be released before the view goes away.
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
     * Empty body; calling it has no effect.
     */
    void releaseSamples(){}

    /**
     * Builds four TextViews and formats one date, then returns null; no entry object is created.
     */
    public Object createSampleEntry(){
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        return null;
    }
}
