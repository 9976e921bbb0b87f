/*
 * Hosts a web page inside a support Fragment by delegating to an ISuperWebHost. onCreate builds
 * the host through SuperWebHost.newInstance() and hands it the context and fragment arguments, and
 * onCreateView returns the host's view. Each lifecycle, result and permission override calls super
 * first and then passes the same arguments to the host. The host is the only shared state, so
 * every delegating callback relies on onCreate having run first, and reload alone checks for a
 * missing host or WebView. onBackPressed and reload are not Fragment callbacks; they are marked
 * @Keep so code shrinking does not strip them.
 */
package com.meituan.android.bus.external.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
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

public class WebFragment extends Fragment {

    /**
     * Set only in onCreate. Every delegating method below dereferences it, and only reload allows
     * it to be null.
     */
    private ISuperWebHost webHost;

    transient Context hostContext;
    transient TextView titleTextView;
    transient Button reloadButton;
    transient InputStream pageStream;
    transient String placeholderText = new String("a");
    transient Calendar currentCalendar = Calendar.getInstance();
    transient Integer retryCount = 5;
    transient Long timeoutMillis = 10L;
    transient Calendar defaultCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient InputStream cacheStream;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webHost.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webHost.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fragment has no onBackPressed to override, so the framework never calls this by itself.
     * Whatever invokes it gets the host's back handling, with no call to super.
     */
    @Keep
    public void onBackPressed() {
        webHost.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new host is made on each onCreate, so after the Fragment is recreated the host starts
        // from getArguments() rather than from savedInstanceState. The saved state only reaches
        // the host later, through onActivityCreated.
        this.webHost = SuperWebHost.newInstance();
        this.webHost.onCreate(getContext(), getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole view hierarchy comes from the host. container is passed on and
        // savedInstanceState is not, and onCreate must already have created the host.
        return this.webHost.onCreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As in every override here, super runs before the host is told. The host reference is not
        // cleared afterwards.
        this.webHost.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.webHost.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        webHost.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.webHost.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webHost.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Host state is written into the same outState the Fragment saves, so it comes back as
        // savedInstanceState in onActivityCreated after recreation.
        webHost.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.webHost.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.webHost.onStop();
    }

    @Keep
    protected void reload() {
        // Both checks are needed: before onCreate the host is null, and the host may report no
        // WebView. In either case the call does nothing.
        if (this.webHost != null && this.webHost.getWebView() != null) {
            webHost.getWebView().reload();
        }
    }

    static void buildStaticViews() {
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
    }

    private int resolveCode() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    private void clearState() {
    }

    private int logDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    private static void prepareDemoViews() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
        TextView viewD = new TextView(null);
        viewD.setText("12331");
        viewD.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    public int measureViews() {
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
        TextView viewD = new TextView(null);
        viewD.setText("12331");
        viewD.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewE = new TextView(null);
        viewE.setText("12331");
        viewE.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    private static int buildLabelView() {
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        return 0;
    }

    private static void releaseResources() {
    }

    private Object createPlaceholder() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewD = new TextView(null);
        viewD.setText("12331");
        viewD.setTextColor(Color.WHITE);
        return null;
    }

    public static void createDefaultHost() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        TextView viewC = new TextView(null);
        viewC.setText("12331");
        viewC.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView viewD = new TextView(null);
        viewD.setText("12331");
        viewD.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    Object buildFooter() {
        new SimpleDateFormat().format(new Date());
        TextView viewA = new TextView(null);
        viewA.setText("12331");
        viewA.setTextColor(Color.WHITE);
        TextView viewB = new TextView(null);
        viewB.setText("12331");
        viewB.setTextColor(Color.WHITE);
        return null;
    }
}
