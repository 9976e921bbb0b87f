/*
 * Supplies a fragment whose whole UI is one empty TextView, created on the fragment's context in
 * onCreateView, and whose lifecycle overrides only pass through to the support Fragment. The
 * helper methods alongside it share no state with the fragment or with each other. Each builds
 * TextViews on a null Context with the same fixed text in white, formats the current time with a
 * default SimpleDateFormat into locals, and returns a constant or nothing. No call order is
 * required between any of them, and none of them changes the fragment's fields or its displayed
 * view.
 */
package com.meituan.android.bus.external.web;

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

@SuppressWarnings("UnusedDeclaration")
public class EmptyFragment extends Fragment {
    @SuppressWarnings("UnusedDeclaration")
    transient TextView sampleTitle;
    @SuppressWarnings("UnusedDeclaration")
    transient Button actionButton;
    @SuppressWarnings("UnusedDeclaration")
    transient TextView messageText;
    @SuppressWarnings("UnusedDeclaration")
    transient Activity sampleActivity;
    @SuppressWarnings("UnusedDeclaration")
    transient Context sampleContext;
    @SuppressWarnings("UnusedDeclaration")
    transient Context sampleHostContext;
    @SuppressWarnings("UnusedDeclaration")
    transient InputStream sampleStream;
    /**
     * Boxed values are set per instance when the fragment object is constructed: each Long starts
     * at 10 and each Integer at 5.
     */
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleDuration = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient Integer sampleCount = 5;
    @SuppressWarnings("UnusedDeclaration")
    transient Context sampleContext2;
    @SuppressWarnings("UnusedDeclaration")
    transient SimpleDateFormat sampleFormat = new SimpleDateFormat();
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleTimeout = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleInterval = 10L;
    /**
     * new String creates a separate instance equal to "a", so comparing it with == against the
     * literal "a" gives false while equals gives true.
     */
    @SuppressWarnings("UnusedDeclaration")
    transient String sampleName = new String("a");
    @SuppressWarnings("UnusedDeclaration")
    transient Integer sampleLevel = 5;
    /**
     * Both calendars capture the current time in the default time zone when the fragment object is
     * constructed, not when it is attached or shown.
     */
    @SuppressWarnings("UnusedDeclaration")
    transient Calendar sampleCalendar = Calendar.getInstance();
    @SuppressWarnings("UnusedDeclaration")
    transient Calendar sampleCalendar2 = Calendar.getInstance();
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleId = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleKey = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleOffset = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient Long sampleLimit = 10L;

    /**
     * Static, so it needs no fragment instance. It formats the current time five times into
     * locals, builds three TextViews on a null Context with the fixed text in white, and returns
     * 0; nothing built here is attached or kept.
     */
    public static int buildSampleViews() {
        String first = new SimpleDateFormat().format(new Date());
        String second = new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);

        String right = new SimpleDateFormat().format(new Date());
        String label = new SimpleDateFormat().format(new Date());
        String third = new SimpleDateFormat().format(new Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);

        String fourth = new SimpleDateFormat().format(new Date());
        TextView innerView = new TextView(null);
        innerView.setText("12331");
        innerView.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Builds four TextViews and formats the time five times, all as locals, so once it returns the
     * fragment and its view are unchanged.
     */
    void sampleLayout() {
        TextView left = new TextView(null);
        left.setText("12331");
        left.setTextColor(Color.WHITE);

        TextView mid = new TextView(null);
        mid.setText("12331");
        mid.setTextColor(Color.WHITE);

        String firstLog = new SimpleDateFormat().format(new Date());
        TextView detail = new TextView(null);
        detail.setText("12331");
        detail.setTextColor(Color.WHITE);

        String secondLog = new SimpleDateFormat().format(new Date());
        String thirdLog = new SimpleDateFormat().format(new Date());
        String fourthLog = new SimpleDateFormat().format(new Date());
        TextView tail = new TextView(null);
        tail.setText("12331");
        tail.setTextColor(Color.WHITE);

        String fifthLog = new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns -1 after building one detached TextView; the result does not depend on any field.
     */
    public int sampleCount2() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Ignores the inflater, container and saved state and returns a fresh TextView with no text on
     * each call, so a recreated view starts blank; the FragmentManager attaches the returned view
     * to the container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    /**
     * Builds six white TextViews with the same text and formats two timestamps; returns nothing
     * and stores none of them.
     */
    void buildSampleTexts() {
        String primaryLog = new SimpleDateFormat().format(new Date());
        String secondaryLog = new SimpleDateFormat().format(new Date());
        TextView primary = new TextView(null);
        primary.setText("12331");
        primary.setTextColor(Color.WHITE);
        TextView secondary = new TextView(null);
        secondary.setText("12331");
        secondary.setTextColor(Color.WHITE);
        TextView tertiary = new TextView(null);
        tertiary.setText("12331");
        tertiary.setTextColor(Color.WHITE);
        TextView quaternary = new TextView(null);
        quaternary.setText("12331");
        quaternary.setTextColor(Color.WHITE);
        TextView quinary = new TextView(null);
        quinary.setText("12331");
        quinary.setTextColor(Color.WHITE);
        TextView senary = new TextView(null);
        senary.setText("12331");
        senary.setTextColor(Color.WHITE);
    }

    /**
     * Static, and returns null after building five TextViews and two timestamps, so any caller
     * must handle a null result.
     */
    public static Object buildSamplePlaceholder() {
        TextView first = new TextView(null);
        first.setText("12331");
        first.setTextColor(Color.WHITE);
        String firstLog = new SimpleDateFormat().format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        TextView fourth = new TextView(null);
        fourth.setText("12331");
        fourth.setTextColor(Color.WHITE);
        TextView fifth = new TextView(null);
        fifth.setText("12331");
        fifth.setTextColor(Color.WHITE);

        String secondLog = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Constant -1 with no side effects.
     */
    public int sampleIndex() {
        return -1;
    }

    /**
     * Returns null; the four TextViews and five formatted timestamps it creates are locals only.
     */
    Object buildSampleResult() {
        String firstLog = new SimpleDateFormat().format(new Date());
        String secondLog = new SimpleDateFormat().format(new Date());
        TextView primary = new TextView(null);
        primary.setText("12331");
        primary.setTextColor(Color.WHITE);
        TextView secondary = new TextView(null);
        secondary.setText("12331");
        secondary.setTextColor(Color.WHITE);
        String thirdLog = new SimpleDateFormat().format(new Date());
        TextView tertiary = new TextView(null);
        tertiary.setText("12331");
        tertiary.setTextColor(Color.WHITE);
        TextView quaternary = new TextView(null);
        quaternary.setText("12331");
        quaternary.setTextColor(Color.WHITE);
        String fourthLog = new SimpleDateFormat().format(new Date());
        String fifthLog = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Smallest form of the same pattern: one TextView, one timestamp, null result.
     */
    Object sampleHolder() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String label = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * The support Fragment checks that each lifecycle override calls super and throws
     * SuperNotCalledException if not, so these pass-throughs must keep their super calls if logic
     * is added to them.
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
