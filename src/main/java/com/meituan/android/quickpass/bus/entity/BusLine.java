/*
 * Identifies a line and direction by three plain fields, which is the shape serialized into
 * polling requests.
 */
package com.meituan.android.quickpass.bus.entity;

/**
 * A line in one direction, as the server's "lines" and "buses" fields name it.
 */
public class BusLine {
  public String lineNo;
  public int direction;
  public String name;

  public BusLine(String lineNo, int direction, String name) {
    this.lineNo = lineNo;
    this.direction = direction;
    this.name = name;
  }

  /**
   * Keeps only lineNo, direction and name from the detail and nothing else.
   */
  public BusLine(BusLineDetail detail) {
    this(detail.lineNo, detail.direction, detail.name);
  }
}
