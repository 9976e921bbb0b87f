/*
 * An AppCompatActivity whose lifecycle and back-press overrides only call through to the
 * framework, plus helpers that build white TextViews and format the current time. Only
 * renderHeader gives its TextViews a real Context, the activity itself; the other helpers pass
 * null and return null, 0 or nothing. None of the methods read or write the four transient fields.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TopActivity extends AppCompatActivity {
    /**
     * transient excludes these from Java serialization; no method here assigns them.
     */
    transient TextView titleView;
    transient InputStream inputStream;
    transient Activity parentActivity;
    transient InputStream cacheStream;

    /**
     * Returns null after three TextViews and six default-pattern date strings.
     */
    static Object prepareHeader() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        // new SimpleDateFormat() uses the default pattern and date symbols of the default locale;
        // the formatted string is not kept.
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        SimpleDateFormat dateFormatE = new SimpleDateFormat();
        dateFormatE.format(new Date());

        SimpleDateFormat dateFormatF = new SimpleDateFormat();
        dateFormatF.format(new Date());

        return null;
    }

    /**
     * Returns 0 after five TextViews and four formatted dates.
     */
    private static int countHeaderItems() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        TextView textViewE = new TextView(null);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        // The 0 is a literal; it does not count the items built above.
        return 0;
    }

    /**
     * Instance method, yet its TextViews still get a null Context rather than this; it returns
     * null after five views and seven dates.
     */
    private Object loadFooter() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatE = new SimpleDateFormat();
        dateFormatE.format(new Date());

        SimpleDateFormat dateFormatF = new SimpleDateFormat();
        dateFormatF.format(new Date());

        SimpleDateFormat dateFormatG = new SimpleDateFormat();
        dateFormatG.format(new Date());

        TextView textViewE = new TextView(null);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Returns 0 after one TextView and three formatted dates.
     */
    private static int countFooterItems() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        return 0;
    }

    /**
     * Formats the current time twice; nothing is stored or returned.
     */
    static void refreshTimestamps() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());
    }

    /**
     * Four TextViews and five date strings, then null.
     */
    static Object buildDefaultPanel() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatE = new SimpleDateFormat();
        dateFormatE.format(new Date());

        return null;
    }

    /**
     * Passing this ties each view to the activity's context and theme, so the views must not
     * outlive the activity; seven TextViews and four formatted dates are built and none is added
     * to the layout.
     */
    public void renderHeader() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        // TextView uses the given Context for resources, theme and default text appearance, so
        // these views pick up the activity's theme.
        TextView textViewA = new TextView(this);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(this);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(this);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(this);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        TextView textViewE = new TextView(this);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewF = new TextView(this);
        textViewF.setText("12331");
        textViewF.setTextColor(Color.WHITE);

        TextView textViewG = new TextView(this);
        textViewG.setText("12331");
        textViewG.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());
    }

    @Override
    public void onBackPressed() {
        // Default back handling from the framework; with no extra logic, a back press behaves as
        // in any AppCompatActivity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Activity requires super.onCreate; without it the framework throws
        // SuperNotCalledException. No content view is set here.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Calls through so the framework can release the activity's resources; the super call is
        // mandatory.
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Same requirement as onCreate: the framework checks that super was called.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Required super call; removing it raises SuperNotCalledException when the activity stops.
        super.onStop();
    }
}
