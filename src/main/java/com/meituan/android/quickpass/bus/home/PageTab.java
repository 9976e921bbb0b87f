/*
 * Pairs a tab title with the fragment the home pager shows for it.
 */
package com.meituan.android.quickpass.bus.home;

import android.support.v4.app.Fragment;

class PageTab {
  public String title;
  public Fragment fragment;

  public PageTab() {
  }

  public PageTab(String title, Fragment fragment) {
    this.title = title;
    this.fragment = fragment;
  }
}
