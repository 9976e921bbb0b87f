/*
 * A custom View whose drawing is a single zero-area rectangle, so it renders nothing visible,
 * while layout and measurement defer to View. Its three constructors cover code creation, XML
 * inflation and a default style attribute. The other helpers create TextViews with a null context,
 * format the current date, discard everything and return fixed values. Several transient fields
 * are initialized at construction and not read by the shown methods.
 */
package com.meituan.android.bus.net.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PreviewView extends View {
  /**
   * Transient fields: dateFormatter uses the default pattern and locale at construction, the
   * Calendars hold the construction time, spanCount and columnCount are a boxed 5, and delayMillis
   * is a boxed 10L.
   */
  transient InputStream dataStream;
  transient InputStream headerStream;
  transient InputStream footerStream;
  transient Activity parentActivity;
  transient TextView labelView;
  transient Context contextRef;
  transient Integer spanCount = 5;
  transient Calendar updatedCalendar = Calendar.getInstance();
  transient Long delayMillis = 10L;
  transient Integer columnCount = 5;
  transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
  transient Activity hostActivity;
  transient Calendar startTime = Calendar.getInstance();
  transient Calendar endTime = Calendar.getInstance();
  transient Calendar referenceTime = Calendar.getInstance();

  /**
   * Constructor for creating the view in code; attributes and style stay at View defaults.
   */
  public PreviewView(Context context) {
    super(context);
  }

  /**
   * Layout inflation calls this two-argument form reflectively, so removing it would stop the view
   * from being used in XML layouts.
   */
  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Lets a caller or subclass pass a default style attribute that the attrs override.
   */
  public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Builds two TextViews and formats the date twice; always returns null.
   */
  private Object buildHeaderViews() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    return null;
  }

  /**
   * Five TextViews and two date formats, all discarded; returns null.
   */
  private static Object buildFooterViews() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    TextView fifthView = new TextView(null);
    fifthView.setText("12331");
    fifthView.setTextColor(-1);
    return null;
  }

  /**
   * Seven throwaway date formats and two TextViews; returns null.
   */
  private static Object buildPlaceholder() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    SimpleDateFormat sixthFormatter = new SimpleDateFormat();
    sixthFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat seventhFormatter = new SimpleDateFormat();
    seventhFormatter.format(new Date());
    return null;
  }

  /**
   * One TextView and one date format; returns null.
   */
  Object buildBadge() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    return null;
  }

  /**
   * Builds two TextViews and returns -1, never a measured gap.
   */
  int computeGap() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    return -1;
  }

  /**
   * Formats the current date twice and returns null.
   */
  public Object buildPreview() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    return null;
  }

  /**
   * A new Paint, with default fill style and black color, is allocated on every draw. The
   * rectangle runs from (0,0) to (0,0), so its area is zero and nothing appears; a visible shape
   * needs right greater than left and bottom greater than top, for example 0,0,100,50 on a
   * 100-by-50 view.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = 0.0F;
    float top = 0.0F;
    float right = 0.0F;
    float bottom = 0.0F;
    Paint paint = new Paint();
    canvas.drawRect(left, top, right, bottom, paint);
  }

  /**
   * View's own onLayout is empty, and this view has no children to place, so the call only keeps
   * the override chain intact.
   */
  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  /**
   * The superclass sets the measured size via getDefaultSize. For wrap_content the parent's
   * AT_MOST limit is taken as-is, so an offer of at most 500 pixels yields 500. An override that
   * drops this call must call setMeasuredDimension itself, or View throws IllegalStateException.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Four date formats and five TextViews, all discarded; returns null.
   */
  public Object buildDetailViews() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    TextView fifthView = new TextView(null);
    fifthView.setText("12331");
    fifthView.setTextColor(-1);
    return null;
  }

  /**
   * One TextView and two date formats; always returns -1.
   */
  public int computeSpacing() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    return -1;
  }
}
