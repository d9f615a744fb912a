// Stand-in for the library REST server of api/ApiService (JDK HttpServer + Gson), serving its own media files too.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LibraryServer {
    static final int OPEN = 1, ANY_EDITION = 2;

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, String[] parts, int flags, Handler handler) {}

    /** A non-JSON answer (media files, pages). */
    record Raw(String type, byte[] bytes) {}

    static class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static class Part { String name, fileName; byte[] bytes; String text() { return new String(bytes, StandardCharsets.UTF_8); } }

    /** One request: its query values (a name may repeat), path values, body and the signed-in user. */
    class Req {
        final String method, path; final byte[] body; final String contentType, auth;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        Store.User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            body = ex.getRequestBody().readAllBytes();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = decode(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : decode(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String q(String name) {
            for (String v : query.getOrDefault(name, List.of())) if (!v.isEmpty()) return v;
            return null;
        }
        String q(String name, String dflt) { String v = q(name); return v == null ? dflt : v; }
        Long qLong(String name) {
            String v = q(name);
            if (v == null) return null;
            try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw new ApiError(400, "参数格式错误：" + name); }
        }
        long need(String name) { Long v = qLong(name); if (v == null) throw new ApiError(400, "缺少参数：" + name); return v; }
        List<Long> longs(String name) {
            List<Long> l = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String p : v.split(",")) if (!p.isBlank()) l.add(Long.parseLong(p.trim()));
            return l;
        }
        int page() { return Integer.parseInt(vars.getOrDefault("page", "1")); }
        int size() { return Integer.parseInt(vars.get("size")); }
        long id() { return Long.parseLong(vars.get("id")); }
        String base() { return url(); }

        /**
         * Each part's own Content-Type header is ignored here. A name or filename is found only
         * when it is written as `; name="…"` with quotes, and each part's bytes stop two bytes
         * before the next delimiter on the assumption of a CRLF. A general multipart/form-data
         * parser also accepts other spellings of these headers.
         */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            if (contentType == null || !contentType.contains("boundary=")) return parts;
            String b = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.name = attr(head, "name");
                p.fileName = attr(head, "filename");
                p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                parts.add(p);
                pos = next;
            }
            return parts;
        }
    }

    public final Store store;
    final Gson gson = new Gson();
    KeyPair rsa;
    String rsaCode;
    long rsaExpire;
    final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private LibraryServer(int port) throws IOException {
        store = Store.load();
        rsaKey();
        new Api(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** The RSA key pair of the QR path, renewed once it has expired (a day after it was made). */
    void rsaKey() {
        if (rsa != null && System.currentTimeMillis() < rsaExpire) return;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        rsaCode = UUID.randomUUID().toString().replace("-", "");
        rsaExpire = System.currentTimeMillis() + 24L * 3600 * 1000;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static LibraryServer start(int port) throws IOException { return new LibraryServer(port); }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Absolute URL of a path served here, e.g. a chapter's media "/media/100101.mp3". */
    public String url(String path) { return path == null || !path.startsWith("/") ? path : url() + path; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        LibraryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
    }

    void route(String method, String path, int flags, Handler h) {
        routes.add(new Route(method, path.substring(1).split("/"), flags, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Route route = match(r);
            if (route == null) throw new ApiError(404, "接口不存在");
            Object result;
            synchronized (store) {
                if ((route.flags & OPEN) == 0) r.user = Api.authenticate(this, r);
                if ((route.flags & ANY_EDITION) == 0) Api.checkEdition(this, r);
                result = route.handler.handle(r);
            }
            if (result == null) {
                status = 204;
                out = new byte[0];
            } else if (result instanceof Raw raw) {
                type = raw.type();
                out = raw.bytes();
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // The app toasts an error body as it stands, so refusals answer their message as text;
            // only an invalid login answers {"code":401,"message"}, which the app checks for.
            ApiError error = e instanceof ApiError a ? a
                    : e instanceof NumberFormatException || e instanceof java.time.DateTimeException
                    || e instanceof IndexOutOfBoundsException ? new ApiError(400, "参数格式错误")
                    : new ApiError(500, "服务器错误：" + e);
            status = error.status;
            type = "text/plain; charset=utf-8";
            out = (status == 401 ? gson.toJson(Api.m("code", 401, "message", error.getMessage())) : error.getMessage())
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { if (status != 204) os.write(out); }
    }

    private Route match(Req r) {
        String[] parts = r.path.substring(1).split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            String[] p = route.parts;
            boolean tail = p[p.length - 1].equals("*");
            if (tail ? parts.length < p.length : parts.length != p.length) continue;
            r.vars.clear();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].equals("*")) r.vars.put("rest", String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length)));
                else if (p[i].startsWith("{")) {
                    ok = parts[i].matches("-?\\d+");
                    r.vars.put(p[i].substring(1, p[i].length() - 1), parts[i]);
                } else ok = p[i].equals(parts[i]);
            }
            if (ok) return route;
        }
        return null;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String attr(String head, String name) {
        String key = name + "=\"";
        int i = head.indexOf("; " + key);
        if (i < 0) return null;
        i += key.length() + 2;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
}
