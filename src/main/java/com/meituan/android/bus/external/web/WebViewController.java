/*
 * Builds and drives the screen that hosts a BridgeWebView for an ISuperWebHost. inflateRootView
 * inflates the layout and caches the title bar, button, progress and WebView views. bindViews then
 * styles the status bar, configures the buttons, renders the title and wires the WebView's
 * clients, JavaScript bridge, download listener and resize events; releaseWebView tears the
 * WebView down. Every render reads TitleBarParams and PageParams fresh from the host's
 * WebViewModel, so renderTitle, bindButtons and updateProgress can be re-run after the model
 * changes. The view fields stay null until inflateRootView runs, and bindViews, renderTitle and
 * bindButtons dereference them unchecked, so inflateRootView must come first.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.bus.external.web.jsbridge.BridgeWebChromeClient;
import com.meituan.android.bus.external.web.jsbridge.BridgeWebView;
import com.meituan.android.bus.external.web.jsbridge.BridgeWebViewClient;
import com.meituan.android.bus.external.web.jsbridge.JsCallDispatcher;
import com.meituan.android.bus.external.web.ui.TitleButton;
import com.meituan.android.bus.external.web.utils.DisplayUtils;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.external.web.utils.WebDownloadListener;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewController {
    /**
     * Supplies context, activity, model, URL and the publish channel for page events; set once by
     * the constructor.
     */
    private ISuperWebHost host;
    private View rootView;
    /**
     * Cached by inflateRootView and cleared to null by releaseWebView, which uses that null to
     * skip a second teardown.
     */
    private BridgeWebView webView;

    /**
     * Created in setupWebView; releaseWebView consults it to unregister its download receiver.
     */
    private WebDownloadListener downloadListener;

    /**
     * Paired with the model's button params: leftButton with LL, leftRightButton with LR,
     * rightTopButton with RL and rightBottomButton with RR.
     */
    private TitleButton leftButton, leftRightButton, rightTopButton, rightBottomButton;
    private TextView titleText;
    private ImageView titleIcon, titleShadow, titleBackground;
    private ProgressBar progressBar;
    private View titleBody;
    /**
     * Set only when debug mode adds the dev label; renderTitle checks it for null before writing
     * the URL into it.
     */
    private FrameLayout devContainer;

    /**
     * Translucent and compat-translucent both push the title and progress bar below the status
     * bar, but only translucent itself makes the bar transparent. A colour string is used only
     * when neither flag is set. The dark or light mode is applied independently of that branch,
     * and any other mode, including null, leaves the bar's mode untouched.
     */
    private void applyStatusBarStyle(WebViewModel webViewModel) {
        if (webViewModel.getPageParams().isTranslucentStatusBar() || webViewModel.getPageParams().isCompatTranslucent()) {
            if (webViewModel.getPageParams().isTranslucentStatusBar()) {
                StatusBarUtil.setTransparentStatusBar(host.getActivity());
            }

            applyStatusBarMargin();
        } else if (!android.text.TextUtils.isEmpty(webViewModel.getPageParams().getStatusBarColor())) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
            // "blue2", and those fall back to #333333; "#FF0000" or a named colour like "red" is
            // applied as given.
            try {
                StatusBarUtil.setStatusBarColor2(host.getActivity(), Color.parseColor(webViewModel.getPageParams().getStatusBarColor()));
            } catch (Exception err) {
                StatusBarUtil.setStatusBarColor2(host.getActivity(), Color.parseColor("#333333"));
            }
        }

        if ("dark".equals(webViewModel.getPageParams().getStatusBarMode())) {
            StatusBarUtil.setStatusBarDarkMode(host.getActivity());
        } else if ("light".equals(webViewModel.getPageParams().getStatusBarMode())) {
            StatusBarUtil.setStatusBarLightMode(host.getActivity());
        }
    }

    /**
     * Null and empty both count as missing via TextUtils.isEmpty, so text "" with title "Back"
     * returns true and two nulls return false.
     */
    private boolean hasButtonText(TitleButton.ButtonParams params) {
        return !TextUtils.isEmpty(params.text) || !TextUtils.isEmpty(params.title);
    }

    /**
     * Assigns rather than adds the top margin, so repeated calls keep it at one status-bar height;
     * the casts throw ClassCastException unless the parent layout hands out margin-capable layout
     * params.
     */
    private void applyStatusBarMargin() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(host.getContext());

        ViewGroup.MarginLayoutParams titleBodyParams = (ViewGroup.MarginLayoutParams) titleBody.getLayoutParams();
        titleBodyParams.topMargin = statusBarHeight;
        titleBody.setLayoutParams(titleBodyParams);

        ViewGroup.MarginLayoutParams progressParams = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
        progressParams.topMargin = statusBarHeight;
        progressBar.setLayoutParams(progressParams);
    }

    /**
     * Resets the title bar to its baseline before renderTitle applies a mode: the extra buttons
     * and icon are hidden, and the bar, shadow and progress are shown; leftButton is left as is
     * here.
     */
    private void showDefaultTitle() {
        leftRightButton.setVisibility(View.GONE);
        rightBottomButton.setVisibility(View.GONE);
        rightTopButton.setVisibility(View.GONE);
        titleIcon.setVisibility(View.GONE);
        titleBody.setVisibility(View.VISIBLE);
        titleShadow.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideTitleDecor() {
        titleShadow.setVisibility(View.GONE);
        titleBody.setVisibility(View.GONE);
    }

    /**
     * Unlike hideTitleDecor this also hides the progress bar, though renderTitle then resets the
     * progress bar from isShowProgressBar.
     */
    private void hideTitleBar() {
        titleBody.setVisibility(View.GONE);
        titleShadow.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * CookieManager.setAcceptThirdPartyCookies exists only from API 21, so older versions skip the
     * call.
     */
    private void setupWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setWebViewClient(new BridgeWebViewClient(host));
        webView.setWebChromeClient(new BridgeWebChromeClient(host));
        // Page scripts reach JsCallDispatcher through the global name NewWebViewJavascriptBridge,
        // so that string must stay in step with the web side.
        webView.addJavascriptInterface(new JsCallDispatcher(host), "NewWebViewJavascriptBridge");
        downloadListener = new WebDownloadListener(host);
        webView.setDownloadListener(downloadListener);

        // Each size change is published to the page through the host. For example, a change from
        // 1080x1920 to 1080x1200 sends
        // {"action":"resize","from":{"width":1080,"height":1920},"to":{"width":1080,"height":1200}}.
        webView.setResizeListener(new BridgeWebView.SizeChangeListener() {
            @Override
            public void onSizeChanged2(int w, int h, int oldw, int oldh) {
                JSONObject data = new JSONObject();
                try {
                    data.put("action", "resize");
                    JSONObject from = new JSONObject();
                    from.put("width", oldw);
                    from.put("height", oldh);
                    JSONObject to = new JSONObject();
                    to.put("width", w);
                    to.put("height", h);
                    data.put("from", from);
                    data.put("to", to);
                    host.publish(data);
                } catch (JSONException err) {
                    // ignore
                }
            }
        });

        // A transparent WebView lets the root view's background, set in renderTitle, show through
        // behind the page.
        if (host.getWebViewModel().getPageParams().isTransparentWeb()) {
            webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    transient Context context;
    @SuppressWarnings("UnusedDeclaration")
    transient Context hostContext;
    @SuppressWarnings("UnusedDeclaration")
    transient Activity activity;
    @SuppressWarnings("UnusedDeclaration")
    transient Activity topActivity;
    @SuppressWarnings("UnusedDeclaration")
    transient Activity hostActivity;
    @SuppressWarnings("UnusedDeclaration")
    transient Context tempContext;
    @SuppressWarnings("UnusedDeclaration")
    transient Context fallbackContext;
    @SuppressWarnings("UnusedDeclaration")
    transient TextView tempLabelView;
    @SuppressWarnings("UnusedDeclaration")
    transient InputStream tempStream;
    @SuppressWarnings("UnusedDeclaration")
    transient InputStream tempInput;
    @SuppressWarnings("UnusedDeclaration")
    transient Calendar calendar = java.util.Calendar.getInstance();
    @SuppressWarnings("UnusedDeclaration")
    transient String tempString = new String("a");
    @SuppressWarnings("UnusedDeclaration")
    transient Integer tempCount = 5;
    @SuppressWarnings("UnusedDeclaration")
    transient String tempTag = new String("a");
    @SuppressWarnings("UnusedDeclaration")
    transient String tempLabel = new String("a");
    @SuppressWarnings("UnusedDeclaration")
    transient Long tempDuration = 10L;
    @SuppressWarnings("UnusedDeclaration")
    transient String tempName = new String("a");
    @SuppressWarnings("UnusedDeclaration")
    transient Long tempDelay = 10L;

    /**
     * Formats the current time into a local and returns null.
     */
    @SuppressWarnings("unused")
    private Object timestampPlaceholder() {
        String timestamp = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Static, so it cannot reach devContainer. It builds three TextViews on a null Context and
     * five timestamps, attaches none of them, and returns 0.
     */
    @SuppressWarnings("unused")
    private static int createDebugViews() {
        String dateA = new SimpleDateFormat().format(new Date());
        String dateB = new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);

        String timeA = new SimpleDateFormat().format(new Date());
        String timeB = new SimpleDateFormat().format(new Date());

        TextView fallbackView = new TextView(null);
        fallbackView.setText("12331");
        fallbackView.setTextColor(Color.WHITE);
        TextView innerView = new TextView(null);
        innerView.setText("12331");
        innerView.setTextColor(Color.WHITE);

        String timeC = new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Needs inflateRootView first. Status-bar styling runs before the title so its margins are in
     * place. Each button first gets setConfig, and then renderTitle's call to bindButtons applies
     * bitmap or text, listener and visibility on top.
     */
    void bindViews() {
        WebViewModel webViewModel = host.getWebViewModel();
        applyStatusBarStyle(webViewModel);
        TitleBarParams param = webViewModel.getTitleBarParams();

        leftButton.setConfig(param.getLLBtnParam().text, param.getLLBtnParam().imageResId, param.getLLBtnParam().clickListener, true);
        leftRightButton.setConfig(param.getLRBtnParam().text, param.getLRBtnParam().imageResId, param.getLRBtnParam().clickListener, true);
        rightTopButton.setConfig(param.getRLBtnParam().text, param.getRLBtnParam().imageResId, param.getRLBtnParam().clickListener, true);
        rightBottomButton.setConfig(param.getRRBtnParam().text, param.getRRBtnParam().imageResId, param.getRRBtnParam().clickListener, true);

        renderTitle();
        setupWebView();

        // addDevLabel runs after renderTitle, so on the first bind the dev label stays empty until
        // a later renderTitle writes the URL into it.
        if (DebugConfig.getInstance(host.getContext()).isDebugEnabled()) {
            addDevLabel();
        }
    }

    /**
     * Can run repeatedly. Each call starts from showDefaultTitle and clears the WebView's anchor,
     * so the layout reflects only the current TitleBarParams.
     */
    void renderTitle() {
        final WebViewModel webViewModel = host.getWebViewModel();
        final TitleBarParams titleParams = webViewModel.getTitleBarParams();

        showDefaultTitle();
        // Passing 0 as the anchor removes the BELOW rule, letting the WebView start at the top of
        // the layout. Without this reset, an earlier normal-title render would keep the page
        // pushed down in every later mode.
        View webContainer = rootView.findViewById(AppResources.IdRes.webview);
        ((RelativeLayout.LayoutParams) webContainer.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
        webContainer.setLayoutParams(webContainer.getLayoutParams());

        // Modes are exclusive and checked in this order. Only the normal title re-anchors the page
        // below the title body; the others let the title overlay the page or hide it.
        if (titleParams.isNormalTitle()) {
            RelativeLayout.LayoutParams webLayoutParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
            webLayoutParams.addRule(RelativeLayout.BELOW, titleBody.getId());
            webContainer.setLayoutParams(webLayoutParams);
        } else if (titleParams.isNoTitle()) {
            hideTitleBar();
        } else if (titleParams.isOnlyNoTitle()) {
            hideTitleDecor();
        } else if (titleParams.isTranslucentTitle()) {
            titleShadow.setVisibility(View.GONE);
        }

        // Overrides the progress visibility chosen above, including the GONE from hideTitleBar.
        progressBar.setVisibility(titleParams.isShowProgressBar() ? View.VISIBLE : View.GONE);
        progressBar.setProgressDrawable(host.getContext().getResources().getDrawable(titleParams.getProgressDrawableResId()));

        // Height is given in dp and converted to pixels; 0 or less keeps the layout's own height.
        if (titleParams.getTitleBarHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = titleBody.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(host.getContext(), titleParams.getTitleBarHeight());
            titleBody.setLayoutParams(layoutParams);
        }

        titleText.setText(titleParams.getTitleText());

        // 0 means unset, so a fully transparent colour, whose int value is 0, cannot be applied
        // this way and the previous background stays.
        if (titleParams.getTitleBackgroundColor() != 0) {
            titleBackground.setBackgroundColor(titleParams.getTitleBackgroundColor());
        }

        // The listener is looked up on each click, so one set on this same params object after
        // rendering still fires, and a null listener makes the click do nothing.
        titleBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleParams.getOnTitleBarClickListener() != null) {
                    titleParams.getOnTitleBarClickListener().onClick2();
                }
            }
        });

        PageParams pageParams = webViewModel.getPageParams();
        // A drawable takes precedence over a colour; with neither set, the root keeps its previous
        // background.
        if (pageParams.getBackgroundDrawable() != null) {
            rootView.setBackground(pageParams.getBackgroundDrawable());
        } else if (pageParams.getBackgroundColor() != 0) {
            rootView.setBackgroundColor(pageParams.getBackgroundColor());
        }
        // The WebView and the mask are shown alternately. While the mask is up, the page is
        // hidden, and the mask shows the error text and forwards clicks to the model's listener.
        rootView.findViewById(AppResources.IdRes.webview).setVisibility(pageParams.isMaskViewShow() ? View.GONE : View.VISIBLE);
        rootView.findViewById(AppResources.IdRes.mask).setVisibility(pageParams.isMaskViewShow() ? View.VISIBLE : View.GONE);
        rootView.findViewById(AppResources.IdRes.mask).setOnClickListener(pageParams.getMaskViewClickListener());
        TextView maskText = (TextView) rootView.findViewById(AppResources.IdRes.text1);
        maskText.setText(pageParams.getErrorText());

        // Runs after showDefaultTitle so the per-button visible flags decide the final visibility.
        bindButtons();
        // Child 0 is the label added by addDevLabel; it shows the host's current URL.
        if (devContainer != null) {
            TextView dev = (TextView) devContainer.getChildAt(0);
            dev.setText(host.getUrl());
        }
    }

    /**
     * Returns early when called before inflateRootView, while progressBar is still null; otherwise
     * copies the model's progress and its show flag onto the bar.
     */
    void updateProgress() {
        if (progressBar == null) {
            return;
        }

        TitleBarParams param = host.getWebViewModel().getTitleBarParams();
        progressBar.setProgress(param.getProgress());
        progressBar.setVisibility(param.isShowProgressBar() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets devContainer and adds a label padded 10 px on each side; renderTitle reads the
     * container's child 0 as this label.
     */
    private void addDevLabel() {
        devContainer = (FrameLayout) rootView.findViewById(AppResources.IdRes.fl_dev);
        TextView tv = new TextView(rootView.getContext());
        tv.setPadding(10, 10, 10, 10);
        devContainer.addView(tv);
    }

    WebView getWebView() {
        return webView;
    }

    View getRootView() {
        return rootView;
    }

    /**
     * Only stores the host: no view exists until inflateRootView, and no WebView setup happens
     * until bindViews.
     */
    WebViewController(ISuperWebHost host) {
        this.host = host;
    }

    /**
     * Returns null and touches no state.
     */
    Object placeholderFooter() {
        return null;
    }

    /**
     * Returns -1 after creating two detached TextViews and two timestamps.
     */
    int debugLabelCount() {
        String firstTime = new SimpleDateFormat().format(new Date());
        String secondTime = new SimpleDateFormat().format(new Date());
        TextView primary = new TextView(null);
        primary.setText("12331");
        primary.setTextColor(Color.WHITE);

        TextView secondary = new TextView(null);
        secondary.setText("12331");
        secondary.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Returns -1; the TextViews and timestamps it creates are neither attached nor stored.
     */
    int debugLabelIndex() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        String first = new SimpleDateFormat().format(new Date());
        String second = new SimpleDateFormat().format(new Date());
        TextView outerLabel = new TextView(null);
        outerLabel.setText("12331");
        outerLabel.setTextColor(Color.WHITE);

        return -1;
    }

    /**
     * Inflates with a null parent, so the root's own layout_ attributes are not applied until a
     * parent adds it. Each lookup is cast to its widget type, so an id bound to another type in
     * the layout throws ClassCastException. Calling again replaces the cached title, button,
     * progress and WebView references with the new tree's.
     */
    View inflateRootView() {
        rootView = View.inflate(host.getContext(), AppResources.LayoutRes.bus_web_layout, null);
        leftButton = (TitleButton) rootView.findViewById(AppResources.IdRes.ll_btn);
        leftRightButton = (TitleButton) rootView.findViewById(AppResources.IdRes.lr_btn);
        rightTopButton = (TitleButton) rootView.findViewById(AppResources.IdRes.rl_btn);
        rightBottomButton = (TitleButton) rootView.findViewById(AppResources.IdRes.rr_btn);
        titleText = (TextView) rootView.findViewById(AppResources.IdRes.tv_title);
        titleIcon = (ImageView) rootView.findViewById(AppResources.IdRes.iv_title);
        titleShadow = (ImageView) rootView.findViewById(AppResources.IdRes.iv_titleshadow);
        progressBar = (ProgressBar) rootView.findViewById(AppResources.IdRes.pb_web_progress);
        titleBackground = (ImageView) rootView.findViewById(AppResources.IdRes.bg);
        titleBody = rootView.findViewById(AppResources.IdRes.title_body);
        webView = (BridgeWebView) rootView.findViewById(AppResources.IdRes.webview);
        return rootView;
    }

    /**
     * For each of the four buttons a bitmap wins over text; if neither is present, the button
     * keeps whatever content it already showed.
     */
    void bindButtons() {
        TitleBarParams titleParams = host.getWebViewModel().getTitleBarParams();

        TitleButton.ButtonParams llParam = titleParams.getLLBtnParam();
        if (llParam.bitmap != null) {
            leftButton.showBitmap(llParam.bitmap, llParam.clickListener);
        } else if (hasButtonText(llParam)) {
            leftButton.setImage(llParam.text, llParam.title);
        }
        // The listener and visibility are set in every case. The visible flag overrides the GONE
        // from showDefaultTitle.
        leftButton.setListener(llParam.clickListener);
        leftButton.setVisibility(llParam.visible ? View.VISIBLE : View.GONE);

        TitleButton.ButtonParams lrParam = titleParams.getLRBtnParam();
        if (lrParam.bitmap != null) {
            leftRightButton.showBitmap(lrParam.bitmap, lrParam.clickListener);
        } else if (hasButtonText(lrParam)) {
            leftRightButton.setImage(lrParam.text, lrParam.title);
        }
        leftRightButton.setListener(lrParam.clickListener);
        leftRightButton.setVisibility(lrParam.visible ? View.VISIBLE : View.GONE);

        TitleButton.ButtonParams rlParam = titleParams.getRLBtnParam();
        if (rlParam.bitmap != null) {
            rightTopButton.showBitmap(rlParam.bitmap, rlParam.clickListener);
        } else if (hasButtonText(rlParam)) {
            rightTopButton.setImage(rlParam.text, rlParam.title);
        }
        rightTopButton.setListener(rlParam.clickListener);
        rightTopButton.setVisibility(rlParam.visible ? View.VISIBLE : View.GONE);

        TitleButton.ButtonParams rrParam = titleParams.getRRBtnParam();
        if (rrParam.bitmap != null) {
            rightBottomButton.showBitmap(rrParam.bitmap, rrParam.clickListener);
        } else if (hasButtonText(rrParam)) {
            rightBottomButton.setImage(rrParam.text, rrParam.title);
        }
        rightBottomButton.setListener(rrParam.clickListener);
        rightBottomButton.setVisibility(rrParam.visible ? View.VISIBLE : View.GONE);
    }

    /**
     * performClick plays the click sound when a listener is set and sound effects are on. They are
     * therefore switched off for this programmatic click and restored afterwards; if they are
     * already off, the click runs as is.
     */
    void clickLeftButton() {
        if (leftButton.isSoundEffectsEnabled()) {
            leftButton.setSoundEffectsEnabled(false);
            leftButton.performClick();
            leftButton.setSoundEffectsEnabled(true);
        } else {
            leftButton.performClick();
        }
    }

    /**
     * Detaches the WebView from rootView before destroying it, and removeView only has an effect
     * when the WebView is a direct child. Nulling the field makes a second call skip the WebView
     * part.
     */
    void releaseWebView() {
        if (webView != null) {
            if (rootView != null) {
                ((ViewGroup) rootView).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // Unregisters only when the listener reports its receiver registered;
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that context
        // does not hold.
        if (downloadListener != null && downloadListener.isReceiverRegistered()) {
            host.getContext().getApplicationContext().unregisterReceiver(downloadListener.getDownloadReceiver());
        }
    }

    /**
     * Invoked with no arguments when the title body is clicked, through the listener installed in
     * renderTitle.
     */
    public interface OnTitleBarClickListener {
        void onClick2();
    }
}
