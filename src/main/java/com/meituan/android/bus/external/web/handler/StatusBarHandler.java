/*
 * Applies the page's status bar color and icon mode to the host activity and records each applied
 * value in the page's PageParams. Color is handled first, and a color Color.parseColor rejects
 * ends the call with "bad color", so the mode is then left as it was. An empty color skips the
 * color step, and mode values other than "dark" and "light" are ignored.
 */
package com.meituan.android.bus.external.web.handler;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.bus.external.web.PageParams;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "setStatusBar": {color ("#rrggbb"), mode ("dark": light icons, "light": dark icons)}.
 */
public class StatusBarHandler extends BaseHandler {

    public StatusBarHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        String color = bridgeTransferData.argsJson.optString("color");
        String mode = bridgeTransferData.argsJson.optString("mode");
        if (getActivity() == null) {
            jsCallbackError("not alive");
            return;
        }
        // Values are stored only after they have been applied, so PageParams never records a color
        // that failed to parse or a mode that was not set.
        PageParams pageParams = getSuperWebHost().getWebViewModel().getPageParams();
        try {
            if (!TextUtils.isEmpty(color)) {
                StatusBarUtil.setStatusBarColor2(getActivity(), Color.parseColor(color));
                pageParams.setStatusBarColor(color);
            }
        } catch (IllegalArgumentException e) {
            jsCallbackError("bad color");
            return;
        }
        if ("dark".equals(mode)) {
            StatusBarUtil.setStatusBarDarkMode(getActivity());
            pageParams.setStatusBarMode(mode);
        } else if ("light".equals(mode)) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
            pageParams.setStatusBarMode(mode);
        }
        jsCallback(null);
    }
}
