/*
 * Hosts a bridged WebView page and maps container lifecycle callbacks onto it. The constructor
 * builds three collaborators, and each receives this host: a JsBridgeHub that registers handlers
 * and dispatches actions and events, a WebViewModel that holds page and title-bar parameters, and
 * a WebViewController that inflates the root view, owns the WebView and draws the title bar.
 * onCreate must run before onCreateView and onActivityCreated, because it stores the context and
 * fills the model from the bundle that the later steps read. Flags shared across the callbacks
 * decide when handlers get appear and disappear events and when "background" and "foreground" are
 * published to the page.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.handler.user.UserSession;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeWebView;
import com.meituan.android.bus.external.web.jsbridge.DefaultHandler;
import com.meituan.android.bus.external.web.jsbridge.JsBridgeHub;
import com.meituan.android.bus.external.web.utils.FileUtils;
import com.meituan.android.bus.external.web.utils.JsCallback;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.external.web.utils.ToastUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperWebHost implements ISuperWebHost {

    /**
     * Context passed to onCreate. getActivity returns it only when it is an Activity, and returns
     * null otherwise.
     */
    private Context hostContext;
    private JsBridgeHub jsBridgeHub;
    /**
     * Set only by onActivityResult for request code 1225: a new object when that result carries an
     * intent, and null when it does not. Results for other codes leave it unchanged.
     */
    private JSONObject result;
    private WebViewModel webViewModel;
    /**
     * True between a dispatchAppear and the matching dispatchDisappear. Because of it,
     * activateHandlers and deactivateHandlers send an event only when the state actually changes.
     */
    private boolean handlersAttached;
    /**
     * Set by onDestroy and by finish. Once it is true, loadJs does nothing, and nothing in this
     * class clears it again.
     */
    private boolean destroyed;
    /**
     * Follows onHiddenChanged. While it is true, onResume and onPause leave the WebView alone and
     * isActivated returns false.
     */
    private boolean hidden;
    /**
     * Set in onStop when the app is found in the background, right after "background" is
     * published. The next visible onResume then publishes "foreground" and clears it, and does not
     * dispatch appear.
     */
    private boolean resumePublishPending;
    /**
     * Set by startActivity, and by startActivityForResult when an activity exists. The next
     * visible onPause uses it to dispatch disappear early and then clears it.
     */
    private boolean launchedExternalActivity;
    /**
     * Keeps onStop from running its logic twice. onResume clears it, and onPause sets it when an
     * external activity was launched, so the onStop that follows does nothing.
     */
    private boolean stopHandled;
    private WebViewController containerPanel;

    transient Button reloadButton;
    transient Button primaryButton;
    transient Button secondaryButton;
    transient Button topButton;
    transient Button bottomButton;
    transient InputStream fallbackStream;
    transient InputStream assetStream;
    transient TextView titleView;
    transient InputStream cachedStream;
    transient String defaultTag;
    transient SimpleDateFormat dateFormatA;
    transient Calendar calendarNow;
    transient Calendar calendarTemp;
    transient String tempTag;
    transient Activity hostActivity;
    transient String defaultLabel;
    transient SimpleDateFormat dateFormatB;
    transient SimpleDateFormat dateFormatC;
    transient SimpleDateFormat dateFormatD;

    /**
     * Private, so instances come only from newInstance. The collaborators are built last, and each
     * receives a reference to this host.
     */
    private SuperWebHost() {
        this.defaultTag = new String("a");
        this.dateFormatA = new SimpleDateFormat();
        this.calendarNow = Calendar.getInstance();
        this.calendarTemp = Calendar.getInstance();
        this.tempTag = new String("a");
        this.defaultLabel = new String("a");
        this.dateFormatB = new SimpleDateFormat();
        this.dateFormatC = new SimpleDateFormat();
        this.dateFormatD = new SimpleDateFormat();
        this.jsBridgeHub = new JsBridgeHub(this);
        this.webViewModel = new WebViewModel(this);
        this.containerPanel = new WebViewController(this);
    }

    /**
     * Finishes the hosting activity with a toast when a JavaScript result has the code "404". The
     * activity is held through a weak reference, so a late callback does not keep a finished
     * activity in memory. A cleared reference makes the callback return without doing anything.
     */
    private static class ErrorPageCallback implements JsCallback {
        private WeakReference<Activity> activityRef;

        ErrorPageCallback(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart() {}

        @Override
        public void handleJsResult(JSONObject jsonResult) {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            // The code is compared as a string. A missing code or any other value leaves the
            // activity open.
            if ("404".equals(jsonResult.optString("code"))) {
                ToastUtils.showToast(activityRef.get(), "网页内部加载出错，请稍后重试...");
                activityRef.get().finish();
            }
        }
    }

    public static SuperWebHost newInstance() {
        return new SuperWebHost();
    }

    /* ILifecycle */

    @Override
    public void onCreate(Context context, Bundle bundle) {
        // The context is stored first because getActivity, getContext and wrapUrl all read it. The
        // bundle then fills the model, and a DefaultHandler bound to this host becomes the hub's
        // default handler.
        hostContext = context;
        webViewModel.updateWebParam(bundle);
        getJsHandlerManager().setDefaultHandler(new DefaultHandler(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // wrapUrl builds the URL from the page parameters and the stored context, so onCreate must
        // already have run.
        String targetUrl = webViewModel.getPageParams().wrapUrl(hostContext);
        boolean shouldLoad;
        // With saved state, the URL is only loaded when the WebView exists and restoring its state failed.
        if (savedInstanceState != null) {
            shouldLoad = getWebView() != null && getWebView().restoreState(savedInstanceState) == null;
            shouldLoad = shouldLoad && !TextUtils.isEmpty(targetUrl);
        } else {
            shouldLoad = !TextUtils.isEmpty(targetUrl);
        }
        // Example: a fresh start with a non-empty URL loads that URL. A restore where restoreState
        // returns a non-null history list skips loading and keeps the restored pages.
        if (shouldLoad) {
            loadUrl(targetUrl);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The controller inflates and keeps the root view, and getRootView later returns that same
        // view.
        View rootView = containerPanel.inflateRootView();
        // onViewCreated is called from here, so bindViews runs as part of creating the view.
        onViewCreated(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        containerPanel.bindViews();
    }

    @Override
    public void onStart() {}

    @Override
    public void onResume() {
        // This runs on every resume, so fitting the content to system windows is applied again
        // each time the page is not translucent.
        if (getWebViewModel().getPageParams().notTranslucent()) {
            StatusBarUtil.setContentFitsWindows(getActivity(), true);
        }
        // Clearing this flag lets the next onStop run its checks again.
        stopHandled = false;
        // While the host is hidden, the WebView stays paused until onHiddenChanged(false) resumes
        // it.
        if (getWebView() != null && !hidden) {
            getWebView().onResume();
            // On return from the background, "foreground" is published instead of appear. In that
            // path onStop published "background" without dispatching disappear, so
            // handlersAttached is still true.
            if (resumePublishPending) {
                publish("foreground");
                resumePublishPending = false;
            } else {
                activateHandlers();
            }
        }
    }

    @Override
    public void onPause() {
        if (getWebView() != null && !hidden) {
            // After an activity is launched from here, disappear is sent at pause time and
            // stopHandled is set, so the onStop that follows skips its logic. The launch flag is
            // used only once.
            if (launchedExternalActivity) {
                deactivateHandlers();
                launchedExternalActivity = false;
                stopHandled = true;
            }
            getWebView().onPause();
        }
    }

    @Override
    public void onStop() {
        // When the app went to the background, "background" is published and the pending flag
        // makes the next resume publish "foreground". Otherwise handlers get a disappear event.
        if (!stopHandled) {
            stopHandled = true;
            resumePublishPending = FileUtils.isAppInBackground(getContext());
            if (resumePublishPending) {
                publish("background");
            } else {
                deactivateHandlers();
            }
        }
    }

    @Override
    public void onDestroy() {
        // After this, loadJs is a no-op. Both collaborators are torn down. A sign-in page that
        // closes with no user signed in answers the waiting pages "cancel".
        destroyed = true;
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing() && activity.getIntent().getBooleanExtra(UserSession.SIGN_IN_PAGE, false)
                && !UserSession.getInstance(activity).isLoggedIn()) {
            UserSession.getInstance(activity).notifyCancel();
        }
        // The WebView is released before the hub is destroyed. Each step is skipped if its
        // collaborator is null.
        if (containerPanel != null) {
            containerPanel.releaseWebView();
        }
        if (jsBridgeHub != null) {
            jsBridgeHub.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // The flag is stored first so that onResume and onPause see the new state.
        hidden = isHidden;
        if (isHidden) {
            deactivateHandlers();
        } else {
            // Showing the host again resumes the WebView directly, because onResume skipped it
            // while hidden. This line needs a non-null WebView.
            getWebView().onResume();
            activateHandlers();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the controller's left title-bar button handler.
        containerPanel.clickLeftButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the hub first. Only request code 1225 is also stored in result.
        jsBridgeHub.dispatchActivityResult(requestCode, resultCode, data);
        if (requestCode == 1225) {
            if (data != null) {
                String extra = data.getStringExtra("resultData");
                // Example: result code -1 with extra "x" gives {"resultCode":-1,"resultData":"x"},
                // and with a null extra the resultData key is left out. If a put throws, errorCode
                // "-1", errorMsg and status "fail" are added to the same object, alongside any
                // fields already written.
                result = new JSONObject();
                try {
                    result.put("resultCode", resultCode);
                    result.put("resultData", extra);
                } catch (JSONException e) {
                    try {
                        result.put("errorCode", "-1");
                        result.put("errorMsg", "internal error.");
                        result.put("status", "fail");
                    } catch (JSONException ignored) {}
                }
            } else {
                result = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        jsBridgeHub.dispatchPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the WebView's back and forward history is saved here; onActivityCreated restores
        // it.
        if (getWebView() != null) {
            getWebView().saveState(outState);
        }
    }

    /* ISuperWebHost */

    @Override
    public void finish() {
        // Marking the host destroyed first stops loadJs. Clearing the WebView handler's queue then
        // drops pending callbacks and messages before the activity finishes.
        destroyed = true;
        if (containerPanel.getWebView() != null) {
            Handler handler = containerPanel.getWebView().getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        // This check stops Activity.finish from being called on an activity that is already
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public Activity getActivity() {
        if (hostContext instanceof Activity) {
            return (Activity) hostContext;
        }
        return null;
    }

    @Override
    public Context getContext() {
        return hostContext;
    }

    @Override
    public JsBridgeHub getJsHandlerManager() {
        return jsBridgeHub;
    }

    @Override
    public JSONObject getResult() {
        return result;
    }

    @Override
    public View getRootView() {
        return containerPanel.getRootView();
    }

    @Override
    public String getUrl() {
        return webViewModel.getPageParams().getUrl();
    }

    @Override
    public BridgeWebView getWebView() {
        return (BridgeWebView) containerPanel.getWebView();
    }

    @Override
    public WebViewModel getWebViewModel() {
        return webViewModel;
    }

    @Override
    public void goBack() {
        // The page steps back in WebView history when it can. With no history, or with no stored
        // URL, the whole host finishes.
        if (canGoBack()) {
            containerPanel.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void hideMask() {
        // Restores the original title-bar style, which showMask may have replaced, then hides the
        // mask, redraws, and reloads the page.
        webViewModel.getTitleBarParams().setTitleBarStyle(webViewModel.getTitleBarParams().getOriginTitleBarStyle());
        webViewModel.getPageParams().setMaskViewShow(false);
        updateView();
        getWebView().reload();
    }

    @Override
    public boolean isActivated() {
        // The host counts as active only when it is not hidden and FileUtils.isActivityActive
        // accepts the current activity.
        return !hidden && FileUtils.isActivityActive(getActivity());
    }

    @Override
    public void loadJs(String javascript) {
        // Skipped after onDestroy or finish, and when there is no WebView.
        if (!destroyed && getWebView() != null) {
            try {
                getWebView().evaluateJavascript(javascript, new ValueCallback<String>() {
                    // The evaluation result is ignored.
                    @Override
                    public void onReceiveValue(String value) {
                        handleResult(value);
                    }

                    public void handleResult(String value) {}
                });
            } catch (Exception e) {
                // If evaluateJavascript throws, the same string is passed to loadUrl instead.
                getWebView().loadUrl(javascript);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs, and a missing WebView, are ignored.
        if (!TextUtils.isEmpty(url) && getWebView() != null) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    public void post(Runnable task) {
        // This line needs a non-null WebView. The task is queued through View.post.
        getWebView().post(task);
    }

    @Override
    public void publish(String action) {
        // The string form goes through sendAction, and the JSON form goes through
        // dispatchRetainedAction. onStop and onResume use the string form for "background" and
        // "foreground".
        getJsHandlerManager().sendAction(action);
    }

    @Override
    public void publish(JSONObject payload) {
        getJsHandlerManager().dispatchRetainedAction(payload);
    }

    @Override
    public void resetHost() {
        // Nothing is reset until onCreate has stored a context.
        if (getContext() == null) {
            return;
        }
        webViewModel.recoverOriginWebViewModel();
        getJsHandlerManager().destroy();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color is stored in the page parameters, and updateView redraws the view.
        getWebViewModel().getPageParams().setBackgroundColor(color);
        updateView();
    }

    @Override
    public void setUrl(String url) {
        // Only the stored URL changes. Nothing is loaded until loadUrl is called.
        getWebViewModel().getPageParams().setUrl(url);
    }

    @Override
    public void showMask() {
        webViewModel.getPageParams().setMaskViewShow(true);
        String errorMsg;
        // The error text depends on connectivity: with no network it offers a tap to reload,
        // otherwise it reports that the service is temporarily unavailable.
        if (FileUtils.isNetworkUnavailable(getContext())) {
            errorMsg = "网络连接失败 点击重新加载";
            webViewModel.getPageParams().setErrorText(errorMsg);
        } else {
            errorMsg = "服务暂时不可用，请稍后再试...";
            webViewModel.getPageParams().setErrorText(errorMsg);
        }
        webViewModel.getTitleBarParams().setShowProgressBar(false);
        // For pages configured to show no title bar on error, the style becomes "notitleprogress".
        // hideMask later restores the original style.
        if (webViewModel.getTitleBarParams().isOnErrorNoTitleBar()) {
            webViewModel.getTitleBarParams().setTitleBarStyle("notitleprogress");
        }
        updateView();
    }

    @Override
    public void startActivity(Intent intent) {
        // This sets launchedExternalActivity, so the next onPause dispatches disappear.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        } else {
            if (!(getContext() instanceof Activity)) {
                // getActivity returns null only when the context is not an Activity, so this
                // branch always adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to
                // start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        }
        launchedExternalActivity = true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Without an activity nothing starts, and the launch flag stays unchanged.
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, requestCode);
            launchedExternalActivity = true;
        }
    }

    @Override
    public void subscribe(String action, BaseHandler handler) {
        // Subscriptions are keyed by action name in the hub. unsubscribe goes through
        // removePending for that name.
        getJsHandlerManager().registerHandler(action, handler);
    }

    @Override
    public void unsubscribe(String action) {
        getJsHandlerManager().removePending(action);
    }

    @Override
    public void updateTitleBtn() {
        // updateTitleBtn, updateTitleProgress and updateView only forward to the controller.
        containerPanel.bindButtons();
    }

    @Override
    public void updateTitleProgress() {
        containerPanel.updateProgress();
    }

    @Override
    public void updateView() {
        containerPanel.renderTitle();
    }

    /* Helpers */

    private boolean canGoBack() {
        // With no stored URL, canGoBack returns false without consulting WebView history, so
        // goBack finishes.
        if (TextUtils.isEmpty(getWebViewModel().getPageParams().getUrl())) {
            return false;
        }
        boolean canGoBack = false;
        if (containerPanel.getWebView() != null && containerPanel.getWebView().canGoBack()) {
            canGoBack = true;
        }
        return canGoBack;
    }

    /**
     * Calling this twice in a row sends a single appear event, and the same holds for
     * deactivateHandlers and disappear.
     */
    private void activateHandlers() {
        if (!handlersAttached) {
            handlersAttached = true;
            getJsHandlerManager().dispatchAppear();
        }
    }

    private void deactivateHandlers() {
        if (handlersAttached) {
            handlersAttached = false;
            getJsHandlerManager().dispatchDisappear();
        }
    }

    public static void dummyVoidB() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
    }

    private static int dummyZero() {
        SimpleDateFormat format = new SimpleDateFormat();
        Date now = new Date();
        format.format(now);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat format5 = new SimpleDateFormat();
        Date now5 = new Date();
        format5.format(now5);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat format6 = new SimpleDateFormat();
        Date now6 = new Date();
        format6.format(now6);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        return 0;
    }

    private int noResultCode() {
        return -1;
    }

    public static int computeZeroDummy() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat format1 = new SimpleDateFormat();
        Date now1 = new Date();
        format1.format(now1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        Date now2 = new Date();
        format2.format(now2);
        SimpleDateFormat format3 = new SimpleDateFormat();
        Date now3 = new Date();
        format3.format(now3);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        SimpleDateFormat format4 = new SimpleDateFormat();
        Date now4 = new Date();
        format4.format(now4);
        SimpleDateFormat format5 = new SimpleDateFormat();
        Date now5 = new Date();
        format5.format(now5);
        return 0;
    }
}
