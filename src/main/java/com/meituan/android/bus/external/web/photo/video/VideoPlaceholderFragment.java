/*
 * A support-library fragment whose view is one empty TextView; its other lifecycle callbacks just
 * pass through to Fragment. Calendars, formatters, buttons and sizes are set up as fields at
 * construction, and no callback reads them.
 */
package com.meituan.android.bus.external.web.photo.video;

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
import java.util.Calendar;

public class VideoPlaceholderFragment extends Fragment {

    /**
     * Each Calendar field takes its own instance, all set to construction time.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient Calendar currentCalendar = Calendar.getInstance();
    transient Context fragmentContext;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * retryLimit, pageSize and cacheSize each start at a boxed 5.
     */
    transient Integer retryLimit = 5;
    transient Integer pageSize = 5;
    transient Button actionButton;
    transient Long timeoutMillis = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar lastCalendar = Calendar.getInstance();
    transient Button secondaryButton;
    transient Calendar thumbCalendar = Calendar.getInstance();
    transient Integer cacheSize = 5;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() is the host's context while the fragment is attached. A new view is made on
        // every call, so a view rebuilt after onDestroyView is fresh.
        return new TextView(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Calling super is required here too, or the framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
