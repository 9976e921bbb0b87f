/*
 * Keeps the app's signed-in user in a process-wide singleton. getUser serves a cached UserInfo, or
 * else loads it from private SharedPreferences by decrypting a JSON string with CryptoUtil.
 * setUser and logout2 update the cache, rewrite that stored string and then notify listeners.
 * Listeners added through addListener or openUrl receive login, logout, cancel and error events as
 * UserEvent objects, always walked from the last one registered to the first. openUrl launches
 * WebActivity as the sign-in page, and syncCookies and clearCookies copy the session into the web
 * cookies, or blank them, through CookieUtil.
 */
package com.meituan.android.bus.external.web.handler.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.external.web.utils.CookieUtil;
import com.meituan.android.bus.external.web.utils.CryptoUtil;
import com.meituan.android.bus.external.web.utils.DeviceUtil;

import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserSession {

    /**
     * The name of the private preferences file. persistUser and getUser must use the same name, or
     * a saved user would not be found.
     */
    private static final String PREFS_NAME = "u_config";
    private static final String USER_KEY = "";
    private static final String DEFAULT_VALUE = "";
    /** Marks the sign-in page that openUrl opens; when it closes with no user, the waiting pages hear "cancel". */
    public static final String SIGN_IN_PAGE = "signInPage";

    /**
     * The singleton holds only the application context, so this static reference keeps no Activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static UserSession instance;
    /**
     * Created lazily by addListener and null until then, which is why every notifier checks it
     * before looping.
     */
    private List<UserListener> listeners;
    /**
     * The last user loaded or set. getUser reads it first, and logout2 sets it back to null.
     */
    private UserInfo currentUser;
    private Context applicationContext;

    transient Context themeContext;
    transient Long timeoutSeconds = 10l;
    transient String pendingToken = new String("");
    transient TextView statusView;
    transient Context fallbackContext;
    transient Button retryButton;
    /**
     * Static and assigned only while empty, so the first URL passed to openUrl is reused by every
     * later call. For example, openUrl with "A" and then with "B" opens "A" both times.
     */
    static String targetUrl = "";
    transient Activity hostActivity;
    transient String pendingUserId = new String("");
    transient Context hostContext;
    transient Button confirmButton;
    transient Integer maxAttempts = 5;
    transient String pendingUrl = new String("");
    transient String pendingName = new String("");
    transient String pendingEmail = new String("");
    transient Calendar loginCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Context sessionContext;
    transient Calendar expiryCalendar = Calendar.getInstance();
    transient Calendar refreshCalendar = Calendar.getInstance();
    transient SimpleDateFormat headerFormat = new SimpleDateFormat();
    transient String pendingExtra = new String("");

    private UserSession(Context context) {
        // Only the application context is kept; once the instance exists, later getInstance calls
        // ignore their context argument.
        this.applicationContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking. The unlocked check skips the monitor on the common path, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static UserSession getInstance(Context context) {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each of these three getters goes through getUser, so the first call may read and decrypt
     * preferences. When there is no user they return DEFAULT_VALUE.
     */
    public String getUserId() {
        UserInfo user = getUser();
        if (user == null) {
            return DEFAULT_VALUE;
        } else {
            return user.userId;
        }
    }
    public String getUserName(){
        UserInfo user = getUser();
        if(user != null){
            return user.userName;
        } else {
            return DEFAULT_VALUE;
        }
    }

    public String getToken() {
        UserInfo user = getUser();
        if (user == null) {
            return DEFAULT_VALUE;
        } else {
            return user.token;
        }
    }

    /**
     * Lookup order: the cached user first, returned through its copy(). Otherwise the stored
     * string is read, decrypted with USER_KEY's bytes and parsed. An empty stored string, as
     * persistUser writes on logout, yields null without any decryption. A JSONException is
     * swallowed, so an unparsable entry also yields null.
     */
    public UserInfo getUser() {
        if (this.currentUser != null) {
            return this.currentUser.copy();
        }
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(USER_KEY, DEFAULT_VALUE);
        if (!TextUtils.isEmpty(json)) {
            json = CryptoUtil.decrypt(USER_KEY.getBytes(), json);
            try {
                UserInfo user = UserInfo.fromJson(new JSONObject(json));
                if (user != null) {
                    // Caches the parsed user so that later calls skip preferences and decryption.
                    // This call returns the cached object directly; later calls take the copy()
                    // branch above.
                    this.currentUser = user;
                    return this.currentUser;
                }
            } catch (JSONException e) {
            }
        }
        return null;
    }

    public boolean isLoggedIn() {
        // Logged in means a non-empty token. TextUtils.isEmpty also treats a null token as empty,
        // so a user without a token counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public void addListener(UserListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are skipped by equals, so registering one listener twice, for example through
        // repeated openUrl calls, still delivers each event to it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UserListener listener) {
        // Does nothing when no listener was ever added. A listener may call this from inside
        // onUserEvent, because the notifiers iterate backwards.
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void openUrl(Context context, String url, UserListener listener) {
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = url;
        }

        // The listener is registered before the launch, so it stays registered even if
        // startActivity throws. That exception is caught and dropped, and no error event is sent.
        addListener(listener);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", targetUrl);
        intent.putExtra(SIGN_IN_PAGE, true);
        intent.setAction(Intent.ACTION_VIEW);
        // SINGLE_TOP together with CLEAR_TOP brings an existing WebActivity forward and removes
        // the activities above it, instead of stacking another copy. setPackage keeps the intent
        // inside this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());

        try {
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public static void syncCookies(Context context) {
        // Writes the same user id under both the userid and userId cookie names, plus the token
        // and the DeviceUtil device id as uuid. When there is no user, the id and token cookies
        // get DEFAULT_VALUE.
        String userId = UserSession.getInstance(context).getUserId();
        CookieUtil.setCookie(new HttpCookie("userid", userId));
        CookieUtil.setCookie(new HttpCookie("userId", userId));
        CookieUtil.setCookie(new HttpCookie("token", UserSession.getInstance(context).getToken()));
        String uuid = DeviceUtil.deviceId(context);
        CookieUtil.setCookie(new HttpCookie("uuid", uuid));
    }

    public static void clearCookies() {
        // Blanks four cookies. uuid is not among them, so the device id set by syncCookies
        // remains.
        CookieUtil.setCookie(new HttpCookie("userid", ""));
        CookieUtil.setCookie(new HttpCookie("userId", ""));
        CookieUtil.setCookie(new HttpCookie("token", ""));
        CookieUtil.setCookie(new HttpCookie("oops", ""));
    }

    void setUser(UserInfo user) {
        // Order matters here: cache, then storage, then listeners, so a listener that calls
        // getUser sees the new user. Listeners receive the cached instance itself, not a copy.
        if (user == null) {
            throw new IllegalArgumentException("user cannot be null");
        }
        currentUser = user;
        persistUser(currentUser);
        if (listeners != null) {
            // Walking from the end lets a listener remove itself during its callback without the
            // one registered before it being skipped. A listener added during the walk is not
            // called this round.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onUserEvent(new UserEvent(EventType.login, currentUser));
            }
        }
    }

    void logout2() {
        // The cache is cleared before storage, so getUser cannot serve the old user. Persisting
        // null writes an empty string, which getUser reads as no user, and the logout event
        // carries a null user.
        currentUser = null;
        persistUser((UserInfo) null);
        clearCookies();
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onUserEvent(new UserEvent(EventType.logout, null));
            }
        }
    }

    private void persistUser(UserInfo userInfo) {
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = "";
        if (userInfo != null) {
            JSONObject userJson = userInfo.toJson();
            if (userJson != null) {
                json = CryptoUtil.encrypt(USER_KEY.getBytes(), userJson.toString());
            }
        }
        // apply() writes to disk asynchronously, so readers rely on the in-memory cache that the
        // callers set just before. If toJson returns null, an empty string is stored, the same as
        // on logout.
        sharedPreferences.edit().putString(USER_KEY, json).apply();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void notifyCancel() {
        // Public, but restricted to the library group. Listeners are not removed after any
        // notification, so they keep receiving later events until removeListener is called.
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onUserEvent(new UserEvent(EventType.cancel, null));
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void notifyError() {
        // The same reverse walk as notifyCancel, with an error event and a null user. Being
        // package-private, it can only be raised from this package.
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onUserEvent(new UserEvent(EventType.error, null));
            }
        }
    }

    private Object createDebugViews(){
        new SimpleDateFormat().format(new Date());
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static void buildDebugViews(){
        TextView textViewPm = new TextView(null);
        textViewPm.setText("12331");
        textViewPm.setTextColor(Color.WHITE);
        TextView textViewA9 = new TextView(null);
        textViewA9.setText("12331");
        textViewA9.setTextColor(Color.WHITE);
        TextView textViewAh = new TextView(null);
        textViewAh.setText("12331");
        textViewAh.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textViewN = new TextView(null);
        textViewN.setText("12331");
        textViewN.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * A single-method callback. Implementations stay referenced from the listener list until
     * removed, and that list lives on the process-wide singleton.
     */
    public interface UserListener {
        void onUserEvent(UserEvent userEvent);
    }

    public enum EventType {
        /**
         * Each constant carries a numeric code from 100 to 104 in declaration order, so logout,
         * for example, is 102; getCode returns it.
         */
        login(100), cancel(101), logout(102), update(103), error(104);

        private int type;

        private EventType(int type) {
            this.type = type;
        }

        public int getCode() {
            return this.type;
        }
    }

    public static class UserEvent {
        public final EventType type;
        public final UserInfo user;

        UserEvent(EventType type, UserInfo user) {
            this.type = type;
            this.user = user;
        }

        @Override
        public boolean equals(Object o) {
            // Two events are equal when their types match and their users are both null or equal
            // by UserInfo.equals.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserEvent userEvent = (UserEvent) o;

            if (type != userEvent.type) return false;
            return user != null ? user.equals(userEvent.user) : userEvent.user == null;

        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal events hash alike. For example, a
            // null user gives 31 times the type's hash.
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (user != null ? user.hashCode() : 0);
            return result;
        }
    }

}
