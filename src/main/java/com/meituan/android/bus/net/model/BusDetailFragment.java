/*
 * A support-library Fragment whose whole view is one empty TextView created from the fragment's
 * context. Its lifecycle overrides only forward to the superclass. The other methods create
 * TextViews with a null context, format the current date with the default pattern, discard
 * everything and return fixed values. Its transient fields are initialized but read by none of its
 * methods.
 */
package com.meituan.android.bus.net.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BusDetailFragment extends Fragment {

  /**
   * Transient fields start null, except maxItems and pageIndex, which hold a boxed 5.
   */
  transient Button submitButton;
  transient Button refreshButton;
  transient Context fragmentContext;
  transient TextView headerView;
  transient TextView emptyView;
  transient TextView titleView;
  transient Activity attachedActivity;
  transient Integer maxItems = 5;
  transient Button retryButton;
  transient TextView footerView;
  transient Context pageContext;
  transient Integer pageIndex = 5;
  transient Activity rootActivity;
  transient Context appContext;
  transient Activity activityRef;
  transient Activity hostActivity;

  /**
   * Builds two TextViews and formats the current date three times, then returns 0 regardless of
   * any rows.
   */
  public static int countRows() {
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    return 0;
  }

  /**
   * Five throwaway date formats and two TextViews, with no result and no state change.
   */
  public static void warmUpFormatters() {
    SimpleDateFormat firstFormatter = new SimpleDateFormat();
    firstFormatter.format(new Date());
    SimpleDateFormat secondFormatter = new SimpleDateFormat();
    secondFormatter.format(new Date());
    TextView firstView = new TextView(null);
    firstView.setText("12331");
    firstView.setTextColor(-1);
    SimpleDateFormat thirdFormatter = new SimpleDateFormat();
    thirdFormatter.format(new Date());
    SimpleDateFormat fourthFormatter = new SimpleDateFormat();
    fourthFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
  }

  /**
   * Does no work and always returns null.
   */
  static Object createEmptyView() {
    return null;
  }

  /**
   * Eight throwaway date formats and three TextViews; the result is always -1, never a padding
   * value.
   */
  private int computePadding() {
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
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    SimpleDateFormat fifthFormatter = new SimpleDateFormat();
    fifthFormatter.format(new Date());
    SimpleDateFormat sixthFormatter = new SimpleDateFormat();
    sixthFormatter.format(new Date());
    SimpleDateFormat seventhFormatter = new SimpleDateFormat();
    seventhFormatter.format(new Date());
    SimpleDateFormat eighthFormatter = new SimpleDateFormat();
    eighthFormatter.format(new Date());
    TextView thirdView = new TextView(null);
    thirdView.setText("12331");
    thirdView.setTextColor(-1);
    return -1;
  }

  /**
   * Seven date formats and two TextViews, all discarded; always returns 0.
   */
  static int measureRowHeight() {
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
    SimpleDateFormat seventhFormatter = new SimpleDateFormat();
    seventhFormatter.format(new Date());
    TextView secondView = new TextView(null);
    secondView.setText("12331");
    secondView.setTextColor(-1);
    return 0;
  }

  /**
   * The super call is required: the support Fragment checks it and throws SuperNotCalledException
   * if it is skipped, and the same applies to onStart, onStop, onDestroyView and onDestroy below.
   * savedInstanceState is null on a first creation and passed through unchanged.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * No layout is inflated, and inflater and container are not used. getContext() is non-null here
   * because the fragment is attached while onCreateView runs. Returning null instead would leave
   * the fragment without any view.
   */
  @Nullable @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Context context = getContext();
    return new TextView(context);
  }

  /**
   * Runs after onDestroyView, when the fragment itself is being torn down; nothing here is
   * released because the class holds no resources.
   */
  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Runs after onStop and before onDestroy; the TextView from onCreateView is dropped by the
   * framework, and no field here keeps a reference to it.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Paired with onStop; the fragment becomes visible after this returns.
   */
  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    super.onStop();
  }

  /**
   * Builds two TextViews and formats the date twice, then returns null.
   */
  Object buildFooter() {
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
}
