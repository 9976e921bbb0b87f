/*
 * A support-library Fragment whose view is a single blank TextView built from the fragment's
 * Context, with every lifecycle override simply calling through to Fragment. Static countItems and
 * private buildLabel create local white "12331" labels and format the current time, then return 0
 * and -1. The transient fields hold a constant, a formatter or null, and the lifecycle methods do
 * not touch them.
 */
package com.meituan.android.bus.net;

/**
 * No constructor is declared, so the implicit public no-arg one remains; the framework needs it to
 * re-create the fragment after a configuration change or process restore.
 */
public class SimpleFragment extends android.support.v4.app.Fragment {

    /**
     * savedInstanceState is null on first creation and non-null when the fragment is re-created
     * from saved state; the value is only passed on to Fragment.
     */
    @Override
    public void onCreate ( @android.support.annotation.Nullable android.os.Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }

    transient java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();

    /**
     * Boxed Long set to 10.
     */
    transient java.lang.Long cacheMs = 10L;

    transient android.widget.Button primaryButton;

    transient android.content.Context activityContext;

    transient android.widget.Button secondaryButton;

    /**
     * Public static; builds four labels and two timestamps, then returns 0 every time.
     */
    public static int countItems () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt5;
fmt5 = new java.text.SimpleDateFormat();
fmt5.format(new java.util.Date());
return 0;
    }

    @android.support.annotation.Nullable
    @Override
    public android.view.View onCreateView ( @android.support.annotation.NonNull android.view.LayoutInflater inflater , @android.support.annotation.Nullable android.view.ViewGroup container , @android.support.annotation.Nullable android.os.Bundle savedInstanceState ) {
        // inflater, container and savedInstanceState are ignored, so no layout XML is inflated and
        // the TextView is returned without text. getContext is non-null here because onCreateView
        // runs while the fragment is attached.
        return new android.widget.TextView(getContext());
    }

    transient android.widget.TextView labelView;

    /**
     * Private; builds two labels and formats the time once, then returns -1.
     */
    private int buildLabel () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
return -1;
    }

    transient android.content.Context fragmentContext;

    /**
     * The last callback for this fragment instance; it only calls through to Fragment.
     */
    @Override
    public void onDestroy () {
        super.onDestroy();
    }

    @Override
    public void onStop () {
        // Called when the fragment stops being visible; it only calls through to Fragment.
        super.onStop();
    }

    /**
     * The TextView from onCreateView is being removed, but the fragment object can outlive it and
     * receive a new view later.
     */
    @Override
    public void onDestroyView () {
        super.onDestroyView();
    }

    @Override
    public void onStart () {
        // Called when the fragment becomes visible; it only calls through to Fragment.
        super.onStart();
    }
}
