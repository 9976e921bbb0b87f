/*
 * Works out, from RealTimeList data, which buses will reach a given stop index and how far away
 * they are. getStatus scans each bus's per-stop times, skips buses that have passed or don't cover
 * the stop, and keeps the two soonest. getLatestStatus picks the first of those. StatusDetail then
 * formats the chosen status, minutes, stop count and distance into display text.
 */
package com.meituan.android.quickpass.bus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of the buses coming to one stop. LineDetailActivity colours the states by ordinal, so
 * the order of the constants matters.
 */
public enum BusStatus {
  ARRIVING, WAITING, PASSED, OVER, ARRIVED, LATER;

  /**
   * The nearest bus coming to the stop at stopPos; WAITING when nothing is known.
   */
  public static StatusDetail getLatestStatus(int stopPos, RealTimeList realTimeList, BusLineDetail detail) {
    List<StatusDetail> status = getStatus(stopPos, realTimeList, detail);
    // Null (no data) or empty (negative index) becomes a fresh WAITING detail with zero time,
    // stops and distance.
    return status == null || status.isEmpty() ? new StatusDetail(WAITING, 0, 0, 0) : status.get(0);
  }

  /**
   * Up to two buses coming to the stop at index, nearest first. Null when no real-time data is
   * known, empty for no stop; OVER when no bus runs and WAITING when none is on its way.
   */
  public static List<StatusDetail> getStatus(int index, RealTimeList realTimeList, BusLineDetail detail) {
    if (realTimeList == null) {
      return null;
    }
    List<StatusDetail> result = new ArrayList<>();
    if (index < 0) {
      return result;
    }
    // Data that lists no buses means service has ended, so the result is a single OVER entry.
    if (realTimeList.busInfoList == null || realTimeList.busInfoList.isEmpty()) {
      result.add(new StatusDetail(OVER, 0, 0, 0));
      return result;
    }
    for (RealTimeInfo info : realTimeList.busInfoList) {
      // A bus is skipped if its times are missing, too short for this stop, or negative there,
      // meaning it has already passed.
      if (info.times == null || index >= info.times.size() || info.times.get(index) < 0) {
        continue;
      }
      int at = 0;
      // at becomes the first stop the bus hasn't passed. The loop stops no later than index,
      // because times[index] is non-negative.
      while (info.times.get(at) < 0) {
        at++;
      }
      int time = info.times.get(index);
      // With times [-5,-3,0,40,90] and index 4, at=2 and times[2]=0, so stops=2. With [-5,30,90]
      // and index 2, at=1 and 30>0 adds 1, so stops=2.
      int stops = index - at + (info.times.get(at) > 0 ? 1 : 0);
      // A time of 0 seconds gives ARRIVED, 1 to 60 seconds gives ARRIVING, and anything above 60
      // gives LATER.
      BusStatus status = time == 0 ? ARRIVED : time <= 60 ? ARRIVING : LATER;
      result.add(new StatusDetail(status, time, stops, 0));
    }
    if (result.isEmpty()) {
      // Buses exist, but none has this stop ahead of it.
      result.add(new StatusDetail(WAITING, 0, 0, 0));
      return result;
    }
    // The soonest bus comes first. Times are seconds, so the subtraction cannot overflow.
    Collections.sort(result, (a, b) -> a.time - b.time);
    // The first two are copied into a new list rather than returned as a view of result.
    return result.size() > 2 ? new ArrayList<>(result.subList(0, 2)) : result;
  }

  public static class StatusDetail implements Serializable {
    public BusStatus status;
    /** Seconds until the bus reaches the stop. */
    public int time;
    /** Stops the bus still has to pass. */
    public int stops;
    /** Metres to the stop, 0 when unknown. */
    public int distance;

    public StatusDetail(BusStatus status, int time, int stops, int distance) {
      this.status = status;
      this.time = time;
      this.stops = stops;
      this.distance = distance;
    }

    /** Minutes until the bus arrives, rounded up. */
    public int getFormattedTime() {
      // For example, 0 seconds gives 0, 60 gives 1 and 61 gives 2.
      return (time + 59) / 60;
    }

    public String getStatusDescription() {
      switch (status) {
        case ARRIVING:
          return "即将到站";
        case ARRIVED:
          return "已到站";
        case OVER:
          return "已收班";
        case PASSED:
          return "已过站";
        case LATER:
          // Only LATER shows a number of minutes.
          return getFormattedTime() + "分钟";
        default:
          // This branch covers WAITING, and also ARRIVED's neighbours that have no text of their
          // own.
          return "等待发车";
      }
    }

    public String getStopsRemainDescription() {
      // With 3 stops and distance 0 the text is "3站"; with distance 250 it is "3站·250米".
      return stops + "站" + (distance > 0 ? "·" + distance + "米" : "");
    }

    public String getStatusAndStopsDescription() {
      // The remaining stop count is appended only for LATER; every other status shows its text
      // alone.
      return status == LATER ? getStatusDescription() + "·" + getStopsRemainDescription() : getStatusDescription();
    }
  }
}
