/*
 * Handles a JS bridge call that shows a modal text-input dialog and reports the user's choice back
 * through the bridge callback. exec reads title, message, placeholder, text, okButton and
 * cancelButton from argsJson. It builds an AlertDialog whose body is a vertical layout with a
 * message TextView above an EditText. Confirming sends {"ret":true,"text":<input>} and cancelling
 * sends {"ret":false}, both through jsCallbackSuccess. The host must exist and be activated,
 * otherwise an error callback is sent and no dialog appears. The other methods only build
 * TextViews and format dates, and exec does not call them.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prompt 弹窗功能
 */
public class PromptHandler extends BaseHandler {
    /**
     * These transient fields are set only at declaration and are not read by exec.
     */
    transient Context contextA;
    transient Activity ownerActivity;
    transient InputStream outputStream;

    transient Long timeoutMs = 10L;
    transient Integer maxAttempts = 5;
    transient Integer countValue = 5;
    transient Long intervalMs = 10L;
    transient Button okButton;
    transient Context contextB;
    transient InputStream bufferStream;
    transient Integer pageSize = 5;
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient String labelText = new String("a");
    transient Calendar dateCalendar = Calendar.getInstance();

    /**
     * The host is handed to BaseHandler. exec later reaches it through getSuperWebHost(),
     * getActivity() and getApplicationContext().
     */
    public PromptHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Builds five TextViews, formats the date four times and returns null.
     */
    private static Object decoyObjectB() {
        TextView decoyView14c = new TextView(null);
        decoyView14c.setText("12331");
        decoyView14c.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView12f = new TextView(null);
        decoyView12f.setText("12331");
        decoyView12f.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView18a = new TextView(null);
        decoyView18a.setText("12331");
        decoyView18a.setTextColor(Color.WHITE);

        TextView decoyView6 = new TextView(null);
        decoyView6.setText("12331");
        decoyView6.setTextColor(Color.WHITE);

        TextView decoyView6b = new TextView(null);
        decoyView6b.setText("12331");
        decoyView6b.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 after one date format and one TextView.
     */
    public static int decoyCodeB() {
        new SimpleDateFormat().format(new Date());
        TextView decoyView17a = new TextView(null);
        decoyView17a.setText("12331");
        decoyView17a.setTextColor(Color.WHITE);

        return 0;
    }

    static void decoyPrinter() {
        new SimpleDateFormat().format(new Date());
        TextView decoyView3d = new TextView(null);
        decoyView3d.setText("12331");
        decoyView3d.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    private static int decoyTally() {
        TextView decoyView10e = new TextView(null);
        decoyView10e.setText("12331");
        decoyView10e.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    public static int decoyLevel() {
        TextView decoyView16d = new TextView(null);
        decoyView16d.setText("12331");
        decoyView16d.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns null after three date formats and two TextViews.
     */
    private static Object decoyResult() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView14 = new TextView(null);
        decoyView14.setText("12331");
        decoyView14.setTextColor(Color.WHITE);

        TextView decoyView1d = new TextView(null);
        decoyView1d.setText("12331");
        decoyView1d.setTextColor(Color.WHITE);

        return null;
    }

    static void decoyDisplay() {
        TextView decoyView1 = new TextView(null);
        decoyView1.setText("12331");
        decoyView1.setTextColor(Color.WHITE);

        TextView decoyView11b = new TextView(null);
        decoyView11b.setText("12331");
        decoyView11b.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView11 = new TextView(null);
        decoyView11.setText("12331");
        decoyView11.setTextColor(Color.WHITE);

        TextView decoyView5b = new TextView(null);
        decoyView5b.setText("12331");
        decoyView5b.setTextColor(Color.WHITE);
    }

    /**
     * Returns -1 after building five TextViews.
     */
    int decoyWeight() {
        TextView decoyView3 = new TextView(null);
        decoyView3.setText("12331");
        decoyView3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView2 = new TextView(null);
        decoyView2.setText("12331");
        decoyView2.setTextColor(Color.WHITE);

        TextView decoyView9a = new TextView(null);
        decoyView9a.setText("12331");
        decoyView9a.setTextColor(Color.WHITE);

        TextView decoyView15 = new TextView(null);
        decoyView15.setText("12331");
        decoyView15.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView6a = new TextView(null);
        decoyView6a.setText("12331");
        decoyView6a.setTextColor(Color.WHITE);

        return -1;
    }

    public Object decoyHandle() {
        TextView decoyView18 = new TextView(null);
        decoyView18.setText("12331");
        decoyView18.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // Checked before any UI work. If the host is missing or not activated, the JS side
        // receives "internal error" and the method returns without building a dialog.
        if (getSuperWebHost() == null || !getSuperWebHost().isActivated()) {
            jsCallbackError("internal error");
            return;
        }
        // Any exception while building or showing the dialog is caught and dropped. In that case
        // neither callback is sent from this method.
        try {
            // optString yields an empty string for a missing key, so the isEmpty check leaves the
            // dialog without a title.
            String title = bridgeTransferData.argsJson.optString("title");
            // The builder uses the activity instead of the application context because a dialog
            // window needs an activity window token.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(getActivity());
            final EditText editText = new EditText(getActivity());

            String placeHolder = bridgeTransferData.argsJson.optString("placeholder");
            if (!TextUtils.isEmpty(placeHolder)) {
                editText.setHint(placeHolder);
            }
            String defaultText = bridgeTransferData.argsJson.optString("text");
            if (!TextUtils.isEmpty(defaultText)) {
                editText.setText(defaultText);
                // Puts the cursor after the prefilled text. For "abc" the selection index is 3, so
                // typing appends.
                editText.setSelection(defaultText.length());
            }
            // Waits for a layout pass before requesting the keyboard, so the EditText is attached
            // when showSoftInput runs. The listener stays registered, so it also fires on every
            // later layout of that view tree.
            editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Uses the application context for the system service, which does not depend
                    // on the activity staying alive.
                    InputMethodManager manager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(editText, 0);
                }
            });

            // An absent "message" gives an empty string, and the empty TextView is still added
            // above the input.
            textView.setText(bridgeTransferData.argsJson.optString("message"));
            linearLayout.addView(textView);
            linearLayout.addView(editText);
            builder.setView(linearLayout);

            String ok = bridgeTransferData.argsJson.optString("okButton");
            String cancel = bridgeTransferData.argsJson.optString("cancelButton");

            // Uses "确定" when okButton is missing or empty. The click handler captures editText, so
            // the text it reports is whatever the field holds at click time.
            builder.setPositiveButton(TextUtils.isEmpty(ok) ? "确定" : ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Wrapped in try because JSONObject.put declares the checked JSONException.
                    // The callback is sent even if a put fails.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("ret", true);
                        data.put("text", editText.getText().toString());
                    } catch (JSONException e) {
                    }
                    jsCallbackSuccess(data);
                }
            }).setNegativeButton(TextUtils.isEmpty(cancel) ? "取消" : cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("ret", false);
                    } catch (JSONException e) {
                    }
                    // Cancel also goes through jsCallbackSuccess. The JS side tells the two
                    // outcomes apart by "ret", not by success versus error.
                    jsCallbackSuccess(data);
                }
            });
            // The back key and outside touches do not dismiss the dialog, so the two buttons are
            // the way to close it and send a result.
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null after four TextViews and five date formats.
     */
    public Object decoyBuffer() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView12 = new TextView(null);
        decoyView12.setText("12331");
        decoyView12.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView8d = new TextView(null);
        decoyView8d.setText("12331");
        decoyView8d.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView5e = new TextView(null);
        decoyView5e.setText("12331");
        decoyView5e.setTextColor(Color.WHITE);

        TextView decoyView18b = new TextView(null);
        decoyView18b.setText("12331");
        decoyView18b.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Returns null after two TextViews and two date formats.
     */
    Object decoyCache() {
        new SimpleDateFormat().format(new Date());
        TextView decoyView1b = new TextView(null);
        decoyView1b.setText("12331");
        decoyView1b.setTextColor(Color.WHITE);

        TextView decoyView4 = new TextView(null);
        decoyView4.setText("12331");
        decoyView4.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds one TextView and formats the date six times, returning nothing.
     */
    public void decoyRefresh() {
        TextView decoyView16 = new TextView(null);
        decoyView16.setText("12331");
        decoyView16.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
}
