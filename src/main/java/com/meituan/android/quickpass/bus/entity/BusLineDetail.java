/*
 * Models one bus line as seen from a stop: line number, name, direction, price, stop names and one
 * stop list per direction. Direction 0 selects stopInfoList and any other value selects
 * stopInfoListReverse, and every lookup helper goes through that choice. equals and hashCode read
 * only lineNo and name, so details of the same line in opposite directions compare equal.
 */
package com.meituan.android.quickpass.bus.entity;

import com.meituan.android.quickpass.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class BusLineDetail implements Serializable {
  public long distance;
  public BusStatus.StatusDetail statusDetail;
  public List<StopInfo> stopInfoList;

  public int direction;
  public String name;
  public List<StopInfo> stopInfoListReverse;
  public String price;
  public String lineNo;
  public String current;
  public String stop;

  public String next;
  public String start;

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      BusLineDetail busLineDetail = (BusLineDetail) o;
      boolean equals;
      if (lineNo != null) {
        equals = this.lineNo.equals(busLineDetail.lineNo);
      }else{
        equals = busLineDetail.lineNo == null;
      }
      if (!equals) {
        return false;
      }

      if (this.name != null) {
        return this.name.equals(busLineDetail.name);
      }
      return busLineDetail.name == null;
    } else {
      return false;
    }
  }

  public int getPositionByNameAndDirection(String str, int i) {
    return getPositionByNameAndDirection(str, i, 0);
  }

  /**
   * Returns the index of the first stop whose name equals str. If none matches, it falls back to
   * i2 clamped to the last index, so i2 = 7 on a 5-stop list gives 4. A negative i2 is returned
   * unchanged, an empty list gives -1, and a null list gives 0.
   */
  public int getPositionByNameAndDirection(String str, int i, int i2) {
    List<StopInfo> stopInfoListByDirection = getStopInfoListByDirection(i);
    if (stopInfoListByDirection == null) {
      return 0;
    }
    for (int i3 = 0; i3 < stopInfoListByDirection.size(); i3++) {
      if (stopInfoListByDirection.get(i3).stopName.equals(str)) {
        return i3;
      }
    }
    return i2 > stopInfoListByDirection.size() - 1 ? stopInfoListByDirection.size() - 1 : i2;
  }

  /**
   * Unlike the other helpers, this one does not check for a null list. An i2 past the end is
   * clamped to the last stop, and an empty list leads to get(-1), which throws
   * IndexOutOfBoundsException.
   */
  public StopInfo getSelectedStop(int i, int i2) {
    List<StopInfo> list =
        i == 0 ? this.stopInfoList : this.stopInfoListReverse;

    return list.get(i2 <= list.size() - 1 ? i2 : list.size() - 1);
  }

  public String getStartStopStationByDirection(int i) {
    List<StopInfo> stopInfoListByDirection = getStopInfoListByDirection(i);
    // Needs at least two stops and yields "first - last", such as "A - D". Otherwise the result is
    // an empty string.
    if (!CollectionUtils.isEmpty(stopInfoListByDirection) && stopInfoListByDirection.size() > 1) {
      return stopInfoListByDirection.get(0).stopName
          + " - "
          + stopInfoListByDirection.get(stopInfoListByDirection.size() - 1).stopName;
    }
    return "";
  }

  public List<StopInfo> getStopInfoListByDirection(int i) {
    return i == 0 ? this.stopInfoList : this.stopInfoListReverse;
  }

  /**
   * Only checks whether str names a stop in the chosen direction; i2 is never read.
   */
  public boolean hasReverseStop(String str, int i, int i2) {
    List<StopInfo> stopInfoListByDirection = getStopInfoListByDirection(i);
    if (stopInfoListByDirection == null) {
      return false;
    }
    for (int i3 = 0; i3 < stopInfoListByDirection.size(); i3++) {
      if (stopInfoListByDirection.get(i3).stopName.equals(str)) {
        return true;
      }
    }
    return false;
  }

  public int hashCode() {
    int i = 0;
    String str = this.lineNo;
    // Combines the same two fields as equals, lineNo times 31 plus name, so equal objects get
    // equal hashes and nulls count as 0.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    if (this.name != null) {
      i = this.name.hashCode();
    }
    return hashCode + i;
  }

  public boolean isStopListExistForDirection(int i) {
    List<StopInfo> stopInfoListByDirection = getStopInfoListByDirection(i);
    return stopInfoListByDirection != null && stopInfoListByDirection.size() > 0;
  }
}
