/*
 * Handles sign-in in three cases, checked in order. Arguments carrying a token are stored as the
 * current user and the cookies are synced. An already signed-in session answers its user at once.
 * Otherwise the session opens the given url with a one-shot listener that answers the page when a
 * user event arrives. That listener removes itself on its first event, and onDestroy removes one
 * still pending, so the session stops holding this handler once the page is gone.
 */
package com.meituan.android.bus.external.web.handler.user;

import android.text.TextUtils;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "login". From the sign-in page, {userId, userName, token} signs that user in. From another
 * page: answers the user at once when signed in, else opens the sign-in page {url} and answers the
 * user once signed in, or an error ("cancel", "error", ...).
 */
public class LoginHandler extends BaseHandler {
    /**
     * The pending listener between openUrl and its event; null when no sign-in is waiting.
     */
    private UserSession.UserListener listener;

    public LoginHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        final UserSession session = UserSession.getInstance(getApplicationContext());
        if (!TextUtils.isEmpty(bridgeTransferData.argsJson.optString("token"))) {
            UserInfo user = UserInfo.fromJson(bridgeTransferData.argsJson);
            session.setUser(user);
            UserSession.syncCookies(getApplicationContext());
            jsCallbackSuccess(user.toJson());
            return;
        }
        if (session.isLoggedIn()) {
            jsCallbackSuccess(session.getUser().toJson());
            return;
        }
        listener = new UserSession.UserListener() {
            @Override
            public void onUserEvent(UserSession.UserEvent userEvent) {
                session.removeListener(this);
                listener = null;
                if (userEvent.type == UserSession.EventType.login && userEvent.user != null) {
                    jsCallbackSuccess(userEvent.user.toJson());
                } else {
                    // Any other event type, or a login event that carries no user, is answered
                    // with the event type's name as the error.
                    jsCallbackError(userEvent.type.name());
                }
            }
        };
        session.openUrl(getSuperWebHost().getContext(), bridgeTransferData.argsJson.optString("url"), listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            UserSession.getInstance(getApplicationContext()).removeListener(listener);
        }
    }
}
