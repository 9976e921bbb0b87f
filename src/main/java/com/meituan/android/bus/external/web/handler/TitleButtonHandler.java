/*
 * Copies the values ToolbarButtonHandler parsed from the page's arguments into button state, then
 * has the subclass redraw the button through updateRightButton. onDataParsed drives this after
 * each parse, so the fields always hold the latest call's values.
 */
package com.meituan.android.bus.external.web.handler;

import android.view.View;

import com.meituan.android.bus.external.web.ISuperWebHost;

/**
 * A title button set by the page, its arguments read by ToolbarButtonHandler: label, icon, enabled,
 * and whether a click goes back to the page (useCustomListener) or runs the default listener.
 */
public abstract class TitleButtonHandler extends ToolbarButtonHandler {
    String buttonLabel;
    String buttonIcon;
    boolean buttonEnabled;
    String buttonTag;
    boolean useCustomListener;
    View.OnClickListener defaultListener;

    TitleButtonHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void onDataParsed() {
        buttonLabel = text;
        buttonIcon = iconUrl;
        buttonEnabled = !disabled;
        useCustomListener = customCallBack;
        defaultListener = clickListener;
        updateRightButton();
    }

    public abstract void updateRightButton();
}
