// Stand-in for the HERE geocoder (geocode, autosuggest, autocomplete, revgeocode, lookup) and the
// ArcGIS GeocodeServer (suggest, findAddressCandidates, reverseGeocode), answering from the address
// file stubs/stubserver/addresses.csv: all query words (case-insensitive) for search, the nearest address
// (great-circle) for reverse, the id for lookup. Endpoints are matched by their last path segment.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class Geocoder {
    record Addr(int idx, String number, String street, String city, String postcode, String state, String country,
                String countryName, double lat, double lng, String tz) {
        boolean usStyle() { return !state.isEmpty(); }
        String line1() { return usStyle() || country.equals("GBR") ? number + " " + street : street + " " + number; }
        String label() {
            return usStyle() ? line1() + ", " + city + ", " + state + " " + postcode + ", " + countryName
                    : country.equals("GBR") ? line1() + ", " + city + ", " + postcode + ", " + countryName
                    : line1() + ", " + postcode + " " + city + ", " + countryName;
        }
        String haystack() { return fold(label() + " " + state + " " + STATES.getOrDefault(state, "") + " " + country); }
    }

    private static final Map<String, String> STATES = Map.of("NY", "New York", "NJ", "New Jersey", "MA", "Massachusetts",
            "IL", "Illinois", "CA", "California", "ON", "Ontario", "NSW", "New South Wales");
    private final List<Addr> data;

    Geocoder(List<Addr> data) { this.data = data; }

    /** The address file: -Dstubserver.addresses, else stubs/stubserver/addresses.csv found from the working directory up. */
    static List<Addr> load() throws IOException {
        String path = System.getProperty("stubserver.addresses");
        File f = path != null ? new File(path) : null;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); f == null && d != null; d = d.getParentFile()) {
            File c = new File(d, "stubs/stubserver/addresses.csv");
            if (c.isFile()) f = c;
        }
        List<String> lines;
        if (f != null) lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        else try (InputStream in = Geocoder.class.getResourceAsStream("addresses.csv")) {
            if (in == null) throw new IOException("stubs/stubserver/addresses.csv not found (set -Dstubserver.addresses)");
            lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        }
        List<Addr> out = new ArrayList<>();
        for (String l : lines.subList(1, lines.size())) {
            String[] c = l.split(",", -1);
            if (c.length == 10) out.add(new Addr(out.size(), c[0], c[1], c[2], c[3], c[4], c[5], c[6],
                    Double.parseDouble(c[7]), Double.parseDouble(c[8]), c[9]));
        }
        return out;
    }

    /**
     * Requests are answered without any apiKey or token, while the HERE endpoints reject a call
     * that carries neither.
     */
    Reply handle(Req r) {
        String p = r.path(), op = p.substring(p.lastIndexOf('/') + 1);
        if (!r.method().equals("GET")) throw new Fail(405, "Method not allowed");
        double[] at = StubServer.latLng(r.q("at", "in", "circle", "prox"), false);
        int limit = r.q("limit", "maxSuggestions", "maxLocations") != null ? Integer.parseInt(r.q("limit", "maxSuggestions", "maxLocations")) : 0;
        switch (op) {
            // Autosuggest and discover run here with no position at all, whereas HERE requires a
            // spatial filter, given as at or in, for these two and answers 400 without one.
            case "autosuggest": case "autocomplete": case "geocode": case "discover": {
                String q = r.q("q", "qq", "query");
                if (q == null) throw new Fail(400, "Query parameter 'q' is required");
                List<Addr> hits = search(q, at, limit > 0 ? limit : op.equals("autocomplete") ? 5 : op.equals("geocode") ? 20 : 8);
                return Reply.json(Map.of("items", hits.stream().map(a -> here(a, at)).toList(), "queryTerms", List.of()));
            }
            case "revgeocode": {
                if (at == null) throw new Fail(400, "Query parameter 'at' is required (lat,lng)");
                List<Addr> near = new ArrayList<>(data);
                near.sort(Comparator.comparingDouble(a -> dist(a, at)));
                return Reply.json(Map.of("items", near.subList(0, Math.min(limit > 0 ? limit : 1, near.size())).stream().map(a -> here(a, at)).toList()));
            }
            case "lookup": {
                Addr a = byKey(r.q("id"), "here:af:address:");
                if (a == null) throw new Fail(404, "No item with id " + r.q("id"));
                return Reply.json(here(a, null));
            }
            case "suggest": {
                String text = r.q("text");
                if (text == null) throw new Fail(400, "Parameter 'text' is required");
                List<Map<String, Object>> s = search(text, xy(r.q("location")), limit > 0 ? limit : 5).stream()
                        .map(a -> Map.<String, Object>of("text", arcLabel(a), "magicKey", magicKey(a), "isCollection", false)).toList();
                return Reply.json(Map.of("suggestions", s));
            }
            case "findAddressCandidates": {
                double[] loc = xy(r.q("location"));
                Addr byKey = byKey(r.q("magicKey"), null);
                String text = r.q("singleLine", "address", "SingleLine");
                if (byKey == null && text == null) throw new Fail(400, "singleLine or magicKey is required");
                List<Addr> hits = byKey != null ? List.of(byKey) : search(text, loc, limit > 0 ? limit : 20);
                List<Map<String, Object>> c = new ArrayList<>();
                for (Addr a : hits) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    // Every candidate gets score 100 here, while ArcGIS scores each candidate from
                    // 0 to 100 by how well it matches the input.
                    m.put("address", arcLabel(a)); m.put("location", point(a)); m.put("score", 100);
                    m.put("attributes", attributes(a, loc)); m.put("extent", Map.of("xmin", r6(a.lng - 0.001), "ymin", r6(a.lat - 0.001), "xmax", r6(a.lng + 0.001), "ymax", r6(a.lat + 0.001)));
                    c.add(m);
                }
                return Reply.json(Map.of("spatialReference", SR, "candidates", c));
            }
            case "reverseGeocode": {
                double[] loc = xy(r.q("location"));
                if (loc == null) throw new Fail(400, "Parameter 'location' is required (x,y)");
                // The nearest address is returned however far away it lies; ArcGIS reverseGeocode
                // searches only within a distance of the point and returns an error when nothing
                // is found there.
                Addr a = data.stream().min(Comparator.comparingDouble(x -> dist(x, loc))).orElseThrow();
                return Reply.json(Map.of("address", attributes(a, loc), "location", point(a)));
            }
        }
        throw new Fail(404, "Not found: " + p);
    }

    private static final Map<String, Object> SR = Map.of("wkid", 4326, "latestWkid", 4326);

    private static double r6(double v) { return Math.round(v * 1e6) / 1e6; }

    private static double dist(Addr a, double[] ll) { return StubServer.meters(a.lat, a.lng, ll[0], ll[1]); }

    /** Lower case without accents: "Gran Vía" -> "gran via". */
    static String fold(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** All query words in the address (case-insensitive); nearest first when a centre is given. */
    List<Addr> search(String q, double[] at, int limit) {
        String[] words = fold(q).split("[\\s,]+");
        List<Addr> hits = new ArrayList<>();
        for (Addr a : data) {
            String h = a.haystack();
            boolean all = true;
            // Each folded word must occur as a plain substring of the address, so one misspelt
            // word drops the address, unlike the real geocoders, which tolerate misspellings and
            // still rank partial matches.
            for (String w : words) all &= h.contains(w);
            if (all) hits.add(a);
        }
        if (at != null) hits.sort(Comparator.comparingDouble(a -> dist(a, at)));
        return hits.subList(0, Math.min(limit, hits.size()));
    }

    /** ArcGIS "x,y" (lng,lat) -> {lat, lng}. */
    private static double[] xy(String s) { return StubServer.latLng(s, true); }

    private Addr byKey(String key, String prefix) {
        if (key == null) return null;
        String s = key;
        if (prefix == null) try { s = new String(Base64.getDecoder().decode(key), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return null; }
        String p = prefix == null ? "pt=" : prefix;
        if (!s.startsWith(p)) return null;
        try {
            int i = Integer.parseInt(s.substring(p.length()));
            return i >= 0 && i < data.size() ? data.get(i) : null;
        } catch (NumberFormatException e) { return null; }
    }

    private static String magicKey(Addr a) {
        return Base64.getEncoder().withoutPadding().encodeToString(("pt=" + a.idx).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> here(Addr a, double[] at) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("label", a.label()); address.put("countryCode", a.country); address.put("countryName", a.countryName);
        address.put("stateCode", a.state.isEmpty() ? null : a.state); address.put("state", STATES.get(a.state));
        address.put("county", null); address.put("city", a.city); address.put("district", null);
        address.put("street", a.street); address.put("postalCode", a.postcode); address.put("houseNumber", a.number);
        String off = ZoneId.of(a.tz).getRules().getOffset(Instant.now()).getId();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", a.label()); m.put("id", "here:af:address:" + a.idx); m.put("language", "en");
        m.put("resultType", "houseNumber"); m.put("houseNumberType", "PA"); m.put("address", address);
        m.put("position", Map.of("lat", a.lat, "lng", a.lng)); m.put("access", List.of(Map.of("lat", a.lat, "lng", a.lng)));
        if (at != null) m.put("distance", Math.round(dist(a, at)));
        // The time zone is always added here, whereas HERE returns timeZone only when the request
        // asks for it with show=tz.
        m.put("timeZone", Map.of("name", a.tz, "utcOffset", off.equals("Z") ? "+00:00" : off));
        return m;
    }

    private static String arcLabel(Addr a) {
        return a.line1() + ", " + a.city + (a.state.isEmpty() ? "" : ", " + a.state) + ", " + a.postcode + ", " + a.country;
    }

    private static Map<String, Object> point(Addr a) { return Map.of("x", a.lng, "y", a.lat, "spatialReference", SR); }

    private static Map<String, Object> attributes(Addr a, double[] from) {
        String region = STATES.getOrDefault(a.state, a.city), place = a.line1() + ", " + a.city + ", " + region + ", " + a.postcode;
        Map<String, Object> m = new LinkedHashMap<>();
        Object[] kv = {"Loc_name", "World", "Status", "M", "Score", 100, "Match_addr", place, "LongLabel", arcLabel(a),
            "ShortLabel", a.line1(), "Addr_type", "PointAddress", "Type", "", "PlaceName", "", "Place_addr", place,
            "AddBldg", "", "AddNum", a.number, "AddNumFrom", "", "AddNumTo", "", "AddRange", "", "Side", "", "StPreDir", "",
            "StPreType", "", "StName", a.street, "StType", "", "StDir", "", "BldgType", "", "UnitType", "", "UnitName", "",
            "SubAddr", "", "StAddr", a.line1(), "Block", "", "Sector", "", "Nbrhd", "", "District", "", "City", a.city,
            "MetroArea", "", "Subregion", "", "Region", region, "RegionAbbr", a.state, "Territory", "", "Zone", "",
            "Postal", a.postcode, "PostalExt", "", "Country", a.country, "CountryCode", a.country, "CntryName", a.countryName,
            "LangCode", "ENG", "Distance", from == null ? 0 : Math.round(dist(a, from) * 100) / 100.0, "Rank", 20,
            "X", a.lng, "Y", a.lat, "DisplayX", a.lng, "DisplayY", a.lat};
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
