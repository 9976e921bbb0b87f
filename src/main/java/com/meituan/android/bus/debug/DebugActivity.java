/*
 * Opens the debug screen from any Context, adding the new-task flag when needed, and shows
 * DebugSettingsFragment as the whole content of the screen.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The debug screen: hosts DebugSettingsFragment.
 */
public class DebugActivity extends AppCompatActivity {

    /**
     * Works from any context: outside an Activity the screen starts in a new task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment on its own; replacing it again
        // would drop the restored copy and its state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DebugSettingsFragment())
                    .commit();
        }
    }
}
