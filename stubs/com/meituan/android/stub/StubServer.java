package com.meituan.android.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back-end: a small HTTP server on 127.0.0.1 (a free port) built on the
 * JDK's com.sun.net.httpserver. It serves the real-time bus API (BusStandIn), the resource (ad)
 * API with its image (AdStandIn), the portal (PortalStandIn), the tracker's report page and any
 * route that another part adds with addRoute. Each route gets the request's query and form
 * parameters, or the members of a JSON object body, and answers a text (JSON, or the page). The
 * app is pointed at it through the debug setting api_test (see README).
 */
public final class StubServer {

  /** Answers one request from its parameters with a JSON text; an exception answers HTTP 500. */
  public interface Route {
    String handle(Map<String, String> params) throws Exception;
  }

  private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
  private static HttpServer server;
  private static String baseUrl;

  private StubServer() {
  }

  /** Starts the server once and returns its base URL, e.g. "http://127.0.0.1:40123/". */
  public static synchronized String start() {
    if (server != null) {
      return baseUrl;
    }
    try {
      BusStandIn.register();
      AdStandIn.register();
      PortalStandIn.register();
      // The tracker's report page (ReportCache.fetchReport): the page that the app bundles.
      addRoute("/bus/external-app/report", p -> text("src/main/assets/report.html"));
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", StubServer::handle);
      server.createContext(AdStandIn.IMAGE, AdStandIn::image);
      server.setExecutor(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
      }));
      server.start();
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return baseUrl;
  }

  /** Serves path (e.g. "/thor/city/config/queryResourceCommonWithFactor") with route, before or after start. */
  public static void addRoute(String path, Route route) {
    ROUTES.put(path, route);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    String body;
    Route route = ROUTES.get(exchange.getRequestURI().getPath());
    try {
      Map<String, String> params = new HashMap<>();
      parse(exchange.getRequestURI().getRawQuery(), params);
      String request = read(exchange.getRequestBody());
      if (request.startsWith("{")) {
        // A JSON body (the resource API's): each member a parameter, a string as it is, else its JSON text.
        for (Map.Entry<String, JsonElement> member : new JsonParser().parse(request).getAsJsonObject().entrySet()) {
          JsonElement value = member.getValue();
          params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
      } else {
        parse(request, params);
      }
      if (route == null) {
        status = 404;
        body = "{\"error\":\"no route\"}";
      } else {
        body = route.handle(params);
      }
    } catch (Exception e) {
      status = 500;
      body = "{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** The text of a file of the project (a path from its root), read as UTF-8. */
  static String text(String path) throws IOException {
    return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toString("UTF-8");
  }

  private static void parse(String encoded, Map<String, String> params) throws IOException {
    if (encoded == null || encoded.isEmpty()) {
      return;
    }
    for (String pair : encoded.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
  }

  /** Runs the server until the process is stopped. */
  public static void main(String[] args) throws Exception {
    System.out.println("stand-in server at " + start());
    Thread.currentThread().join();
  }
}
