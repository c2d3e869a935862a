package com.obnolio.dayima.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server (dayima.obnolio.com), which can't be had: an in-memory HTTPS
 * server answering POST /api/&lt;path&gt;/&lt;action&gt;/ with the JSON that net.api.ApiClient and its
 * callers read, logging in by a session cookie. It keeps what it is sent; seed.json beside it holds
 * the starting data. GET /img/&lt;name&gt;.png and /page/&lt;name&gt; serve the banner pictures and pages.
 * start(0) runs it on a free port of 127.0.0.1 and points ApiClient at it ("dayima.host"). Its key and
 * certificate (for 127.0.0.1 and localhost) are in stub.p12 beside it, which the tests trust (pom.xml).
 */
public final class StubServer implements HttpHandler {
    static final String COOKIE = "DAYIMA_SID";

    private static final char[] STORE_PASSWORD = "stubserver".toCharArray();

    private final HttpsServer http;
    final Map<String, Object> seed;
    final Map<Long, Account> accounts = new LinkedHashMap<Long, Account>();
    private final Map<String, Account> sessions = new HashMap<String, Account>();
    private final SecureRandom random = new SecureRandom();
    private final Users users = new Users(this);
    private final Content content = new Content(this);
    private final Forum forum = new Forum(this);

    private StubServer(Map<String, Object> seed, int port) throws IOException {
        this.seed = seed;
        users.load();
        forum.load();
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server (port 0 = a free port) and sets "dayima.host" to it. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(loadSeed(), port);
        System.setProperty("dayima.host", server.host());
        return server;
    }

    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The forms of the crash reports sent to crash/upload. */
    public synchronized List<Map<String, String>> crashes() {
        return new ArrayList<Map<String, String>>(content.crashes);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on https://" + server.host() + "/api/");
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed() throws IOException {
        return (Map<String, Object>) Json.parse(new String(resource("seed.json"), StandardCharsets.UTF_8));
    }

    /** A file beside this class: from the class path, else from stubs/server/... under the working directory. */
    private static byte[] resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            return Files.readAllBytes(new File("stubs/server/com/obnolio/dayima/stub/server/" + name).toPath());
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    /** TLS with the key and certificate of stub.p12. */
    private static SSLContext sslContext() throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(resource("stub.p12")), STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One API request: its form (query string and body), the logged-in account and the reply. */
    static final class Call {
        final Map<String, String> form = new HashMap<String, String>();
        Account me;
        String base;
        String cookie;

        String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        long num(String key, long def) {
            try {
                return Long.parseLong(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("errno", 0);
        reply.put("errdesc", "");
        return reply;
    }

    static Map<String, Object> fail(int errno, String desc) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("errno", errno);
        reply.put("errdesc", desc);
        return reply;
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> seedList(String key) {
        return (List<Map<String, Object>>) seed.get(key);
    }

    /** The item whose "id" is the given one, or null. */
    static Map<String, Object> find(List<Map<String, Object>> items, long id) {
        for (Map<String, Object> item : items) {
            if (num(item.get("id")) == id) {
                return item;
            }
        }
        return null;
    }

    Account account(long uid) {
        return accounts.get(uid);
    }

    /** Seed paths that begin with "/" are served here: they get this server's address. */
    String url(Call c, Object path) {
        String p = String.valueOf(path);
        return p.startsWith("/") ? c.base + p : p;
    }

    String login(Call c, Account account) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) {
            sid.append(String.format("%02x", x));
        }
        sessions.put(sid.toString(), account);
        c.cookie = COOKIE + "=" + sid + "; Path=/";
        c.me = account;
        return sid.toString();
    }

    /** The path/action pairs served; all but the open ones need a logged-in session. */
    private Map<String, Object> dispatch(String pair, Call c) {
        switch (pair) {
            case "app/ping": case "app/ver": case "crash/upload":
            case "tips/getcategoryall": case "tips/gettipslistall": case "test/getcategory":
            case "user/reg": case "user/login": case "user/getlvinfo":
            case "muffin/others": case "muffin/getcards": case "muffin/getcardrecent":
            case "topic/gettvbanner": case "topic/gettopiclist": case "topic/getreply": case "topic/gettopic":
            case "topic/gettopicbyids": case "topic/gettopiccontentbyid": case "vote/getreplycontentbyid":
                break;
            case "user/getinfo": case "user/updateinfo": case "user/updatenick": case "user/updatepassword":
            case "user/getEmail": case "user/setEmail": case "user/getlvinfomy":
            case "muffin/setavatar": case "muffin/addcard":
            case "calendar/update_v2": case "calendar/getdata_v2":
            case "topic/addtopic": case "topic/addreply": case "topic/getTopicMy": case "topic/myfav":
            case "topic/addfav": case "topic/delfav": case "notice/get":
                if (c.me == null) {
                    return fail(11, "请先登录");
                }
                break;
            default:
                return fail(1, "未知的接口：" + pair);
        }
        switch (pair.substring(0, pair.indexOf('/'))) {
            case "user": case "muffin":
                return users.call(pair, c);
            case "topic": case "vote": case "notice":
                return forum.call(pair, c);
            default:
                return content.call(pair, c);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/api/")) {
                String[] parts = path.substring(5).split("/");
                Call c = new Call();
                c.base = "https://" + (host != null ? host : host());
                parseForm(ex.getRequestURI().getRawQuery(), c.form);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), c.form);
                Map<String, Object> reply;
                synchronized (this) {
                    c.me = sessions.get(cookie(ex.getRequestHeaders().getFirst("Cookie")));
                    reply = parts.length < 2 ? fail(1, "未知的接口") : dispatch(parts[0] + "/" + parts[1], c);
                }
                if (c.cookie != null) {
                    ex.getResponseHeaders().add("Set-Cookie", c.cookie);
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.US_ASCII));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(colour(path.substring(5, path.length() - 4))));
            } else if (path.startsWith("/page/") && pages().containsKey(path.substring(6))) {
                send(ex, 200, "text/html; charset=utf-8", String.valueOf(pages().get(path.substring(6))).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Json.write(fail(1, "服务器错误")).getBytes(StandardCharsets.US_ASCII));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String raw, Map<String, String> form) {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                part = part.trim();
                if (part.startsWith(COOKIE + "=")) {
                    return part.substring(COOKIE.length() + 1);
                }
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> pages() {
        return (Map<String, Object>) seed.get("pages");
    }

    /** The seed's colour for an image name, else one made from the name. */
    @SuppressWarnings("unchecked")
    private int colour(String name) {
        Object hex = ((Map<String, Object>) seed.get("images")).get(name);
        return hex != null ? Integer.parseInt(hex.toString(), 16) : (name.hashCode() & 0x7f7f7f) | 0x404040;
    }

    /** A 64x32 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 64, h = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < h; y++) {
            z.write(0);
            for (int x = 0; x < w; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(t);
        out.write(data);
        long v = crc.getValue();
        out.write(new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
