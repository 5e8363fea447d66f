// Reports of the optimizer stand-in: CSV, HTML and XLSX from an uploaded route (RouteDTO JSON), and
// the manifest PDF of a shared route read from the Firebase Storage stand-in's folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class Reports {
    private Reports() {}

    static Reply report(String format, Req r) {
        Map<String, String> form = r.form();
        String json = form.get("route");
        if (json == null) throw new Fail(422, "The route file is required.");
        JsonObject route;
        try { route = JsonParser.parseString(json).getAsJsonObject(); }
        catch (RuntimeException e) { throw new Fail(422, "The route file is not valid JSON."); }
        String unit = or(r.q("distanceUnit"), form.get("distanceUnit"), "km");
        boolean h12 = Boolean.parseBoolean(or(r.q("uses12HourFormat"), form.get("uses12HourFormat"), "false"));
        ZoneId zone;
        try { zone = ZoneId.of(or(r.q("timeZone"), form.get("timeZone"), "UTC")); }
        catch (RuntimeException e) { throw new Fail(422, "Unknown time zone."); }
        List<List<Object>> t = table(route, unit.equals("mi"), h12, zone);
        String name = text(route, "name");
        return switch (format) {
            case "csv" -> new Reply(200, "text/csv; charset=utf-8", csv(t).getBytes(StandardCharsets.UTF_8));
            case "html" -> new Reply(200, "text/html; charset=utf-8", html(name, t).getBytes(StandardCharsets.UTF_8));
            default -> new Reply(200, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx(t));
        };
    }

    private static String or(String a, String b, String c) { return a != null ? a : b != null && !b.isBlank() ? b : c; }

    static String text(JsonObject o, String... path) {
        JsonElement e = o;
        for (String k : path) e = e instanceof JsonObject j ? j.get(k) : null;
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String... path) {
        String s = text(o, path);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** {lat, lng} of a step: the placemark's [lng, lat] or the task's {lat, lng}. */
    private static double[] coordinate(JsonObject task) {
        if (task.get("placemark") instanceof JsonObject p && p.get("coordinate") instanceof JsonArray a && a.size() >= 2)
            return new double[]{a.get(1).getAsDouble(), a.get(0).getAsDouble()};
        return new double[]{num(task, "coordinate", "lat"), num(task, "coordinate", "lng")};
    }

    private static List<JsonObject> steps(JsonObject route) {
        List<JsonObject> l = new ArrayList<>();
        if (route.get("steps") instanceof JsonArray a) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** One row per stop after the header, then the totals row. */
    static List<List<Object>> table(JsonObject route, boolean miles, boolean h12, ZoneId zone) {
        String u = miles ? "mi" : "km";
        DateTimeFormatter f = DateTimeFormatter.ofPattern(h12 ? "yyyy-MM-dd h:mm a" : "yyyy-MM-dd HH:mm", Locale.US).withZone(zone);
        List<List<Object>> t = new ArrayList<>();
        t.add(List.of("Stop", "Type", "Name", "Address", "Latitude", "Longitude", "Arrival", "Distance (" + u + ")",
                "Drive time (min)", "Service time (min)", "Tracking ID", "Notes", "Status"));
        double dist = 0, time = 0;
        int n = 0;
        for (JsonObject s : steps(route)) {
            JsonObject task = s.get("task") instanceof JsonObject o ? o : new JsonObject();
            String type = text(task, "type");
            if (type.equals("supporting")) continue;
            double[] ll = coordinate(task);
            double d = num(s, "direction", "distance") / (miles ? 1609.344 : 1000), m = num(s, "direction", "time") / 60;
            dist += d; time += m;
            String eta = text(s, "eta"), state = "";
            if (s.get("completionStates") instanceof JsonArray cs && !cs.isEmpty())
                state = text(cs.get(cs.size() - 1).getAsJsonObject(), "state");
            t.add(List.of(++n, type, stopName(task), address(task), ll[0], ll[1], eta.isEmpty() ? "" : f.format(Instant.parse(eta)),
                    round(d), round(m), type.equals("job") ? round(num(task, "serviceTime") / 60) : 0,
                    text(task, "trackingId"), text(task, "notes"), state.isEmpty() ? text(s, "group") : state));
        }
        t.add(List.of("Total", "", "", "", "", "", "", round(dist), round(time), "", "", "", ""));
        return t;
    }

    private static String stopName(JsonObject task) {
        for (String k : new String[]{"name", "personName"}) if (!text(task, k).isBlank()) return text(task, k);
        String n = text(task, "placemark", "name");
        return n.isBlank() ? address(task).split(",")[0] : n;
    }

    private static String address(JsonObject task) {
        String a = text(task, "placemark", "address", "label");
        return !a.isBlank() ? a : !text(task, "placemark", "title").isBlank() ? text(task, "placemark", "title") : text(task, "title");
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String cell(Object o) {
        return o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e12 ? String.valueOf(d.longValue()) : String.valueOf(o);
    }

    static String csv(List<List<Object>> t) {
        StringBuilder sb = new StringBuilder();
        for (List<Object> row : t) {
            for (int i = 0; i < row.size(); i++) {
                String c = cell(row.get(i));
                if (c.matches("(?s).*[\",\r\n].*")) c = '"' + c.replace("\"", "\"\"") + '"';
                sb.append(i == 0 ? "" : ",").append(c);
            }
            sb.append("\r\n");
        }
        return sb.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String name, List<List<Object>> t) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(esc(name))
                .append("</title><style>body{font-family:sans-serif}table{border-collapse:collapse}td,th{border:1px solid #999;padding:4px}</style></head><body><h1>")
                .append(esc(name)).append("</h1>\n<table>\n");
        for (int r = 0; r < t.size(); r++) {
            String tag = r == 0 ? "th" : "td";
            sb.append("<tr>");
            for (Object o : t.get(r)) sb.append('<').append(tag).append('>').append(esc(cell(o))).append("</").append(tag).append('>');
            sb.append("</tr>\n");
        }
        return sb.append("</table>\n</body></html>\n").toString();
    }

    static byte[] xlsx(List<List<Object>> t) {
        String ns = "http://schemas.openxmlformats.org/", rel = ns + "package/2006/relationships", off = ns + "officeDocument/2006/relationships/";
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n";
        StringBuilder sheet = new StringBuilder(head).append("<worksheet xmlns=\"").append(ns).append("spreadsheetml/2006/main\"><sheetData>");
        for (int r = 0; r < t.size(); r++) {
            sheet.append("<row r=\"").append(r + 1).append("\">");
            for (int c = 0; c < t.get(r).size(); c++) {
                Object o = t.get(r).get(c);
                String ref = (char) ('A' + c) + String.valueOf(r + 1);
                if (o instanceof Number) sheet.append("<c r=\"").append(ref).append("\"><v>").append(cell(o)).append("</v></c>");
                else if (!cell(o).isEmpty()) sheet.append("<c r=\"").append(ref).append("\" t=\"inlineStr\"><is><t>").append(esc(cell(o))).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String[][] parts = {
            {"[Content_Types].xml", head + "<Types xmlns=\"" + ns + "package/2006/content-types\"><Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/><Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
            {"_rels/.rels", head + "<Relationships xmlns=\"" + rel + "\"><Relationship Id=\"rId1\" Type=\"" + off + "officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
            {"xl/workbook.xml", head + "<workbook xmlns=\"" + ns + "spreadsheetml/2006/main\" xmlns:r=\"" + off.substring(0, off.length() - 1) + "\"><sheets><sheet name=\"Route\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
            {"xl/_rels/workbook.xml.rels", head + "<Relationships xmlns=\"" + rel + "\"><Relationship Id=\"rId1\" Type=\"" + off + "worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
            {"xl/worksheets/sheet1.xml", sheet.toString()}};
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bytes)) {
            for (String[] p : parts) { z.putNextEntry(new ZipEntry(p[0])); z.write(p[1].getBytes(StandardCharsets.UTF_8)); z.closeEntry(); }
        } catch (IOException e) { throw new IllegalStateException(e); }
        return bytes.toByteArray();
    }

    /** The manifest PDF of the route shared as share/{id}.json in the storage stand-in's folder. */
    static Reply manifest(String id) {
        String dir = System.getProperty("mywayapp.storage.dir");
        File f = new File(dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "mywayapp-storage"), "share/" + id + ".json");
        if (!id.matches("[A-Za-z0-9_-]+") || !f.isFile()) throw new Fail(404, "No shared route " + id);
        JsonObject route;
        try { route = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject(); }
        catch (IOException | RuntimeException e) { throw new Fail(422, "Shared route " + id + " is unreadable"); }
        List<String> lines = new ArrayList<>(List.of("Route manifest: " + text(route, "name"), ""));
        for (List<Object> row : table(route, false, false, ZoneId.systemDefault())) {
            if (!(row.get(0) instanceof Integer n)) continue;
            String tracking = (String) row.get(10);
            lines.add(n + ". " + row.get(2) + " - " + row.get(3) + (tracking.isEmpty() ? "" : "  [" + tracking + "]"));
        }
        lines.add("");
        lines.add((lines.size() - 3) + " stops");
        return new Reply(200, "application/pdf", pdf(lines));
    }

    /** A one-page A4 PDF showing the lines in Helvetica (WinAnsi), smaller when there are many. */
    static byte[] pdf(List<String> lines) {
        Charset ansi = Charset.forName("windows-1252");
        double lead = Math.max(4, Math.min(16, 760.0 / lines.size())), size = lead * 0.8;
        int max = (int) (515 / (size * 0.5));
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        StringBuilder c = new StringBuilder(String.format(Locale.US, "BT /F1 %.1f Tf %.1f TL 40 800 Td\n", size, lead));
        for (String l : lines) {
            if (l.length() > max) l = l.substring(0, max - 3) + "...";
            c.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.writeBytes(c.append("ET\n").toString().getBytes(ansi));
        byte[] stream = content.toByteArray();
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + stream.length + " >>\nstream\n"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1));
        long[] offsets = new long[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.size();
            out.writeBytes(((i + 1) + " 0 obj\n" + objs[i]).getBytes(StandardCharsets.ISO_8859_1));
            if (i == objs.length - 1) out.writeBytes(stream);
            out.writeBytes((i == objs.length - 1 ? "endstream\nendobj\n" : "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (long o : offsets) x.append(String.format("%010d 00000 n \n", o));
        long xref = out.size();
        x.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(x.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
