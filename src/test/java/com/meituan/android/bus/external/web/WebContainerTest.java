/*
 * Drives the web container screens under Robolectric through shadowed WebViews: the activity with
 * its title bar, back handling, error mask, debug URL strip and location prompt, plus the
 * embeddable view used inside other screens. BridgePage, from this package, opens the activity and
 * exposes its activity and web view. Client callbacks are invoked directly through the shadow's
 * registered WebViewClient and WebChromeClient, which mimics the WebView's own events. The debug
 * switch lives in the bus_debug_config preferences and must be written before the screen is built.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.external.web.jsbridge.BridgeWebView;
import com.meituan.android.bus.qitaihe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    /**
     * The page URL, carrying a query string, also serves as the failing URL in the error test.
     */
    private static final String URL = "https://bus.example/page?x=1";

    @Test
    public void webActivityShowsThePageUnderItsTitleBar() {
        // With showCloseTitleBtn "1" the right button shows and the left one stays hidden, as the
        // assertions below check.
        BridgePage page = new BridgePage(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", URL).putExtra("title", "线路").putExtra("showCloseTitleBtn", "1"));
        assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("线路", ((TextView) page.activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.title_body).getVisibility());
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.lr_btn).getVisibility());
        assertEquals(View.GONE, page.activity.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.GONE, page.activity.findViewById(R.id.mask).getVisibility());
        // Progress 60 goes through the chrome client; the main looper is idled so any posted UI
        // update runs before the progress bar is read.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 60);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(60, ((android.widget.ProgressBar) page.activity.findViewById(R.id.pb_web_progress)).getProgress());
    }

    @Test
    public void backGoesBackInThePageElseCloses() {
        BridgePage page = BridgePage.open(URL);
        // While the page can go back, back calls goBack exactly once and the activity stays open;
        // once it can't, back finishes the activity.
        shadowOf(page.webView).setCanGoBack(true);
        page.activity.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.activity.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        page.activity.onBackPressed();
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void failedLoadShowsTheMaskAndATapReloads() {
        BridgePage page = BridgePage.open(URL);
        BridgeWebView webView = page.webView;
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; the mask then replaces the web view
        // and shows the service-unavailable text.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "failed", URL);
        View mask = page.activity.findViewById(R.id.mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("服务暂时不可用，请稍后再试...", ((TextView) page.activity.findViewById(R.id.text1)).getText().toString());
        // The reload count is read first because earlier loading may already have counted reloads;
        // the tap must add exactly one.
        int reloads = shadowOf(webView).getReloadInvocations();
        mask.performClick();
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.GONE, mask.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void debugSwitchShowsThePageUrl() {
        // commit() writes synchronously, so the flag is set before the activity reads it while
        // building the debug strip.
        RuntimeEnvironment.getApplication().getSharedPreferences("bus_debug_config", 0).edit().putBoolean("i_test", true).commit();
        BridgePage page = BridgePage.open(URL);
        android.widget.FrameLayout dev = page.activity.findViewById(R.id.fl_dev);
        assertEquals(1, dev.getChildCount());
        // A page start writes its URL into the single debug TextView.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, URL, null);
        assertEquals(URL, ((TextView) dev.getChildAt(0)).getText().toString());
    }

    @Test
    public void containerViewAndFragmentShowThePageInsideOtherScreens() {
        Activity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // A scheme-less URL starting with // is expected to load as https, as asserted below.
        args.putString("url", "//bus.example/tracker");
        // notitlebar "1" hides the title body in the embedded view.
        args.putString("notitlebar", "1");
        RuntimeEnvironment.getApplication().getSharedPreferences("bus_debug_config", 0).edit().putBoolean("i_test", true).commit();
        WebContainerView view = new WebContainerView(host, args);
        BridgeWebView webView = view.findViewById(R.id.webview);
        assertEquals("https://bus.example/tracker", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, view.findViewById(R.id.title_body).getVisibility());
        // With the debug flag on, the strip must hold exactly one child, so binding it twice would
        // show up here.
        assertEquals(1, ((android.widget.FrameLayout) view.findViewById(R.id.fl_dev)).getChildCount()); // bound once
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        BridgePage page = BridgePage.open(URL);
        // The fake callback records each allow flag in call order, giving the sequence the user
        // answered.
        final java.util.List<Boolean> answers = new java.util.ArrayList<>();
        android.webkit.GeolocationPermissions.Callback callback = new android.webkit.GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answers.add(allow);
            }
        };
        android.webkit.WebChromeClient client = shadowOf(page.webView).getWebChromeClient();
        client.onGeolocationPermissionsShowPrompt("https://bus.example", callback);
        // Showing the prompt alone must not answer the page; only a button tap calls back.
        assertTrue(answers.isEmpty());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        client.onGeolocationPermissionsShowPrompt("https://bus.example", callback);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Deny then allow yields false followed by true.
        assertEquals(java.util.Arrays.asList(false, true), answers);
    }
}
