// Stand-in for the programs' back end: one small HTTP server on 127.0.0.1 per program, answering from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code StubServer.start("classic" | "app" | "sdk")} serves that program's endpoints on a free port.
 * Each program reads its base URLs from the system properties {@code url.<host of the default URL>};
 * {@link #setUrlProperties()} points them all at this server.
 */
public final class StubServer {

    /** A route: method, path pattern with {name} segments, and the code that answers. */
    interface Handler {
        Object handle(Exchange ex) throws IOException;
    }

    /** A route table; routes are tried in the order they were added. */
    static final class Routes {
        private final List<Object[]> table = new ArrayList<>();

        void add(String method, String pattern, Handler handler) {
            table.add(new Object[]{method, pattern.split("/"), handler});
        }

        Handler find(Exchange ex) {
            String[] segments = ex.path.split("/");
            for (Object[] route : table) {
                String[] pattern = (String[]) route[1];
                if (!route[0].equals(ex.method) || pattern.length != segments.length) continue;
                Map<String, String> found = new java.util.HashMap<>();
                boolean match = true;
                for (int i = 0; i < pattern.length && match; i++) {
                    if (pattern[i].startsWith("{")) {
                        String suffix = pattern[i].substring(pattern[i].indexOf('}') + 1);
                        match = segments[i].endsWith(suffix) && segments[i].length() > suffix.length();
                        if (match) found.put(pattern[i].substring(1, pattern[i].indexOf('}')),
                                segments[i].substring(0, segments[i].length() - suffix.length()));
                    } else {
                        match = pattern[i].equals(segments[i]);
                    }
                }
                if (match) {
                    ex.pathParams.putAll(found);
                    return (Handler) route[2];
                }
            }
            return null;
        }
    }

    /** A token the stand-in issued: to a user (email), to a card (SDK card lookup) or anonymous. */
    record Session(String email, String card, String client, long expiresAt) {}

    /** Tokens are shared by every running instance: the app hands its user token to the SDK. */
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long TOKEN_LIFETIME_MS = 3_600_000L;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Data data = Data.load();
    private final Routes routes = new Routes();
    private final String[] baseUrls;

    private StubServer(String program) throws IOException {
        switch (program) {
            case "classic" -> { ClassicRoutes.add(routes); baseUrls = ClassicRoutes.BASE_URLS; }
            case "app" -> { AppRoutes.add(routes); baseUrls = AppRoutes.BASE_URLS; }
            case "sdk" -> { SdkRoutes.add(routes); baseUrls = SdkRoutes.BASE_URLS; }
            default -> throw new IllegalArgumentException("Unknown program: " + program);
        }
        routes.add("GET", "/media/{file}", ex -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.*)-(\\d+)x(\\d+)\\.png").matcher(ex.path("file"));
            return m.matches() ? Exchange.png(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), m.group(1))
                    : Exchange.png(256, 256, ex.path("file"));
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-" + program);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public static StubServer start(String program) {
        try {
            return new StubServer(program);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the back end's stand-in", e);
        }
    }

    /** {@code http://127.0.0.1:<port>/} */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Sets {@code url.<host>} to this server (plus the default URL's path) for each default base URL of the program. */
    public void setUrlProperties() {
        for (String base : baseUrls) {
            URI uri = URI.create(base);
            System.setProperty("url." + uri.getHost(), url() + uri.getPath().substring(1));
        }
    }

    /**
     * Everything the stand-in kept: contact and feedback messages, e-mails it "sent" (activation,
     * password reset, card renewal, parental consent), device registrations, events, voucher issues. Each entry has a "kind".
     */
    public List<Map<String, Object>> messages() {
        synchronized (data) {
            return new ArrayList<>(data.messages);
        }
    }

    /** Publishes a release: GET app/v1/latest answers its lowest supported version and whether updating is mandatory. */
    public void release(String minVersion, boolean mandatory) {
        synchronized (data) {
            JsonObject version = data.root.getAsJsonObject("version");
            version.addProperty("minVersion", minVersion);
            version.addProperty("mandatory", mandatory);
        }
    }

    static Session session(String token) {
        Session session = token == null ? null : SESSIONS.get(token);
        return session == null || session.expiresAt() < System.currentTimeMillis() ? null : session;
    }

    /** The session of a token, expired or not; null once revoked. */
    static Session issued(String token) {
        return token == null ? null : SESSIONS.get(token);
    }

    static String issue(Session session) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, session);
        return token;
    }

    static void put(String token, Session session) {
        SESSIONS.put(token, session);
    }

    static void revoke(String token) {
        if (token != null) SESSIONS.remove(token);
    }

    private void dispatch(HttpExchange http) throws IOException {
        int status;
        String type = "application/json; charset=UTF-8";
        byte[] bytes;
        try {
            Exchange ex = new Exchange(http, data, url());
            Object answer;
            synchronized (data) {
                Handler handler = routes.find(ex);
                if (handler == null) throw Exchange.fail(404, 404, "notFound", "No route " + ex.method + " " + ex.path);
                answer = handler.handle(ex);
            }
            status = 200;
            if (answer instanceof Exchange.Bytes b) {
                type = b.type();
                bytes = b.bytes();
            } else {
                bytes = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exchange.Fail fail) {
            status = fail.status;
            bytes = GSON.toJson(fail.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            bytes = GSON.toJson(Exchange.obj("httpCode", 500, "errorCode", 0, "reason", "serverError",
                    "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}
