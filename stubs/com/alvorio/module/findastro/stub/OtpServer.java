// Stand-in for the find-astro OTP/login service (an outside server): issues OTP request ids and codes,
// verifies codes, signs users in with tokens and saves their languages. Loopback only.
// The app reaches it through -Dfindastro.api=<baseUrl()>; the codes it sends are logged on stdout.
package com.alvorio.module.findastro.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OtpServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private long nextRequestId = 1000;
    private long nextUserId = 1;
    /** Open OTP requests by id: phone and the code last sent. */
    private final Map<String, String[]> requests = new HashMap<>();
    private final Map<String, Map<String, Object>> usersByPhone = new HashMap<>();
    private final Map<String, Map<String, Object>> usersByAccessToken = new HashMap<>();

    private OtpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    /** Starts the service on 127.0.0.1 (port 0 = any free port). */
    public static OtpServer start(int port) throws IOException {
        return new OtpServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent for an open request, or null. */
    public synchronized String otpFor(String requestId) {
        String[] request = requests.get(requestId);
        return request == null ? null : request[1];
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        Map<String, Object> body = new LinkedHashMap<>();
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if (path.equals("user/otp")) {
            String phone = first(form, "phone");
            if (phone == null || !phone.matches("\\+?[0-9]{10,13}")) {
                status = 422;
                body.put("message", "Invalid phone number");
            } else {
                String id = String.valueOf(nextRequestId++);
                requests.put(id, new String[]{phone, null});
                send(id, "en");
                status = 201;
                body.put("data", Map.of("id", Long.parseLong(id)));
            }
        } else if (path.equals("user/otp/resend")) {
            String id = first(form, "id");
            if (id == null || !requests.containsKey(id)) {
                status = 404;
                body.put("message", "Unknown OTP request");
            } else {
                send(id, first(form, "language"));
                status = 200;
                body.put("data", Map.of("id", Long.parseLong(id)));
            }
        } else if (path.equals("user/otp/verify")) {
            String id = first(form, "id");
            String[] request = id == null ? null : requests.get(id);
            if (request == null || !request[1].equals(first(form, "otp"))) {
                status = 401;
                body.put("message", "Invalid OTP");
            } else {
                requests.remove(id);
                Map<String, Object> user = usersByPhone.get(request[0]);
                if (user == null) {
                    user = new LinkedHashMap<>();
                    user.put("id", nextUserId++);
                    user.put("phone", request[0]);
                    user.put("email", "");
                    user.put("details", null);
                    usersByPhone.put(request[0], user);
                }
                String accessToken = UUID.randomUUID().toString();
                usersByAccessToken.put(accessToken, user);
                status = 200;
                body.put("token", UUID.randomUUID().toString());
                body.put("accessToken", accessToken);
                body.put("user", user);
            }
        } else if (path.equals("user/languages")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> user = authorization == null || !authorization.startsWith("Bearer ")
                    ? null : usersByAccessToken.get(authorization.substring("Bearer ".length()));
            List<String> languages = form.get("languages");
            if (user == null) {
                status = 401;
                body.put("message", "Not signed in");
            } else if (languages == null) {
                status = 422;
                body.put("message", "No languages");
            } else {
                user.put("details", Map.of("languages", languages));
                status = 200;
            }
        } else {
            status = 404;
        }
        body.put("success", status < 300);
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A new 6-digit code for the request; the text message is this log line. */
    private void send(String id, String language) {
        String[] request = requests.get(id);
        request[1] = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[otp-service] SMS (" + language + ") to " + request[0] + ": OTP " + request[1] + " for request " + id);
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null ? null : values.get(0);
    }

    private static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
