/*
 * Provides a support-library Fragment whose whole UI is one empty TextView created in
 * onCreateView. Its lifecycle overrides only forward to the superclass, and its other methods
 * format the current date and return fixed values. None of its fields are read by the code it
 * contains.
 */
package com.meituan.android.bus.external.web.utils;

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
import java.util.Date;

/**
 * Extends the support Fragment, so it is hosted through a support FragmentManager.
 */
public class argparse extends Fragment {

    transient Long timeoutSeconds = 10L;
    transient Long maxRetries = 10L;
    transient String tagValue = new String("a");
    transient Long defaultRetryLimit = 10L;
    transient Context fragmentContext;
    transient Context attachedContext;
    transient InputStream thumbStream;
    transient InputStream thumb;
    transient TextView captionView;
    transient Activity parentActivity;
    transient Activity attachedActivity;
    transient Button confirmButton;
    transient Button dismissButton;
    transient Button cancelButton;

    /**
     * Always returns null; the formatted date is discarded.
     */
    public Object fetchStubObject() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new TextView is created each time the view is rebuilt, using the fragment's current
        // context. Nothing sets its text, so it shows blank.
        return new TextView(getContext());
    }

    public Object buildFallbackObject() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Always returns -1 after formatting the date seven times.
     */
    public int computeStubIndex() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    Object createStubObject() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Fragment lifecycle methods must call through to super, or the framework throws when the call
     * is missing. These overrides do that and add nothing else.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
