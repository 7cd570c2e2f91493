// Stands in for the app's API server: answers INetApi's endpoints under /api/pda/, the update file
// /download/rsshop.xml with the file it names, the pages /page/<n>.html, the images /img/<name> and uploaded files.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * State lives in memory as named tables of rows, seeded from the class path resource stub-data.json (its "_accounts"
 * key names the test accounts: user U1, phone 13800000001, password 123456, idNumber 110101199001011234).
 *
 * Adding endpoints: write a top-level class in this package that implements {@link Area} and has a no-argument
 * constructor; start() creates every such class and calls register(server), which calls
 * {@code s.api("endpointName", r -> ...)} once per endpoint (name = the @GET/@POST value of INetApi). A {@link Handler}
 * reads the request through {@link Req} (param, intParam, file, fileName; parameters merge the query string, a form
 * body and multipart text parts) and returns the object that Gson writes: build it with ok(...)/fail(message),
 * page(r, rows), row(...), pick(...). State: table(name), find(...), where(...), newCode(prefix), store(bytes, name),
 * seed(resource) for an area's own data file. Strings starting with /img/, /page/, /download/ or /file/ are sent as
 * absolute URLs of this server.
 */
public class ApiServer {

    /** One endpoint: returns the object that Gson writes as the response body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One app area's endpoints. */
    public interface Area {
        void register(ApiServer s);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern LOCAL = Pattern.compile("\"(/(?:img|page|download|file)/)");

    private final HttpServer http;
    private final Map<String, Handler> apis = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> seeds = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();
    private int seq = 1000;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.seed("stub-data.json");
        try {
            File dir = new File(ApiServer.class.getResource("ApiServer.class").toURI()).getParentFile();
            String[] names = dir.list();
            Arrays.sort(names);
            for (String n : names) {
                if (!n.endsWith(".class") || n.contains("$")) continue;
                Class<?> c = Class.forName("stub.server." + n.substring(0, n.length() - 6));
                if (Area.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Area) c.getDeclaredConstructor().newInstance()).register(s);
                }
            }
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed state (tests call it before each test). */
    public synchronized void reset() throws IOException {
        tables.clear();
        refused.clear();
        for (String resource : new ArrayList<>(seeds)) seed(resource);
    }

    public void api(String name, Handler h) {
        apis.put(name, h);
    }

    /** Makes these endpoints answer HTTP 500 with no JSON body until reset(), as a failing server does. */
    public synchronized void refuse(String... names) {
        refused.addAll(Arrays.asList(names));
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the rows of every array in a JSON object resource to the tables of the same names. */
    @SuppressWarnings("unchecked")
    public void seed(String resource) throws IOException {
        if (!seeds.contains(resource)) seeds.add(resource);
        try (Reader in = new InputStreamReader(ApiServer.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    table(e.getKey()).addAll((List<Map<String, Object>>) plain(e.getValue()));
                }
            }
        }
    }

    /** Whole numbers become Long (written back without ".0"), others Double. */
    private static Object plain(JsonElement e) {
        if (e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.matches("-?\\d+") ? (Object) Long.parseLong(s) : (Object) Double.parseDouble(s);
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    /** The first row of the table whose key equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> l = where(table, key, value);
        return value == null || l.isEmpty() ? null : l.get(0);
    }

    /** The rows matching all key/value pairs (compared as text); a null value does not filter. */
    public synchronized List<Map<String, Object>> where(String table, Object... keyValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        rows:
        for (Map<String, Object> row : table(table)) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null && !str(keyValues[i + 1]).equals(str(row.get((String) keyValues[i])))) {
                    continue rows;
                }
            }
            out.add(row);
        }
        return out;
    }

    public synchronized String newCode(String prefix) {
        return prefix + (++seq);
    }

    /** Keeps an uploaded file and returns its URL path (/file/...). */
    public synchronized String store(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "/file/" + (++seq) + ext;
        files.put(path, bytes);
        return path;
    }

    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** returnCode SUCCESS plus the given key/value pairs. */
    public static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = row("returnCode", "SUCCESS");
        m.putAll(row(keyValues));
        return m;
    }

    public static Map<String, Object> fail(String message) {
        return row("returnCode", "FAIL", "message", message);
    }

    /** ok with "data" = the rows of page "page" (from 1) of size "limit" (all when absent) and "count" = all rows. */
    public static Map<String, Object> page(Req r, List<?> rows) {
        int limit = r.intParam("limit", 0), from = Math.max(0, (r.intParam("page", 1) - 1) * limit);
        List<?> data = limit <= 0 ? rows : rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()));
        return ok("data", new ArrayList<>(data), "count", rows.size());
    }

    /** A copy of the row with only the given keys. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    public static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> row : rows) l.add(pick(row, keys));
        return l;
    }

    /** A request: parameters from the query, a form body or multipart text parts; multipart files by part name. */
    public static class Req {
        public final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(HttpExchange ex, byte[] body) throws IOException {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        /** The parameter, or null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        public byte[] file(String part) {
            return files.get(part);
        }

        public String fileName(String part) {
            return fileNames.get(part);
        }

        /** Sets a response header. */
        public void header(String name, String value) {
            ex.getResponseHeaders().set(name, value);
        }

        private void form(String s) throws IOException {
            if (empty(s)) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(body, delim, start);
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
                String name = attr(headers, "name"), fileName = attr(headers, "filename");
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            if (path.startsWith("/api/pda/")) {
                Handler h = apis.get(path.substring(9));
                InputStream in = ex.getRequestBody();
                byte[] body = readAll(in);
                if (refused.contains(path.substring(9))) {
                    send(ex, 500, "text/plain", ("refused " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object out = h == null ? fail("no endpoint " + path) : h.handle(new Req(ex, body));
                String json = LOCAL.matcher(GSON.toJson(out)).replaceAll(Matcher.quoteReplacement("\"" + base) + "$1");
                send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/rsshop.xml")) {
                Map<String, Object> u = table("update").get(0);
                String url = str(u.get("downloadUrl"));
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><android><versionCode>" + u.get("versionCode")
                        + "</versionCode><versionName>" + u.get("versionName") + "</versionName><downloadUrl>"
                        + (url.startsWith("/") ? base + url : url) + "</downloadUrl><updateLog>" + u.get("updateLog")
                        + "</updateLog><compel>" + u.get("compel") + "</compel></android>";
                send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                // Every /download/ path other than the update file answers with a short text body
                // naming the path, sent under the Android package content type, so the app never
                // receives an installable package here, unlike a real download.
                send(ex, 200, "application/vnd.android.package-archive", ("stand-in package " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                // Any name under /img/ gets a generated picture and never a 404, so what the app
                // shows never depends on a stored image, unlike a server that returns the actual
                // picture.
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/page/")) {
                // Every /page/ path gets the same generated page that only shows its own path, so
                // none of the content a real page would carry is ever served.
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>页面 " + path + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
            } else {
                send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", str(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A plain picture in a colour made from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        // The picture is 160 by 120 pixels of 20-pixel squares, alternating white with one colour.
        // That colour is the low 24 bits of the name's hash code with 0x40 ORed into every
        // channel, so no channel is darker than 0x40 and the same name always gives the same
        // picture.
        int c = name.hashCode() & 0xFFFFFF | 0x404040;
        for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) im.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? c : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
