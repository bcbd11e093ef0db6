// Stand-in for the app's backend, which is not available: an HTTP server on 127.0.0.1 with the
// endpoints the app calls, keeping its state in memory and computing each answer from the request.
// Paths are matched without their leading slash. App API answers use the envelope
// {"ret": 1 | error code, "msg": text, "msg_type": 0, "data": ...}; ret 1 is success.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler: returns the envelope's data, or throws Failure. */
    interface Route {
        Object handle(Call call) throws IOException;
    }

    /** An API error: answered as {"ret": code, "msg": msg} (or as an HTTP status when http > 0). */
    static final class Failure extends RuntimeException {
        final int code;
        final int http;

        Failure(int code, String msg) {
            this(code, msg, 0);
        }

        Failure(int code, String msg, int http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    final Backend backend;
    final Collect collect;
    final Media media;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        media = new Media(this);
        backend = new Backend(this);
        collect = new Collect(this);
        backend.register(routes);
        collect.register(routes);
        media.register(routes);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets every account, message, order, upload and event. */
    public synchronized void reset() {
        backend.reset();
        collect.reset();
    }

    /** WeChat Pay's notice that an order was paid (tests only): the next query answers SUCCESS. */
    public void markPaid(String outTradeNo) {
        backend.markPaid(outTradeNo);
    }

    /** The out_trade_no of the newest order, or null. */
    public String lastOrder() {
        return backend.lastOrder();
    }

    /** The last SMS code sent to a phone number, or null. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The config's chat_switch: "stream" (default) streams replies, anything else sends them whole. */
    public void setChatSwitch(String value) {
        backend.setChatSwitch(value);
    }

    /** Publishes a new app version: clients with an older "ver" are offered its APK. */
    public void publishVersion(String version, boolean force) {
        backend.publishVersion(version, force);
    }

    /** Gives every slot this version of an AB experiment (e.g. "app_log_switch", "a1"). */
    public void forceExperiment(String name, String version) {
        collect.forceExperiment(name, version);
    }

    /** How many analytics events were uploaded so far. */
    public int collectedEvents() {
        return collect.events();
    }

    /** Names of the log files whose upload completed. */
    public java.util.List<String> uploadedLogs() {
        return collect.uploadedLogs();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            Call call = new Call(exchange, path);
            Route route = routes.get(path);
            if (route == null) route = routes.get(prefixOf(path));
            if (route == null) {
                call.send(404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            try {
                data = route.handle(call);
            } catch (Failure f) {
                if (f.http > 0) {
                    call.send(f.http, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
                } else {
                    call.sendEnvelope(f.code, f.getMessage(), null);
                }
                return;
            }
            if (!call.answered) call.sendEnvelope(1, "ok", data);
        } catch (RuntimeException e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, msg.length);
            exchange.getResponseBody().write(msg);
        } finally {
            exchange.close();
        }
    }

    /** Routes ending in "/*" match every path below them. */
    private static String prefixOf(String path) {
        int slash = path.indexOf('/');
        return slash < 0 ? path : path.substring(0, slash) + "/*";
    }

    /** One request. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final byte[] raw;
        final JsonObject body;
        boolean answered;

        Call(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            JsonObject parsed = new JsonObject();
            if (raw.length > 0 && raw[0] == '{') {
                try {
                    parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: left empty
                }
            }
            body = parsed;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e instanceof JsonNull ? "" : e.getAsString();
        }

        int integer(String key, int def) {
            JsonElement e = body.get(key);
            if (e == null || e instanceof JsonNull) return def;
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                throw new Failure(400, "参数错误: " + key);
            }
        }

        void sendEnvelope(int ret, String msg, Object data) throws IOException {
            JsonObject env = new JsonObject();
            env.addProperty("ret", ret);
            env.addProperty("msg", msg);
            env.addProperty("msg_type", 0);
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            send(200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] bytes) throws IOException {
            answered = true;
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
        System.out.flush();
    }
}
