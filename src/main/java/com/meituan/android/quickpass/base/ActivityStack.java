/*
 * Keeps a process-wide stack of live activities. BaseActivity pushes each one in onCreate and
 * removes it in onDestroy, so finishAll can close every tracked activity. The single instance is
 * created on the first getInstance call.
 */
package com.meituan.android.quickpass.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

  private static ActivityStack INSTANCE;

  public static ActivityStack getInstance() {
    if (INSTANCE == null) {
      synchronized (ActivityStack.class) {
        if (INSTANCE == null) {
          INSTANCE = new ActivityStack();
        }
      }
    }
    return INSTANCE;
  }

  private Stack<Activity> activityStack = new Stack<>();

  /**
   * Each entry gets finish(); entries leave the stack only as each activity's onDestroy removes
   * its own.
   */
  public void finishAll() {
    for (Activity a : activityStack) {
      a.finish();
    }
  }

  /**
   * Returns null on an empty stack instead of throwing EmptyStackException.
   */
  public Activity popActivity() {
    Activity result = null;
    if (!activityStack.empty()) {
      result = activityStack.pop();
    }
    return result;
  }

  public void pushActivity(Activity activity) {
    activityStack.push(activity);
  }

  public void removeActivity(Activity activity) {
    activityStack.remove(activity);
  }
}
