/*
 * Holds one bus's times, indexed by stop position. BusStatus.getStatus looks them up by stop
 * index.
 */
package com.meituan.android.quickpass.bus.entity;

import java.util.List;

/**
 * One running bus: for each stop of its direction, the seconds until it reaches that stop. 0 means
 * it is at the stop, a negative value that it has passed it.
 */
public class RealTimeInfo {
  public List<Integer> times;
}
