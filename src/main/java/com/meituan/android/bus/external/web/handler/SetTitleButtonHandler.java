/*
 * Copies the title-bar button settings held by BaseTitleButtonHandler onto the host's
 * WebViewModel, then asks the host to redraw the button. applyTitleBarButtons writes text, colour,
 * size, icon and bitmap into the ButtonParams returned by getLRBtnParam() and then installs a
 * click listener. With hasClickAction set, each click sends a status "action" result through
 * jsRetainCallback; otherwise the inherited clickListener is used. updateTitleBtn comes last, so
 * the host reads finished params. The other methods only build TextViews and format dates in
 * locals.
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
import com.meituan.android.bus.external.web.ui.TitleButton;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SetTitleButtonHandler extends BaseTitleButtonHandler {
    /**
     * Hands the host to the base class, which supplies getSuperWebHost(), the button fields and
     * the JS callbacks used below.
     */
    public SetTitleButtonHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    transient Context viewContext;
    /**
     * Styles two TextViews, formats the date four times and always returns null.
     */
    public Object createDemoViewsT() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * One white TextView and one date format.
     */
    private static void createDemoViewsN() {
        TextView textView2xx = new TextView(null);
        textView2xx.setText("12331");
        textView2xx.setTextColor(Color.WHITE);

        String dateString2 = new SimpleDateFormat().format(new Date());
    }

    transient TextView textView;
    transient Button actionButton;

    /**
     * Two date formats and two TextViews, then null.
     */
    public static Object createDemoFormats() {
        String dateString2xx = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        TextView textView1zz = new TextView(null);
        textView1zz.setText("12331");
        textView1zz.setTextColor(Color.WHITE);

        return null;
    }

    transient Activity hostActivity;
    transient Activity activity;
    transient Context appContext;
    transient Context baseContext;
    /**
     * One date format and four white TextViews, nothing kept.
     */
    private static void createFourDemoViews() {
        String dateString2xx = new SimpleDateFormat().format(new Date());
        TextView textView2xx = new TextView(null);
        textView2xx.setText("12331");
        textView2xx.setTextColor(Color.WHITE);

        TextView textView22 = new TextView(null);
        textView22.setText("12331");
        textView22.setTextColor(Color.WHITE);

        TextView textView23 = new TextView(null);
        textView23.setText("12331");
        textView23.setTextColor(Color.WHITE);

        TextView textView1xx = new TextView(null);
        textView1xx.setText("12331");
        textView1xx.setTextColor(Color.WHITE);

    }

    transient InputStream inputStream;
    /**
     * Alternates two date formats with two styled TextViews.
     */
    private void createDemoViewsR() {
        new SimpleDateFormat().format(new Date());
        TextView textView1x = new TextView(null);
        textView1x.setText("12331");
        textView1x.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView textView1zz = new TextView(null);
        textView1zz.setText("12331");
        textView1zz.setTextColor(Color.WHITE);

    }

    /**
     * Formats the date once and returns null.
     */
    private static Object createDemoFormat() {
        String dateString2A = new SimpleDateFormat().format(new Date());
        return null;
    }

    transient TextView labelView;
    transient InputStream dataStream;
    /**
     * Autoboxed Integer set to 5 at construction.
     */
    transient Integer count = 5;
    /**
     * One TextView and four date formats, all in locals.
     */
    private static void createDemoViewsP() {
        TextView textView2xx = new TextView(null);
        textView2xx.setText("12331");
        textView2xx.setTextColor(Color.WHITE);

        String dateStringx = new SimpleDateFormat().format(new Date());
        String dateString2xx = new SimpleDateFormat().format(new Date());
        String dateString3xxxx = new SimpleDateFormat().format(new Date());
        String dateString6 = new SimpleDateFormat().format(new Date());
    }

    /**
     * Package-private; two styled TextViews and one date format.
     */
    void createTwoDemoViews() {
        TextView textView1xz = new TextView(null);
        textView1xz.setText("12331");
        textView1xz.setTextColor(Color.WHITE);

        TextView textView23 = new TextView(null);
        textView23.setText("12331");
        textView23.setTextColor(Color.WHITE);

        String dateString2 = new SimpleDateFormat().format(new Date());
    }

    transient InputStream responseStream;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Called with no null check on the host, so a host with a WebViewModel must be attached before
     * this runs.
     */
    @Override
    public void applyTitleBarButtons() {
        WebViewModel webModel = getSuperWebHost().getWebViewModel();
        // Each line fetches getLRBtnParam() again, so all five writes land on whatever single
        // params object the title-bar params return.
        webModel.getTitleBarParams().getLRBtnParam().text = buttonText;
        webModel.getTitleBarParams().getLRBtnParam().textColor = buttonTextColor;
        webModel.getTitleBarParams().getLRBtnParam().textSize = buttonTextSize;
        // The icon value goes into the params' title field; the bitmap is set separately on the
        // next line.
        webModel.getTitleBarParams().getLRBtnParam().title = buttonIcon;
        webModel.getTitleBarParams().getLRBtnParam().bitmap = iconBitmap;
        // Chooses between a click that reports back to JS and the inherited listener; either way
        // the listener from any earlier apply is replaced.
        if (hasClickAction) {
            TitleButton.ButtonParams leftBtnParam = webModel.getTitleBarParams().getLRBtnParam();
            // A new listener is made on every apply, and each click sends its own success result
            // with status "action", so one apply can yield one callback per click.
            leftBtnParam.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BridgeProcessResult result = BridgeProcessResult.getSuccessBean();
                    result.status = "action";
                    jsRetainCallback(result);
                }
            };
        } else {
            TitleButton.ButtonParams leftBtnParam = webModel.getTitleBarParams().getLRBtnParam();
            // Installs whatever listener the base class holds at this moment.
            leftBtnParam.clickListener = clickListener;
        }
        // Must follow all the writes above, so the redraw sees the new text, icon and listener
        // together.
        getSuperWebHost().updateTitleBtn();
    }

    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Context localContext;
    /**
     * Four white TextViews and one date format, nothing returned.
     */
    private void createDemoViewsO() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);

        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);

        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);

    }

    /**
     * Fixed to the construction time in the default zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient String label = new String("a");
    transient Button button;
}
