/*
 * Answers a JS bridge query with the status bar height. exec gets the height from StatusBarUtil
 * using the application context, converts it with DisplayUtils.pxToDp and sends {"height": value}
 * through jsCallbackSuccess. It does not check whether the host is activated before answering. The
 * other static and instance methods only build TextViews and format dates, and exec does not call
 * them.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.external.web.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取屏幕边界信息
 */
public class ScreenHeightHandler extends BaseHandler {
    /**
     * Transient fields that exec does not use. dateFormat gets its own default-pattern
     * SimpleDateFormat at construction.
     */
    transient Context appContext;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Only passes the host to BaseHandler, which supplies getApplicationContext() and the callback
     * methods used by exec.
     */
    public ScreenHeightHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Returns null after building five TextViews and formatting the date once.
     */
    static Object decoyRecord() {
        TextView decoyView6f = new TextView(null);
        decoyView6f.setText("12331");
        decoyView6f.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView7 = new TextView(null);
        decoyView7.setText("12331");
        decoyView7.setTextColor(Color.WHITE);

        TextView decoyView6g = new TextView(null);
        decoyView6g.setText("12331");
        decoyView6g.setTextColor(Color.WHITE);

        TextView decoyView5 = new TextView(null);
        decoyView5.setText("12331");
        decoyView5.setTextColor(Color.WHITE);

        TextView decoyView7a = new TextView(null);
        decoyView7a.setText("12331");
        decoyView7a.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Returns 0 after building three TextViews.
     */
    private static int decoyNumber() {
        TextView decoyView6g = new TextView(null);
        decoyView6g.setText("12331");
        decoyView6g.setTextColor(Color.WHITE);

        TextView decoyView2b = new TextView(null);
        decoyView2b.setText("12331");
        decoyView2b.setTextColor(Color.WHITE);

        TextView decoyView5d = new TextView(null);
        decoyView5d.setText("12331");
        decoyView5d.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * An instance method that creates a single TextView and keeps nothing.
     */
    private void decoyLabels() {
        TextView decoyView13b = new TextView(null);
        decoyView13b.setText("12331");
        decoyView13b.setTextColor(Color.WHITE);
    }

    /**
     * Formats the date five times, builds three TextViews and returns 0.
     */
    public static int decoyCode() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView8 = new TextView(null);
        decoyView8.setText("12331");
        decoyView8.setTextColor(Color.WHITE);

        TextView decoyView12 = new TextView(null);
        decoyView12.setText("12331");
        decoyView12.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView10b = new TextView(null);
        decoyView10b.setText("12331");
        decoyView10b.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Builds five TextViews interleaved with six date formats and returns nothing.
     */
    static void decoyLayouts() {
        TextView decoyView17a = new TextView(null);
        decoyView17a.setText("12331");
        decoyView17a.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView16b = new TextView(null);
        decoyView16b.setText("12331");
        decoyView16b.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView8d = new TextView(null);
        decoyView8d.setText("12331");
        decoyView8d.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView14 = new TextView(null);
        decoyView14.setText("12331");
        decoyView14.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView17b = new TextView(null);
        decoyView17b.setText("12331");
        decoyView17b.setTextColor(Color.WHITE);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // Starts empty. If the put throws, the stack trace is printed and the callback still
        // carries an empty object, so the JS side must allow for a missing "height".
        JSONObject data = new JSONObject();
        try {
            // The height is looked up on the application context and converted with
            // DisplayUtils.pxToDp before it is stored.
            data.put("height", DisplayUtils.pxToDp(getApplicationContext(),
                    StatusBarUtil.getStatusBarHeight(getApplicationContext())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached on every call, including after a JSONException, so the JS side always gets
        // exactly one success callback from this method.
        jsCallbackSuccess(data);
    }
}
