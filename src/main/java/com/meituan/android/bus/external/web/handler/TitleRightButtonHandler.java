/*
 * Copies the right-hand title bar button state held in fields of BaseTitleButtonHandler into the
 * host's WebViewModel, then calls the host's updateTitleBtn. applyTitleButton writes the inherited
 * fields into the parameter object returned by getRRBtnParam and then chooses its click listener.
 * When callbackOnClick is set, each tap sends a success result with status "action" back to JS
 * through jsRetainCallback; otherwise the inherited clickListener is used. updateTitleBtn runs
 * last, after the parameters and listener are in place.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.WebViewModel;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TitleRightButtonHandler extends BaseTitleButtonHandler {
    transient InputStream cachedStream;transient Context baseContext;transient InputStream pendingStream;transient SimpleDateFormat shortDateFormat;transient Integer initialCount;transient String defaultLabel;transient Long timeoutMillis;transient InputStream webStream;transient Activity hostActivity;transient Button menuButton;transient InputStream fallbackStream;transient Calendar currentCalendar;transient Button okButton;transient SimpleDateFormat clockFormat;transient TextView titleView;transient Context viewContext;transient Button closeButton;transient Integer offsetCount;transient Button retryButton;transient TextView subtitleView;

    static int buildDateSamples() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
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
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        return 0;
    }
    public static int buildTextSamples() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        TextView textview4 = new TextView((android.content.Context)null);
        textview4.setText("12331");
        textview4.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        return 0;
    }
    /**
     * The host goes to BaseTitleButtonHandler; applyTitleButton reaches it through
     * getSuperWebHost.
     */
    public TitleRightButtonHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
        this.shortDateFormat = new SimpleDateFormat();
        this.currentCalendar = Calendar.getInstance();
        this.initialCount = 5;
        this.defaultLabel = new String("a");
        this.timeoutMillis = 10L;
        this.offsetCount = 5;
        this.clockFormat = new SimpleDateFormat();
    }

    private Object buildPreviewSummary() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview4 = new TextView((android.content.Context)null);
        textview4.setText("12331");
        textview4.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        Object s = null;
        return s;
    }
    private static Object buildLayoutPreview() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        Object s = null;
        return s;
    }
    static Object buildPlaceholderView() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        Object s = null;
        return s;
    }
    private void layoutPlaceholders() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
    }
    public static void fillSampleViews() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
    }
    Object buildFormatSamples() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        x = new SimpleDateFormat();
        x.format(new java.util.Date());
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        Object s = null;
        return s;
    }
    public Object buildSampleSummary() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new java.util.Date());
        textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        TextView textview4 = new TextView((android.content.Context)null);
        textview4.setText("12331");
        textview4.setTextColor(-1);
        Object s1 = null;
        return s1;
    }

    // Copies the right button settings into the title bar and refreshes it.
    @Override
    public void applyTitleButton() {
        // The host is dereferenced without a null check, so it must be present whenever this
        // method runs.
        final WebViewModel model = this.getSuperWebHost().getWebViewModel();
        // All five properties are overwritten every time, including ones JS did not mention.
        // Whatever the button fields hold now replaces the previous title bar state.
        model.getTitleBarParams().getRRBtnParam().title = buttonIcon;
        model.getTitleBarParams().getRRBtnParam().bitmap = iconBitmap;
        model.getTitleBarParams().getRRBtnParam().enabled = buttonEnabled;
        model.getTitleBarParams().getRRBtnParam().visible = buttonVisible;
        model.getTitleBarParams().getRRBtnParam().text = buttonText;
        // callbackOnClick is checked once per apply, so changing it has effect only when
        // applyTitleButton runs again.
        if(callbackOnClick){
            // A new listener is built on each apply; it keeps a reference to this handler, so taps
            // call back through the handler that installed it.
            model.getTitleBarParams().getRRBtnParam().clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts from a fresh success bean and overwrites its status with
                    // "action", so the reply JS receives for a tap carries that status.
                    BridgeProcessResult bridgeProcessResult = BridgeProcessResult.getSuccessBean();
                    bridgeProcessResult.status = "action";
                    jsRetainCallback(bridgeProcessResult);
                }
            };
        }else {
            // Without callbackOnClick, the inherited clickListener value is installed as it stands
            // and replaces any listener set by an earlier apply.
            model.getTitleBarParams().getRRBtnParam().clickListener = clickListener;
        }
        // Called after every parameter and the listener are written, so the host sees the complete
        // new button state.
        this.getSuperWebHost().updateTitleBtn();
    }

}
