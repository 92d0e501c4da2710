// Stand-in for PayU's UPI push service (an outside server): keeps each registered payment's state on this machine.
// POST /upi/verify {"payuId", "force"}: {"result":"pending"} while the payment has pending polls left (each verify
// uses one), then {"result": base64 of its result}. POST /upi/finish {"payuId"}: marks it finished and answers its
// state the same way without using a poll. Unknown payment: 404, bad request: 400 (plain text).
// Start: UpiPushServer.start(port) (0 = any free port).
package com.payu.socketverification.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UpiPushServer {
    private static final class Payment {
        int pendingPolls;
        final String result;
        final List<Boolean> verifies = new ArrayList<>();
        boolean finished;

        Payment(int pendingPolls, String result) {
            this.pendingPolls = pendingPolls;
            this.result = result;
        }
    }

    private final HttpServer http;
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();

    private UpiPushServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/upi/verify", ex -> answer(ex, false));
        http.createContext("/upi/finish", ex -> answer(ex, true));
        http.start();
    }

    public static UpiPushServer start(int port) throws IOException {
        return new UpiPushServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void addPayment(String payuId, int pendingPolls, String result) {
        payments.put(payuId, new Payment(pendingPolls, result));
    }

    /** The "force" flag of each verify received for the payment, in order. */
    public List<Boolean> verifies(String payuId) {
        Payment p = payments.get(payuId);
        synchronized (p) {
            return new ArrayList<>(p.verifies);
        }
    }

    public boolean isFinished(String payuId) {
        Payment p = payments.get(payuId);
        synchronized (p) {
            return p.finished;
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange ex, boolean finish) throws IOException {
        int code = 200;
        String body;
        try {
            JSONObject request = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Payment p = payments.get(request.optString("payuId"));
            if (p == null) {
                code = 404;
                body = "unknown payment " + request.optString("payuId");
            } else {
                synchronized (p) {
                    if (finish) {
                        p.finished = true;
                    } else {
                        p.verifies.add(request.optBoolean("force"));
                    }
                    boolean pending = p.pendingPolls > 0;
                    if (pending && !finish) {
                        p.pendingPolls--;
                    }
                    String result = pending ? "pending"
                            : Base64.getEncoder().encodeToString(p.result.getBytes(StandardCharsets.UTF_8));
                    body = new JSONObject().put("result", result).toString();
                }
            }
        } catch (JSONException e) {
            code = 400;
            body = "bad request: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
