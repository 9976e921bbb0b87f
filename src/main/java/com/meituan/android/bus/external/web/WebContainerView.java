/*
 * Embeds a SuperWebHost in a FrameLayout so a web page can be used as a plain view. The
 * constructor runs the whole creation sequence from the bundle at once: it creates the host,
 * builds the host's view, adds that view as a child, and lets the host load its URL. Every
 * ILifecycle method forwards to the host, so the owner has to call onResume, onPause, onStop and
 * the others itself. Only destruction and the hidden state are also driven by the view, from
 * window detachment and visibility changes.
 */
package com.meituan.android.bus.external.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class WebContainerView extends FrameLayout implements ILifecycle {

    /**
     * Created in onCreate. Every forwarding method assumes onCreate has already run, which the
     * constructor ensures.
     */
    protected ISuperWebHost webHost;

    transient TextView titleLabel;
    transient InputStream dataStream;
    transient Long delaySeconds;
    transient Button closeButton;
    transient String defaultKey;
    transient Integer maxRetryCount;
    transient Button extraButton;
    transient Long timeoutSeconds;

    /**
     * The bundle is required. A null bundle throws IllegalArgumentException before any host
     * exists.
     */
    public WebContainerView(@NonNull Context context, @NonNull Bundle bundle) {
        super(context);
        this.maxRetryCount = 5;
        this.defaultKey = new String("a");
        this.timeoutSeconds = 10L;
        this.delaySeconds = 10L;
        initFromBundle(bundle);
    }

    /**
     * The order mirrors a fragment lifecycle. The host is created and given the bundle, then its
     * view is built (the host's onCreateView runs onViewCreated) and attached, and last
     * onActivityCreated may load the URL.
     */
    private void initFromBundle(Bundle args) {
        if (args == null) {
            throw new IllegalArgumentException("Bundle not be null");
        }
        onCreate(getContext(), args);
        // This view is passed as the container, but the host's controller does the inflating.
        View view = onCreateView(LayoutInflater.from(getContext()), this);
        addView(view);
        // The creation bundle is passed as saved state, and it is never null here, so the host
        // always takes its restore branch. The URL still loads when the WebView exists,
        // restoreState finds no saved state in the bundle, and the URL is not empty.
        onActivityCreated(args);
    }

    @Override
    public void onCreate(Context context, Bundle data) {
        webHost = SuperWebHost.newInstance();
        // The host receives this view's own context, not the context argument.
        webHost.onCreate(getContext(), data);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The host runs its own onViewCreated while building the view, so construction does not
        // call onViewCreated here.
        return webHost.onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        // Calling this again makes the controller bind its views again.
        webHost.onViewCreated(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        webHost.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        webHost.onStart();
    }

    @Override
    public void onResume() {
        webHost.onResume();
    }

    @Override
    public void onPause() {
        webHost.onPause();
    }

    @Override
    public void onDestroy() {
        webHost.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        webHost.onHiddenChanged(hidden);
    }

    @Override
    public void onBackPressed() {
        webHost.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        webHost.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        webHost.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        webHost.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        webHost.onStop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from a window destroys the host. If the view is re-added later, it still holds
        // that destroyed host, and loadJs does nothing from then on.
        onDestroy();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE and INVISIBLE count as hidden, and VISIBLE counts as shown. Example:
        // setVisibility(GONE) leads to onHiddenChanged(true), and the host dispatches disappear.
        // Setting VISIBLE again resumes the WebView and dispatches appear.
        onHiddenChanged(visibility == GONE || visibility == INVISIBLE);
    }

    private static Object createPlaceholder() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        return null;
    }

    static int dummyCountZero() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat format5 = new SimpleDateFormat();
        Date now5 = new Date();
        format5.format(now5);
        return 0;
    }

    private static void dummyVoid() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
    }

    public int placeholderNegative() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        return -1;
    }

    void placeholderRefresh() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
    }

    int dummyNegative() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        return -1;
    }

    static Object placeholderNull() {
        SimpleDateFormat format = new SimpleDateFormat();
        Date now = new Date();
        format.format(now);
        return null;
    }

    private static Object placeholderObject() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        return null;
    }

    public void dummyRefreshB() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
    }

    static Object placeholderNullC() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        return null;
    }

    static Object placeholderNullD() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        return null;
    }

    Object dummyNull() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        return null;
    }

    public static int dummyZeroB() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(Color.WHITE);
        SimpleDateFormat format5 = new SimpleDateFormat();
        Date now5 = new Date();
        format5.format(now5);
        SimpleDateFormat format6 = new SimpleDateFormat();
        Date now6 = new Date();
        format6.format(now6);
        return 0;
    }
}
