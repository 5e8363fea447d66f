// Stand-in for the three HTTP services the app calls (optimizer backend, HERE geocoder, ArcGIS
// GeocodeServer): one small working server on 127.0.0.1, all three on one port. Paths don't collide:
// the optimizer's are absolute (/auth/*, /me, /optimization*, /report/*), the geocoders' are matched
// by their last path segment, so any base path in front of them works.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static Optimizer optimizer;

    private StubServer() {}

    /** Starts the servers on 127.0.0.1:port (0 = a free port) with fresh state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        Geocoder geo = new Geocoder(Geocoder.load());
        optimizer = new Optimizer();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", ex -> serve(ex, geo));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        optimizer.close();
        server = null;
    }

    /** http://127.0.0.1:PORT/ of the running server. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** An HTTP error answered as {"message": ...}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    record Reply(int code, String type, byte[] body) {
        static Reply json(Object o) { return json(200, o); }
        static Reply json(int code, Object o) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    record Req(String method, String path, Map<String, String> query, HttpExchange ex, byte[] body) {
        String q(String... names) {
            for (String n : names) { String v = query.get(n); if (v != null && !v.isBlank()) return v; }
            return null;
        }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            throw new Fail(400, "Body must be a JSON object");
        }
        /** The multipart/form-data fields (name -> UTF-8 text). */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            String ct = header("Content-Type"), b = ct == null ? null : ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            if (b == null || b.equals(ct)) throw new Fail(400, "Expected multipart/form-data");
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split("--" + java.util.regex.Pattern.quote(b))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String name = part.substring(0, h).replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                String v = part.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                out.put(name, new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    private static void serve(HttpExchange ex, Geocoder geo) throws IOException {
        Reply r;
        try {
            Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                    ex, ex.getRequestBody().readAllBytes());
            String p = req.path;
            r = p.startsWith("/auth/") || p.equals("/me") || p.startsWith("/optimization") || p.startsWith("/report/")
                    ? optimizer.handle(req) : geo.handle(req);
        } catch (Fail f) {
            r = Reply.json(f.code, Map.of("message", String.valueOf(f.getMessage())));
        } catch (RuntimeException e) {
            r = Reply.json(500, Map.of("message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** "lat,lng" (or the first two numbers of e.g. "circle:lat,lng;r=500") -> {lat, lng}, else null; swap for "x,y". */
    static double[] latLng(String s, boolean swap) {
        if (s == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(?:\\.\\d+)?").matcher(s);
        double[] v = new double[2];
        for (int i = 0; i < 2; i++) { if (!m.find()) return null; v[swap ? 1 - i : i] = Double.parseDouble(m.group()); }
        return Math.abs(v[0]) <= 90 && Math.abs(v[1]) <= 180 ? v : null;
    }
}
