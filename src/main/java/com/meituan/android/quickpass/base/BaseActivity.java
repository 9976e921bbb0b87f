/*
 * Base activity that holds an ActivityStack entry from onCreate to onDestroy and restyles the
 * title bar from the realtime bus Config each time it starts. If the layout lacks any of the title
 * bar views, styling is skipped.
 */
package com.meituan.android.quickpass.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bus.entity.Config;
import com.meituan.android.quickpass.lib.R;

/**
 * Base activity of the module; styles the title bar from the bus config.
 */
public class BaseActivity extends AppCompatActivity {

  private ImageView backButton;
  private ViewGroup titleBar;
  private TextView titleText;

  public void initTitleBar() {
    backButton = (ImageView) findViewById(R.id.iv_quickpass_back);
    titleBar = (ViewGroup) findViewById(R.id.ll_quickpass_title);
    titleText = (TextView) findViewById(R.id.tv_quickpass_title);
    // Falls back to the title_bar container when the layout has no ll_quickpass_title.
    if (titleBar == null) {
      titleBar = (ViewGroup) findViewById(R.id.title_bar);
    }
    // A missing view means the layout has no standard title bar, so nothing is restyled.
    if (backButton == null || titleBar == null || titleText == null) {
      return;
    }
    Config config = RealTimeBusManager.getConfig();
    if (config == null) {
      return;
    }
    // Zero in each Config field means not set, so the layout's own value is kept.
    if (config.backRes != 0) {
      backButton.setImageResource(config.backRes);
    }
    if (config.titleBarColor != 0) {
      titleBar.setBackgroundColor(config.titleBarColor);
    }
    if (config.titleBarHeight != 0) {
      // Reuses the bar's current layout params so that only the height changes.
      ViewGroup.LayoutParams params = titleBar.getLayoutParams();
      params.height = config.titleBarHeight;
      titleBar.setLayoutParams(params);
    }
    if (config.titleColor != 0) {
      titleText.setTextColor(config.titleColor);
    }
  }

  /**
   * Returns the activity itself, matching ActivityView's getContext so a subclass can implement
   * that interface directly.
   */
  public Context getContext() {
    return this;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStack.getInstance().pushActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes this activity's own entry, paired with the push in onCreate, even when a newer one
    // is still on top.
    ActivityStack.getInstance().removeActivity(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, not only after create, so a Config read here picks up changes made
    // while the activity was stopped.
    initTitleBar();
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    // Passing 0, 0 turns off the transition animation for activities launched from here.
    overridePendingTransition(0, 0);
  }

  public Activity getHostActivity() {
    return this;
  }
}
