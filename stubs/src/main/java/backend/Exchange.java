// Stand-in for the programs' back end: one request to the stand-in, with readers for its query, form, multipart and JSON bodies.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Reads one HTTP request from the JDK's built-in server and answers with helpers that build
 * replies. The constructor reads the body once, then merges the query string with either a
 * URL-encoded form, the parts of a multipart body, or the primitive fields of a JSON object body
 * into a single map of named values, which the typed readers parse on demand. The pathParams map
 * starts empty and is only read here. The token is taken from a Bearer header, an access_token
 * header or an access_token cookie, and it is resolved to a user through StubServer sessions and
 * Data. Failures are thrown as Fail, which carries a status and a body built with obj; png and
 * imageSize draw and measure images with ImageIO.
 */
final class Exchange {

    /** An answer other than 200: thrown by a route, written by the dispatcher. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A binary answer. */
    record Bytes(String type, byte[] bytes) {}

    final String method;
    final String path;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Data data;
    final String base;
    private final HttpExchange http;
    private final byte[] body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> parts = new LinkedHashMap<>();
    JsonObject json;

    Exchange(HttpExchange http, Data data, String base) throws IOException {
        this.http = http;
        this.data = data;
        this.base = base;
        method = http.getRequestMethod();
        path = http.getRequestURI().getPath();
        body = http.getRequestBody().readAllBytes();
        readForm(http.getRequestURI().getRawQuery());
        String type = header("Content-Type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            readMultipart();
        } else if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) add(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    byte[] body() {
        return body;
    }

    String header(String name) {
        String value = http.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** First value of a query, form or JSON body field; null when absent or blank. */
    String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() || values.get(0).isBlank() ? null : values.get(0);
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    /** The first value of every field. */
    Map<String, Object> allParams() {
        Map<String, Object> out = new LinkedHashMap<>();
        params.forEach((k, v) -> out.put(k, v.size() == 1 ? v.get(0) : new ArrayList<>(v)));
        return out;
    }

    /** Every value of a repeated (or comma separated) field. */
    List<String> params(String name) {
        List<String> out = new ArrayList<>();
        for (String value : params.getOrDefault(name, Collections.emptyList())) {
            for (String item : value.split(",")) if (!item.isBlank()) out.add(item.trim());
        }
        return out;
    }

    List<Long> longs(String name) {
        List<Long> out = new ArrayList<>();
        for (String value : params(name)) out.add(Long.parseLong(value));
        return out;
    }

    Long number(String name) {
        String value = param(name);
        return value == null ? null : Long.valueOf(value);
    }

    Double decimal(String name) {
        String value = param(name);
        return value == null ? null : Double.valueOf(value);
    }

    Boolean flag(String name) {
        String value = param(name);
        return value == null ? null : Boolean.valueOf(value);
    }

    int intParam(String name, int fallback) {
        String value = param(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    String path(String name) {
        return pathParams.get(name);
    }

    long pathId(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw fail(404, 404, "notFound", "No such item: " + pathParams.get(name));
        }
    }

    /** A multipart part by name, else the first part (some clients send no name). */
    byte[] part(String name) {
        byte[] named = parts.get(name);
        return named != null || parts.isEmpty() ? named : parts.values().iterator().next();
    }

    /** The token of the request: a bearer header, an access_token header or an access_token cookie. */
    String token() {
        String auth = header("Authorization");
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        if (!header("access_token").isEmpty()) return header("access_token");
        for (String cookie : http.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String item : cookie.split(";")) {
                String[] kv = item.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("access_token")) return kv[1];
            }
        }
        return null;
    }

    /** Client id and secret of a Basic authorization header, or null. */
    String[] basicAuth() {
        String auth = header("Authorization");
        if (!auth.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        return pair.split(":", 2);
    }

    /** The signed-in user; a request without a valid user token is refused with 401. */
    JsonObject user() {
        JsonObject user = optionalUser();
        if (user == null) throw new Fail(401, obj("error", "invalid_token", "httpCode", 401, "errorCode", 0,
                "message", "Sign in first", "reason", "unauthorized"));
        return user;
    }

    JsonObject optionalUser() {
        StubServer.Session session = StubServer.session(token());
        return session == null || session.email() == null ? null : data.user(session.email());
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void readForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            add(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void readMultipart() {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(http.getRequestHeaders().getFirst("Content-Type"));
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int split = indexOf(body, headEnd, start);
            if (split > 0 && split < next) {
                String heads = new String(body, start, split - start, StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?i)[; ]name=\"?([^\";\r\n]+)").matcher(heads);
                int end = next - 2; // the CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, split + headEnd.length, Math.max(end, split + headEnd.length));
                String key = name.find() ? name.group(1) : "part" + parts.size();
                parts.put(key, content);
                if (!heads.toLowerCase().contains("filename")) add(key, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- answers ----

    /** A JSON object from key/value pairs; null values are left out when written. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The error body both programs read: httpCode/errorCode/message (classic), reason (app middleware). */
    static Fail fail(int status, int errorCode, String reason, String message) {
        return new Fail(status, obj("httpCode", status, "errorCode", errorCode, "reason", reason, "message", message));
    }

    /** An OAuth error, with the fields of the other error body as well. */
    static Fail oauthFail(int status, String error, int errorCode, String reason, String message) {
        return new Fail(status, obj("error", error, "error_description", message, "httpCode", status,
                "errorCode", errorCode, "reason", reason, "message", message));
    }

    /** A PNG of the given size: a colour taken from the seed, with bars that spell the seed's bytes. */
    static Bytes png(int width, int height, String seed) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int color = 0x404040 | (seed.hashCode() & 0xBFBFBF);
        byte[] bits = seed.getBytes(StandardCharsets.UTF_8);
        int bar = Math.max(1, width / Math.max(1, bits.length * 8 + 8));
        for (int x = 0; x < width; x++) {
            int index = x / bar - 4;
            boolean dark = index >= 0 && index < bits.length * 8 && ((bits[index / 8] >> (7 - index % 8)) & 1) == 1;
            for (int y = 0; y < height; y++) {
                boolean band = y > height / 3 && y < height * 2 / 3;
                image.setRGB(x, y, band ? (dark ? 0x101010 : 0xF8F8F8) : color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Bytes("image/png", out.toByteArray());
    }

    /** Width and height of an image in the bytes, or null when they hold no readable image. */
    static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? null : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return null;
        }
    }
}
