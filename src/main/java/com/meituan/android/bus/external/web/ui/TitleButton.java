/*
 * A FrameLayout title-bar button that holds one ImageView and one TextView and shows one of them
 * at a time by switching visibility. initViews builds both children, reading optional text and src
 * attributes from XML. After that, three paths change the display. setConfig stores a label, icon
 * and listener for updateVisibility, which prefers the icon and hides the whole button if neither
 * is set. showBitmap shows a scaled bitmap. setImage loads a URL image, fetching http(s) on
 * ThreadDispatcher's pool and posting the result back to the ImageView, or falls back to text.
 * onTouchEvent darkens the image while the button is pressed.
 */
package com.meituan.android.bus.external.web.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.bus.external.web.R;
import com.meituan.android.bus.external.web.utils.BitmapViewUtils;
import com.meituan.android.bus.external.web.utils.ThreadDispatcher;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TitleButton extends FrameLayout {
    /**
     * Read only from the XML text attribute in initViews; it stays null when no attributes are
     * given, and setText(null) then shows empty text.
     */
    private String text;
    /**
     * Holds 0 when the src attribute is absent, because that is the default passed to
     * getResourceId.
     */
    private int imageResId;
    /**
     * Set only through setConfig and applied only in updateVisibility, and only when non-null.
     */
    private View.OnClickListener clickListener;

    public TitleButton(Context context) {
        super(context);

        // With no XML attributes, text stays null and imageResId stays 0.
        initViews(null);
    }

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(attrs);
    }

    public TitleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(attrs);
    }


    /**
     * A plain holder with public fields. imageResId defaults to -1, the same value
     * updateVisibility treats as "no icon", and visible and enabled start true.
     */
    public static class ButtonParams {
        public String title;
        public String text;
        public Bitmap bitmap;
        public View.OnClickListener clickListener;
        public int imageResId = -1;
        public boolean visible = true;
        public boolean enabled = true;
        public String tag;
        public int textColor;
        public int textSize;

    }
    /**
     * Public, and created in initViews during every constructor, so it is non-null once
     * construction finishes.
     */
    public ImageView imageView;
    transient String name = new String("a");
    transient String description = new String("a");
    transient Long delay = 10L;

    /**
     * Always returns null. The views and date strings made here are not attached or stored.
     */
    public Object buildSummary(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }
    transient Integer width = 5;
    /**
     * Private static; always returns null.
     */
    private static Object buildDummy(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }
    transient Calendar currentCalendar = Calendar.getInstance();
    transient TextView title;
    Object buildDummyDetails(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Always returns -1.
     */
    int computeDummyValue(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return -1;
    }

    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();
    transient Context appContext;
    /**
     * Always returns 0.
     */
    static int computeDummyCount(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    transient Long interval = 10L;
    transient SimpleDateFormat simpleFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient Context viewContext;

    transient Integer height = 5;

    /**
     * -1 means no icon. Any other value, including 0, sends updateVisibility to the image branch,
     * and the label is then ignored.
     */
    private int iconResId = -1;

    public TextView textView;
    /**
     * Defaults to empty. If setConfig is never called, updateVisibility finds no icon and no label
     * and hides the whole button.
     */
    private String label = "";
    transient Long duration = 10L;

    /**
     * Must run before any other method uses textView or imageView, because both are created here;
     * every constructor calls it.
     */
    private void initViews(AttributeSet attrs) {
        if(attrs != null) {
            // The TypedArray is recycled right after the two reads. It must not be read after
            // recycle(), so any new attribute has to be read above that line.
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TitleButton);

            text = arr.getString(R.styleable.TitleButton_text);
            imageResId = arr.getResourceId(R.styleable.TitleButton_src, 0);
            arr.recycle();
        }

        textView = new TextView(getContext());
        imageView = new ImageView(getContext());

        // One LayoutParams object is shared by both children: wrap-content width, full height.
        // Because they overlap in the frame, only their visibility decides which one is seen.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        textView.setLayoutParams(params);
        imageView.setLayoutParams(params);

        // 15sp, dark gray, centred vertically within the full height. setTextColor and setTextSize
        // can change these values later.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(imageResId);

        // The image is added first, so the text draws on top of it when both are visible.
        addView(imageView);
        addView(textView);
    }

    /**
     * DOWN applies a gray MULTIPLY filter that darkens the icon. UP or CANCEL removes it; without
     * the CANCEL case, the tint would stay whenever a parent takes over the gesture. The event
     * always passes on to super, which drives click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            imageView.setColorFilter(null);
        }

        return super.onTouchEvent(event);
    }

    /**
     * A null listener is ignored, so this cannot clear an existing click listener; showBitmap can,
     * because it passes its listener straight through.
     */
    public void setListener(View.OnClickListener listener) {
        if (listener != null) {
            setOnClickListener(listener);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);

    }

    /**
     * TextView.setTextSize(float) interprets the value as sp, so setTextSize(15) matches the
     * initial size.
     */
    public void setTextSize(int size) {
        textView.setTextSize(size);
    }

    /**
     * true means the image child is shown. setImage reuses the previous value when both its url
     * and text are empty, then reapplies visibility from it.
     */
    private boolean showImage;
    /**
     * Icon beats label. For example, setConfig("Back", -1, l, true) shows the text "Back", while
     * any icon id other than -1 shows the icon. The icon and label branches never make the button
     * itself visible, so once the else branch hides it, it stays hidden until setVisibility,
     * showBitmap or setImage is called.
     */
    public void updateVisibility() {

        if (iconResId != -1) {
            imageView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
            imageView.setImageResource(iconResId);
        } else if (!TextUtils.isEmpty(label)) {
            textView.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
            textView.setText(label);
        } else {
            setVisibility(GONE);
        }
        // A null clickListener leaves whatever listener was set before in place.
        if (clickListener != null) {
            setOnClickListener(clickListener);
        }
    }

    transient Long timeout = 10L;
    transient Activity hostActivity;

    /**
     * Always makes the button visible and shows the image child. A null bitmap keeps the image
     * already shown. The listener is passed on unconditionally, including null.
     */
    public void showBitmap(Bitmap bitmap, View.OnClickListener listener) {
        setVisibility(VISIBLE);
        showImage = true;
        textView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        setOnClickListener(listener);
        if (bitmap != null) {
            // The bitmap is resized through BitmapViewUtils.scaleBitmapToBar before display; the
            // unscaled bitmap is not kept.
            imageView.setImageBitmap(BitmapViewUtils.scaleBitmapToBar(getContext(), bitmap, false));
        }
    }

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient InputStream inputStream;
    /**
     * With update false, the values are only stored; call updateVisibility later to apply them.
     */
    public void setConfig(String label, int iconResId, View.OnClickListener clickListener, boolean update) {
        this.iconResId = iconResId;
        this.label = label;
        this.clickListener = clickListener;
        if (update) {
            updateVisibility();
        }
    }

    /**
     * A non-empty url wins over text. setImage("Share", url) shows the image and ignores "Share".
     * Any url starting with "http", https included, is downloaded in the background; any other url
     * is parsed with Uri.parse and loaded directly by setImageURI.
     */
    public void setImage(String text, final String url) {
        setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(url)) {
            showImage = true;
            if(url.startsWith("http") || url.startsWith("https")) {
                // The load runs on ThreadDispatcher's pool, and the bitmap is handed to the UI
                // thread through imageView.post, since views must be changed there. If the load
                // returns null, the current image is kept. Calls are not cancelled, so if several
                // downloads overlap, the one that finishes last sets the image.
                ThreadDispatcher.getInstance().executeOnPool(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap b = loadBitmap(TitleButton.this.getContext(), url);
                        if(b != null) {
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(b);
                                }
                            });
                        }
                    }
                });
            } else {
                imageView.setImageURI(Uri.parse(url));
            }
        } else if(!TextUtils.isEmpty(text)) {
            showImage = false;
            textView.setText(text);
        }

        // Visibility is set at once, before any download finishes, so the image child is shown
        // with its previous content until the posted bitmap arrives.
        textView.setVisibility(showImage ? GONE : VISIBLE);
        imageView.setVisibility(showImage ? VISIBLE : GONE);
    }

    /**
     * Static, and does its work on the calling thread; setImage calls it from the pool. Scaling is
     * skipped when the download returns null, so the caller receives null.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        Bitmap b = BitmapViewUtils.downloadBitmap(url, 60000);
        if(b != null) {
            b = BitmapViewUtils.scaleBitmapToBar(context, b, false);
        }
        return b;
    }
}
