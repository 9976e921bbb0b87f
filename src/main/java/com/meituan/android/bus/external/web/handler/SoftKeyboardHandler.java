/*
 * Shows or hides the soft keyboard for the host's WebView on request from the web page. exec takes
 * the WebView from the host, reads an integer "flag" from the bridge arguments, and calls either
 * the show helper or the hide helper. Both helpers get the InputMethodManager from the view's own
 * context and do nothing when it is null. Each catches every Throwable and prints its stack trace,
 * so a failure while toggling the keyboard never stops the reply. The page always receives a
 * success callback with no payload, whether or not the keyboard actually changed state.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SoftKeyboardHandler extends BaseHandler {

    transient Long idleMillis = 10L;
    transient SimpleDateFormat startFormat = new SimpleDateFormat();
    transient SimpleDateFormat endFormat = new SimpleDateFormat();
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient Calendar timestamp = Calendar.getInstance();
    transient Button saveButton;
    transient Button doneButton;

    transient Activity focusActivity;
    transient Context themeContext;
    transient Context baseContext;
    transient Activity keyboardActivity;
    transient TextView hintView;

    /**
     * The host passed here supplies the WebView that exec hands to the keyboard helpers.
     */
    public SoftKeyboardHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    static Object buildSampleViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        return null;
    }

    public static Object createEmptyResult() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return null;
    }

    private int countSampleViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    private static int computeSampleCount() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static int countPlaceholders() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        return 0;
    }

    private void layoutSampleViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
    }

    /**
     * Hides the keyboard for whichever window the view is attached to, found through its window
     * token.
     */
    private static void hideKeyboard(View view) {
        try {
            // A null view throws here inside the try; the catch below prints it instead of letting
            // it escape exec.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The flags value 0 adds no extra condition on hiding.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable e) {
            // Failures are only printed; the caller cannot see them and still sends a success
            // reply.
            e.printStackTrace();
        }
    }

    static int getDefaultCode() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Gives the view focus and then asks the input method to show the keyboard for it.
     */
    private static void showKeyboard(final View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because showSoftInput acts on the view that holds input
                // focus; without it the request may be ignored. It is requested only when an
                // InputMethodManager was found.
                view.requestFocus();
                // The flags value 0 requests a plain show with no extra conditions.
                imm.showSoftInput(view, 0);
            }
        } catch (Throwable e) {
            // As in hideKeyboard, any Throwable is printed and swallowed, so exec continues to its
            // reply.
            e.printStackTrace();
        }
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // The WebView is used as the target view; it is passed on without a null check, and the
        // helpers absorb a null through their catch blocks.
        final View view = getSuperWebHost().getWebView();
        // flag 1 (default) shows the keyboard, anything else hides it
        int flag = bridgeTransferData.argsJson.optInt("flag", 1);
        // For example, {} or {"flag":1} shows the keyboard, while {"flag":0} or {"flag":2} hides
        // it.
        if (flag == 1) {
            showKeyboard(view);
        } else {
            hideKeyboard(view);
        }
        // Sent after either branch with a null payload; success here means only that the request
        // was made, not that the keyboard changed.
        jsCallbackSuccess(null);
    }

    public int getSampleCode() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    Object buildLogViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    void logSampleDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
    }
}
