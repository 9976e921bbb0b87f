/*
 * Sets or restores the screen brightness of the current window when a JS bridge call asks for it.
 * exec reads methodID and brightnessValue from the call's JSON arguments and chooses a branch. It
 * passes a brightness value to applyScreenBrightness on the host Activity, then answers JS with a
 * success object from buildSuccessResult or with an error message. Only methodID 4 (set) and 5
 * (reset) are served; any other id, including a missing one that optInt reads as 0, gets the error
 * "not implement". The change is made on the window's layout attributes, not on the device-wide
 * brightness setting.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenBrightnessHandler extends BaseHandler {
    /**
     * methodID value that applies the caller's brightnessValue to the window.
     */
    private static final int METHOD_SET_BRIGHTNESS = 4;

    /**
     * methodID value that clears the window's brightness override so the system brightness applies
     * again.
     */
    private static final int METHOD_RESET_BRIGHTNESS = 5;


    /**
     * JSON key read from the request and written back into the success reply, so the reply carries
     * the id of the call it answers.
     */
    private static final String METHOD_ID_KEY = "methodID";
    transient Context appContext;transient String placeholderText;transient InputStream outputStream;transient Calendar calendar;transient InputStream spareStream;transient Activity activity;transient SimpleDateFormat timeFormat;transient Context fallbackContext;transient InputStream bufferStream;transient Context baseContext;transient Button confirmButton;transient TextView statusView;transient SimpleDateFormat dateFormat;transient Integer defaultCode;transient Button cancelButton;transient Integer limitCount;transient Long timeoutMillis;transient SimpleDateFormat logDateFormat;transient Integer maxRetries;

    private static Object buildPlaceholderResult() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        Object s = null;
        return s;
    }
    private int measurePlaceholder() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        int s = -1;
        return s;
    }
    /**
     * The host goes to BaseHandler, which holds it for getActivity and the jsCallback methods that
     * exec relies on.
     */
    public ScreenBrightnessHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
        this.defaultCode = 5;
        this.placeholderText = new String("a");
        this.dateFormat = new SimpleDateFormat();
        this.calendar = Calendar.getInstance();
        this.timeoutMillis = 10L;
        this.maxRetries = 5;
        this.logDateFormat = new SimpleDateFormat();
        this.timeFormat = new SimpleDateFormat();
        this.limitCount = 5;
    }

    public static void fillPlaceholderViews() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
    }
    /**
     * Builds the reply sent to JS; for methodId 4 it is
     * {"methodID":4,"status":"success","errorCode":0}. If a put throws JSONException, the trace is
     * printed and null is returned, so jsCallbackSuccess can receive null.
     */
    private static JSONObject buildSuccessResult(final int methodId) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(METHOD_ID_KEY, methodId);
            jsonObject.put("status", "success");
            jsonObject.put("errorCode", 0);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void exec(final BridgeTransferData bridgeTransferData) {
        // argsJson is dereferenced at once, so a call without arguments fails here before any
        // callback is sent to JS.
        final JSONObject argsJson = bridgeTransferData.argsJson;
        // optInt accepts a number or a numeric string such as "4"; a missing or unparseable id
        // gives 0, which falls to the default branch.
        final int optInt = argsJson.optInt(METHOD_ID_KEY);
        Log.e("ChangeScreenLight", "id=" + optInt);
        // Read before the switch for both branches, with -1.0 when the key is absent. Window
        // brightness runs from 0 (dark) to 1 (full), and a negative value means no override, so a
        // set call with no value acts like a reset. The value is not clamped.
        final float n = (float) argsJson.optDouble("brightnessValue", -1.0);

        switch (optInt) {
            case METHOD_RESET_BRIGHTNESS:
                try {
                    final Activity mActivity = this.getActivity();
                    // With no Activity the brightness is left unchanged, but success is still
                    // reported to JS.
                    if (mActivity != null) {
                        // -1 hands brightness back to the system setting
                        applyScreenBrightness(mActivity, -1.0f);
                    }
                    this.jsCallbackSuccess(buildSuccessResult(METHOD_RESET_BRIGHTNESS));
                } catch (Exception ex2) {
                    this.jsCallbackError(ex2.getMessage());
                }
                break;
            case METHOD_SET_BRIGHTNESS:
                try {
                    final Activity mActivity2 = this.getActivity();
                    if (mActivity2 != null) {
                        // n is passed through as given; 0.5 gives half brightness and 1.0 full
                        // brightness.
                        applyScreenBrightness(mActivity2, n);
                    }
                    this.jsCallbackSuccess(buildSuccessResult(METHOD_SET_BRIGHTNESS));
                } catch (Exception ex) {
                    this.jsCallbackError(ex.getMessage());
                }
                break;
            default:
                // Any id other than 4 or 5 is answered with this error text and nothing is
                // changed.
                this.jsCallbackError("not implement");
                break;
        }
    }

    /**
     * Reads the window's current LayoutParams, changes only screenBrightness and writes them back
     * with setAttributes, which hands the change to the window; the other attributes keep their
     * values. Any exception, such as a missing window, is caught and ignored, so the caller gets
     * no sign of whether the change took effect.
     */
    private static void applyScreenBrightness(final Activity activity, final float n) {
        try {
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = n;
            activity.getWindow().setAttributes(attributes);
        } catch (Exception ex) {
        }
    }
    int buildTextCount() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        int s = -1;
        return s;
    }
    Object renderSampleViews() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        Object s = null;
        return s;
    }
    public int getPlaceholderCode() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        int s = -1;
        return s;
    }
    void buildSampleViews() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
    }
    Object buildDecoyResult() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        Object s = null;
        return s;
    }
}
