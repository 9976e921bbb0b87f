/*
 * A support-library Fragment whose whole screen content is one empty TextView created in
 * onCreateView. The lifecycle overrides only call through to Fragment, and prepareViews works on
 * locals alone, so no method here reads or writes the fields.
 */
package com.meituan.android.bus.external.web.jsbridge;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BlankFragment extends Fragment {
    /**
     * transient keeps these out of Java serialization; label is a fresh String object, not the
     * interned literal "a".
     */
    transient Long refreshMillis = 10L;
    transient SimpleDateFormat clockFormat = new SimpleDateFormat();
    transient String label = new String("a");
    transient Button actionButton;
    transient SimpleDateFormat dayFormat = new SimpleDateFormat();
    transient Long loadDelayMillis = 10L;
    transient Context context;
    transient TextView messageView;
    transient Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fragment checks that super was called and throws SuperNotCalledException otherwise.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated and the container is left alone, so the root view is a bare
        // TextView built from the host's context.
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
     * Returns -1 after building two white TextViews without a Context and formatting the current
     * time four times in the default pattern.
     */
    int prepareViews() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        return -1;
    }
}
