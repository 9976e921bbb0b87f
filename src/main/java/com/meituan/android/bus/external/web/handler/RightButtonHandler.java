/*
 * Builds the right-hand title bar button of the web page from state held by this handler and its
 * TitleButtonHandler parent. updateRightButton takes the host's WebViewModel and writes label,
 * icon, bitmap, enabled flag, tag and click listener into the record returned by
 * getTitleBarParams().getRLBtnParam(). It then asks the host to redraw the title buttons. When the
 * custom-listener flag is set, a tap does no local work: it sends a success result marked "action"
 * back to the page through the retained callback. Otherwise the shared default listener is
 * installed.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.WebViewModel;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * desc  : title右侧按钮
 */

public class RightButtonHandler extends TitleButtonHandler {
    transient String placeholderText = new String("a");
    transient Long retryCount = 10L;


    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient String labelText = new String("a");
    transient SimpleDateFormat clockFormat = new SimpleDateFormat();
    transient String headerText = new String("a");
    transient Long timeoutMillis = 10L;
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient Long maxCount = 10L;
    transient String iconText = new String("a");
    transient TextView titleTextView;
    transient Button actionButton;
    transient Context appContext;
    transient Activity hostActivity;
    transient TextView subtitleView;
    transient Button rightButton;
    transient Context viewContext;

    /**
     * Hands the host to TitleButtonHandler; updateRightButton later reads it back through
     * getSuperWebHost() without a null check.
     */
    public RightButtonHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    public static int buildDummyViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        return 0;
    }

    Object buildSampleViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return null;
    }

    public void refreshSampleViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * 刷新按钮视图(文本、图标、监听事件)
     */
    @Override
    public void updateRightButton() {
        // getWebViewModel() is dereferenced immediately, so the host must already have a model
        // when this runs.
        WebViewModel model = getSuperWebHost().getWebViewModel();
        // buttonLabel is written to the record's text field and buttonIcon to its title field; the
        // two are not interchangeable.
        model.getTitleBarParams().getRLBtnParam().text = buttonLabel;
        model.getTitleBarParams().getRLBtnParam().title = buttonIcon;
        model.getTitleBarParams().getRLBtnParam().bitmap = iconBitmap;
        model.getTitleBarParams().getRLBtnParam().enabled = buttonEnabled;
        model.getTitleBarParams().getRLBtnParam().tag = buttonTag;
        // The flag is read at update time, so changing it has no effect until updateRightButton
        // runs again.
        if (useCustomListener) {
            // A new anonymous listener is installed on each update and replaces any earlier one in
            // the record.
            model.getTitleBarParams().getRLBtnParam().clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a success bean, sets its status to "action" and sends it
                    // through jsRetainCallback, which lets the page tell a tap apart from other
                    // replies.
                    BridgeProcessResult bridgeProcessResult = BridgeProcessResult.getSuccessBean();
                    bridgeProcessResult.status = "action";
                    jsRetainCallback(bridgeProcessResult);
                }
            };
        } else {
            // Here the button behaves as defaultListener dictates, and no bridge message is sent
            // on tap.
            model.getTitleBarParams().getRLBtnParam().clickListener = defaultListener;
        }
        // Runs after every field of the record has been written, so the redraw sees the complete
        // new button state in one pass.
        getSuperWebHost().updateTitleBtn();
    }
}
