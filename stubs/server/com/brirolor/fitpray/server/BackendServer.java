package com.brirolor.fitpray.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (GUIDE section 5): an HTTP server on the JDK's com.sun.net.httpserver with one
 * handler per method of the app's Retrofit interface (network.request.Request), its state in memory. Every API
 * call is checked for the app's sign; replies are {code, msg, data} with code "200" for success. Mail codes go to
 * its log. Catalogues and the files to download are in stubs/server/data (GET files/...).
 *
 * Tests start it through BackendRule; alone: {@link #main}.
 *
 * Adding an endpoint: declare it in Request (e.g. {@code @POST("api/member/reset_pwd")}), then register its handler
 * in the constructor of one of the *Endpoints classes (or of a class of your own that the constructor below makes):
 * {@code server.route("POST", "api/member/reset_pwd", this::resetPassword);} with
 * {@code Object resetPassword(Call call) throws Fail}: it reads call.param/require and call.account(), returns the
 * reply's data (null for an empty object) or throws new Fail(code, msg). Handlers run one at a time under the lock
 * of this server; helpers that tests call take the same lock.
 */
public class BackendServer {

    /** One endpoint: returns the data of the success reply, or throws Fail for an error reply. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** One request the server answered. */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String code;

        Received(String method, String path, Map<String, String> params, String code) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.code = code;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + " -> " + code;
        }
    }

    public static final String OK = "200";
    static final Gson GSON = new Gson();

    // appid -> secret of the sign, as the app's SignUtils callers use them
    private static final Map<String, String> SECRETS = new HashMap<>();

    static {
        SECRETS.put("YOUR_RELEASE_APP_ID", "YOUR_APP_SECRET");
        SECRETS.put("YOUR_DEBUG_APP_ID", "YOUR_APP_SECRET");
        SECRETS.put("YOUR_OTA_APP_ID", "YOUR_OTA_SIGN_SECRET");
        SECRETS.put("YOUR_APP_ID", "YOUR_SIGN_SECRET");
        SECRETS.put("oaa648257e8", "YOUR_SIGN_KEY");
    }

    public final File dataDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Received> received = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final AccountEndpoints accounts;
    private final HealthEndpoints health;
    private final DialEndpoints dials;
    private final OtaEndpoints ota;
    private final HomeEndpoints home;
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;
    private volatile boolean offline;

    public BackendServer() {
        this(new File(System.getProperty("backend.data", "stubs/server/data")));
    }

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        accounts = new AccountEndpoints(this);
        health = new HealthEndpoints(this);
        dials = new DialEndpoints(this);
        ota = new OtaEndpoints(this);
        home = new HomeEndpoints(this);
    }

    /** Registers the handler of one interface method, e.g. route("POST", "api/member/login", this::login). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public AccountEndpoints accounts() {
        return accounts;
    }

    public HealthEndpoints health() {
        return health;
    }

    public DialEndpoints dials() {
        return dials;
    }

    public OtaEndpoints ota() {
        return ota;
    }

    public HomeEndpoints home() {
        return home;
    }

    /** Listens on the host and port of baseUrl (the app's base_url); waits while another run holds the port. */
    public void start(String baseUrl) throws IOException {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(this.baseUrl);
        InetSocketAddress address = new InetSocketAddress(uri.getHost(), uri.getPort());
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                http = HttpServer.create(address, 0);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        log("backend on " + this.baseUrl);
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Absolute URL of a path on this server, e.g. url("files/ota/5610_part1.bin"). */
    public String url(String path) {
        return baseUrl + path;
    }

    /** While offline every connection is dropped unanswered (the app sees a network failure). */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** Writes a line to the server's log (stdout and {@link #log()}); mail codes go here. */
    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The answered requests to path (e.g. "api/member/login"), oldest first. */
    public synchronized List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits until a request to path has been answered (the first, or the next after those seen already). */
    public synchronized Received await(String path, int count, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        List<Received> list;
        while ((list = received(path)).size() < count) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError("backend received no request " + count + " to " + path + "; got " + received);
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return list.get(count - 1);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.close();
            return;
        }
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/") && "GET".equals(method)) {
                file(exchange, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                Handler handler = routes.get(method + " " + path);
                try {
                    if (handler == null) {
                        throw new Fail("404", "no such endpoint: " + method + " " + path);
                    }
                    checkSign(params);
                    Object data = handler.handle(new Call(this, params));
                    reply.put("code", OK);
                    reply.put("msg", "ok");
                    reply.put("data", data == null ? new LinkedHashMap<>() : data);
                } catch (Fail fail) {
                    reply.put("code", fail.code);
                    reply.put("msg", fail.getMessage());
                } catch (RuntimeException e) {
                    reply.put("code", "500");
                    reply.put("msg", e.toString());
                }
                received.add(new Received(method, path, params, (String) reply.get("code")));
                notifyAll();
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void checkSign(Map<String, String> params) throws Fail {
        String secret = SECRETS.get(params.get("appid"));
        if (secret == null) {
            throw new Fail("401", "unknown appid");
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append("key=").append(secret);
        if (!md5(builder.toString()).equalsIgnoreCase(params.get("sign"))) {
            throw new Fail("401", "sign error");
        }
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, path);
        if (!file.isFile() || path.contains("..")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
        synchronized (this) {
            received.add(new Received("GET", path, new LinkedHashMap<>(), file.isFile() ? OK : "404"));
            notifyAll();
        }
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the server alone until killed, on the app's base_url (read from src/main/res/values/net.xml) or on the
     * URL given as the first argument.
     */
    public static void main(String[] args) throws IOException {
        String url = args.length > 0 ? args[0] : null;
        if (url == null) {
            String xml = new String(Files.readAllBytes(new File("src/main/res/values/net.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(xml);
            url = m.find() ? m.group(1).trim() : "http://127.0.0.1:18080/";
        }
        BackendServer server = new BackendServer();
        server.start(url);
    }
}
