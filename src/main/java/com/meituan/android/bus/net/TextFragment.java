/*
 * A support-library Fragment that shows a blank TextView built with the fragment's Context and
 * hands every lifecycle callback straight to Fragment. So the callbacks keep Fragment's own order:
 * onCreate, onCreateView, onStart, and later onStop, onDestroyView, onDestroy. The private helper
 * renderHeader formats the current time twice around one white "12331" label and returns nothing.
 * The many transient fields are set per instance to constants, fresh calendars, formatters or
 * null, and no method here reads them.
 */
package com.meituan.android.bus.net;

/**
 * No explicit constructor, so the implicit public no-arg one stays available for the framework to
 * re-create the fragment.
 */
public class TextFragment extends android.support.v4.app.Fragment {

    @android.support.annotation.Nullable
    @Override
    public android.view.View onCreateView ( @android.support.annotation.NonNull android.view.LayoutInflater inflater , @android.support.annotation.Nullable android.view.ViewGroup container , @android.support.annotation.Nullable android.os.Bundle savedInstanceState ) {
        // Ignores its arguments and attaches nothing to container; the returned TextView becomes
        // the fragment's root view.
        return new android.widget.TextView(getContext());
    }

    transient android.content.Context mainContext;

    @Override
    public void onStart () {
        // Called when the fragment becomes visible; only calls through to Fragment.
        super.onStart();
    }

    /**
     * Private and void: two timestamps with one label built between them, all discarded when the
     * method returns.
     */
    private void renderHeader () {
        java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
}

    @Override
    public void onCreate ( @android.support.annotation.Nullable android.os.Bundle savedInstanceState ) {
        // Only passes savedInstanceState on to Fragment, where it is null on first creation.
        super.onCreate(savedInstanceState);
    }

    transient android.widget.Button actionButton;

    transient android.content.Context cacheContext;

    transient android.widget.TextView statusLabel;

    transient android.widget.Button closeButton;

    @Override
    public void onStop () {
        // Called when the fragment is no longer visible; only calls through to Fragment.
        super.onStop();
    }

    transient java.io.InputStream inputStream;

    @Override
    public void onDestroyView () {
        // Called when the root TextView is being removed; the fragment itself may stay.
        super.onDestroyView();
    }

    @Override
    public void onDestroy () {
        // The last lifecycle callback shown for this instance; only calls through to Fragment.
        super.onDestroy();
    }

    transient android.widget.TextView bodyView;

    transient android.app.Activity hostActivity;

    transient android.content.Context sessionContext;

    transient android.content.Context rootContext;

    transient android.content.Context sourceContext;

    /**
     * Each calendar holds the time at which this fragment object was constructed, not the time it
     * is shown.
     */
    transient java.util.Calendar createdCalendar = java.util.Calendar.getInstance();

    transient java.util.Calendar updatedCalendar = java.util.Calendar.getInstance();

    /**
     * tag and prefix are separate String objects, each equal to "a".
     */
    transient java.lang.String tag = new java.lang.String("a");

    transient java.lang.String prefix = new java.lang.String("a");

    transient java.util.Calendar expiryCalendar = java.util.Calendar.getInstance();

    transient java.lang.Long durationMs = 10L;

    transient java.lang.Integer pageSize = 5;

    /**
     * Two formatters, each with the default locale pattern, built separately for every fragment
     * instance.
     */
    transient java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();

    transient java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat();
}
