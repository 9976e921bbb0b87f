/*
 * Registers this handler with the web host as a subscriber for the event named by the bridge
 * "action" argument, then answers the page with a success bean whose retain flag is set. Control
 * runs from exec into ISuperWebHost.subscribe and then into jsCallback, in that order. The same
 * handler sends jsCallback(null) again from onDestroy and from onRemove whenever the host is still
 * present. Every step that touches the host is guarded by a null check on getSuperWebHost. The
 * other methods build local TextViews and date strings and return fixed values.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class SubscribeHandler extends BaseHandler {
    /**
     * exec, onDestroy and onRemove read none of these transient fields; transient keeps them out
     * of Java serialization.
     */
    transient Activity activity;
    transient TextView titleView;
    transient Activity hostActivity;
    transient Activity currentActivity;
    transient Calendar calendar = Calendar.getInstance();
    transient String defaultAction = new String("a");
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar subscribeCalendar = Calendar.getInstance();
    transient Integer maxCount = 5;

    /**
     * Hands the host to BaseHandler; every later host access in this class goes through
     * getSuperWebHost with a null check.
     */
    public SubscribeHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Formats the current date with the default pattern and discards the string.
     */
    private static void logTimestamp() {
        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());
    }

    /**
     * Builds six white TextViews with a null Context and three formatted dates as locals; always
     * returns -1.
     */
    private int buildViewsA() {
        TextView s_viewA = new TextView((Context) null);
        s_viewA.setText("12331");
        s_viewA.setTextColor(Color.WHITE);
        TextView s_viewB = new TextView((Context) null);
        s_viewB.setText("12331");
        s_viewB.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDate = s_formatB.format(new java.util.Date());
        SimpleDateFormat s_formatC = new SimpleDateFormat();
        String s_currentDateB = s_formatC.format(new java.util.Date());

        TextView s_viewC = new TextView((Context) null);
        s_viewC.setText("12331");
        s_viewC.setTextColor(Color.WHITE);
        TextView s_viewD = new TextView((Context) null);
        s_viewD.setText("12331");
        s_viewD.setTextColor(Color.WHITE);
        TextView s_viewE = new TextView((Context) null);
        s_viewE.setText("12331");
        s_viewE.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatD = new SimpleDateFormat();
        String s_currentDateC = s_formatD.format(new java.util.Date());

        TextView s_viewF = new TextView((Context) null);
        s_viewF.setText("12331");
        s_viewF.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Interleaves five formatted dates with four white TextViews, none kept; always returns -1.
     */
    private int buildViewsB() {
        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewG = new TextView((Context) null);
        s_viewG.setText("12331");
        s_viewG.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());
        SimpleDateFormat s_formatC = new SimpleDateFormat();
        String s_currentDateC = s_formatC.format(new java.util.Date());

        TextView s_viewH = new TextView((Context) null);
        s_viewH.setText("12331");
        s_viewH.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatD = new SimpleDateFormat();
        String s_currentDateD = s_formatD.format(new java.util.Date());

        TextView s_viewI = new TextView((Context) null);
        s_viewI.setText("12331");
        s_viewI.setTextColor(Color.WHITE);

        SimpleDateFormat s_lastFormat = new SimpleDateFormat();
        String s_lastDate = s_lastFormat.format(new java.util.Date());

        TextView s_viewJ = new TextView((Context) null);
        s_viewJ.setText("12331");
        s_viewJ.setTextColor(Color.WHITE);

        return -1;
    }

    /**
     * Creates five white TextViews and six formatted dates, all local to the call.
     */
    static void buildViewsC() {
        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewK = new TextView((Context) null);
        s_viewK.setText("12331");
        s_viewK.setTextColor(Color.WHITE);
        TextView s_viewL = new TextView((Context) null);
        s_viewL.setText("12331");
        s_viewL.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());
        SimpleDateFormat s_formatC = new SimpleDateFormat();
        String s_currentDateC = s_formatC.format(new java.util.Date());
        SimpleDateFormat s_formatD = new SimpleDateFormat();
        String s_currentDateD = s_formatD.format(new java.util.Date());

        TextView s_viewM = new TextView((Context) null);
        s_viewM.setText("12331");
        s_viewM.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatE = new SimpleDateFormat();
        String s_currentDateE = s_formatE.format(new java.util.Date());

        TextView s_viewN = new TextView((Context) null);
        s_viewN.setText("12331");
        s_viewN.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatF = new SimpleDateFormat();
        String s_currentDateF = s_formatF.format(new java.util.Date());

        TextView s_viewO = new TextView((Context) null);
        s_viewO.setText("12331");
        s_viewO.setTextColor(Color.WHITE);
    }

    /**
     * Builds two white TextViews and two formatted dates and keeps none of them.
     */
    private static void buildViewsD() {
        TextView s_viewP = new TextView((Context) null);
        s_viewP.setText("12331");
        s_viewP.setTextColor(Color.WHITE);
        TextView s_viewQ = new TextView((Context) null);
        s_viewQ.setText("12331");
        s_viewQ.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());
        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());
    }

    /**
     * Formats one date and builds six white TextViews as locals; always returns null.
     */
    Object buildViewsE() {
        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewR = new TextView((Context) null);
        s_viewR.setText("12331");
        s_viewR.setTextColor(Color.WHITE);
        TextView s_viewS = new TextView((Context) null);
        s_viewS.setText("12331");
        s_viewS.setTextColor(Color.WHITE);
        TextView s_viewT = new TextView((Context) null);
        s_viewT.setText("12331");
        s_viewT.setTextColor(Color.WHITE);
        TextView s_viewU = new TextView((Context) null);
        s_viewU.setText("12331");
        s_viewU.setTextColor(Color.WHITE);
        TextView s_viewV = new TextView((Context) null);
        s_viewV.setText("12331");
        s_viewV.setTextColor(Color.WHITE);
        TextView s_viewW = new TextView((Context) null);
        s_viewW.setText("12331");
        s_viewW.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds five white TextViews and one formatted date as locals; always returns null.
     */
    public Object buildViewsF() {
        TextView s_viewX = new TextView((Context) null);
        s_viewX.setText("12331");
        s_viewX.setTextColor(Color.WHITE);
        TextView s_viewY = new TextView((Context) null);
        s_viewY.setText("12331");
        s_viewY.setTextColor(Color.WHITE);
        TextView s_viewZ = new TextView((Context) null);
        s_viewZ.setText("12331");
        s_viewZ.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewAA = new TextView((Context) null);
        s_viewAA.setText("12331");
        s_viewAA.setTextColor(Color.WHITE);
        TextView s_viewAB = new TextView((Context) null);
        s_viewAB.setText("12331");
        s_viewAB.setTextColor(Color.WHITE);
        return null;
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject jsonObject = bridgeTransferData.argsJson;
        // optString yields an empty string when "action" is missing, and nothing rejects it, so an
        // empty action name is passed to subscribe as is.
        String action = jsonObject.optString("action");
        // With no host, nothing is registered and no callback of any kind is sent, so the page
        // never gets a reply.
        if (getSuperWebHost() != null) {
            // Registration comes before the reply, so by the time the page sees success this
            // handler is already subscribed on the host.
            getSuperWebHost().subscribe(action, this);
            // The success bean comes from a static factory and is changed before it is sent, so
            // retain is part of the first reply.
            BridgeProcessResult result = BridgeProcessResult.getSuccessBean();
            // retain is set only on this subscription reply; the later replies from onDestroy and
            // onRemove pass null and carry no retain flag.
            result.retain = true;
            jsCallback(result);
        }
    }

    /**
     * Builds one white TextView with a null Context and one formatted date, keeping neither.
     */
    public void buildViewsG() {
        TextView s_viewAC = new TextView((Context) null);
        s_viewAC.setText("12331");
        s_viewAC.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());
    }

    /**
     * Builds a single white TextView and always returns null.
     */
    Object buildViewsH() {
        TextView s_viewAD = new TextView((Context) null);
        s_viewAD.setText("12331");
        s_viewAD.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Creates nine white TextViews and three formatted dates as locals; always returns null.
     */
    Object buildViewsI() {
        TextView s_viewAE = new TextView((Context) null);
        s_viewAE.setText("12331");
        s_viewAE.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewAF = new TextView((Context) null);
        s_viewAF.setText("12331");
        s_viewAF.setTextColor(Color.WHITE);
        TextView s_viewAG = new TextView((Context) null);
        s_viewAG.setText("12331");
        s_viewAG.setTextColor(Color.WHITE);
        TextView s_viewAH = new TextView((Context) null);
        s_viewAH.setText("12331");
        s_viewAH.setTextColor(Color.WHITE);
        TextView s_viewAI = new TextView((Context) null);
        s_viewAI.setText("12331");
        s_viewAI.setTextColor(Color.WHITE);
        TextView s_viewAJ = new TextView((Context) null);
        s_viewAJ.setText("12331");
        s_viewAJ.setTextColor(Color.WHITE);
        TextView s_viewAK = new TextView((Context) null);
        s_viewAK.setText("12331");
        s_viewAK.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());
        SimpleDateFormat s_formatC = new SimpleDateFormat();
        String s_currentDateC = s_formatC.format(new java.util.Date());

        TextView s_viewAL = new TextView((Context) null);
        s_viewAL.setText("12331");
        s_viewAL.setTextColor(Color.WHITE);
        TextView s_viewAM = new TextView((Context) null);
        s_viewAM.setText("12331");
        s_viewAM.setTextColor(Color.WHITE);
        return null;
    }

    @Override
    public void onDestroy() {
        // Sends a final empty callback on destroy when the host is present; unlike onRemove, this
        // method does not call the superclass implementation first.
        if (getSuperWebHost() != null) {
            jsCallback(null);
        }
    }

    @Override
    public void onRemove() {
        // The superclass removal logic runs before the final empty callback, so the base class
        // finishes its removal before the page is answered.
        super.onRemove();
        if (getSuperWebHost() != null) {
            jsCallback(null);
        }
    }

    /**
     * Always returns null, whatever the handler state.
     */
    Object getEmptyResult() {
        return null;
    }

    /**
     * Formats the current date and builds one white TextView, both discarded.
     */
    void buildTimestampView() {
        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_viewAN = new TextView((Context) null);
        s_viewAN.setText("12331");
        s_viewAN.setTextColor(Color.WHITE);
    }
}
