// Stand-in for the places search service (an outside server). It answers POST <base>/places/search,
// body {"query": "..."}, with the places of its own small list whose name starts with the query
// (ignoring case), as a JSON array of {name, state, country}. Loopback only.
// Start: PlacesServer.start(port or 0) from a test; point the app at it with
// -Dplaces.api=http://127.0.0.1:<port>/
package com.alvorio.dailyhoroscope.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesServer {
    private static final String[][] PLACES = {
            {"Chennai", "Tamil Nadu", "India"}, {"Chengalpattu", "Tamil Nadu", "India"},
            {"Chengam", "Tamil Nadu", "India"}, {"Chengannur", "Kerala", "India"},
            {"Coimbatore", "Tamil Nadu", "India"}, {"Cuddalore", "Tamil Nadu", "India"},
            {"Madurai", "Tamil Nadu", "India"}, {"Salem", "Tamil Nadu", "India"},
            {"Thanjavur", "Tamil Nadu", "India"}, {"Tiruchirappalli", "Tamil Nadu", "India"},
            {"Tirunelveli", "Tamil Nadu", "India"}, {"Vellore", "Tamil Nadu", "India"},
            {"Puducherry", "Puducherry", "India"}, {"Bengaluru", "Karnataka", "India"},
            {"Mumbai", "Maharashtra", "India"}, {"Colombo", "Western Province", "Sri Lanka"},
            {"Jaffna", "Northern Province", "Sri Lanka"}, {"Singapore", null, "Singapore"},
            {"Kuala Lumpur", null, "Malaysia"}, {"London", "England", "United Kingdom"},
            {"Toronto", "Ontario", "Canada"},
    };

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PlacesServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/places/search")) {
            status = 404;
            body = "{\"error\":\"not found\"}";
        } else {
            JsonObject request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            if (request == null || !request.has("query")) {
                status = 400;
                body = "{\"error\":\"query missing\"}";
            } else {
                String query = request.get("query").getAsString().trim().toLowerCase(Locale.ROOT);
                List<Map<String, String>> found = new ArrayList<>();
                for (String[] place : PLACES) {
                    if (place[0].toLowerCase(Locale.ROOT).startsWith(query)) {
                        Map<String, String> match = new LinkedHashMap<>();
                        match.put("name", place[0]);
                        match.put("state", place[1]);
                        match.put("country", place[2]);
                        found.add(match);
                    }
                }
                body = new Gson().toJson(found);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
