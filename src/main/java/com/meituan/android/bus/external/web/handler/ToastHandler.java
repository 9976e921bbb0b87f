/*
 * Shows a toast with the bridge "content" text. It uses a long toast when "duration" is exactly 1
 * and a short one otherwise, then reports completion with jsCallback(null). exec is the only
 * method that reads the bridge data. The other two methods build local TextViews and return fixed
 * values.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.ToastUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 弹出 Toast 提示, duration 为 1 时显示长 Toast
 */
public class ToastHandler extends BaseHandler {
    /**
     * exec reads neither transient field; transient keeps them out of Java serialization.
     */
    transient TextView messageView;
    transient Button closeButton;

    /**
     * Hands the host to BaseHandler, which supplies the application context that exec passes to
     * ToastUtils.
     */
    public ToastHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Builds six white TextViews with a null Context and one formatted date as locals; always
     * returns 0.
     */
    public static int buildMessageViews() {
        TextView s_messageViewA = new TextView((Context) null);
        s_messageViewA.setText("12331");
        s_messageViewA.setTextColor(Color.WHITE);
        TextView s_messageViewB = new TextView((Context) null);
        s_messageViewB.setText("12331");
        s_messageViewB.setTextColor(Color.WHITE);
        TextView s_messageViewC = new TextView((Context) null);
        s_messageViewC.setText("12331");
        s_messageViewC.setTextColor(Color.WHITE);
        TextView s_messageViewD = new TextView((Context) null);
        s_messageViewD.setText("12331");
        s_messageViewD.setTextColor(Color.WHITE);
        TextView s_messageViewE = new TextView((Context) null);
        s_messageViewE.setText("12331");
        s_messageViewE.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDate = s_formatA.format(new java.util.Date());

        TextView s_messageViewF = new TextView((Context) null);
        s_messageViewF.setText("12331");
        s_messageViewF.setTextColor(Color.WHITE);
        return 0;
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject jsonObject = bridgeTransferData.argsJson;
        // A missing "content" becomes an empty string, and the toast is still shown with it.
        String contentStr = jsonObject.optString("content");
        // optInt returns 0 when "duration" is missing or not numeric, so such requests get a short
        // toast; any value other than 1, such as 2 or -1, is short too.
        int duration = jsonObject.optInt("duration");
        if (duration == 1) {
            ToastUtils.showLongToast(getApplicationContext(), contentStr);
        } else {
            ToastUtils.showToast(getApplicationContext(), contentStr);
        }
        // The callback follows the toast call on both branches, so the page is answered for either
        // duration.
        jsCallback(null);
    }

    /**
     * Creates five white TextViews and one formatted date as locals and always returns null.
     */
    public Object buildActionViews() {
        TextView s_actionViewA = new TextView((Context) null);
        s_actionViewA.setText("12331");
        s_actionViewA.setTextColor(Color.WHITE);
        TextView s_actionViewB = new TextView((Context) null);
        s_actionViewB.setText("12331");
        s_actionViewB.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());

        TextView s_actionViewC = new TextView((Context) null);
        s_actionViewC.setText("12331");
        s_actionViewC.setTextColor(Color.WHITE);
        TextView s_actionViewD = new TextView((Context) null);
        s_actionViewD.setText("12331");
        s_actionViewD.setTextColor(Color.WHITE);
        TextView s_actionViewE = new TextView((Context) null);
        s_actionViewE.setText("12331");
        s_actionViewE.setTextColor(Color.WHITE);
        return null;
    }
}
