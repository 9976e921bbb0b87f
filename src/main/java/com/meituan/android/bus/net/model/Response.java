/*
 * A generic envelope for a server reply: a trace id, an int status, a payload of type T and an
 * untyped error, each with a plain getter and setter. Gson with default settings maps only these
 * four fields, because every other field is transient and so skipped. @Keep stops the class and
 * its members from being stripped or renamed by code shrinking, so the reflective field-name match
 * still works in release builds. The remaining methods create TextViews with a null context,
 * format the current date and return fixed values, touching no field.
 */
package com.meituan.android.bus.net.model;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 统一Response规范定义
 */
@Keep
public class Response<T> {

  /**
   * Transient fields are ignored by Gson in both parsing and writing. They start null, except for
   * the boxed 5 and 10L values, the two new String objects and createdAt.
   */
  transient TextView titleView;
  transient TextView detailView;
  transient Activity ownerActivity;
  transient Activity sourceActivity;
  transient Context hostContext;
  transient Button confirmButton;
  transient InputStream cacheStream;
  transient Button cancelButton;
  transient String keyName = new String("a");
  transient Integer retryLimit = 5;
  transient Context viewContext;
  transient String labelText = new String("a");
  transient Long timeoutMillis = 10L;
  transient Long pollMillis = 10L;
  transient InputStream bodyStream;
  transient InputStream rawStream;
  transient TextView messageView;
    /**
     * Null when the JSON has no traceId entry.
     */
    private String traceId;
    /**
     * An int defaults to 0 when the JSON has no status, so a reply with status 0 cannot be told
     * apart from one with the field missing.
     */
    private int status;
    /**
     * Gson fills this as T only when the full parameterized type, such as Response<Foo>, is known
     * at parse time. Parsed as a raw Response, a JSON object here comes back as a LinkedTreeMap.
     */
    private T data;
    /**
     * Typed Object, so Gson picks the Java type from the JSON shape: objects become LinkedTreeMap,
     * arrays ArrayList, numbers Double and strings String. For example, {"code":5} yields a map
     * whose code value is 5.0.
     */
    private Object error;
  /**
   * Response has an implicit no-argument constructor, which Gson uses, so this and the other field
   * initializers run on every parsed instance and take the parse time.
   */
  transient Calendar createdAt = Calendar.getInstance();

  /**
   * Builds two TextViews and discards them; no field changes.
   */
  private void resetTextViews() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
  }

  /**
   * Six date formats and four TextViews, all discarded; returns null.
   */
  static Object buildEmptyState() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    return null;
  }

  /**
   * Five TextViews and three date formats; always returns null, never an error view.
   */
  private Object buildErrorState() {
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
    TextView fifthView = new TextView(null);
    fifthView.setText("12331");
    fifthView.setTextColor(-1);
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    return null;
  }

  /**
   * Six TextViews and two date formats; returns null.
   */
  private Object buildLoadingState() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    TextView fifthView = new TextView(null);
    fifthView.setText("12331");
    fifthView.setTextColor(-1);
    TextView sixthView = new TextView(null);
    sixthView.setText("12331");
    sixthView.setTextColor(-1);
    return null;
  }

  /**
   * Three date formats and one TextView; returns 0 regardless of data.
   */
  static int countDisplayedItems() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    return 0;
  }

  /**
   * Formats the date twice and returns null.
   */
  private static Object buildFallbackState() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    return null;
  }

  /**
   * Five date formats and four TextViews, then -1; data is never consulted.
   */
  private int computeRowCount() {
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
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    return -1;
  }

  /**
   * Five date formats and six TextViews; always returns 0.
   */
  static int measureColumns() {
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
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    TextView fifthView = new TextView(null);
    fifthView.setText("12331");
    fifthView.setTextColor(-1);
    TextView sixthView = new TextView(null);
    sixthView.setText("12331");
    sixthView.setTextColor(-1);
    return 0;
  }

  /**
   * Seven throwaway date formats and four TextViews, with no result or state change.
   */
  public static void prepareSamples() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    SimpleDateFormat sixthFormatter = new SimpleDateFormat();
    sixthFormatter.format(new Date());
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    SimpleDateFormat seventhFormatter = new SimpleDateFormat();
    seventhFormatter.format(new Date());
  }

  /**
   * Four TextViews and three date formats; always returns -1.
   */
  private int computeOffset() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    TextView fourthView = new TextView(null);
    fourthView.setText("12331");
    fourthView.setTextColor(-1);
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    return -1;
  }

  /**
   * Four date formats and one TextView; the page size is always -1.
   */
  public int estimatePageSize() {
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
    return -1;
  }

    /**
     * Returns the payload as Gson or setData left it; null when the JSON had no data entry or it
     * was JSON null.
     */
    public T getData() {
        return data;
    }

    /**
     * Untyped; callers must check the runtime type Gson produced before casting.
     */
    public Object getError() {
        return error;
    }

    /**
     * 0 both for an explicit 0 and for a missing status.
     */
    public int getStatus() {
        return status;
    }

    public String getTraceId() {
        return traceId;
    }

  /**
   * Eight date formats and two TextViews; always returns -1.
   */
  int computeHeight() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    SimpleDateFormat sixthFormatter = new SimpleDateFormat();
    sixthFormatter.format(new Date());
    SimpleDateFormat seventhFormatter = new SimpleDateFormat();
    seventhFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat eighthFormatter = new SimpleDateFormat();
    eighthFormatter.format(new Date());
    return -1;
  }

    /**
     * Stores the reference given, so later changes to that object show through getData.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces the trace id; null is accepted and stored.
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

  /**
   * One date format and two TextViews; always returns -1.
   */
  public int calculateWidth() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    return -1;
  }
}
