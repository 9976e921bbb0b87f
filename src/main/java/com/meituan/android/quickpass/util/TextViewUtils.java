/*
 * Replaces the contents of a message panel with a centred column that holds one text and,
 * optionally, one button, then makes the panel visible. Every public method funnels into show()
 * and differs only in the colour and in whether a button is added. showError and showErrorText
 * share one colour, and the other four share another.
 */
package com.meituan.android.quickpass.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.quickpass.res.R;

/**
 * Fills the shared message panel (rl_quickpass_common_view) with a text and an optional action,
 * and shows it.
 */
public class TextViewUtils {

  private static void show(View panel, String msg, int color, String action, View.OnClickListener listener) {
    // The panel must be a ViewGroup; any other View fails this cast with a ClassCastException.
    ViewGroup group = (ViewGroup) panel;
    // Clearing first means each call replaces the previous message instead of stacking a second
    // one.
    group.removeAllViews();
    LinearLayout box = new LinearLayout(panel.getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER_HORIZONTAL);
    TextView text = new TextView(panel.getContext());
    text.setId(R.id.tv_quickpass_common_text);
    text.setText(msg);
    text.setTextColor(color);
    box.addView(text);
    // With a null action no button is made and the listener is ignored. A non-null action with a
    // null listener gives a button that does nothing.
    if (action != null) {
      Button button = new Button(panel.getContext());
      button.setId(R.id.btn_quickpass_common_action);
      button.setText(action);
      button.setOnClickListener(listener);
      box.addView(button);
    }
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    group.addView(box, params);
    panel.setVisibility(View.VISIBLE);
  }

  public static void showError(View panel, String msg) {
    show(panel, msg, Color.parseColor("#F86665"), null, null);
  }

  public static void showEmpty(View panel, String msg) {
    show(panel, msg, Color.parseColor("#8E8D8E"), null, null);
  }

  public static void showTipView(View panel, String msg, String action, View.OnClickListener listener) {
    show(panel, msg, Color.parseColor("#8E8D8E"), action, listener);
  }

  public static void showActionView(View panel, String msg, String action, View.OnClickListener listener) {
    show(panel, msg, Color.parseColor("#8E8D8E"), action, listener);
  }

  public static void showText(View panel, String msg) {
    show(panel, msg, Color.parseColor("#8E8D8E"), null, null);
  }

  public static void showErrorText(View panel, String msg) {
    show(panel, msg, Color.parseColor("#F86665"), null, null);
  }
}
