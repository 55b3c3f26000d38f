// Stand-in for the app's back end (the game's server) and for the ID-verification service, which
// can't be had here: one small HTTP server on this machine for runs and tests. It answers from each
// request and from the data files beside it (config.json, questions.json).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** Remote config by market, as config.json gives it; "default" serves the other markets. */
    public final JSONObject configs = load("config.json");
    /** Question analyses by question id, as questions.json gives them. */
    public final JSONObject questions = load("questions.json");
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/appsystem/config/check", exchange -> reply(exchange, checkConfig(params(exchange))));
        server.createContext("/tnwz/user/bind", exchange -> reply(exchange, bind(params(exchange))));
        server.createContext("/tnwz/question/analyse", exchange -> reply(exchange, analyse(params(exchange))));
        server.createContext("/verify_id_name", exchange -> reply(exchange, verify(exchange, params(exchange))));
        server.start();
    }

    /** http://127.0.0.1:port, the host that Config.NETWORK's URLs are to point at. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    JSONObject checkConfig(Map<String, String> params) {
        if (!"16".equals(params.get("app_id"))) {
            return error("unknown app");
        }
        JSONObject config = configs.getJSONObject(params.get("market"));
        return config != null ? config : configs.getJSONObject("default");
    }

    /** Binds a WeChat login (type 1) to the user: an empty code or user id is refused. */
    JSONObject bind(Map<String, String> params) {
        String userId = params.get("user_id");
        if (!"1".equals(params.get("type")) || isEmpty(params.get("code")) || isEmpty(userId)) {
            return error("bind refused");
        }
        JSONObject user = new JSONObject();
        user.put("user_id", userId);
        JSONObject resp = new JSONObject();
        resp.put("status", 0);
        resp.put("data", user);
        return resp;
    }

    JSONObject analyse(Map<String, String> params) {
        JSONObject question = questions.getJSONObject(String.valueOf(params.get("question_id")));
        if (question == null) {
            return error("no such question");
        }
        JSONObject resp = new JSONObject();
        resp.put("status", 0);
        resp.put("data", question);
        return resp;
    }

    /** result_code 1 for an APPCODE request with a name and a valid 18-digit ID number. */
    JSONObject verify(HttpExchange exchange, Map<String, String> params) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean valid = auth != null && auth.startsWith("APPCODE ")
                && !isEmpty(params.get("name")) && isValidIdNumber(params.get("id_number"));
        JSONObject resp = new JSONObject();
        resp.put("result_code", valid ? 1 : 2);
        return resp;
    }

    /** 17 digits and a check digit (ISO 7064 MOD 11-2: 0-9 or X). */
    static boolean isValidIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    private static JSONObject error(String msg) {
        JSONObject resp = new JSONObject();
        resp.put("status", 1);
        resp.put("msg", msg);
        return resp;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The query string's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject load(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
