/*
 * Hosts the bus home screen by setting the base layout and placing a new BusHomeFragment in its
 * content container.
 */
package com.meituan.android.quickpass.bus.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.quickpass.base.BaseActivity;
import com.meituan.android.quickpass.res.R;

public class RealTimeBusActivity extends BaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.quickpass_activity_base);
    // commitAllowingStateLoss lets the transaction run even after the state has been saved, though
    // it is then left out of that saved state.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.content, new BusHomeFragment())
        .commitAllowingStateLoss();
  }
}
