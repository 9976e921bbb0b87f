/*
 * Exercises the URL-mapping debug screen: adding pairs, refusing an invalid one, keeping the
 * ticked pair across a reopen, clearing the selection, and applying the ticked pair when a web
 * page loads. Rows are read through the adapter. A second activity built afterwards plays the part
 * of reopening the screen, because the list and the tick come from stored preferences.
 */
package com.meituan.android.bus.debug.urlmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.utils.helper.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UrlMappingActivityTest {

    private static ListView list(UrlMappingActivity activity) {
        return (ListView) activity.findViewById(R.id.lv);
    }

    private static android.view.View row(UrlMappingActivity activity, int position) {
        ListView lv = list(activity);
        // Builds the row from the adapter with no view to recycle, so it always reflects the
        // current data, even for rows off screen.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static void add(UrlMappingActivity activity, String before, String after) {
        // No button in the dialog is pressed: dismissing it is what submits the pair, and idling
        // the main looper runs the work that was posted.
        activity.findViewById(R.id.add).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.before)).setText(before);
        ((EditText) dialog.findViewById(R.id.after)).setText(after);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addsRefusesKeepsAndClearsMappings() {
        Application app = RuntimeEnvironment.getApplication();
        UrlMappingActivity activity = Robolectric.buildActivity(UrlMappingActivity.class).setup().get();
        // A fresh screen already lists two pairs.
        assertEquals(2, list(activity).getAdapter().getCount());

        add(activity, "https://bus.example/a", "http://127.0.0.1:8080/a");
        add(activity, "not a url", "http://127.0.0.1:8080/b");
        // The count is three, not four: the pair whose before-text is not a URL is refused, while
        // the valid one is appended at position 2.
        assertEquals(3, list(activity).getAdapter().getCount());
        assertEquals("https://bus.example/a", ((TextView) row(activity, 2).findViewById(R.id.before)).getText().toString());

        ((CheckBox) row(activity, 2).findViewById(R.id.cb)).setChecked(true);
        UrlMappingActivity reopened = Robolectric.buildActivity(UrlMappingActivity.class).setup().get();
        assertEquals(3, list(reopened).getAdapter().getCount());
        assertTrue(((CheckBox) row(reopened, 2).findViewById(R.id.cb)).isChecked());

        reopened.findViewById(R.id.clear).performClick();
        assertFalse(((CheckBox) row(reopened, 2).findViewById(R.id.cb)).isChecked());
        // Clear removes the stored selection key altogether instead of saving an empty one.
        assertNull(PreferenceUtils.getString(app, UrlMappingActivity.SELECTION_KEY, null));
    }

    @Test
    public void aPairUntickedAfterAnotherIsAddedIsUntickedWhenReopened() {
        UrlMappingActivity activity = Robolectric.buildActivity(UrlMappingActivity.class).setup().get();
        ((CheckBox) row(activity, 1).findViewById(R.id.cb)).setChecked(true);
        // A pair added after a tick must not freeze that tick: the later untick of row 1 is what a
        // reopened screen has to show.
        add(activity, "https://bus.example/b", "http://127.0.0.1:8080/b");
        ((CheckBox) row(activity, 1).findViewById(R.id.cb)).setChecked(false);
        UrlMappingActivity reopened = Robolectric.buildActivity(UrlMappingActivity.class).setup().get();
        assertFalse(((CheckBox) row(reopened, 1).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void tickedPairRewritesTheUrlThatAPageLoads() {
        UrlMappingActivity activity = Robolectric.buildActivity(UrlMappingActivity.class).setup().get();
        // Without a tick, the page loads the URL it was given unchanged.
        assertEquals("https://www.app.example/awp/x", loaded("https://www.app.example/awp/x"));
        ((CheckBox) row(activity, 1).findViewById(R.id.cb)).setChecked(true);
        assertEquals("http://awp.hfe.test.example/x", loaded("https://www.app.example/awp/x"));
        assertEquals("https://bus.example/awp/x", loaded("https://bus.example/awp/x"));
    }

    private static String loaded(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The shadow records the URL passed to loadUrl, which is the URL after any mapping.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
