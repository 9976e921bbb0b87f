/*
 * Listener that attaches itself to its source by calling setData in its constructor; start and
 * onHomeDestroyed have empty bodies.
 */
package com.meituan.android.quickpass.bus.home;

public class BusHomeLifecycleListener implements BusHomeCallbacks.HomeLifecycleListener {

  private final BusHomeCallbacks.BusHomeListenerSource source;

  public BusHomeLifecycleListener(BusHomeCallbacks.BusHomeListenerSource source){
    this.source = source;
    this.source.setData(this);
  }

  @Override
  public void start() {

  }

  @Override
  public void onHomeDestroyed() {

  }
}
