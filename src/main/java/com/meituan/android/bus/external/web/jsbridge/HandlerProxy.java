/*
 * Implements a java.lang.reflect InvocationHandler that routes each call on a dynamic proxy to one
 * BaseHandler given at construction. invoke is the only method that uses that target. The other
 * methods build TextViews with fixed text and format the current time without keeping either
 * result. They share no state with invoke, and the transient fields keep the values they are
 * declared with.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HandlerProxy implements InvocationHandler {

    /**
     * The handler that invoke sends every call to. The constructor sets it once, and nothing in
     * this class reassigns it.
     */
    private BaseHandler target;

    /**
     * Transient, like every field after it, so default Java serialization skips it. Each of these
     * fields starts with the value given here, and no method in this class changes it.
     */
    transient Integer retryCount = 5;

    transient Calendar startCalendar = Calendar.getInstance();

    transient String label = new String("a");

    transient String tag = new String("a");

    transient Long timeoutSeconds = 10L;

    transient Calendar calendar = Calendar.getInstance();

    transient TextView titleView;

    transient TextView contentView;

    transient Button submitButton;

    transient Button cancelButton;

    /**
     * Package-private, so only code in this package can build the handler. target is stored as
     * given and must be non-null, because Method.invoke on an instance method with a null receiver
     * throws NullPointerException.
     */
    HandlerProxy(BaseHandler target) {
        this.target = target;
    }

    /**
     * Creates four TextViews with fixed text and color -1, which as an ARGB int is opaque white.
     * It also formats the current time with default-pattern SimpleDateFormat instances and always
     * returns null. The views and strings are locals that are not stored, and the titleView and
     * contentView locals hide the fields of the same name.
     */
    private Object buildViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(-1);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Same pattern with three TextViews and three date formats. The titleView local hides the
     * field, which stays unchanged.
     */
    void buildLabels() {
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
    }

    /**
     * Builds three TextViews and formats the date four times, then returns null. No field is
     * touched.
     */
    public Object buildLayout() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Static. It formats the current time twice and always returns 0.
     */
    public static int formatTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Static, so it cannot reach the instance fields; its titleView and contentView are new
     * locals. It returns null after building five views and doing four date formats.
     */
    public static Object buildPlaceholder() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(-1);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        return null;
    }

    /**
     * Static. It creates seven white TextViews and returns 0 in every case.
     */
    public static int buildStyledViews() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(-1);
        return 0;
    }

    /**
     * Empty body, so calling it has no effect.
     */
    private static void noop() {
    }

    /**
     * Builds eight TextViews and formats the date six times, keeping none of them, and returns
     * null. It reads no field, so when it is called relative to invoke does not matter.
     */
    Object buildHeader() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(-1);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(-1);
        return null;
    }

    // Forwards every proxied call to the wrapped handler.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The target, not the proxy instance, is the receiver, and args is passed through as
        // given. Method.invoke accepts a null args array for a no-argument method. An exception
        // thrown by the target comes back wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }
}
