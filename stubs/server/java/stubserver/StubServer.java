/*
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's own HTTP
 * server. It answers the paths the app calls, in the envelope the app parses
 * ({"code":10000,"msg":"...","data":...}; 10001 is a lost login), keeps its state in memory and starts from
 * the seed file stubs/server/data/seed.json. Each area's paths are registered by its own class (AccountApi, ...).
 *
 * Run on its own: see README.md. Tests start it in-process on the port of the app's server_url setting.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int SUCCESS = 10000;
    public static final int LOST_LOGIN = 10001;
    public static final int FAILED = 10002;

    /** A handler returns the reply's data, or throws ApiError for a reply with another code. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this(FAILED, message);
        }
    }

    /** One call: its path, its form fields (urlencoded or multipart) and uploaded files. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String require(String name) throws ApiError {
            String value = get(name);
            if (value.isEmpty()) {
                throw new ApiError("缺少参数 " + name);
            }
            return value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> uploaded = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private String baseUrl = "";

    public StubServer(JsonObject seed) {
        store = new Store(seed);
        AccountApi.register(this);
        TradeApi.register(this);
        TradeReportApi.register(this);
        MainApi.register(this);
        SocialApi.register(this);
        PriceApi.register(this);
        SquareApi.register(this);
        OrgApi.register(this);
    }

    /**
     * Loads seed.json from the class path (stubs/server/data), with the tables of each seed file that its
     * "include" list names appended.
     */
    public static StubServer withSeed() {
        JsonObject seed = read("seed.json");
        if (seed.has("include")) {
            for (JsonElement name : seed.getAsJsonArray("include")) {
                for (Map.Entry<String, JsonElement> table : read(name.getAsString()).entrySet()) {
                    if (seed.has(table.getKey()) && table.getValue().isJsonArray()) {
                        seed.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                    } else {
                        seed.add(table.getKey(), table.getValue());
                    }
                }
            }
        }
        return new StubServer(seed);
    }

    private static JsonObject read(String name) {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " not on the class path");
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void register(String path, Handler handler) {
        handlers.put(key(path), handler);
    }

    public Handler handler(String path) {
        return handlers.get(key(path));
    }

    public String baseUrl() {
        return baseUrl;
    }

    private static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.toLowerCase(Locale.ROOT);
    }

    public StubServer start(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        baseUrl = "http://" + host + ":" + http.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public String keepFile(String name, byte[] bytes) {
        String stored = System.nanoTime() + "_" + name.replaceAll("[^\\w.]", "_");
        synchronized (uploaded) {
            uploaded.put(stored, bytes);
        }
        return baseUrl + "files/" + stored;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] body;
            synchronized (uploaded) {
                body = uploaded.get(path.substring("/files/".length()));
            }
            send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
            return;
        }
        Request request = new Request(key(path));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type, request);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        JsonObject reply = new JsonObject();
        Handler handler = handlers.get(request.path);
        synchronized (store) {
            try {
                if (handler == null) {
                    throw new ApiError(FAILED, "未知接口 " + path);
                }
                Object data = handler.handle(request);
                reply.addProperty("code", SUCCESS);
                reply.addProperty("msg", "操作成功");
                reply.add("data", data == null ? new JsonArray() : gson.toJsonTree(data));
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(name, value);
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    /** The signed-in user of a call: user_id and login_code must match a login, else 10001. */
    public JsonObject user(Request request) throws ApiError {
        JsonObject user = store.find("users", "user_id", request.get("user_id"));
        if (user == null || request.get("login_code").isEmpty()
                || !request.get("login_code").equals(Store.str(user, "token"))) {
            throw new ApiError(LOST_LOGIN, "登录已失效，请重新登录");
        }
        return user;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = withSeed().start("127.0.0.1", port);
        System.out.println("stand-in server on " + server.baseUrl());
    }

    static JsonElement tree(Object o) {
        return new Gson().toJsonTree(o);
    }
}
