// Stand-in for the app's backend server, which cannot be had here (see the class comment).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server: a small HTTP server on the JDK's com.sun.net.httpserver
 * answering every address in the app's Url.java (relative to its base URL) from the state in
 * Store. JSON replies are {"code", "msg", "data"}; the paths the app calls with its "token" header
 * answer code 30001 for a missing or unknown token. Run it with main(port) or start(port) in tests.
 */
public final class BackendServer {
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "pbc/pbc/sendSMS", "pbc/pbc/register", "pbc/pbc/dologin", "pbc/idx/banner", "pbc/idx/idxPost"));

    /** One request: its form fields (or multipart fields), the uploaded file and the caller. */
    static final class Req {
        Map<String, String> f = new HashMap<>();
        String token, fileName;
        byte[] file;
        Store.User user;
    }

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        routes.put("pbc/pbc/sendSMS", r -> store.sendSms(r.f));
        routes.put("pbc/pbc/register", r -> store.register(r.f));
        routes.put("pbc/pbc/dologin", r -> store.login(r.f));
        routes.put("aapi/user/logout", r -> store.logout(r.token));
        routes.put("aapi/user/passwordReset", r -> store.editPwd(r.f));
        routes.put("pbc/idx/banner", r -> store.home());
        routes.put("pbc/idx/idxPost", r -> store.homeList(r.f));
        routes.put("aapi/portal/postList", r -> store.search(r.f));
        routes.put("aapi/user/center", r -> store.center(r.user));
        routes.put("aapi/user/updUserInfo", r -> store.editData(r.user, r.f));
        routes.put("aapi/asset/webuploader", r -> store.upload(r.fileName, r.file));
        routes.put("aapi/user/vipImage", r -> store.vipPlans());
        routes.put("aapi/mall/list", r -> store.mallList(r.user, r.f));
        routes.put("aapi/mall/attr", r -> store.mallAttr(r.f));
        routes.put("aapi/mall/createOrder", r -> store.feeOrder(r.user, r.f));
        routes.put("aapi/mall/getOrder", r -> store.orderDetail(r.user, r.f));
        routes.put("aapi/mall/pay", r -> store.pay(r.user, r.f));
        routes.put("aapi/user/realname", r -> store.realName(r.user, r.f));
        routes.put("aapi/user/createUserOrder", r -> store.vipOrder(r.user, r.f));
        routes.put("aapi/mall/getMallUser", r -> store.mallUser(r.f));
        routes.put("aapi/user/checkVipAndReal", r -> store.checkVipReal(r.user));
        routes.put("pbc/pbc/changeRegion", r -> store.regions(r.f));
        routes.put("aapi/mall/createItem", r -> store.createItem(r.user, r.f));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code made for a phone (also printed to the log). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            synchronized (store) {
                if (path.startsWith("img/")) {
                    byte[] png = Pages.image(path.substring(4).replace(".png", ""));
                    send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                } else if (path.startsWith("upload/")) {
                    byte[] file = store.uploads.get(path.substring(7));
                    send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
                } else if (path.equals("portal/Article/index") || path.equals("portal/article/goodsDetail")
                        || path.equals("portal/Article/ueditor")) {
                    send(ex, 200, "text/html; charset=utf-8", page(path, query.get("id")).getBytes(StandardCharsets.UTF_8));
                } else if (routes.containsKey(path)) {
                    Req r = read(ex);
                    Object reply = r.user == null && !OPEN.contains(path)
                            ? Store.reply(30001, "登录已失效，请重新登录", null) : routes.get(path).apply(r);
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String page(String path, String id) {
        int n;
        try {
            n = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (path.endsWith("ueditor")) return Pages.editor();
        if (path.endsWith("index")) {
            Store.Article a = store.article(n);
            if (a == null) return Pages.missing();
            a.hits++;
            return Pages.article(a);
        }
        Store.Listing l = store.listing(n);
        if (l == null) return Pages.missing();
        l.views++;
        return Pages.listing(l);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        return "application/octet-stream";
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.user = r.token == null ? null : store.tokens.get(r.token);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.f);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Splits a multipart body: text parts go to the form fields, the part with a filename is the file. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.f.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
