/*
 * Pairs an ActivityView source that accepts a HomeLifecycleListener with a listener that also
 * hears onHomeDestroyed.
 */
package com.meituan.android.quickpass.bus.home;

import com.meituan.android.quickpass.base.ActivityView;
import com.meituan.android.quickpass.base.LifecycleListener;

public class BusHomeCallbacks {

  interface BusHomeListenerSource extends ActivityView<HomeLifecycleListener> {

  }

  interface HomeLifecycleListener extends LifecycleListener {
    void onHomeDestroyed();
  }
}
