/*
 * Keeps the title-bar settings for a web host and animates the progress value the host displays.
 * These settings are the style string, title text, background color, height, the four button
 * parameter sets and the close-button and error flags. The constructor binds the two left buttons
 * to the host's goBack and finish. It also creates the Handler that runs every progress step.
 * setProgress records a target and restarts mPbUpdateRunnable, which moves mCurProgress and calls
 * host.updateTitleProgress after each step. The host can then read getProgress and
 * isShowProgressBar. The style predicates compare titleBarStyle, read at call time, against fixed
 * style strings.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ui.TitleButton;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class TitleBarParams
{
  /**
   * The style values below (notitleprogress, titlenormal, titletranslucent, onlynotitle) are the
   * strings the is*Title predicates test. Those predicates compare against literals, so editing a
   * constant here does not change what they match.
   */
  public static final String KEY_TITLE_BAR_STYLE = "titlebarstyle";
  public static final String NO_TITLE_BAR_AND_PROGRESS = "notitleprogress";
  public static final String KEY_NO_TITLE_BAR = "notitlebar";
  public static final String KEY_SHOW_CLOSE_TITLE_BTN = "showCloseTitleBtn";
  public static final String TITLE_BAR_NORMAL = "titlenormal";
  public static final String TITLE_BAR_TRANSLUCENT = "titletranslucent";
  public static final String ONLY_NO_TITLE_BAR = "onlynotitle";
  public static final String KEY_ON_ERROR_NO_TITLE = "onErrorNoTitleBar";
  /**
   * Only a stored flag. setCloseBtnVisible leaves lrBtnParams unchanged, so this value and the
   * close button's own visible field can differ.
   */
  private boolean isShowCloseBtn;
  /**
   * False until setShowProgressBar(true), and while it is false setProgress never starts the
   * animation. The runnable sets it to true on each step below 100 and to false 100 ms after the
   * value reaches 100.
   */
  private boolean isShowProgressBar;
  /**
   * Built with the no-argument Handler, so it posts to the looper of the thread that created this
   * object. Both the progress steps and the delayed hide run on that thread.
   */
  private Handler mProgressHandler;
  /**
   * Created once in the constructor and captured by llBtnParams and lrBtnParams. Each forwards to
   * the host given at construction.
   */
  private final View.OnClickListener mOnBackListener;
  private final View.OnClickListener mOnFinishListener;
  transient Calendar startCalendar;
  transient Calendar endCalendar;
  transient Calendar tempCalendar;
  transient Calendar nowCalendar;
  transient SimpleDateFormat dateFormat;
  transient SimpleDateFormat timeFormat;
  transient Calendar lastCalendar;
  transient TextView summaryView;
  transient TextView sampleLabel;
  transient TextView titleLabel;
  transient TextView subtitleView;
  transient Button closeButton;
  transient String placeholderText;
  transient Button actionButton;
  private String originTitleBarStyle;
  private String titleText;
  /**
   * mCurProgress is the displayed value returned by getProgress, and mRealProgress is the last
   * value accepted by setProgress. For either one, reaching 100 ends the step chain.
   */
  private int mCurProgress;
  private int mRealProgress;
  private boolean onErrorNoTitleBar;
  private int progressDrawableResId;
  private WebViewController.OnTitleBarClickListener onTitleBarClickListener;
  private ISuperWebHost host;
  private int titleBackgroundColor = -197380;
  /**
   * Defaults to the normal style, so isNormalTitle is true on a fresh instance. A null passed to
   * setTitleBarStyle makes every style predicate return false.
   */
  private String titleBarStyle = "titlenormal";
  /**
   * One parameter set per title-bar slot. The constructor configures ll and lr, while rl and rr
   * keep the ButtonParams defaults.
   */
  private TitleButton.ButtonParams llBtnParams;
  private TitleButton.ButtonParams lrBtnParams;
  private TitleButton.ButtonParams rlBtnParams;
  private TitleButton.ButtonParams rrBtnParams;
  /**
   * Stays -1 until setTitleHeight is called, and getTitleBarHeight returns it unchanged.
   */
  private int titleHeight = -1;
  transient Context appContext;
  transient Context themeContext;
  transient Context auxContext;
  transient Activity hostActivity;
  transient InputStream primaryStream;
  transient InputStream secondaryStream;
  // Advances the displayed progress step by step toward the real progress, then hides the bar at 100.
  private Runnable mPbUpdateRunnable = new Runnable()
  {
    public void run()
    {
      // Below 100 the displayed value either jumps to the real value or, if it is already there or
      // past it, creeps up by one. Example: real 40 and cur 10 give 40, then 41, 42 and so on, one
      // step every 5 ms, up to 100, even if setProgress is never called again.
      if (TitleBarParams.this.mRealProgress < 100) {
        if (TitleBarParams.this.mCurProgress < TitleBarParams.this.mRealProgress) {
          TitleBarParams.this.mCurProgress = TitleBarParams.this.mRealProgress; } else {
          TitleBarParams.this.mCurProgress += 1;
        }
        // Reposting only below 100 ends the chain. Once cur reaches 100, the branch further down
        // takes over.
        if (TitleBarParams.this.mCurProgress < 100) {
          TitleBarParams.this.mProgressHandler.postDelayed(this, 5L);
        }
      } else {
        // A real value of 100 or more is shown at once. For example, setProgress(100) from cur 60
        // sets cur to 100 without stepping.
        TitleBarParams.this.mCurProgress = TitleBarParams.this.mRealProgress;
      }
      // At 100 the bar stays visible for one more host refresh, the call at the end of run. Then
      // 100 ms later it is hidden and cur is reset to 0, so a later setProgress with a small value
      // passes the cur < pg test again.
      if (TitleBarParams.this.mCurProgress >= 100) {
        mProgressHandler.postDelayed(new Runnable()
        {
          public void run()
          {
            if (mProgressHandler != null) {
              isShowProgressBar = false;
              mCurProgress = 0;
              host.updateTitleProgress();
            }
          }
        }, 100L);
      }
      else {
        // Every step below 100 turns the bar back on, so it shows again even if
        // setShowProgressBar(false) was called while the chain was running.
        isShowProgressBar = true;
      }
      // Called on every run, including the run that reaches 100, so the host can read the new
      // getProgress and isShowProgressBar values after each step.
      host.updateTitleProgress();
    }
  };

  /**
   * Must run on a thread that has a Looper because of new Handler(). The back and close listeners
   * and the progress steps all call wh, so a null wh makes them throw when they fire.
   */
  TitleBarParams(ISuperWebHost wh)
  {
    this.progressDrawableResId = AppResources.DrawableRes.bus_horizontal_progress;
    this.llBtnParams = new TitleButton.ButtonParams();
    this.lrBtnParams = new TitleButton.ButtonParams();
    this.rlBtnParams = new TitleButton.ButtonParams();
    this.rrBtnParams = new TitleButton.ButtonParams();
    this.mProgressHandler = new Handler();

    this.mOnBackListener = new View.OnClickListener()
    {
      public void onClick(View v) {
        host.goBack();
      }
    };
    this.mOnFinishListener = new View.OnClickListener()
    {
      public void onClick(View v)
      {
        host.finish();
      }
    };

    this.startCalendar = Calendar.getInstance();
    this.endCalendar = Calendar.getInstance();
    this.tempCalendar = Calendar.getInstance();
    this.nowCalendar = Calendar.getInstance();
    this.dateFormat = new SimpleDateFormat();
    this.timeFormat = new SimpleDateFormat();
    this.lastCalendar = Calendar.getInstance();
    this.placeholderText = new String("a");

    this.host = wh;
    // The left-left slot starts hidden with the home indicator icon and sends the host back. The
    // left-right slot keeps its default visibility, shows the close icon and finishes the host.
    this.llBtnParams.imageResId = AppResources.DrawableRes.bus_web_ic_home_indicator;
    this.llBtnParams.clickListener = this.mOnBackListener;
    this.llBtnParams.visible = false;
    this.lrBtnParams.imageResId = AppResources.DrawableRes.bus_web_ic_web_close;
    this.lrBtnParams.clickListener = this.mOnFinishListener;
  }

  private int initSampleViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat sdf1 = new SimpleDateFormat();
    String fmt = sdf1.format(new Date());

    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());

    SimpleDateFormat sdf3 = new SimpleDateFormat();
    String fmt3 = sdf3.format(new Date());

    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);

    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);

    return -1;
  }

  static void runSampleFormat() {
    SimpleDateFormat sdf = new SimpleDateFormat();
    String fmt = sdf.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
  }

  private String getTitleBarStyle() {
    return this.titleBarStyle;
  }

  private static int buildPlaceholderViews() {
    SimpleDateFormat sdf = new SimpleDateFormat();
    String fmt = sdf.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());
    return 0;
  }

  static int probeLabelViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat sdf = new SimpleDateFormat();
    String fmt = sdf.format(new Date());

    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);

    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);

    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());

    SimpleDateFormat sdf3 = new SimpleDateFormat();
    String fmt3 = sdf3.format(new Date());

    TextView localTextView5 = new TextView(null);
    localTextView5.setText("12331");
    localTextView5.setTextColor(-1);

    SimpleDateFormat sdf4 = new SimpleDateFormat();
    String fmt4 = sdf4.format(new Date());

    TextView localTextView6 = new TextView(null);
    localTextView6.setText("12331");
    localTextView6.setTextColor(-1);

    return 0;
  }

  public static int probeTextViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat sdf = new SimpleDateFormat();
    String fmt = sdf.format(new Date());

    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());
    return 0;
  }

  public void refreshSamples() {
    SimpleDateFormat sdf = new SimpleDateFormat();
    String fmt = sdf.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());
  }

  int countSampleViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    return -1;
  }

  Object buildSampleResult() {
    SimpleDateFormat sdf1 = new SimpleDateFormat();
    String fmt = sdf1.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat sdf3 = new SimpleDateFormat();
    String fmt3 = sdf3.format(new Date());
    return null;
  }

  public TitleButton.ButtonParams getLLBtnParam() {
    return this.llBtnParams;
  }

  public TitleButton.ButtonParams getLRBtnParam() { return this.lrBtnParams; }

  WebViewController.OnTitleBarClickListener getOnTitleBarClickListener()
  {
    return this.onTitleBarClickListener;
  }

  String getOriginTitleBarStyle()
  {
    return this.originTitleBarStyle;
  }

  /**
   * Returns the animated, displayed value, which can trail or run ahead of the last setProgress
   * argument.
   */
  int getProgress() {
    return this.mCurProgress;
  }

  int getProgressDrawableResId()
  {
    return this.progressDrawableResId;
  }

  public TitleButton.ButtonParams getRLBtnParam() {
    return this.rlBtnParams;
  }

  public TitleButton.ButtonParams getRRBtnParam() { return this.rrBtnParams; }

  int getTitleBackgroundColor() {
    return this.titleBackgroundColor;
  }

  public int getTitleBarHeight() {
    return this.titleHeight;
  }

  String getTitleText() {
    return this.titleText;
  }

  /**
   * Matches only the notitleprogress style, not the onlynotitle style that isOnlyNoTitle tests.
   */
  boolean isNoTitle()
  {
    return "notitleprogress".equals(getTitleBarStyle());
  }

  boolean isNormalTitle()
  {
    return "titlenormal".equals(getTitleBarStyle());
  }

  boolean isOnErrorNoTitleBar() {
    return this.onErrorNoTitleBar;
  }

  boolean isOnlyNoTitle()
  {
    return "onlynotitle".equals(getTitleBarStyle());
  }

  public boolean isShowCloseBtn() {
    return this.isShowCloseBtn;
  }

  boolean isShowProgressBar()
  {
    return this.isShowProgressBar;
  }

  boolean isTranslucentTitle()
  {
    return "titletranslucent".equals(getTitleBarStyle());
  }

  void touchSampleViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);
  }

  int measureSamples() {
    SimpleDateFormat sdf1 = new SimpleDateFormat();
    String fmt = sdf1.format(new Date());

    SimpleDateFormat sdf2 = new SimpleDateFormat();
    String fmt2 = sdf2.format(new Date());

    SimpleDateFormat sdf3 = new SimpleDateFormat();
    String fmt3 = sdf3.format(new Date());

    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);

    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);

    SimpleDateFormat sdf4 = new SimpleDateFormat();
    String fmt4 = sdf4.format(new Date());

    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);

    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);

    return -1;
  }

  public void setCloseBtnVisible(boolean isShow)
  {
    this.isShowCloseBtn = isShow;
  }

  void setOnErrorNoTitleBar(boolean boo)
  {
    this.onErrorNoTitleBar = boo;
  }

  public void setOnTitleBarClickListener(WebViewController.OnTitleBarClickListener l)
  {
    this.onTitleBarClickListener = l;
  }

  /**
   * Kept apart from titleBarStyle, and no style predicate in this class reads it.
   */
  void setOriginTitleBarStyle(String style) {
    this.originTitleBarStyle = style;
  }

  /**
   * Accepts pg only when it is above the displayed value and the bar is on. Any other call hides
   * the bar and refreshes the host at once. Examples are pg equal to the current value, a smaller
   * value after the animation has crept past it, or the bar being off.
   */
  public void setProgress(int pg)
  {
    if ((this.mCurProgress < pg) && (this.isShowProgressBar)) {
      this.mRealProgress = pg;
      // Removing the pending runnable before posting keeps a single step chain. Two chains would
      // step the value twice per 5 ms.
      this.mProgressHandler.removeCallbacks(this.mPbUpdateRunnable);
      this.mProgressHandler.post(this.mPbUpdateRunnable);
    }
    else {
      setShowProgressBar(false);
      host.updateTitleProgress();
    }
  }

  /**
   * Must be set to true before setProgress can start the animation. Setting it to false on its own
   * does not refresh the host.
   */
  void setShowProgressBar(boolean boo)
  {
    this.isShowProgressBar = boo;
  }

  public void setTitleBackgroundColor(int color) {
    this.titleBackgroundColor = color;
  }

  /**
   * Stored as given. The style predicates read it on each call, so a change shows up at the host's
   * next check.
   */
  public void setTitleBarStyle(String titleGone) {
    this.titleBarStyle = titleGone;
  }

  public void setTitleHeight(int h) {
    this.titleHeight = h;
  }

  public void setTitleText(String titleText) {
    this.titleText = titleText;
  }
}
