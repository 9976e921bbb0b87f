/*
 * Holds one favourite flag per requested line, in request order.
 */
package com.meituan.android.quickpass.bus.entity;

import java.util.List;

/**
 * Whether each requested line is a favourite, in the order of the request.
 */
public class CollectInfo {
  public List<Boolean> collect;
}
