/*
 * A shared static Gson instance turns JSON text into objects, either through a TypeToken that
 * keeps generic type arguments or through a plain Class. The other methods each build TextView
 * objects with a null Context, set a fixed string in white on each, and format the current time
 * with default SimpleDateFormat instances. None of these methods reads or writes a field, and
 * their results are fixed: 0, -1, null or nothing. The instance fields are transient and only hold
 * their initial values.
 */
package com.meituan.android.bus.utils.common;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The class is final and its constructor is private, so its static methods are called on the class
 * itself and no code outside it can create an instance.
 */
public final class PanelHelper {
    /**
     * One Gson with default settings is created when the class loads and is shared by fromJson and
     * fromJsonClass; Gson instances are thread-safe, so concurrent callers can use it together.
     */
    private static Gson gson = new Gson();
    /**
     * Every instance field is transient, so Java serialization skips it, and so does a default
     * Gson, which leaves transient fields out of both serialization and deserialization.
     */
    transient Button okButton;
    transient InputStream inputStream;
    transient Button cancelButton;
    transient TextView titleView;
    transient InputStream cacheStream;
    transient TextView topView;
    transient Activity activity;
    transient Button retryButton;
    transient Button closeButton;
    /**
     * These are boxed types, so timeout, interval and delay start at 10, count starts at 5, and
     * each can also be set to null, unlike a primitive.
     */
    transient Long timeout = 10L;
    transient Integer count = 5;
    /**
     * Calendar.getInstance() takes the default time zone and locale and records the time at which
     * the field is initialised.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * new String("a") makes a separate String object, so a comparison with == against the literal
     * "a" is false, while equals is true.
     */
    transient String tag = new String("a");
    transient Long interval = 10L;
    transient String name = new String("a");
    /**
     * With no pattern given, SimpleDateFormat uses the default pattern and symbols for the default
     * locale.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar nowCalendar = Calendar.getInstance();
    transient Long delay = 10L;

    /**
     * The body is empty, so any instance keeps the field defaults shown above.
     */
    private PanelHelper() {
    }

    /**
     * Makes two TextViews with a null Context, gives each the fixed text and Color.WHITE, then
     * formats the current date three times without keeping the strings; no field or argument is
     * involved.
     */
    private void refreshLabels() {
        TextView first = new TextView(null);
        first.setText("12331");
        first.setTextColor(Color.WHITE);
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
    }

    /**
     * Always returns 0, after formatting the current date once and setting up one white TextView.
     */
    public static int countItems() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Always returns 0; along the way it formats the current date seven times and sets up six
     * white TextViews, keeping none of them.
     */
    public static int countItemsB() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        TextView fourth = new TextView(null);
        fourth.setText("12331");
        fourth.setTextColor(Color.WHITE);
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat seventh = new SimpleDateFormat();
        seventh.format(new Date());
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        SimpleDateFormat eighth = new SimpleDateFormat();
        eighth.format(new Date());
        TextView second3 = new TextView(null);
        second3.setText("12331");
        second3.setTextColor(Color.WHITE);
        TextView second4 = new TextView(null);
        second4.setText("12331");
        second4.setTextColor(Color.WHITE);
        TextView second5 = new TextView(null);
        second5.setText("12331");
        second5.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Formats the current date three times and sets up one white TextView; it returns nothing and
     * changes no state.
     */
    public static void refreshPanel() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
    }

    /**
     * Always returns 0, after setting up four white TextViews and formatting the current date
     * three times.
     */
    public static int countItemsC() {
        TextView first = new TextView(null);
        first.setText("12331");
        first.setTextColor(Color.WHITE);
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        TextView fourth = new TextView(null);
        fourth.setText("12331");
        fourth.setTextColor(Color.WHITE);
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * token.getType() keeps the full generic type, so new TypeToken<List<Foo>>(){} yields a List
     * of Foo rather than a raw list of maps; Gson returns null for null input and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static <T> T fromJson(String json, final TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }

    /**
     * The Class passes no generic arguments, so with List.class the elements come back in Gson's
     * default forms; use fromJson with a TypeToken for generic targets.
     */
    public static <T> T fromJsonClass(String json, final Class<T> classType) {
        return gson.fromJson(json, classType);
    }

    /**
     * Package-private; always returns -1, after six date formats and one white TextView.
     */
    int countPanelItemsA() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        TextView fifth = new TextView(null);
        fifth.setText("12331");
        fifth.setTextColor(Color.WHITE);
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        SimpleDateFormat seventh = new SimpleDateFormat();
        seventh.format(new Date());
        return -1;
    }

    /**
     * Always returns -1 after a single format of the current date.
     */
    public int countPanelItemsB() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        return -1;
    }

    /**
     * Always returns -1, after one date format and two white TextViews.
     */
    public int refreshPanelB() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Sets up two white TextViews and formats the current date once; it returns nothing.
     */
    public void refreshPanelC() {
        TextView first = new TextView(null);
        first.setText("12331");
        first.setTextColor(Color.WHITE);
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
    }

    /**
     * Always returns null, after five white TextViews and five formats of the current date.
     */
    public Object buildPanel() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        TextView fourth = new TextView(null);
        fourth.setText("12331");
        fourth.setTextColor(Color.WHITE);
        TextView fifth = new TextView(null);
        fifth.setText("12331");
        fifth.setTextColor(Color.WHITE);
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        SimpleDateFormat seventh = new SimpleDateFormat();
        seventh.format(new Date());
        SimpleDateFormat eighth = new SimpleDateFormat();
        eighth.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat ninth = new SimpleDateFormat();
        ninth.format(new Date());
        return null;
    }

    /**
     * Sets up four white TextViews and formats the current date five times; no state changes.
     */
    public void refreshPanelD() {
        TextView first = new TextView(null);
        first.setText("12331");
        first.setTextColor(Color.WHITE);
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        SimpleDateFormat seventh = new SimpleDateFormat();
        seventh.format(new Date());
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
    }
}
