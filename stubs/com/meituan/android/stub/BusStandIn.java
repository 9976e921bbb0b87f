package com.meituan.android.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the real-time bus back-end (the module's BusApi, /transformers/thor/realtime/bus/...),
 * served by StubServer from the lines and stops in bus-lines.json beside this file: nearest stations
 * from the request's location, keyword search, line details, buses computed from each line's
 * timetable and the clock (Asia/Shanghai, or the time of day in the system property
 * quickpass.stub.time, "HH:mm"), and favourites and alerts kept per device (the uuid parameter).
 */
final class BusStandIn {
  static final String DATA = "stubs/com/meituan/android/stub/bus-lines.json";
  private static final String PATH = "/transformers/thor/realtime/bus/";
  private static final int NEARBY_RADIUS = 1500;
  private static final int DWELL = 20;
  private static final Gson GSON = new Gson();

  static class Stop {
    String stopNo, stopName;
    double lat, lng;
  }

  static class Line {
    String lineNo, name, price, first, last;
    int interval, secondsPerStop;
    List<String> stops, reverse;
  }

  static class Data {
    List<Stop> stops;
    List<Line> lines;
  }

  private static Map<String, Stop> stops;
  private static Map<String, Line> lines;
  private static final Map<String, Set<String>> COLLECTS = new HashMap<>();
  private static final Map<String, Set<String>> NOTIFIES = new HashMap<>();

  static void register() throws IOException {
    Data data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8), Data.class);
    stops = new LinkedHashMap<>();
    for (Stop stop : data.stops) {
      stops.put(stop.stopNo, stop);
    }
    lines = new LinkedHashMap<>();
    for (Line line : data.lines) {
      lines.put(line.lineNo, line);
    }
    StubServer.addRoute(PATH + "get/nearbybusinfo", BusStandIn::nearby);
    StubServer.addRoute(PATH + "get/businfo", BusStandIn::search);
    StubServer.addRoute(PATH + "get/querylinedetail", p -> GSON.toJson(details(p, p.get("lines"))));
    StubServer.addRoute(PATH + "get/bus/realtime", BusStandIn::realtime);
    StubServer.addRoute(PATH + "get/latestStop", BusStandIn::latestStop);
    StubServer.addRoute(PATH + "collect/list", BusStandIn::collectList);
    StubServer.addRoute(PATH + "collect/get", BusStandIn::collectGet);
    StubServer.addRoute(PATH + "collect/add", p -> set(COLLECTS, p, collectKey(p), true));
    StubServer.addRoute(PATH + "collect/delete", p -> set(COLLECTS, p, collectKey(p), false));
    StubServer.addRoute(PATH + "notify/get", BusStandIn::notifyGet);
    StubServer.addRoute(PATH + "notify/add", p -> set(NOTIFIES, p, notifyKey(p), true));
    StubServer.addRoute(PATH + "notify/delete", p -> set(NOTIFIES, p, notifyKey(p), false));
  }

  private static Line line(String lineNo) {
    Line line = lines.get(lineNo);
    if (line == null) {
      throw new IllegalArgumentException("unknown line " + lineNo);
    }
    return line;
  }

  private static List<String> stopsOf(Line line, int direction) {
    return direction == 0 ? line.stops : line.reverse;
  }

  /** The request's location as {lat, lng}, or null. */
  private static double[] location(Map<String, String> p) {
    String location = p.get("location");
    if (location == null || !location.contains(",")) {
      return null;
    }
    String[] parts = location.split(",");
    return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
  }

  /** Metres between a location and a stop (equirectangular, fine at city scale). */
  private static double distance(double[] at, Stop stop) {
    double x = Math.toRadians(stop.lng - at[1]) * Math.cos(Math.toRadians((stop.lat + at[0]) / 2));
    double y = Math.toRadians(stop.lat - at[0]);
    return Math.sqrt(x * x + y * y) * 6371000;
  }

  private static Map<String, Object> stopInfo(Stop stop) {
    Map<String, Object> info = new LinkedHashMap<>();
    info.put("stopNo", stop.stopNo);
    info.put("stopName", stop.stopName);
    return info;
  }

  private static List<Object> stopInfos(List<String> stopNos) {
    List<Object> infos = new ArrayList<>();
    for (String no : stopNos) {
      infos.add(stopInfo(stops.get(no)));
    }
    return infos;
  }

  /** A line in one direction; current is the given stop, else the line's stop nearest to the request. */
  private static Map<String, Object> detail(Line line, int direction, String currentStopNo, double[] at) {
    List<String> own = stopsOf(line, direction);
    if (currentStopNo == null && at != null) {
      currentStopNo = Collections.min(own, Comparator.comparingDouble(no -> distance(at, stops.get(no))));
    }
    Map<String, Object> detail = new LinkedHashMap<>();
    detail.put("lineNo", line.lineNo);
    detail.put("name", line.name);
    detail.put("direction", direction);
    detail.put("price", line.price);
    detail.put("start", "首班" + line.first);
    detail.put("stop", "末班" + line.last);
    detail.put("stopInfoList", stopInfos(line.stops));
    detail.put("stopInfoListReverse", stopInfos(line.reverse));
    int index = own.indexOf(currentStopNo);
    if (index >= 0) {
      detail.put("current", stops.get(currentStopNo).stopName);
      if (index + 1 < own.size()) {
        detail.put("next", stops.get(own.get(index + 1)).stopName);
      }
    }
    return detail;
  }

  private static String nearby(Map<String, String> p) {
    double[] at = location(p);
    List<Map<String, Object>> stations = new ArrayList<>();
    if (at == null) {
      return GSON.toJson(stations);
    }
    List<Stop> near = new ArrayList<>();
    for (Stop stop : stops.values()) {
      if (distance(at, stop) <= NEARBY_RADIUS) {
        near.add(stop);
      }
    }
    near.sort(Comparator.comparingDouble(stop -> distance(at, stop)));
    for (Stop stop : near.subList(0, Math.min(3, near.size()))) {
      List<Object> details = new ArrayList<>();
      for (Line line : lines.values()) {
        for (int direction = 0; direction < 2; direction++) {
          if (stopsOf(line, direction).contains(stop.stopNo)) {
            details.add(detail(line, direction, stop.stopNo, at));
          }
        }
      }
      Map<String, Object> station = new LinkedHashMap<>();
      station.put("name", stop.stopName);
      station.put("distance", (int) Math.round(distance(at, stop)));
      station.put("line", details);
      stations.add(station);
    }
    return GSON.toJson(stations);
  }

  private static String search(Map<String, String> p) {
    String keyword = p.getOrDefault("keyword", "").trim();
    List<Object> found = new ArrayList<>();
    for (Line line : lines.values()) {
      if (!keyword.isEmpty() && (line.name.contains(keyword) || line.lineNo.contains(keyword))) {
        found.add(detail(line, 0, null, location(p)));
      }
    }
    return GSON.toJson(found);
  }

  /** Details of the lines named in a JSON array of {lineNo, direction}. */
  private static List<Object> details(Map<String, String> p, String json) {
    List<Object> result = new ArrayList<>();
    for (Map<String, Object> one : requested(json)) {
      result.add(detail(line((String) one.get("lineNo")), direction(one), null, location(p)));
    }
    return result;
  }

  /** A JSON array of {lineNo, direction}, as the app names lines. */
  private static List<Map<String, Object>> requested(String json) {
    return GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
    }.getType());
  }

  private static int direction(Map<String, Object> one) {
    Object direction = one.get("direction");
    return direction == null ? 0 : ((Number) direction).intValue();
  }

  private static int now() {
    String fixed = System.getProperty("quickpass.stub.time");
    LocalTime time = fixed != null ? LocalTime.parse(fixed) : LocalTime.now(ZoneId.of("Asia/Shanghai"));
    return time.toSecondOfDay();
  }

  /** The running buses of each requested line: for each stop, the seconds until the bus is there. */
  private static String realtime(Map<String, String> p) {
    int now = now();
    List<Object> result = new ArrayList<>();
    for (Map<String, Object> one : requested(p.get("buses"))) {
      Line line = line((String) one.get("lineNo"));
      int direction = direction(one);
      int count = stopsOf(line, direction).size();
      List<Object> buses = new ArrayList<>();
      int first = LocalTime.parse(line.first).toSecondOfDay();
      int last = LocalTime.parse(line.last).toSecondOfDay();
      for (int departure = first; departure <= last && departure <= now; departure += line.interval * 60) {
        if (count == 0 || now > departure + (count - 1) * line.secondsPerStop + DWELL) {
          continue;
        }
        List<Integer> times = new ArrayList<>();
        for (int i = 0; i < count; i++) {
          int t = departure + i * line.secondsPerStop - now;
          times.add(t > 0 ? t : t >= -DWELL ? 0 : -1);
        }
        Map<String, Object> bus = new LinkedHashMap<>();
        bus.put("times", times);
        buses.add(bus);
      }
      Map<String, Object> list = new LinkedHashMap<>();
      list.put("lineNo", line.lineNo);
      list.put("direction", direction);
      list.put("busInfoList", buses);
      result.add(list);
    }
    return GSON.toJson(result);
  }

  /** The stop of the other direction nearest to the given stop. */
  private static String latestStop(Map<String, String> p) {
    Line line = line(p.get("lineNo"));
    Stop from = stops.get(p.get("stopNo"));
    List<String> other = stopsOf(line, 1 - Integer.parseInt(p.get("direction")));
    if (from == null || other.isEmpty()) {
      throw new IllegalArgumentException("no stop");
    }
    double[] at = {from.lat, from.lng};
    String nearest = Collections.min(other, Comparator.comparingDouble(no -> distance(at, stops.get(no))));
    return GSON.toJson(stopInfo(stops.get(nearest)));
  }

  private static String collectKey(Map<String, String> p) {
    return line(p.get("lineNo")).lineNo + "_" + Integer.parseInt(p.get("direction"));
  }

  private static String notifyKey(Map<String, String> p) {
    return line(p.get("lineNo")).lineNo + "_" + p.get("stopNo") + "_" + Integer.parseInt(p.get("direction"));
  }

  private static synchronized Set<String> of(Map<String, Set<String>> store, Map<String, String> p) {
    String device = p.get("uuid");
    if (device == null) {
      throw new IllegalArgumentException("no device");
    }
    return store.computeIfAbsent(device, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
  }

  private static String set(Map<String, Set<String>> store, Map<String, String> p, String key, boolean add) {
    if (add) {
      of(store, p).add(key);
    } else {
      of(store, p).remove(key);
    }
    return "{}";
  }

  private static String collectList(Map<String, String> p) {
    List<Object> result = new ArrayList<>();
    for (String key : new ArrayList<>(of(COLLECTS, p))) {
      String[] parts = key.split("_");
      result.add(detail(line(parts[0]), Integer.parseInt(parts[1]), null, location(p)));
    }
    return GSON.toJson(result);
  }

  private static String collectGet(Map<String, String> p) {
    List<Boolean> collect = new ArrayList<>();
    for (Map<String, Object> one : requested(p.get("lines"))) {
      collect.add(of(COLLECTS, p).contains(one.get("lineNo") + "_" + direction(one)));
    }
    return "{\"collect\":" + GSON.toJson(collect) + "}";
  }

  private static String notifyGet(Map<String, String> p) {
    return "{\"notify\":" + of(NOTIFIES, p).contains(notifyKey(p)) + "}";
  }
}
