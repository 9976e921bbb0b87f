/*
 * Static helpers that build an AlertDialog themed with R.style.AppTheme_Alert, show it at once and
 * return it as a Dialog. showMessage routes to showDialog with a single positive button.
 * showMessageDialog routes to showDialogWithButtons with empty labels for both buttons. Where a
 * listener argument is null, the helpers install one that cancels the dialog. The private
 * constructor blocks instantiation from outside, so the instance fields and instance methods can
 * be reached only from inside the class.
 */
package com.meituan.android.bus.utils.drawable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.meituan.android.bus.qitaihe.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DialogHelper {
     private DialogHelper() {
        // Utility class, not meant to be instantiated
    }

     /**
      * Private instance method; since the constructor is private, it can only run on an instance
      * created inside this class. Returns -1.
      */
     private int probeDebug() {
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        return -1;
    }

     private static Object probeDebugViews() {
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        return null;
    }

     private int probeDebugInfo() {
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        return -1;
    }

    transient Activity hostActivity;
    transient Activity activity;
    transient Context baseContext;
    transient Calendar calendar = Calendar.getInstance();
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    /**
     * Boxed Integer starting at 5; the dialog helpers read neither it nor any other field here.
     */
    transient Integer defaultCode = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String emptyText = new String("");
    transient Context appContext;
    transient Calendar spareCalendar = Calendar.getInstance();
    transient Calendar nowCalendar = Calendar.getInstance();
    transient TextView label;
    transient Context fallbackContext;
    /**
     * Both labels are empty strings and the negative listener is null, so the negative button
     * receives the cancel listener from showDialogWithButtons while onClick serves the positive
     * button.
     */
    public static Dialog showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener onClick){
        return showDialogWithButtons(activity, message, "", onClick, "", null);
    }

    public static int probeAllViews() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        TextView text5 = new TextView(null);
        text5.setText("12331");
        text5.setTextColor(-1);
        return 0;
    }

    /**
     * Passing null makes showDialog install its cancel listener, so the single button simply
     * closes the dialog.
     */
    public static Dialog showMessage(Activity activity, String message){
        return showDialog(activity, message, null);
    }
    public static Dialog showDialog(Activity activity, String message, DialogInterface.OnClickListener positiveOnClick){
        // The activity must be running: the builder uses it as the window context, and show() on a
        // finishing activity fails with a BadTokenException.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Alert);
        // Without a listener the button just cancels the dialog
        if(positiveOnClick == null){
            positiveOnClick = new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which){
                    // cancel(), unlike dismiss(), also fires any OnCancelListener set on the
                    // dialog.
                    dialog.cancel();
                }
            };
        }
        AlertDialog alertDialog = builder
                .setMessage(message)
                .setPositiveButton("", positiveOnClick)
                .create();
        // Showing the dialog here means callers receive a visible dialog and can dismiss it later
        // through the returned reference.
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showDialogWithButtons(Activity activity, String message, String positiveText, DialogInterface.OnClickListener positiveOnClick, String negativeText, DialogInterface.OnClickListener negativeOnClick){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_Alert);
        // Without a listener the negative button just cancels the dialog
        if(negativeOnClick == null){
            negativeOnClick = new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which){
                    dialog.cancel();
                }
            };
        }
        // positiveOnClick is passed on as given and is not replaced when null. AlertDialog still
        // dismisses itself after a button click, so a null positive listener just closes the
        // dialog without cancel callbacks.
        AlertDialog alertDialog = builder
                .setMessage(message)
                .setPositiveButton(positiveText, positiveOnClick)
                .setNegativeButton(negativeText, negativeOnClick)
                .create();
        alertDialog.show();
        return alertDialog;
    }
}
