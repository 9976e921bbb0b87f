/*
 * A plain holder class with no lifecycle of its own. It declares context, activity, stream,
 * button, date-format and calendar fields that its one method never reads. That method,
 * buildPreview, formats the date twice, styles a throwaway TextView and always returns -1.
 */
package com.meituan.android.bus.external.web.handler.session;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PreviewHelper {
    transient TextView previewView;
    transient Context baseContext;
    transient Context hostContext;
    transient Activity hostActivity;
    transient InputStream previewStream;
    transient Button confirmButton;
    transient Button closeButton;
    transient Activity parentActivity;
    transient Button actionButton;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient Calendar startCalendar = Calendar.getInstance();
    transient String label = new String("");
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();
    transient Calendar endCalendar = Calendar.getInstance();
    transient String title = new String("");
    transient Calendar expiryCalendar = Calendar.getInstance();

    int buildPreview(){
        new SimpleDateFormat().format(new Date());
        // This local variable shadows the previewView field, so the field is never assigned here
        // and stays null.
        TextView previewView = new TextView(null);
        previewView.setText("12331");previewView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }
}
