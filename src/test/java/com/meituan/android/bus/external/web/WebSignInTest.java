/*
 * Tests signing in from a page. A login call with a url opens the sign-in page in a new
 * WebActivity. A login call with user data on that page signs the user in. It also answers the
 * waiting page's callback with the user and sets a token cookie. Closing the sign-in page without
 * signing in answers "cancel" once it is destroyed. The UserSession singleton is cleared by
 * reflection before each test, and again mid-test to force a read from its store.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import com.meituan.android.bus.external.web.handler.user.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WebSignInTest {
    /**
     * The user the sign-in page hands over: id, display name and token.
     */
    private static final String USER = "{\"userId\":\"u42\",\"userName\":\"乘客\",\"token\":\"t-1\"}";

    @Before
    public void setUp() throws Exception {
        resetSession();
    }

    @Test
    public void signInPageSignsTheUserInForTheWaitingPage() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // With a url, login starts a plain WebActivity for that url rather than one for a result.
        page.send("login", "{\"url\":\"https://bus.example/login\"}");
        Intent signIn = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("https://bus.example/login", signIn.getStringExtra("url"));

        BridgePage signInPage = new BridgePage(signIn);
        shadowOf(signInPage.webView).getWebViewClient().onPageFinished(signInPage.webView, "https://bus.example/login");
        assertEquals("u42", signInPage.send("login", USER).getJSONObject("data").getString("userId"));
        // The waiting page's login callback, cb_1, receives the user data, token included.
        assertEquals("t-1", page.reply("cb_1").getJSONObject("data").getString("token"));
        // Signing in also sets a token cookie for the page's site.
        assertTrue(CookieManager.getInstance().getCookie("https://bus.example").contains("token=t-1"));
    }

    @Test
    public void closingTheSignInPageWithoutSigningInCancels() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        page.send("login", "{\"url\":\"https://bus.example/login\"}");
        BridgePage signInPage = new BridgePage(shadowOf(page.activity).getNextStartedActivity());
        signInPage.activity.onBackPressed();
        assertTrue(signInPage.activity.isFinishing());
        // The back press only finishes the activity; the cancel reply to the waiting page comes
        // once it is destroyed.
        signInPage.controller.destroy();
        assertEquals("cancel", page.reply("cb_1").getString("message"));
    }

    @Test
    public void userStaysSignedInUntilLogout() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        assertEquals("not login", page.send("getUserInfo", null).getString("message"));
        // Without a url, login takes the user data directly and signs in.
        page.send("login", USER);
        resetSession(); // read back from the encrypted store, as after a restart
        JSONObject user = page.send("getUserInfo", null).getJSONObject("data");
        assertEquals("乘客", user.getString("userName"));
        page.send("logout", null);
        // After logout the session reports not logged in, and getUserInfo fails again.
        assertFalse(UserSession.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals("not login", page.send("getUserInfo", null).getString("message"));
    }

    /**
     * Clears UserSession's static instance so the next getInstance builds a new session from what
     * is stored.
     */
    private static void resetSession() throws Exception {
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
