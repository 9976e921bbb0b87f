/*
 * Handles a JS bridge call by broadcasting an Intent inside this app, then tells JS whether that
 * worked. exec reads "action", "data" and "level" from the call's JSON args and builds an Intent
 * pinned to the app's package. It sends the Intent through LocalBroadcastManager when level is 1,
 * and through the context otherwise. When a host is attached, it then hands the same args to the
 * host's JS handler manager, and last it answers JS exactly once through jsCallback. The remaining
 * static and instance helpers only build TextViews and format the current date in locals, and
 * share no state with exec.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * broadcast an intent within the app
 *
 */
public class BroadcastHandler extends BaseHandler {

    /**
     * Only passes the host up to BaseHandler; exec relies on the base for context,
     * getSuperWebHost() and jsCallback.
     */
    public BroadcastHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Runs one bridge call from start to end: read the args, send the broadcast, run the
     * retained-action dispatch, then answer JS a single time.
     */
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optString and optInt fall back to defaults instead of throwing on a missing key, so bad
        // arguments only show up later, if building or sending the Intent fails inside the try.
        String action = bridgeTransferData.argsJson.optString("action");
        String data = bridgeTransferData.argsJson.optString("data");
        // Only the exact value 1 selects local delivery; a missing key (default 0), 0, 2 or any
        // other number takes the system sendBroadcast path below.
        int isLE = bridgeTransferData.argsJson.optInt("level", 0);
        // Starts as success; the catch block is the only place it is replaced, so without an
        // exception JS always sees success.
        BridgeProcessResult bridgeResultBean = BridgeProcessResult.getSuccessBean();
        try {
            Intent intent = new Intent(action);
            // Pinning the package means the system broadcast reaches only receivers in this app,
            // not receivers in other installed apps.
            intent.setPackage(context.getPackageName());
            // Receivers read the payload as a String extra under "data"; a non-string JSON value
            // arrives in its string form, because optString coerces it.
            intent.putExtra("data", data);

            if (isLE == 1) {
                // LocalBroadcastManager delivers in-process, and only to receivers registered with
                // this same manager, so manifest-declared receivers never see these intents.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                // Global path; the setPackage call above still limits delivery to this app.
                context.sendBroadcast(intent);
            }
            // Without a host the broadcast has still gone out and success is still reported; only
            // the dispatch step is skipped. The whole args object is passed on, not just the
            // action.
            if (getSuperWebHost() != null) {
                getSuperWebHost().getJsHandlerManager().dispatchRetainedAction(bridgeTransferData.argsJson);
            }

        } catch (Exception e) {
            // Any exception while building or sending the Intent, or from the dispatch step,
            // becomes an error result carrying the exception's message, which can be null.
            bridgeResultBean = BridgeProcessResult.getErrorBean();
            bridgeResultBean.message = e.getMessage();
        }
        // Sits outside the try so it runs once on both the success path and the error path.
        jsCallback(bridgeResultBean);
    }

    /**
     * Builds six TextViews with the same fixed text in white and formats the current time seven
     * times with a default-pattern SimpleDateFormat; nothing is stored or returned.
     */
    static void createSixDemoViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new Date());
        String dateString2z = new SimpleDateFormat().format(new Date());
        String dateString3xxxx = new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        String dateString2xx = new SimpleDateFormat().format(new Date());
        String dateString2A = new SimpleDateFormat().format(new Date());
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        TextView textView7 = new TextView(null);
        textView7.setText("12331");
        textView7.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * The result is always -1; the four TextViews and three formatted dates built along the way
     * have no effect on it.
     */
    public int countDemoViews() {
        String dateString2xx = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        String dateString4 = new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        String dateString5 = new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Formats the current time twice and styles one TextView, then always returns null.
     */
    static Object createOneDemoView() {
        String dateString = new SimpleDateFormat().format(new Date());
        String dateString2 = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Creates seven white TextViews with fixed text and formats the date once; every object stays
     * local.
     */
    private static void createDemoViewsI() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        TextView textView7 = new TextView(null);
        textView7.setText("12331");
        textView7.setTextColor(Color.WHITE);
        TextView textView8 = new TextView(null);
        textView8.setText("12331");
        textView8.setTextColor(Color.WHITE);
    }

    /**
     * Starts at 10 when the handler is built; transient keeps it out of default Java
     * serialization.
     */
    transient Long count = 10L;

    /**
     * Six white TextViews and two date formats, all held only in locals.
     */
    private static void createDemoViewsJ() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
    }

    /**
     * Instance method that reads no field: it does four date formats and styles two TextViews.
     */
    private void createDemoViewsK() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        String dateString4 = new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
    }

    /**
     * Always returns null, after two date formats and three styled TextViews.
     */
    private Object createDemoViewsH() {
        String dateString = new SimpleDateFormat().format(new Date());
        String dateString2 = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        return null;
    }

    transient TextView textView;

    /**
     * Six white TextViews and six formats of the current date; no result.
     */
    static void createDemoViewsM() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        String dateString2xx = new SimpleDateFormat().format(new Date());
        String dateString2z = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
    }

    /**
     * Separate from the inherited context that exec broadcasts through.
     */
    transient Context appContext;
    transient Context baseContext;
    transient Context viewContext;

    /**
     * Five white TextViews and two date formats, all kept in locals.
     */
    public void createDemoViewsG() {
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        String dateString2 = new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current date three times and always returns -1.
     */
    public int formatDemoDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    transient Button button;
    /**
     * Captures the current time in the default time zone and locale when the handler is built; it
     * is not updated afterwards.
     */
    transient Calendar calendar = Calendar.getInstance();
}
