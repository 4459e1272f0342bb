// Stand-in of the app's backend (the services behind A101AuthService and A101CampaignService):
// a small in-memory server on loopback for the tests and local runs, not the real service.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Serves the auth service under /auth/api/ and the campaign service under /campaign/api/, every
 * answer in the envelope {processStatus, friendlyMessage, payload} (the message of data.json's
 * messages under the status, if any). Catalogue data comes from
 * data.json (system property backend.data, else stubs/server/backend/data.json); users, tokens
 * and answers live in memory until stop(). Images are served back under /files/.
 */
public final class Backend {

    static final Gson GSON = new Gson();
    static final Random RND = new Random();
    static final Locale TR = new Locale("tr", "TR");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * What the server has logged, SMS codes included (the stand-in of the SMS gateway). Tests read
     * it while the server writes it, so reads walk a snapshot.
     */
    public static final List<String> LOG = new java.util.concurrent.CopyOnWriteArrayList<>();
    static JsonObject data;
    private static HttpServer server;
    private static final List<Object[]> ROUTES = new ArrayList<>();

    interface Handler { Object handle(Call c) throws Exception; }

    /** A failed request: processStatus, HTTP code and the key of its message in data.json. */
    static final class Fail extends RuntimeException {
        final String status, key; final int http;
        Fail(String status, String key) { this(status, key, 200); }
        Fail(String status, String key, int http) { super(status); this.status = status; this.key = key; this.http = http; }
    }

    /** Starts on loopback at the given port (0 = any free port) with fresh state; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        Path file = Path.of(System.getProperty("backend.data", "stubs/server/backend/data.json"));
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        LOG.clear();
        ROUTES.clear();
        AuthApi.routes();
        CampaignApi.routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Start command: the port is the first argument (default 0), and is printed. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend on http://127.0.0.1:" + port + "/auth/api/ and http://127.0.0.1:" + port + "/campaign/api/");
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println("[backend] " + line);
    }

    static void on(String method, String service, String pattern, Handler h) {
        ROUTES.add(new Object[]{method, "/" + service + "/api/" + pattern, h});
    }

    /** One request: method, path and query parameters, JSON body, Authorization and host. */
    static final class Call {
        final String method, host, auth;
        final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        JsonObject body = new JsonObject();
        String status = "Success";

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            host = ex.getRequestHeaders().getFirst("Host");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                try { body = JsonParser.parseString(text).getAsJsonObject(); }
                catch (RuntimeException e) { throw new Fail("BadRequest", "BadRequest", 400); }
            }
        }

        String str(String key) { JsonElement e = body.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }

        int num(String text) {
            try { return Integer.parseInt(text); } catch (RuntimeException e) { throw new Fail("BadRequest", "BadRequest", 400); }
        }

        int intPath(String key) { return num(path.get(key)); }

        int page() { String p = query.get("page"); return p == null ? 1 : Math.max(1, num(p)); }

        double dbl(String key) {
            try { return Double.parseDouble(query.get(key)); } catch (RuntimeException e) { throw new Fail("BadRequest", "BadRequest", 400); }
        }

        /** The signed-in user of the Authorization header; HTTP 401 without a valid token. */
        AuthApi.Account user() {
            AuthApi.Account a = AuthApi.byToken(auth);
            if (a == null) throw new Fail("Unauthorized", "Unauthorized", 401);
            return a;
        }

        /** A data-file path such as img/p1.png made absolute on this server. */
        String url(String rel) { return rel == null || rel.contains("://") ? rel : "http://" + host + "/files/" + rel; }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            out = file(path.substring(7));
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            if (out == null) { code = 404; out = new byte[0]; }
        } else {
            JsonObject env = new JsonObject();
            try {
                Call c = new Call(ex);
                Object payload = dispatch(c, path);
                env.addProperty("processStatus", c.status);
                JsonElement message = data.getAsJsonObject("messages").get(c.status);
                if (message != null) env.add("friendlyMessage", message);
                env.add("payload", GSON.toJsonTree(payload));
            } catch (Fail f) {
                code = f.http;
                env.addProperty("processStatus", f.status);
                env.add("friendlyMessage", data.getAsJsonObject("messages").get(f.key));
            } catch (Exception e) {
                code = 500;
                env.addProperty("processStatus", "InternalServerError");
                log("error " + path + ": " + e);
            }
            out = env.toString().getBytes(StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + path + " -> " + code + " " + env.get("processStatus").getAsString());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static Object dispatch(Call c, String path) throws Exception {
        String[] got = path.split("/");
        boolean pathKnown = false;
        for (Object[] r : ROUTES) {
            String[] want = ((String) r[1]).split("/");
            if (want.length != got.length) continue;
            c.path.clear();
            boolean match = true;
            for (int i = 0; i < want.length && match; i++) {
                if (want[i].startsWith("{")) c.path.put(want[i].substring(1, want[i].length() - 1), URLDecoder.decode(got[i], StandardCharsets.UTF_8));
                else match = want[i].equals(got[i]);
            }
            if (!match) continue;
            pathKnown = true;
            if (r[0].equals(c.method)) return ((Handler) r[2]).handle(c);
        }
        throw pathKnown ? new Fail("BadRequest", "BadRequest", 405) : new Fail("NotFound", "NotFound", 404);
    }

    /** A stored profile photo, or a plain coloured placeholder for a catalogue image. */
    private static byte[] file(String name) throws IOException {
        if (name.startsWith("profile/")) return AuthApi.image(name.substring(8).replace(".jpg", ""));
        if (!name.startsWith("img/")) return null;
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    // JSON and formatting helpers shared by both services.

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject cfg() { return data.getAsJsonObject("config"); }

    static JsonArray arr(String key) { return data.getAsJsonArray(key); }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String s(JsonObject j, String key) { JsonElement e = j.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    /** The data-file paths under these keys made absolute on this server. */
    static void urls(Call c, JsonObject j, String... keys) {
        for (String k : keys) if (j.has(k)) j.addProperty(k, c.url(s(j, k)));
    }

    static double d(JsonObject j, String key) { JsonElement e = j.get(key); return e == null ? 0 : e.getAsDouble(); }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject j : list(a)) if (value != null && value.equalsIgnoreCase(s(j, key))) return j;
        throw new Fail("NotFound", "NotFound");
    }

    static String iso(LocalDateTime t) { return t.format(ISO); }

    static String money(double v) { return String.format(TR, "%.2f TL", v); }

    static double cents(double v) { return Math.round(v * 100) / 100.0; }

    /** One page of items with the paging block, page size from the data file. */
    static JsonObject page(Call c, List<? extends JsonElement> all) {
        return page(c, all, cfg().get("pageSize").getAsInt());
    }

    static JsonObject page(Call c, List<? extends JsonElement> all, int size) {
        int total = all.size(), pages = (total + size - 1) / size, p = c.page();
        JsonArray items = new JsonArray();
        all.stream().skip((long) (p - 1) * size).limit(size).forEach(items::add);
        return o("items", items, "page", p, "totalPages", pages, "totalCount", total,
                "hasPreviousPage", p > 1, "hasNextPage", p < pages);
    }
}
