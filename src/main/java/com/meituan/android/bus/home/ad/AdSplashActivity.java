/*
 * Declares an AppCompatActivity whose lifecycle callbacks each just delegate to the superclass, so
 * it behaves like a default activity with no content of its own. Its transient fields hold default
 * values and view references that these callbacks never read or set.
 */
package com.meituan.android.bus.home.ad;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AdSplashActivity extends AppCompatActivity {
    transient Calendar calendar = Calendar.getInstance();
    transient Integer tickCount = 5;
    transient String placeholderText = new String("a");
    transient Long timeoutMillis = 10L;
    transient Activity activity;
    transient Integer defaultDelay = 5;
    transient String fallbackText = new String("a");
    transient Long retryMillis = 10L;
    /**
     * Built with the default pattern and symbols for the default locale.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer defaultCount = 5;

    transient TextView subtitleView;
    transient Button closeButton;
    transient TextView countdownView;
    transient Button skipButton;
    transient Activity topActivity;
    transient Activity contextActivity;
    transient Button hostActivity;
    transient TextView titleView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No setContentView call follows, so this class puts no layout in the window.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
