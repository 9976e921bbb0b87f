/*
 * Runs as a JUnit test only so that Robolectric can host the app. It asserts nothing, and it
 * returns quietly when no activity is left alive.
 */
package com.meituan.android.bus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does, with Robolectric as its host: the manifest's Application, then its
 * MAIN/LAUNCHER activity, then every activity that the app starts, while the main looper runs for five seconds
 * of its clock, with the stand-in servers of stubs/ as the back-ends. Prints the activity on top and its
 * texts and writes its screen to target/screen.png.
 * Run: mvn -B test -Dtest=AppLauncher (the plain test command does not run it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Every activity built so far, in start order; the last one still alive is taken to be the one
     * on top.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The back-ends are the stand-ins of stubs/ on this machine, reached through the app's test back-end setting.
        app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", StubServer.start()).commit();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Fifty rounds of 100 ms give the five seconds of main-looper time.
        for (int ms = 0; ms < 5000; ms += 100) {
            Thread.sleep(100); // the app's worker threads (network, disk) run in real time
            // Advances Robolectric's main-looper clock by 100 ms and runs the work due in that
            // span, including results that worker threads have posted.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            // Drains the queue fully, because an activity built here may itself start another one
            // during setup.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
            }
        }
        Activity top = null;
        for (Activity activity : activities) {
            // Later entries overwrite earlier ones, so an activity that finished itself does not
            // count as the top one.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                top = activity;
            }
        }
        System.out.println("Activity on top: " + (top == null ? "none" : top.getClass().getName()));
        if (top == null) {
            return;
        }
        View decor = top.getWindow().getDecorView();
        printTexts(decor);
        DisplayMetrics metrics = top.getResources().getDisplayMetrics();
        // Measures and lays out the decor view at the full display size, so that drawing it fills
        // the bitmap from edge to edge.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // Real pixels are produced because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; asSubclass throws a ClassCastException if
        // the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started: " + intent.getComponent().getClassName() + " " + intent.getExtras());
        // setup() takes the activity through create, start and resume, and makes it visible,
        // before it is recorded.
        activities.add(Robolectric.buildActivity(type, intent).setup().get());
    }

    private static void printTexts(View view) {
        // The whole subtree of a hidden view is skipped, so only texts a user could see are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
