/*
 * Fragment base class that only forwards onCreate and onDestroy to the support Fragment, giving
 * module fragments a common parent.
 */
package com.meituan.android.quickpass.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
