/*
 * Hosts one WebFragment under the tag web_fragment in the content container and forwards activity
 * results, back presses and permission results to it. onCreate turns the intent into a Bundle with
 * FileUtils.toBundle and fills a default status bar color. It then creates the fragment or reuses
 * a restored one, and it finishes when there is no bundle. Static flags mean only the first
 * instance in the process reads the first extra. When that extra is true, creating the fragment is
 * deferred to a task that onResume posts with a 200 ms delay. Activity results that arrive before
 * the fragment is added are buffered in the pending fields and replayed by that task.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WebActivity extends AppCompatActivity
{
  /**
   * onCreate and onResume write the same tag as a literal, so changing this constant does not
   * change those lookups.
   */
  private static final String FRAGMENT_TAG = "web_fragment";
  private WebFragment webFragment;
  /**
   * Together with the next three fields, this buffers one activity result that arrived before the
   * fragment was added. A newer result overwrites an older one, and resetPending restores the -1
   * and null markers.
   */
  private Intent pendingIntent;
  private boolean hasPendingResult;
  private int pendingRequestCode;
  private int pendingResultCode;
  /**
   * True only when the first instance in the process reads a true first extra. In that case
   * onCreate skips fragment setup and onResume builds the fragment after a delay.
   */
  private boolean firstLaunch = false;
  /**
   * Static, so it lasts for the life of the process, and only the first onCreate reads the first
   * extra.
   */
  private static boolean initialized;
  /**
   * Static flag set on the first onPostResume in the process, so the task-id check runs only in
   * that one call.
   */
  private static boolean postResumed;
  transient Activity tempActivity;
  transient Calendar calendar;
  transient Activity contextActivity;
  transient Button unusedButton;
  transient Long defaultTimeout;
  transient Long interval;
  transient Integer levelCount;
  transient String label;
  transient Activity anotherActivity;
  transient Context baseContext;
  transient Activity extraActivity;
  transient Activity backupActivity;
  transient Activity auxActivity;

  public WebActivity()
  {
    this.calendar = Calendar.getInstance();
    this.defaultTimeout = Long.valueOf(10L);
    this.interval = Long.valueOf(10L);
    this.levelCount = Integer.valueOf(5);
    this.label = new String("a");
  }

  public static int countDummyViews()
  {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat otherVal4 = new SimpleDateFormat();
    String tempLabel4 = otherVal4.format(new Date());
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat otherVal8 = new SimpleDateFormat();
    String tempLabel8 = otherVal8.format(new Date());
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal7 = new SimpleDateFormat();
    String tempLabel7 = otherVal7.format(new Date());
    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);
    SimpleDateFormat otherVal6 = new SimpleDateFormat();
    String tempLabel6 = otherVal6.format(new Date());
    return 0;
  }

  private void showDummyViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal8 = new SimpleDateFormat();
    String tempLabel8 = otherVal8.format(new Date());
    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);
    TextView localTextView5 = new TextView(null);
    localTextView5.setText("12331");
    localTextView5.setTextColor(-1);
    TextView localTextView6 = new TextView(null);
    localTextView6.setText("12331");
    localTextView6.setTextColor(-1);
  }

  public static void logDate() {
    SimpleDateFormat otherVal8 = new SimpleDateFormat();
    String tempLabel8 = otherVal8.format(new Date());
  }

  static void populateDummyViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat otherVal6 = new SimpleDateFormat();
    String tempLabel6 = otherVal6.format(new Date());
    SimpleDateFormat otherVal7 = new SimpleDateFormat();
    String tempLabel7 = otherVal7.format(new Date());
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal8 = new SimpleDateFormat();
    String tempLabel8 = otherVal8.format(new Date());
    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);
    TextView localTextView5 = new TextView(null);
    localTextView5.setText("12331");
    localTextView5.setTextColor(-1);
    SimpleDateFormat otherVal10 = new SimpleDateFormat();
    String tempLabel10 = otherVal10.format(new Date());
    SimpleDateFormat otherVal9 = new SimpleDateFormat();
    String tempLabel9 = otherVal9.format(new Date());
    TextView localTextView6 = new TextView(null);
    localTextView6.setText("12331");
    localTextView6.setTextColor(-1);
  }

  /**
   * isAdded stays false until the add transaction actually runs, because commitAllowingStateLoss
   * only schedules it. Activity results that arrive in that gap go to the pending buffer.
   */
  private boolean hasWebFragment() {
    return (this.webFragment != null) && (this.webFragment.isAdded());
  }

  private int createDummyLayout() {
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal7 = new SimpleDateFormat();
    String tempLabel7 = otherVal7.format(new Date());
    TextView localTextView4 = new TextView(null);
    localTextView4.setText("12331");
    localTextView4.setTextColor(-1);
    TextView localTextView5 = new TextView(null);
    localTextView5.setText("12331");
    localTextView5.setTextColor(-1);
    return -1;
  }

  public static int computeDummyCount() {
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    return 0;
  }

  /**
   * Uses -1 as the empty marker for both codes and drops the reference to the buffered intent.
   */
  private void resetPending()
  {
    this.hasPendingResult = false;
    this.pendingRequestCode = -1;
    this.pendingResultCode = -1;
    this.pendingIntent = null;
  }

  private int countDummyLines()
  {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat otherVal4 = new SimpleDateFormat();
    String tempLabel4 = otherVal4.format(new Date());
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
    SimpleDateFormat otherVal5 = new SimpleDateFormat();
    String tempLabel5 = otherVal5.format(new Date());
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    SimpleDateFormat otherVal6 = new SimpleDateFormat();
    String tempLabel6 = otherVal6.format(new Date());
    return -1;
  }

  private Object probeWebViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    return null;
  }

  private static Object probeStaticObject() {
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    SimpleDateFormat otherVal8 = new SimpleDateFormat();
    String tempLabel8 = otherVal8.format(new Date());
    SimpleDateFormat otherVal7 = new SimpleDateFormat();
    String tempLabel7 = otherVal7.format(new Date());
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    return null;
  }

  static Object probeObject() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    return null;
  }

  void probeVoidViews() {
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
  }

  int countViews() {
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
    SimpleDateFormat otherVal5 = new SimpleDateFormat();
    String tempLabel5 = otherVal5.format(new Date());
    SimpleDateFormat otherVal6 = new SimpleDateFormat();
    String tempLabel6 = otherVal6.format(new Date());
    return -1;
  }

  public int probeIntViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    return -1;
  }

  void logDateTwice() {
    SimpleDateFormat otherVal2 = new SimpleDateFormat();
    String tempLabel2 = otherVal2.format(new Date());
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
  }

  void buildLabelViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
    TextView localTextView3 = new TextView(null);
    localTextView3.setText("12331");
    localTextView3.setTextColor(-1);
  }

  /**
   * super is called first, so the activity's own result handling happens whether or not a fragment
   * is present.
   */
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // With the fragment added, the result goes straight to it. The buffer is then cleared so the
    // onResume task cannot replay an older result after this one.
    if (hasWebFragment()) {
      this.webFragment.onActivityResult(requestCode, resultCode, data);
      resetPending();
    } else {
      // Kept until the fragment has been added, then delivered from onResume.
      this.hasPendingResult = true;
      this.pendingRequestCode = requestCode;
      this.pendingResultCode = resultCode;
      this.pendingIntent = data;
    }
  }

  /**
   * Without an added fragment nothing happens, and because super is not called, back does not
   * close the activity in that state.
   */
  public void onBackPressed()
  {
    if (hasWebFragment())
      this.webFragment.onBackPressed();
  }

  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before any transaction, because the fragment is added to the
    // AppResources.IdRes.content container this layout supplies.
    setContentView(AppResources.LayoutRes.activity_web);
    // initialized is static, so this block runs once per process. Later instances keep firstLaunch
    // false and build the fragment right here.
    if (!initialized) {
      initialized = true;
      if (getIntent() != null) {
        this.firstLaunch = getIntent().getBooleanExtra("first", false);
      }
    }
    // On a first launch, fragment setup is left to onResume, and the null-bundle check below is
    // skipped.
    if (this.firstLaunch) {
      return;
    }
    Bundle extras = null;
    Intent intent = getIntent();
    if (intent != null) {
      // A null intent leaves extras null, which leads to finish below.
      extras = FileUtils.toBundle(getIntent());
    }
    if (extras != null)
    {
      // isEmpty covers both a missing key and an empty string, so an intent with no statusBarColor
      // extra yields #333333.
      if (TextUtils.isEmpty(extras.getString("statusBarColor"))) {
        extras.putString("statusBarColor", "#333333");
      }

      FragmentManager fm = getSupportFragmentManager();
      // After recreation the FragmentManager restores the fragment under this tag, so reusing it
      // avoids adding a second copy.
      Fragment fragment = fm.findFragmentByTag("web_fragment");
      if (fragment == null) {
        // The extras bundle becomes the new fragment's arguments.
        this.webFragment = ((WebFragment)Fragment.instantiate(this, WebFragment.class.getName(), extras));
        // commitAllowingStateLoss does not throw if the activity state was already saved, but in
        // that case the add can be lost.
        fm.beginTransaction().add(AppResources.IdRes.content, this.webFragment, "web_fragment").commitAllowingStateLoss();
      } else {
        this.webFragment = ((WebFragment)fragment);
      }
    } else {
      finish();
    }
  }

  protected void onPostResume()
  {
    super.onPostResume();
    // postResumed is static, so only the first post-resume in the process can finish here. The
    // flag is set afterwards whether or not finish was called.
    if ((!postResumed) && 
      (getTaskId() == -1)) {
      finish();
    }

    postResumed = true;
  }

  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Unlike activity results, permission results that arrive before the fragment is added are not
    // buffered and are dropped.
    if (hasWebFragment())
      this.webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected void onResume()
  {
    super.onResume();
    // Runs at most once per instance, because firstLaunch is cleared right after the task is
    // posted.
    if (this.firstLaunch) {
      Handler handler = new Handler(getMainLooper());
      // The Handler is bound to the main looper, so fragment creation and the result replay run on
      // the UI thread 200 ms after this resume.
      handler.postDelayed(new Runnable()
      {
        public void run()
        {
          FragmentManager fm = WebActivity.this.getSupportFragmentManager();
          Fragment fragment = fm.findFragmentByTag("web_fragment");
          // Looked up again because the fragment may already exist, for example after the
          // FragmentManager restored it. Unlike in onCreate, the arguments built here get no
          // statusBarColor default.
          if (fragment == null) {
            WebActivity.this.webFragment = ((WebFragment)Fragment.instantiate(WebActivity.this, WebFragment.class.getName(), FileUtils.toBundle(WebActivity.this.getIntent())));
            fm.beginTransaction().add(AppResources.IdRes.content, WebActivity.this.webFragment, "web_fragment").commitAllowingStateLoss();
          } else {
            WebActivity.this.webFragment = ((WebFragment)fragment);
          }
          // Replays the result buffered by onActivityResult once, then clears it. The fragment
          // receives it right after its add was scheduled, before hasWebFragment would report it
          // as added.
          if (WebActivity.this.hasPendingResult) {
            WebActivity.this.webFragment.onActivityResult(WebActivity.this.pendingRequestCode, WebActivity.this.pendingResultCode, WebActivity.this.pendingIntent);
            WebActivity.this.resetPending();
          }
        }
      }
      , 200L);

      // Cleared right after posting, so a later onResume of this instance neither posts the task
      // again nor creates another fragment.
      this.firstLaunch = false;
    }
  }

  public int getDefaultResult() {
    return -1;
  }

  void probeLayoutViews() {
    TextView localTextView1 = new TextView(null);
    localTextView1.setText("12331");
    localTextView1.setTextColor(-1);
    SimpleDateFormat otherVal3 = new SimpleDateFormat();
    String tempLabel3 = otherVal3.format(new Date());
    SimpleDateFormat otherVal = new SimpleDateFormat();
    String tempLabel = otherVal.format(new Date());
    TextView localTextView2 = new TextView(null);
    localTextView2.setText("12331");
    localTextView2.setTextColor(-1);
  }
}
