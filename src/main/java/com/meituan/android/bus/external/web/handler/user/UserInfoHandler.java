/*
 * Answers the signed-in user's id, name and token when the session reports a login, else the error
 * "not login". The user is read from the session on every call, so the reply follows the latest
 * sign-in or logout.
 */
package com.meituan.android.bus.external.web.handler.user;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "getUserInfo": {userId, userName, token} of the signed-in user, or the error "not login".
 */
public class UserInfoHandler extends BaseHandler {

    public UserInfoHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        UserSession session = UserSession.getInstance(getApplicationContext());
        if (session.isLoggedIn()) {
            jsCallbackSuccess(session.getUser().toJson());
        } else {
            jsCallbackError("not login");
        }
    }
}
