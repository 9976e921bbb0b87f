/*
 * Groups the bus lines at one stop (its name, distance and line details). It turns them into
 * BusLine values, merges real-time arrival data into each detail and orders the details by
 * arrival. updateBusStatus has to run before sort, because sort refuses to reorder while any
 * detail lacks a statusDetail.
 */
package com.meituan.android.quickpass.bus.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.quickpass.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BusLineList implements Serializable, Comparable<BusLineList> {
  public int distance;
  public List<BusLineDetail> line;
  public String name;

  /**
   * Maps each status to a sort key. Arriving and later buses use their own time, then come arrived
   * (3,000,000), over (4,000,000), waiting (5,000,000) and anything else (6,000,000). For example,
   * a LATER bus with time 120 sorts ahead of every ARRIVED bus.
   */
  private int getValueForSort(BusLineDetail busLineDetail) {
    switch (busLineDetail.statusDetail.status) {
      case ARRIVING:
      case LATER:
        return busLineDetail.statusDetail.time;
      case ARRIVED:
        return 3000000;
      case WAITING:
        return 5000000;
      case OVER:
        return 4000000;
      default:
        return 6000000;
    }
  }

  public int compareTo(@NonNull BusLineList o) {
    if (o == null) {
      return -1;
    }
    // Subtraction gives ascending order by distance; 300 against 500 gives -200, so the nearer
    // stop comes first.
    return distance - o.distance;
  }

  public List<BusLine> getLines() {
    List<BusLine> lines = new ArrayList(
        line.size());
    for (BusLineDetail busLineDetail : line) {
      lines.add(new BusLine(busLineDetail.lineNo, busLineDetail.direction, busLineDetail.name));
    }

    return lines;
  }

  public boolean sort() {
    if (line != null) {
      // With fewer than two lines there is nothing to reorder, so it reports false.
      if (line.size() < 2) {
        return false;
      }
      for (BusLineDetail busLineDetail : line) {
        // One missing status stops the whole sort; the log asks for the vehicle real-time data to
        // be initialised first.
        if (busLineDetail.statusDetail == null) {
          Logger.log("请先初始化车辆实时信息！！！");
          return false;
        }
      }
      Collections.sort(line, (detail1, detail2)
          -> BusLineList.this.getValueForSort(detail1) - BusLineList.this
          .getValueForSort(detail2));
      return true;
    }
    return false;
  }

  public void updateBusStatus(@Nullable List<RealTimeList> list) {
    // Indexes the real-time entries by "lineNo_direction", such as "5_1". A later entry with the
    // same key replaces the earlier one.
    HashMap map = new HashMap();
    if (list != null) {
      for (RealTimeList rtl : list) {
        map.put(rtl.lineNo + "_" + rtl.direction, rtl);
      }
    }

    for (BusLineDetail lineDetail : line) {
      String lineNo = lineDetail.lineNo;
      int direction = lineDetail.direction;
      String k = lineNo + "_" + direction;
      RealTimeList rtl = (RealTimeList) map.get(k);
      // Every detail gets a new status, even without a match or with a null list, in which case
      // getLatestStatus receives null. The position passed in is the index of the detail's current
      // stop in its own direction.
      BusStatus.StatusDetail latestStatus = BusStatus.getLatestStatus(lineDetail.getPositionByNameAndDirection(lineDetail.current, lineDetail.direction), rtl, lineDetail);
      lineDetail.statusDetail = latestStatus;
    }
  }
}
