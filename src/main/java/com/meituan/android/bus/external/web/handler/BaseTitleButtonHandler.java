/*
 * Once ToolbarButtonHandler has parsed a request, copies its button fields into this handler's own
 * state, then lets a subclass apply them to its own title button and to the bar as a whole.
 * onDataParsed always calls applyTitleButton before applyTitleBarButtons; both hooks do nothing
 * unless a subclass overrides them.
 */
package com.meituan.android.bus.external.web.handler;

import com.meituan.android.bus.external.web.ISuperWebHost;

/**
 * A title button set by the page, its arguments read by ToolbarButtonHandler. A set button shows;
 * with customCallBack a click goes back to the page, else the default listener (clickListener) runs.
 */
public abstract class BaseTitleButtonHandler extends ToolbarButtonHandler {
    String buttonText;
    int buttonTextColor;
    int buttonTextSize;
    String buttonIcon;
    boolean buttonEnabled;
    boolean buttonVisible;
    boolean callbackOnClick;
    boolean hasClickAction;

    BaseTitleButtonHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void onDataParsed() {
        buttonText = text;
        buttonIcon = iconUrl;
        buttonEnabled = !disabled;
        // Every parse makes the button visible; nothing here ever hides it.
        buttonVisible = true;
        callbackOnClick = customCallBack;
        // Both flags come from customCallBack, so after a parse they always hold the same value.
        hasClickAction = customCallBack;
        applyTitleButton();
        applyTitleBarButtons();
    }

    public void applyTitleButton() {
    }

    public void applyTitleBarButtons() {
    }
}
