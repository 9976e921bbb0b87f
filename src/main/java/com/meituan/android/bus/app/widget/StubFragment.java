/*
 * A support-library Fragment whose view is a new TextView built in onCreateView, with create,
 * start, stop and destroy callbacks forwarding to Fragment. Its helpers each construct TextView
 * labels on a null Context with the same text and colour and format the current time with fresh
 * default SimpleDateFormat objects, keeping everything local and returning a fixed value. No
 * helper uses a field or another helper, so the framework's lifecycle order is the only sequence
 * involved.
 */
package com.meituan.android.bus.app.widget;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class StubFragment extends Fragment {

    /**
     * Label, button and context fields start null; text, count and displayFormat get defaults at
     * construction, and transient excludes all of them from Java default serialization.
     */
    transient TextView headerLabel;
    transient Button button;
    transient TextView titleLabel;
    transient TextView subtitleLabel;
    transient Context hostContext;
    transient TextView footerLabel;
    transient TextView statusLabel;
    transient String text = new String("a");
    transient Integer count = 5;
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();

    /**
     * Three labels and five date strings, then returns 0 - 1, which is -1 regardless of what was
     * built.
     */
    private int countLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        return 0 - 1;
    }

    /**
     * Two date strings from two separate formatters; returns null.
     */
    static Object formatDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        return null;
    }

    /**
     * Five date strings interleaved with three labels; returns null.
     */
    private Object createLabelsTwo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        return null;
    }

    /**
     * The longest helper: six labels and six date strings alternating in runs, returning null.
     */
    static Object buildLabels() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        return null;
    }

    /**
     * Returns a new TextView on getContext(); inflater, container and savedInstanceState go
     * unread, so no layout resource is inflated and no saved state is applied here.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    /**
     * Fragment verifies that the super call ran and throws SuperNotCalledException if not, which
     * holds for onStart, onStop, onDestroyView and onDestroy here too.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the view from onCreateView is detached and before onDestroy; the super call must
     * stay.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Label, date string, label; no return value.
     */
    void createLabelsThree() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
    }

    /**
     * Runs when the fragment becomes started and pairs with onStop below; both only forward to
     * Fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
