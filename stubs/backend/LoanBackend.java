/*
 * Stand-in for the loan backend, which is not part of this code. It answers the requests that the
 * screens send, each at the path named after its param class. SMS codes are printed, not sent.
 * The config and the customers' orders come from stubs/loan-data.json; passwords are kept in
 * memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class LoanBackend {
    /** The code last sent to each phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The encrypted password kept for each phone. */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** What loan-data.json holds. */
    public final JsonObject data;
    private final HttpServer server;
    private final Random random = new Random();

    /** Starts on the port, or on a free one when it is 0. */
    public LoanBackend(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/loan-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        LoanBackend backend = new LoanBackend(8080);
        System.out.println("Loan backend on http://localhost:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/VerificationCode":
                answer = sendCode(request);
                break;
            case "/ResetCustPasswordParam":
                answer = resetPassword(request);
                break;
            case "/ConfigParam":
                answer = answer("000000", "成功");
                data.getAsJsonObject("config").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                break;
            case "/LoanOrderParam":
                answer = orders(request);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject sendCode(JsonObject request) {
        String phone = request.get("phoneNo").getAsString();
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + " (type " + request.get("type") + "): 验证码 " + code);
        return answer("000000", "验证码已发送");
    }

    private JsonObject resetPassword(JsonObject request) {
        String phone = request.get("phoneNo").getAsString();
        if (!request.get("verificationCode").getAsString().equals(codes.get(phone))) {
            return answer("100001", "验证码错误");
        }
        passwords.put(phone, request.get("password").getAsString());
        return answer("000000", "密码重置成功");
    }

    /** A page of the customer's orders. Page 1 always has a list; a later page past the end has none. */
    private JsonObject orders(JsonObject request) {
        JsonArray all = request.has("custId") ? data.getAsJsonObject("orders").getAsJsonArray(request.get("custId").getAsString()) : null;
        if (all == null) {
            all = new JsonArray();
        }
        int pageNo = request.get("pageNo").getAsInt();
        int pageSize = request.get("pageSize").getAsInt();
        int from = (pageNo - 1) * pageSize;
        JsonObject answer = answer("000000", "成功");
        answer.addProperty("pageNo", pageNo);
        if (pageNo == 1 || from < all.size()) {
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
                page.add(all.get(i));
            }
            answer.add("loans", page);
        }
        return answer;
    }

    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
