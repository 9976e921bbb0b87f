/*
 * Copies the parsed left-button state into the title bar params held by the host's WebViewModel,
 * picks the click behavior and refreshes the title bar.
 */
package com.meituan.android.bus.external.web.handler;

import android.view.View;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;
import com.meituan.android.bus.external.web.ui.TitleButton;

/**
 * JS "setLLButton": shows the left title button with the page's text or icon; a click goes back to
 * the page with customCallBack, else runs the icon's default action or the back action it had.
 */
public class LlButtonHandler extends BaseTitleButtonHandler {

    public LlButtonHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void applyTitleButton() {
        // The params object held by the model is changed in place; updateTitleBtn at the end makes
        // the title bar show the change.
        TitleButton.ButtonParams params = getSuperWebHost().getWebViewModel().getTitleBarParams().getLLBtnParam();
        params.text = buttonText;
        // The icon URL goes into params.title and the loaded bitmap into params.bitmap.
        params.title = buttonIcon;
        params.bitmap = iconBitmap;
        params.enabled = buttonEnabled;
        params.visible = buttonVisible;
        if (callbackOnClick) {
            // Each click sends a success result with status "action" through the retained
            // callback, the same path LocationHandler uses to answer more than once.
            params.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BridgeProcessResult result = BridgeProcessResult.getSuccessBean();
                    result.status = "action";
                    jsRetainCallback(result);
                }
            };
        } else if (clickListener != null) {
            // With neither customCallBack nor a default listener, params keeps the listener it
            // already had, e.g. a back action.
            params.clickListener = clickListener;
        }
        getSuperWebHost().updateTitleBtn();
    }
}
