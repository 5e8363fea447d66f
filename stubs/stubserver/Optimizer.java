// Stand-in for the optimizer backend (data/api/OptimizationApi): accounts and tokens in memory,
// optimization jobs queued and solved on a worker thread (nearest neighbour on great-circle distance
// from the start sequence to the end sequence, time windows checked), reports built by Reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class Optimizer {
    private static final class Account {
        int id; String name, email, password, authKey, created, updated;
    }

    private static final class Task {
        final String id = UUID.randomUUID().toString();
        final Account owner; final JsonObject request;
        volatile String status = "NEW", error;
        volatile List<Map<String, Object>> route;
        Task(Account owner, JsonObject request) { this.owner = owner; this.request = request; }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stubserver-optimizer"); t.setDaemon(true); return t;
    });

    void close() { worker.shutdownNow(); }

    Reply handle(Req r) {
        String p = r.path();
        if (p.startsWith("/report/manifest/") && r.method().equals("GET")) return Reports.manifest(p.substring(17).replaceFirst("\\.pdf$", ""));
        if (!r.method().equals(p.equals("/me") || p.startsWith("/optimization/") ? "GET" : "POST")) throw new Fail(405, "Method not allowed");
        switch (p) {
            case "/auth/autoreg": return autoreg(r.json());
            case "/auth/reg": return register(r.json());
            case "/auth/login": return login(r.json());
            case "/auth/logout": user(r); tokens.remove(token(r)); return Reply.json(Map.of("message", "Logged out"));
            case "/me": return Reply.json(profile(user(r)));
            case "/optimization": return submit(user(r), r.json());
            case "/report/csv": case "/report/html": case "/report/xlsx": return Reports.report(p.substring(8), r);
        }
        if (p.matches("/optimization/[^/]+(/status)?")) {
            Account a = user(r);
            Task t = tasks.get(p.split("/")[2]);
            if (t == null || t.owner != a) throw new Fail(404, "Optimization not found");
            return Reply.json(response(t, !p.endsWith("/status")));
        }
        throw new Fail(404, "Not found: " + p);
    }

    // ---- accounts

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private synchronized Account find(java.util.function.Predicate<Account> f) {
        return accounts.stream().filter(f).findFirst().orElse(null);
    }

    private synchronized Account create(String name, String email, String password) {
        Account a = new Account();
        a.id = accounts.size() + 1; a.name = name; a.email = email; a.password = password;
        a.authKey = UUID.randomUUID().toString().replace("-", "");
        a.created = a.updated = Instant.now().toString();
        accounts.add(a);
        return a;
    }

    private Reply autoreg(JsonObject b) {
        String key = str(b, "auth_key");
        Account a = key.isEmpty() ? null : find(x -> x.authKey.equals(key));
        if (a == null) {
            a = create("Device " + (str(b, "device_name").isEmpty() ? "user" : str(b, "device_name")), "", "");
            if (!key.isEmpty()) a.authKey = key;
            a.email = "user" + a.id + "@device.local";
        }
        return issue(a);
    }

    private Reply register(JsonObject b) {
        String name = str(b, "name"), email = str(b, "email").toLowerCase(), pw = str(b, "password");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (name.isEmpty()) errors.put("name", List.of("The name field is required."));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", List.of("The email must be a valid email address."));
        else if (find(x -> x.email.equals(email)) != null) errors.put("email", List.of("The email has already been taken."));
        if (pw.length() < 6) errors.put("password", List.of("The password must be at least 6 characters."));
        else if (!pw.equals(str(b, "password_confirmation"))) errors.put("password", List.of("The password confirmation does not match."));
        if (!errors.isEmpty()) return Reply.json(422, Map.of("message", errors.values().iterator().next().get(0), "errors", errors));
        return issue(create(name, email, pw));
    }

    private Reply login(JsonObject b) {
        String email = str(b, "email").toLowerCase(), pw = str(b, "password");
        Account a = find(x -> x.email.equals(email) && !x.password.isEmpty() && x.password.equals(pw));
        if (a == null) throw new Fail(401, "The provided credentials are incorrect.");
        return issue(a);
    }

    private Reply issue(Account a) {
        String token = a.id + "|" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return Reply.json(Map.of("access_token", token, "auth_key", a.authKey, "profile", profile(a)));
    }

    private static Map<String, Object> profile(Account a) {
        return Map.of("id", a.id, "name", a.name, "email", a.email, "created_at", a.created, "updated_at", a.updated);
    }

    private static String token(Req r) {
        String h = r.header("Authorization");
        return h == null ? "" : h.replaceFirst("(?i)^Bearer\\s*", "").trim();
    }

    private Account user(Req r) {
        Account a = tokens.get(token(r));
        if (a == null) throw new Fail(401, "Unauthenticated.");
        return a;
    }

    // ---- optimization

    private Reply submit(Account a, JsonObject request) {
        // A vehicle's direction_options carry lower-case wire names: avoid tolls/ferries/tunnels/highways, road_side any/same/opposite.
        if (request.get("vehicles") instanceof JsonArray vs) for (JsonElement v : vs) if (v.getAsJsonObject().get("direction_options") instanceof JsonObject d) {
            for (String k : ids(d, "avoid")) if (!List.of("tolls", "ferries", "tunnels", "highways").contains(k)) throw new Fail(422, "Invalid avoid: " + k);
            if (d.has("road_side") && !List.of("any", "same", "opposite").contains(str(d, "road_side"))) throw new Fail(422, "Invalid road_side: " + str(d, "road_side"));
        }
        Task t = new Task(a, request);
        tasks.put(t.id, t);
        worker.execute(() -> {
            t.status = "PROCESSING";
            try { t.route = solveAll(t.request); t.status = "FINISHED"; }
            catch (RuntimeException e) { t.error = e.getMessage(); t.status = "FAILED"; }
        });
        return Reply.json(response(t, false));
    }

    private static Map<String, Object> response(Task t, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id); m.put("status", t.status); m.put("error", t.error);
        m.put("routes", full ? t.route : null);
        return m;
    }

    private record Stop(String id, double lat, double lng, long service, boolean priority, Long earliest, Long latest) {}

    /** Metres per second by vehicle profile. */
    private static double speed(String profile) {
        return switch (profile) {
            case "pedestrian" -> 1.4; case "bicycle" -> 4.2; case "truck" -> 8.3; case "small_truck" -> 9.7; case "van" -> 10.5;
            default -> 11.1;
        };
    }

    /** An ISO-8601 time: an instant, or a local date-time in this machine's zone; null if absent. */
    private static Long epoch(JsonElement e) {
        if (e == null || e.isJsonNull() || e.getAsString().isBlank() || e.getAsString().equals("null")) return null;
        String s = e.getAsString();
        try { return Instant.parse(s).getEpochSecond(); } catch (RuntimeException ignored) { }
        try { return java.time.OffsetDateTime.parse(s).toEpochSecond(); } catch (RuntimeException ignored) { }
        try { return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toEpochSecond(); }
        catch (RuntimeException x) { throw new IllegalArgumentException("Invalid time: " + s); }
    }

    private static List<String> ids(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.get(k) instanceof JsonArray a) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** One route per requested optimization profile ("time" when none); "none_*" keeps the jobs in the order sent. */
    static List<Map<String, Object>> solveAll(JsonObject req) {
        JsonArray profiles = req.has("options") && req.getAsJsonObject("options").get("optimization_profiles") instanceof JsonArray pa ? pa : new JsonArray();
        List<Map<String, Object>> routes = new ArrayList<>();
        for (JsonElement p : profiles) routes.add(solve(req, p.getAsString()));
        if (routes.isEmpty()) routes.add(solve(req, "time"));
        return routes;
    }

    static Map<String, Object> solve(JsonObject req, String objective) {
        if (!(req.get("vehicles") instanceof JsonArray vs) || vs.isEmpty()) throw new IllegalArgumentException("No vehicle given");
        if (!(req.get("jobs") instanceof JsonArray js) || js.isEmpty()) throw new IllegalArgumentException("No jobs given");
        JsonObject v = vs.get(0).getAsJsonObject();
        boolean keepOrder = objective.startsWith("none");
        boolean byTime = !objective.equals("distance") && !objective.equals("none_shortest");
        double mps = speed(v.has("profile") ? v.get("profile").getAsString() : "car");

        Map<String, Stop> stops = new LinkedHashMap<>();
        List<Map<String, Object>> dropped = new ArrayList<>();
        for (JsonElement e : js) {
            JsonObject j = e.getAsJsonObject();
            String id = j.get("id").getAsString();
            double[] ll = StubServer.latLng(j.has("location") ? j.get("location").getAsString() : null, false);
            if (ll == null) { dropped.add(drop(id, "Unreachable", 100)); continue; }
            JsonObject tw = j.get("time_window") instanceof JsonObject o ? o : new JsonObject();
            stops.put(id, new Stop(id, ll[0], ll[1], longOr(j.get("service_time")),
                    longOr(j.get("priority")) > 0, epoch(tw.get("earliest")), epoch(tw.get("latest"))));
        }
        List<String> head = ids(v, "start_sequence"), tail = ids(v, "end_sequence");
        head.removeIf(id -> !stops.containsKey(id));
        tail.removeIf(id -> !stops.containsKey(id) || head.contains(id));
        if (head.isEmpty()) throw new IllegalArgumentException("The vehicle's start_sequence names no job");
        Long start = epoch(v.get("earliest_start"));
        long t = start == null ? Instant.now().getEpochSecond() : start;

        List<Stop> order = new ArrayList<>();
        List<Stop> open = new ArrayList<>(stops.values());
        open.removeIf(s -> head.contains(s.id) || tail.contains(s.id));
        Stop cur = stops.get(head.get(0));
        order.add(cur);
        for (String id : head.subList(1, head.size())) { Stop s = stops.get(id); t = arrive(cur, s, t, mps) + s.service; order.add(cur = s); }
        while (!open.isEmpty()) {
            Stop best = null;
            double bestKey = Double.MAX_VALUE;
            boolean anyPriority = !keepOrder && open.stream().anyMatch(Stop::priority);
            for (Stop s : new ArrayList<>(open)) {
                long at = arrive(cur, s, t, mps);
                if (s.latest != null && at > s.latest) {
                    open.remove(s);
                    dropped.add(drop(s.id, "Time window constraint could not be satisfied", 101));
                } else if (s.priority || !anyPriority) {
                    double key = keepOrder ? open.indexOf(s) : byTime ? at : StubServer.meters(cur.lat, cur.lng, s.lat, s.lng);
                    if (key < bestKey) { bestKey = key; best = s; }
                }
            }
            if (best == null) continue;
            t = arrive(cur, best, t, mps) + best.service;
            open.remove(best);
            order.add(cur = best);
        }
        for (String id : tail) { Stop s = stops.get(id); t = arrive(cur, s, t, mps) + s.service; order.add(cur = s); }

        List<Map<String, Object>> segments = new ArrayList<>();
        for (int i = 1; i < order.size(); i++) {
            Stop a = order.get(i - 1), b = order.get(i);
            double m = StubServer.meters(a.lat, a.lng, b.lat, b.lng);
            Map<String, Object> seg = new LinkedHashMap<>();
            seg.put("from", a.id); seg.put("to", b.id);
            seg.put("time", Math.round(m / mps)); seg.put("distance", Math.round(m));
            seg.put("geometry", polyline(a.lat, a.lng, b.lat, b.lng));
            segments.add(seg);
        }
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("profile", objective);
        route.put("segments", segments);
        route.put("dropped", dropped);
        return route;
    }

    private static long longOr(JsonElement e) { return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }

    /** Arrival (epoch s) at b leaving a at t, waiting for b's earliest bound. */
    private static long arrive(Stop a, Stop b, long t, double mps) {
        long at = t + Math.round(StubServer.meters(a.lat, a.lng, b.lat, b.lng) / mps);
        return b.earliest != null && at < b.earliest ? b.earliest : at;
    }

    private static Map<String, Object> drop(String id, String reason, int code) {
        return Map.of("id", id, "reason", reason, "code", code);
    }

    /** Google's encoded polyline (precision 5) of the straight line a -> b. */
    static String polyline(double... latLngs) {
        StringBuilder sb = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (int i = 0; i < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5), lng = Math.round(latLngs[i + 1] * 1e5);
            enc(lat - prevLat, sb); enc(lng - prevLng, sb);
            prevLat = lat; prevLng = lng;
        }
        return sb.toString();
    }

    private static void enc(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
        sb.append((char) (v + 63));
    }
}
