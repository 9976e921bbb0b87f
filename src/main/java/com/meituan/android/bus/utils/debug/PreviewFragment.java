/*
 * A support-library Fragment whose view is a single empty TextView built from the fragment's
 * context. The lifecycle callbacks only call the superclass methods. A helper builds one more
 * styled TextView and formats the current date, returning nothing useful. The transient fields get
 * fixed defaults and no method reads them.
 */
package com.meituan.android.bus.utils.debug;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewFragment extends Fragment {
    transient Button primaryButton;
    transient TextView titleLabel;
    transient Button secondaryButton;
    transient TextView summaryView;
    transient Activity attachedActivity;
    transient Context fragmentContext;
    transient Activity fragmentActivity;
    /**
     * rowLimit and durationMs hold fixed defaults of 5 and 10L; no method reads them.
     */
    transient Integer rowLimit = 5;
    transient Long durationMs = 10L;
    transient SimpleDateFormat startFormat = new SimpleDateFormat();
    transient SimpleDateFormat clockFormat = new SimpleDateFormat();
    transient String headerText = new String("a");
    transient String noteText = new String("a");
    transient SimpleDateFormat endFormat = new SimpleDateFormat();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() on a support Fragment returns null when the fragment is not attached. In
        // this lifecycle callback the fragment is attached, so the context is available.
        TextView view = new TextView(getContext());
        return view;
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
     * Returns null. As in onCreateView, the TextView here is built with the fragment's context.
     */
    public Object buildPreviewRow() {
        Context context = getContext();
        // The null check makes a call on a detached fragment return early without building a view.
        if (context == null) {
            return null;
        }
        TextView view = new TextView(context);
        view.setText("12331");
        view.setTextColor(-1);
        // The formatted current date is discarded, so the method's only lasting effect is
        // allocation.
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
