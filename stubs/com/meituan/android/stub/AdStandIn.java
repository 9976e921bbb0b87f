package com.meituan.android.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Stand-in for the app's resource API (POST /thor/city/config/queryResourceCommonWithFactor, the
 * splash ad), served by StubServer from ads.json beside this file: of the positions that the request's
 * JSON body asks for in positionIds, those ads.json holds (none, an empty map), keyed by position id in
 * the app's Response envelope, with paths starting with "/" made absolute on this server, which
 * also serves the ad image splash_ad.png.
 */
public final class AdStandIn {
  static final String DIR = "stubs/com/meituan/android/stub/";
  static final String IMAGE = "/splash_ad.png";

  private AdStandIn() {
  }

  public static void register() {
    StubServer.addRoute("/thor/city/config/queryResourceCommonWithFactor", p -> resources(p.get("positionIds")));
  }

  private static String resources(String positionIds) throws IOException {
    JsonObject held = new JsonParser().parse(StubServer.text(DIR + "ads.json")).getAsJsonObject();
    JsonObject ads = new JsonObject();
    for (JsonElement id : new JsonParser().parse(positionIds).getAsJsonArray()) {
      if (held.has(id.getAsString())) {
        ads.add(id.getAsString(), held.get(id.getAsString()));
      }
    }
    for (Map.Entry<String, JsonElement> ad : ads.entrySet()) {
      JsonObject fields = ad.getValue().getAsJsonObject();
      for (String key : new String[] {"imageUrl", "jumpUrl"}) {
        String url = fields.get(key).getAsString();
        if (url.startsWith("/")) {
          fields.addProperty(key, StubServer.start() + url.substring(1));
        }
      }
    }
    JsonObject response = new JsonObject();
    response.addProperty("status", 0);
    response.add("data", ads);
    return response.toString();
  }

  /** Serves the ad image as it is. */
  static void image(HttpExchange exchange) throws IOException {
    byte[] bytes = Files.readAllBytes(Paths.get(DIR + IMAGE.substring(1)));
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
