/*
 * Drives the debug settings screen through its preference listeners and dialogs, and checks what
 * each action stores or starts. The helpers call a preference's listener directly instead of
 * clicking a view, and they read the last dialog that was shown. Both api_test cases dismiss the
 * first dialog, run the main looper, and then press a button on the dialog that is the latest one
 * after that.
 */
package com.meituan.android.bus.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.meituan.android.bus.debug.urlmap.UrlMappingActivity;
import com.meituan.android.bus.external.web.DebugConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    static DebugSettingsFragment open(DebugActivity activity) {
        // The settings fragment has to sit in android.R.id.content; in any other container this
        // returns null.
        return (DebugSettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static void click(DebugSettingsFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        // Throws a NullPointerException when the key is unknown or the preference has no click
        // listener.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    static AlertDialog latestDialog() {
        // The cast fails unless the latest dialog is the support library's AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void debugScreenShowsTheDebugPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = DebugActivity.createIntent(app);
        // The flag lets the intent be started from a context that is not an activity, such as the
        // application.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        DebugSettingsFragment fragment = open(activity);

        assertEquals("线上环境", fragment.findPreference("hostFlag").getSummary());
        ((CheckBoxPreference) fragment.findPreference("i_test")).setChecked(true);
        // Ticking i_test through the preference must switch DebugConfig's debug mode on straight
        // away.
        assertTrue(DebugConfig.getInstance(app).isDebugEnabled());

        click(fragment, "open_url_mapping");
        // The started intent is read back from the shadow; the activity itself is not launched.
        assertEquals(UrlMappingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(fragment, "look_base_info");
        String info = ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(info, info.contains("version:") && info.contains("channel:bustest"));

        click(fragment, "api_test");
        latestDialog().dismiss();
        // Runs the work that the dismissal posted, after which a new dialog is the latest one.
        ShadowLooper.idleMainLooper();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getString with a null default tells a stored value apart from a missing one.
        assertEquals("http://staging-api.example", app.getSharedPreferences(DebugSettingsFragment.PREFS_NAME, 0).getString("api_test", null));
    }

    @Test
    public void hostSwitchAndApiAddressRules() {
        Application app = RuntimeEnvironment.getApplication();
        DebugSettingsFragment fragment = open(Robolectric.buildActivity(DebugActivity.class).setup().get());

        ListPreference host = (ListPreference) fragment.findPreference("hostFlag");
        // Calls the change listener directly with "1"; the preference's summary must then follow
        // the new value.
        host.getOnPreferenceChangeListener().onPreferenceChange(host, "1");
        assertEquals("测试环境", host.getSummary());

        // "清空" stores an empty address, which switches back to the production host.
        click(fragment, "api_test");
        latestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", app.getSharedPreferences(DebugSettingsFragment.PREFS_NAME, 0).getString("api_test", null));
    }
}
