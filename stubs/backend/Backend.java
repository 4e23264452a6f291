// A plain stand-in of the app's own backend, which can't be had here: the exam hosts (jsb/tk/www), the job-site hosts
// (api/upload.jobapp, api.career-site), the feedback upload host, the live-room login and the update file. Written from
// the app's Retrofit interfaces (com.aldelia.eduol.data.remote.api, app.employment.network) and its beans: an HTTP
// server on 127.0.0.1 over the demo records of seed.json, held in memory, so that writes change what later reads
// return. Sign-in accepts any request and answers the account of the phone it names (the demo records stay the demo
// user's); payment creates unpaid orders that stay unpaid. It makes its own RSA key pair and sets eduol.publicKey to its
// public half, so that it reads the requests that the app encrypts (app.util.CryptoUtils).
// Requests arrive as <base>/<host>/<path> (see BaseConstant.url); routes go by path, which no two hosts share.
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class Backend {

    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static HttpServer server;
    static String base;
    static JsonObject db;
    static int nextId;
    static PrivateKey privateKey;

    interface Route {
        Object answer(Req r);
    }

    /** A status other than plain success, e.g. "2000" no data, "-1" undone, "0" refused; for the job site a code. */
    static final class Status extends RuntimeException {
        final String code;

        Status(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: every query, form, multipart and JSON-body parameter, and the names of uploaded files. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) over a fresh copy of the seed; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return base;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        try {
            KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
            keys.initialize(1024);
            KeyPair pair = keys.generateKeyPair();
            privateKey = pair.getPrivate();
            System.setProperty("eduol.publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so that the server's own threads are daemons too and never hold the JVM open.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return base;
    }

    /** Starts over from a fresh copy of the seed, once started (tests call it so that one test's writes don't reach the next). */
    public static synchronized void reset() throws IOException {
        if (base == null) return;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            Matcher days = Pattern.compile("\\{day([+-]\\d+)}").matcher(seed);
            StringBuffer dated = new StringBuffer();
            while (days.find()) days.appendReplacement(dated, day(Integer.parseInt(days.group(1))));
            seed = days.appendTail(dated).toString();
            db = JsonParser.parseString(seed).getAsJsonObject();
        }
        nextId = 9000;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        // <host>/<path> (the host segment is the one with dots in it); files the stand-in serves have no host.
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        int slash = path.indexOf('/');
        String host = slash > 0 && path.substring(0, slash).contains(".") ? path.substring(0, slash) : "";
        path = path.substring(host.length()).replaceAll("^/+", "");
        form(r, ex.getRequestURI().getRawQuery());
        body(r, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
        String type = "application/json;charset=UTF-8";
        byte[] out;
        int code = 200;
        Route route = ROUTES.get(path);
        try {
            synchronized (Backend.class) {
                decrypt(r);
                if (route != null) {
                    Object answer = route.answer(r);
                    if (answer instanceof String) type = "text/plain;charset=UTF-8";
                    out = (answer instanceof String ? answer : GSON.toJson(answer)).toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.matches(".*\\.(png|jpe?g|gif)$")) {
                    type = "image/png";
                    out = image(path);
                } else if (path.endsWith(".html")) {
                    type = "text/html;charset=UTF-8";
                    out = ("<html><body><h3>" + path + "</h3><p>演示页面</p></body></html>").getBytes(StandardCharsets.UTF_8);
                } else if (path.matches(".*\\.(mp4|apk|pdf|ppt|pptx|mp3)$")) {
                    type = "application/octet-stream";
                    out = ("demo file " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    code = 404;
                    out = GSON.toJson(obj("S", "0", "msg", "no such endpoint: " + host + "/" + path)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Status s) {
            out = GSON.toJson(obj("S", s.code, "msg", s.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(obj("S", "0", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=stand-in-session; Path=/");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void form(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            r.p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static void body(Req r, String type, byte[] data) {
        if (type == null || data.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(data, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
                r.p.put(m.getKey(), m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : m.getValue().toString());
        } else if (type.startsWith("multipart/")) {
            String text = new String(data, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) r.files.add(file.group(1));
                else if (name.find()) r.p.put(name.group(1), new String(part.substring(split + 4).replaceAll("\r\n$", "")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A request that CryptoUtils encrypted: sk is the AES key under the stand-in's public key, data the parameters' JSON. */
    static void decrypt(Req r) {
        if (!r.p.containsKey("sk") || !r.p.containsKey("data")) return;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] sk = Base64.getMimeDecoder().decode(r.p.remove("sk").replace(' ', '+'));
            ByteArrayOutputStream key = new ByteArrayOutputStream();
            for (int i = 0; i < sk.length; i += 128) {
                byte[] block = rsa.doFinal(sk, i, Math.min(128, sk.length - i));
                key.write(block, 0, block.length);
            }
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toByteArray(), "AES"), new IvParameterSpec("0010010000100100".getBytes(StandardCharsets.UTF_8)));
            byte[] json = aes.doFinal(Base64.getMimeDecoder().decode(r.p.remove("data").replace(' ', '+')));
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } catch (GeneralSecurityException e) {
            throw new Status("0", "参数解密失败");
        }
        r.p.remove("skstate");
        r.p.remove("secretSign");
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A solid placeholder picture, its colour taken from the path so that pictures tell apart. */
    static byte[] image(String path) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- envelopes

    /** jsb/tk/www: S "1" with V; an empty list answers S "2000" (no (more) data). */
    static void jsb(String path, Route route) {
        ROUTES.put(path, r -> {
            JsonObject o = new JsonObject();
            try {
                JsonElement v = tree(route.answer(r));
                boolean none = emptyList(v);
                o.addProperty("S", none ? "2000" : "1");
                o.addProperty("msg", none ? "暂无数据" : "操作成功");
                o.add("V", v);
            } catch (Status s) {
                o.addProperty("S", s.code);
                o.addProperty("msg", s.getMessage());
            }
            return o;
        });
    }

    /** The job site: code 200 with data; an empty list or page answers code 102 (no (more) data); another code with msg. */
    static void job(String path, Route route) {
        ROUTES.put(path, r -> {
            JsonObject o = new JsonObject();
            try {
                JsonElement v = tree(route.answer(r));
                boolean none = emptyList(v.isJsonObject() && v.getAsJsonObject().has("rows") ? v.getAsJsonObject().get("rows") : v);
                o.add("data", v);
                o.addProperty("code", none ? 102 : 200);
                o.addProperty("msg", none ? "暂无数据" : "操作成功");
            } catch (Status s) {
                o.addProperty("code", Integer.parseInt(s.code));
                o.addProperty("msg", s.getMessage());
            }
            return o;
        });
    }

    /** The address book: status 200 with data, 102 when the list is empty. */
    static void addr(String path, Route route) {
        ROUTES.put(path, r -> {
            JsonElement v = tree(route.answer(r));
            boolean none = emptyList(v);
            return obj("status", none ? 102 : 200, "msg", none ? "暂无收货地址" : "操作成功", "data", v);
        });
    }

    static boolean emptyList(JsonElement v) {
        return v.isJsonArray() && v.getAsJsonArray().size() == 0;
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    // ---------------------------------------------------------------- data helpers

    static JsonArray coll(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) db.add(name, a = new JsonArray());
        return a;
    }

    static List<JsonObject> items(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : coll(name)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject one(String name) {
        return db.getAsJsonObject(name);
    }

    static JsonObject user() {
        return one("user");
    }

    /** The account of a phone: the demo user's, or one made for the phone when it first signs in (no vouchers yet). */
    static JsonObject account(String phone) {
        if (phone.isEmpty() || phone.equals(s(user(), "account"))) return user();
        JsonObject a = find("accounts", "account", phone);
        if (a != null) return a;
        a = copy(user());
        for (String id : new String[]{"id", "xtUserId"}) a.addProperty(id, nextId++);
        for (String f : new String[]{"account", "phone"}) a.addProperty(f, phone);
        a.addProperty("nickName", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        a.addProperty("credit", 0);
        a.add("signDates", new JsonArray());
        return add("accounts", a);
    }

    /** The account of a user id; the demo user's when no other account has it. */
    static JsonObject userById(String id) {
        JsonObject a = find("accounts", "id", id);
        return a == null ? user() : a;
    }

    /** The account of the user id that a request sends (userId). */
    static JsonObject sender(Req r) {
        return userById(r.s("userId"));
    }

    /** Takes a fee in vouchers from an account, or refuses when it has too few. */
    static void charge(JsonObject account, int fee, String what) {
        if (fee <= 0) return;
        if (n(account, "credit") < fee) throw new Status("0", "培训券不足");
        credit(account, -fee, what);
    }

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String f) {
        try {
            return (int) Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject find(String coll, String field, String value) {
        for (JsonObject o : items(coll)) if (s(o, field).equals(value)) return o;
        return null;
    }

    static JsonObject byId(String coll, String id) {
        JsonObject o = find(coll, "id", id);
        if (o == null) throw new Status("0", "数据不存在");
        return o;
    }

    static void remove(String coll, String field, String value) {
        JsonArray a = coll(coll);
        for (int i = a.size() - 1; i >= 0; i--) if (s(a.get(i).getAsJsonObject(), field).equals(value)) a.remove(i);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object o : l) a.add(tree(o));
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Short digit strings become numbers so that int fields read them, an emptied number 0; the rest stays text. */
    static void set(JsonObject o, String k, String v) {
        JsonElement old = o.get(k);
        if (v.matches("-?\\d{1,9}")) o.addProperty(k, Integer.parseInt(v));
        else if (v.isEmpty() && old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) o.addProperty(k, 0);
        else o.addProperty(k, v);
    }

    static JsonObject merge(JsonObject o, Req r, String... skip) {
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!Arrays.asList(skip).contains(e.getKey())) set(o, e.getKey(), e.getValue());
        return o;
    }

    /** Stores a write that no screen reads back (reports, feedback, leads) with its parameters. */
    static String keep(String coll, JsonObject o, Req r) {
        add(coll, merge(o, r));
        return "";
    }

    static JsonObject add(String coll, JsonObject o) {
        if (!o.has("id") || n(o, "id") == 0) o.addProperty("id", nextId++);
        coll(coll).add(o);
        return o;
    }

    /** Posts and comments add the ".0" that the server's timestamps print and the app cuts off. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static boolean given(String v) {
        return !v.isEmpty() && !"-1".equals(v);
    }

    /**
     * Filters: "param" (field of the same name equals the parameter), "param:field", "param@field" (the parameter is
     * a comma list holding the field), "param~field" (the field contains the parameter), "field=value" (a constant).
     * A parameter that is absent, empty or -1 filters nothing.
     */
    static List<JsonObject> where(Req r, List<JsonObject> l, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject o : l) {
            for (String f : filters) {
                String[] kv = f.split("[:@~=]", 2);
                char op = f.length() > kv[0].length() ? f.charAt(kv[0].length()) : ':';
                String field = kv.length > 1 ? kv[1] : kv[0];
                if (op == '=') {
                    if (!s(o, kv[0]).equals(kv[1])) continue next;
                    continue;
                }
                String v = r.s(kv[0]);
                if (!given(v)) continue;
                if (op == ':' && !s(o, field).equals(v)) continue next;
                if (op == '@' && !Arrays.asList(v.split(",")).contains(s(o, field))) continue next;
                if (op == '~' && !s(o, field).contains(v)) continue next;
            }
            out.add(o);
        }
        return out;
    }

    /** One page, 1-based: pageIndex/pageNum/num and pageSize/size, as the services name them; no size gives all. */
    static JsonArray page(Req r, List<JsonObject> l) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : r.i("size");
        int page = Math.max(1, Math.max(r.i("pageIndex"), Math.max(r.i("pageNum"), r.i("num"))));
        if (size <= 0) return arr(l);
        return arr(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)));
    }

    static Route list(String coll, String... filters) {
        return r -> page(r, where(r, items(coll), filters));
    }

    static JsonObject rows(JsonArray rows) {
        return obj("rows", rows);
    }

    /** The job site's pages: {pages, rows}. */
    static JsonObject pages(Req r, List<JsonObject> l) {
        int size = Math.max(1, r.i("pageSize") > 0 ? r.i("pageSize") : r.i("size") > 0 ? r.i("size") : 10);
        return obj("pages", (l.size() + size - 1) / size, "total", l.size(), "rows", page(r, l));
    }

    /** Flips a 1/0 state and moves its counter; returns the new state. */
    static boolean toggle(JsonObject o, String state, String count) {
        boolean on = n(o, state) != 1;
        o.addProperty(state, on ? 1 : 0);
        if (count != null) o.addProperty(count, Math.max(0, n(o, count) + (on ? 1 : -1)));
        return on;
    }

    static void credit(JsonObject account, int amount, String taskName) {
        account.addProperty("credit", n(account, "credit") + amount);
        coll("creditRecords").add(obj("taskName", taskName, "credit", amount, "createTime", now(), "day", day(0), "userId", n(account, "id")));
    }

    // ---------------------------------------------------------------- the routes, host by host

    static {
        community();
        counsel();
        course();
        question();
        users();
        pay();
        address();
        employment();
    }

    static void community() {
        // The hot list ranks the community's posts: the hot ones first, then the newest.
        jsb("community/getHotPostsNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("posts"), "type=2");
            l.sort((a, b) -> n(b, "hot") != n(a, "hot") ? n(b, "hot") - n(a, "hot") : s(b, "createTime").compareTo(s(a, "createTime")));
            return page(r, l);
        });
        // The community's video posts; "type" is the tab's order: 2 newest first, 1 most read first.
        jsb("community/getVideoPostNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("posts"), "state=2", "type=2");
            l.sort(r.i("type") == 1 ? (a, b) -> n(b, "readCount") - n(a, "readCount") : (a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            return page(r, l);
        });
        jsb("community/getPostByLabelNoLogin.do", list("posts", "type=2", "labelId"));
        jsb("community/getPostByModuleNoLogin.do", list("posts", "type=2", "moduleId"));
        jsb("community/getModulesNoLogin.do", r -> coll("modules"));
        jsb("community/getMarkListNoLogin.do", r -> coll("marks"));
        jsb("community/getHotTopicsNoLogin.do", r -> coll("topics"));
        jsb("community/getPostByIdNoLogin.do", r -> view(byId("posts", r.s("id"))));
        jsb("community/addUserMark.do", r -> keep("userMarks", new JsonObject(), r));
        jsb("community/addUserpageViewNoLogin.do", r -> view(byId("posts", r.s("id"))).get("readCount"));
        jsb("community/addPost.do", r -> {
            JsonObject author = sender(r);
            JsonObject post = merge(obj("type", 2, "status", 1, "likeCount", 0, "commentCount", 0, "readCount", 0, "shareCount", 0,
                    "createTime", now() + ".0", "nickName", s(author, "nickName"), "userNickName", s(author, "nickName"),
                    "photoUrl", s(author, "photoUrl")), r, "urlList");
            JsonArray urls = new JsonArray();
            if (!r.s("urlList").isEmpty()) for (JsonElement e : JsonParser.parseString(decode(r.s("urlList"))).getAsJsonArray()) {
                JsonObject u = e.getAsJsonObject();
                urls.add(obj("url", s(u, "url"), "imgUrl", s(u, "imgUrl"), "firstImgUrl", s(u, u.has("imgUrl") ? "imgUrl" : "url"),
                        "videoUrl", n(post, "state") == 2 ? s(u, "url") : ""));
            }
            post.add("urls", urls);
            add("posts", post);
            return "";
        });
        // postsLike reads V as 1 (liked) or -1 (undone), so it answers its own envelope.
        ROUTES.put("community/addLikeCount.do", r -> {
            boolean on = toggle(byId("posts", r.s("id")), "likeState", "likeCount");
            return obj("S", "1", "msg", on ? "点赞成功" : "已取消点赞", "V", on ? 1 : -1);
        });
        jsb("community/searchPostNoLogin.do", r -> rows(page(r, where(r, items("posts"), "type=2", "title~title"))));
        jsb("community/searchVideoNoLogin.do", list("posts", "state=2", "title~title"));
        jsb("community/getNoticeNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("notices"), "typeId");
            if (l.isEmpty()) throw new Status("2000", "暂无公告");
            return l.get(0);
        });
        jsb("community/addShareCountNoLogin.do", r -> {
            JsonObject o = find("posts", "id", r.s("id"));
            if (o != null) o.addProperty("shareCount", n(o, "shareCount") + 1);
            return "";
        });
        jsb("community/getUserPost.do", r -> page(r, where(r, items("posts"), "userId")));
        jsb("community/getUserTextPost.do", r -> page(r, where(r, items("posts"), "userId", "state=1")));
        jsb("community/getUserVideoPost.do", r -> page(r, where(r, items("posts"), "userId", "state=2")));
        jsb("community/getUserLikeRecordList.do", list("posts", "likeState=1"));
        jsb("community/deletePost.do", r -> {
            remove("posts", "id", r.s("id"));
            return "";
        });
        // Follow (type 6) or like a teacher; V "1" on, "-1" undone.
        ROUTES.put("community/addGiveALikeNologin.do", r -> {
            JsonObject t = byId("teachers", r.s("teacherId"));
            boolean on = r.i("type") == 6 ? toggle(t, "followState", null) : toggle(t, "likeState", "likeCount");
            return obj("S", "1", "msg", on ? (r.i("type") == 6 ? "关注成功" : "点赞成功") : "已取消", "V", on ? "1" : "-1");
        });
    }

    /** An article or post read by the user: counted, its author's follow state, and kept in the browse history. */
    static JsonObject view(JsonObject o) {
        o.addProperty("readCount", n(o, "readCount") + 1);
        JsonObject author = find("teachers", "id", s(o, "userId"));
        if (author != null) o.addProperty("followState", n(author, "followState"));
        remove("history", "id", s(o, "id"));
        coll("history").add(obj("id", n(o, "id"), "type", n(o, "type")));
        return o;
    }

    static List<JsonObject> news(String typeId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : items("posts")) if (n(o, "type") == 1 && (typeId.isEmpty() || s(o, "typeId").equals(typeId))) l.add(o);
        return l;
    }

    /** Copies dated "yyyy.MM.dd HH:mm:ss.0": the home page's notice list parses the date as yyyy.MM.dd. */
    static List<JsonObject> dotted(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject c = copy(o);
            c.addProperty("createTime", s(o, "createTime").replace('-', '.'));
            out.add(c);
        }
        return out;
    }

    static void counsel() {
        jsb("news/getNewsTypeNoLogin.do", r -> coll("columns"));
        jsb("news/getNewsColumnNoLogin.do", r -> coll("columns"));
        jsb("news/informationFeaturesNewNoLogin.do", r -> obj("homePageImg", coll("homeBanners"), "teachingGuide",
                coll("teachingGuide"), "broadcast", where(r, items("lives"), "past=0"),
                "recommended", page(r, where(r, news(""), "recommended=1")), "alerts", page(r, dotted(news("")))));
        jsb("news/informationFeaturesNoLogin.do", r -> {
            List<JsonObject> l = news(r.s("typeId"));
            List<JsonObject> lives = where(r, items("lives"), "past=0");
            JsonObject first = l.isEmpty() ? null : l.get(0);
            return obj("broadcast", lives.isEmpty() ? null : lives.get(0),
                    "features", first == null ? null : obj("id", n(first, "id"), "title", s(first, "title"), "firstImgUrl", s(first, "imgurl")),
                    "newsCount", l.size(), "score", one("buttons").get("score"), "alerts", page(r, l),
                    "recommended", arr(where(r, l, "recommended=1")), "teacher", coll("teachers"), "trouble", coll("troubles"));
        });
        jsb("news/getNewsByTypeNoLogin.do", r -> {
            JsonArray out = new JsonArray();
            for (String t : r.s("typeIds").split(",")) if (!t.isEmpty()) out.add(obj("typeId", t, "newsList", page(r, news(t))));
            return out;
        });
        jsb("news/getNewsBannerNoLogin.do", r -> arr(where(r, news(r.s("typeId")), "banner=1")));
        jsb("banner/getBannerImgNoLogin.do", r -> coll("banners"));
        jsb("banner/getCourseBannerImgNoLogin.do", r -> coll("banners"));
        jsb("banner/getTitleBannerImgNoLogin.do", r -> coll("banners"));
        jsb("course/getQuestionHomePageNoLogin.do", r -> one("majors"));
        jsb("news/getQualificationNoLogin.do", r -> one("buttons").get("identified"));
        jsb("news/getRecommendNoLogin.do", r -> one("buttons").get("policy"));
        jsb("sysParam/getExamTimeNoLogin.do", r -> {
            JsonObject time = find("examTimes", "provinceId", r.s("provinceId"));
            if (time == null) throw new Status("2000", "暂无考试时间");
            return time;
        });
        jsb("news/teacherSortNoLogin.do", r -> {
            List<JsonObject> l = news(r.s("typeIds").split(",")[0]);
            List<JsonObject> hot = new ArrayList<>(l);
            hot.sort((a, b) -> n(b, "readCount") - n(a, "readCount"));
            return obj("teacher", coll("teachers"), "hot", arr(hot), "newest", arr(l));
        });
        jsb("news/getNewsByIdNoLogin.do", r -> view(byId("posts", r.s("id"))));
        jsb("comment/getCommentListNewNoLogin.do", r -> {
            List<JsonObject> top = where(r, items("comments"), "type", "targetId", "root=0");
            JsonArray page = page(r, top);
            for (JsonElement e : page) replies(e.getAsJsonObject());
            return obj("commentList", page, "commentTotal", top.size());
        });
        jsb("comment/getCommentByIdNoLogin.do", r -> replies(byId("comments", r.s("id"))));
        jsb("sysParam/getProvinceInfoNoLogin.do", r -> {
            JsonObject o = copy(one("provinceUrls"));
            o.addProperty("provinceId", r.i("provinceId"));
            return o;
        });
        jsb("sysParam/getProvinceListNoLogin.do", r -> one("provinces"));
        jsb("news/searchNewsNoLogin.do", r -> rows(page(r, where(r, news(""), "title~title"))));
        jsb("stuInfo/addStuInfoXKW.do", r -> keep("wechatLeads", new JsonObject(), r));
        jsb("sysParam/getHomePageWeChatNoLogin.do", r -> one("teacherWechat"));
        jsb("tiku/questionLib/getHotSearchWordNoLogin.do", r -> coll("hotWords"));
    }

    /** A top comment with its replies, each reply naming whom it answers. */
    static JsonObject replies(JsonObject top) {
        JsonArray out = new JsonArray();
        top.addProperty("beNickName", "");
        for (JsonObject c : items("comments"))
            if (s(c, "root").equals(s(top, "id"))) {
                JsonObject to = find("comments", "id", s(c, "pid"));
                c.addProperty("beNickName", to == null || to == top ? "" : s(to, "nickName"));
                out.add(c);
            }
        top.add("commentReplys", out);
        return top;
    }

    static JsonObject course(String itemsId) {
        return byId("courses", itemsId.isEmpty() ? "-" : itemsId);
    }

    static void course() {
        jsb("course/getCourseListNewNoLogin.do", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject pack : where(r, items("packages"), "majorIds@majorId")) {
                JsonArray boxes = new JsonArray();
                for (JsonElement box : pack.getAsJsonArray("groups")) {
                    JsonArray list = new JsonArray();
                    for (JsonObject c : items("courses"))
                        if (s(c, "packageId").equals(s(pack, "id")) && s(c, "group").equals(box.getAsString())) list.add(c);
                    boxes.add(obj("name", box, "list", list));
                }
                out.add(obj("jsbPackage", obj("id", n(pack, "id"), "name", s(pack, "name"), "coverUrl", s(pack, "coverUrl")), "itemsBox", boxes));
            }
            return out;
        });
        jsb("course/searchCourseNewNoLogin.do", r -> rows(page(r, where(r, items("courses"), "name~itemsName"))));
        jsb("course/getCourseDetailByIdNewNoLogin.do", r -> course(r.s("courseId")));
        jsb("comment/addComment.do", r -> {
            int pid = r.i("pid");
            boolean rated = r.i("type") == 3;
            JsonObject author = sender(r);
            JsonObject c = obj("type", r.i("type"), "targetId", r.i("targetId"), "pid", pid,
                    "root", rated ? 0 : pid == 0 ? 0 : r.i("score") != 0 ? r.i("score") : pid, "score", rated ? r.i("score") : 0,
                    "userId", n(author, "id"), "nickName", s(author, "nickName"), "photoUrl", s(author, "photoUrl"),
                    "isVip", n(author, "isVip"), "content", r.s("content"), "createTime", now() + ".0", "level", pid == 0 ? 1 : 2,
                    "likeCount", 0, "likeState", 0);
            add("comments", c);
            JsonObject target = rated ? null : find("posts", "id", r.s("targetId"));
            if (target != null) target.addProperty("commentCount", n(target, "commentCount") + 1);
            return "";
        });
        jsb("comment/deleteComment.do", r -> {
            remove("comments", "root", r.s("id"));
            remove("comments", "id", r.s("id"));
            return "";
        });
        jsb("comment/addCommentLikeCount.do", r -> {
            if (!toggle(byId("comments", r.s("id")), "likeState", "likeCount")) throw new Status("-1", "已取消点赞");
            return "";
        });
        jsb("comment/getCourseCommentNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("comments"), "type", "targetId");
            int[] scores = new int[6];
            double sum = 0;
            boolean mine = false;
            String me = s(sender(r), "id");
            for (JsonObject c : l) {
                scores[Math.max(1, Math.min(5, n(c, "score")))]++;
                sum += n(c, "score");
                mine |= s(c, "userId").equals(me);
            }
            return obj("avgScore", l.isEmpty() ? 0 : Math.round(sum * 10 / l.size()) / 10.0, "total", l.size(), "commentState", mine,
                    "scoreNumber", obj("score1", scores[1], "score2", scores[2], "score3", scores[3], "score4", scores[4], "score5", scores[5]),
                    "commentList", page(r, l));
        });
        jsb("course/getVideoSubCourseAndMateriaProperByItemsIdNewNoLogin.do", r -> course(r.s("itemsId")).get("subcourses"));
        jsb("course/exchangeCourse.do", r -> {
            JsonObject c = course(r.s("itemsId"));
            if (c.get("exchangeState").getAsBoolean()) throw new Status("0", "已兑换过该课程");
            charge(userById(r.s("id")), n(c, "creditPrice"), "兑换课程 " + s(c, "itemsName"));
            c.addProperty("exchangeState", true);
            c.addProperty("number", n(c, "number") + 1);
            throw new Status("1", "兑换成功");
        });
        jsb("tiku/app/getBroadcastListAllNoLogin.do", r -> obj("future", where(r, items("lives"), "past=0"), "past", where(r, items("lives"), "past=1")));
        // Watching a paid live or its replay takes its fee from the user's vouchers.
        jsb("tiku/app/watchVideoLiveRecudeCreditNoLogin.do", r -> {
            JsonObject live = byId("lives", r.s("videoTeachId"));
            charge(sender(r), n(live, "xkwMoney"), "观看直播 " + s(live, "title"));
            return "";
        });
        jsb("tiku/app/getBroadcastDetailsNoLogin.do", r -> {
            JsonObject live = byId("lives", r.s("id"));
            JsonObject details = copy(live);
            details.addProperty("introduce", s(live, "title") + "：直播讲解与答疑。");
            details.addProperty("appointment", n(live, "subscribeState"));
            return obj("details", details, "review", page(r, where(r, items("lives"), "past=1", "teacherId")));
        });
        // Booking a live (types 0, a paid one takes its fee) or following its teacher (types 1); "-1" when undone.
        jsb("tiku/app/submitVideoTeachLog.do", r -> {
            boolean on = false;
            for (JsonObject live : items("lives"))
                if (r.i("types") == 1 ? s(live, "teacherId").equals(r.s("teacherId")) : s(live, "id").equals(r.s("videoTeachId"))) {
                    if (r.i("types") != 1 && n(live, "userState") != 1) charge(sender(r), n(live, "xkwMoney"), "预约直播 " + s(live, "title"));
                    on = toggle(live, r.i("types") == 1 ? "followState" : "userState", null);
                    live.addProperty("subscribeState", n(live, "userState"));
                }
            if (!on) throw new Status("-1", "已取消");
            return "预约成功";
        });
        ROUTES.put("live/mobile/login.php", r -> obj("data", obj("access_token", "stand-in-live-token")));
    }

    static List<JsonObject> questions(String subcourseId) {
        return where(new Req(), items("questions"), "subcourseId=" + subcourseId);
    }

    /** [[id, type], ...] of some questions. */
    static JsonArray idTypes(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject q : l) a.add(arr(Arrays.asList(n(q, "id"), n(q, "questionTypeId"))));
        return a;
    }

    static List<JsonObject> byIds(String coll, String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject o = find(coll, "id", id.trim());
            if (o != null) l.add(o);
        }
        return l;
    }

    /** Question ids grouped by chapter, as the wrong-answer and collection lists show them (collections list level-4 nodes). */
    static JsonArray byChapter(String subcourseId, String setName, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject ch : where(new Req(), items("chapters"), "subcourseId=" + subcourseId)) {
            JsonArray ids = new JsonArray();
            for (JsonElement id : answered(setName)) {
                JsonObject q = find("questions", "id", id.getAsString());
                if (q != null && s(q, "chapterId").equals(s(ch, "id"))) ids.add(id);
            }
            if (ids.size() > 0) out.add(obj("id", n(ch, "id"), "name", s(ch, "name"), "level", level, "questionLibId", ids));
        }
        return out;
    }

    /** The user's question sets: did (answered), wrong, collected. */
    static JsonArray answered(String name) {
        return one("userQuestions").getAsJsonArray(name);
    }

    static void question() {
        jsb("course/getChapterQuestionBySubCourseIdsNoLogin.do", r -> {
            JsonArray out = new JsonArray();
            for (String sub : r.s("subCourseIds").split(",")) {
                JsonArray chapters = new JsonArray();
                for (JsonObject ch : where(r, items("chapters"), "subcourseId=" + sub)) {
                    List<JsonObject> qs = where(r, items("questions"), "chapterId=" + s(ch, "id"));
                    int did = 0;
                    for (JsonObject q : qs) if (answered("did").contains(q.get("id"))) did++;
                    chapters.add(obj("id", n(ch, "id"), "name", s(ch, "name"), "allQuestionNum", qs.size(),
                            "didQuestionNum", did, "questionIdTypes", idTypes(qs)));
                }
                out.add(obj("chapters", chapters));
            }
            return out;
        });
        jsb("tiku/paper/getQuestionListByIdsNoLogin.do", r -> arr(byIds("questions", r.s("questionIds"))));
        jsb("tiku/questionLib/getSubcourseByIdsNoLogin.do", r -> {
            List<JsonObject> l = questions(r.s("subcourseId"));
            if (l.isEmpty()) throw new Status("0", "暂无试题");
            return obj("dailyPracticeSetId", Integer.parseInt(day(0).replace("-", "")) % 100000, "list", arr(l.subList(0, Math.min(5, l.size()))));
        });
        jsb("tiku/questionLib/getQRcodeNoLogin.do", r -> coll("qrCodes"));
        jsb("tiku/paper/getPaperQuestionIdTypesForAppNoLogin.do", r -> {
            JsonArray papers = new JsonArray();
            for (JsonObject p : where(r, items("papers"), "subcourseId", "PaperTypeId:paperTypeId"))
                papers.add(obj("paper", p, "questionIdTypes", idTypes(byIds("questions", s(p, "questionIds")))));
            JsonArray subs = new JsonArray();
            for (JsonElement m : one("majors").getAsJsonArray("major"))
                for (JsonElement sc : m.getAsJsonObject().getAsJsonArray("subcourseList"))
                    if (s(sc.getAsJsonObject(), "id").equals(r.s("subcourseId"))) subs = m.getAsJsonObject().getAsJsonArray("subcourseList");
            return obj("subcourse", subs, "papers", papers);
        });
        jsb("tiku/currentState/saveUserCurrentStateForAppSubmitsNoLogin.do", r -> {
            String[] ids = r.s("didQuestionIdSet").split(","), marks = decode(r.s("answerCorrectSet")).split("\\|");
            int right = 0;
            for (int i = 0; i < ids.length; i++) {
                JsonElement id = tree(Integer.parseInt(ids[i]));
                if (!answered("did").contains(id)) answered("did").add(id);
                boolean wrong = i < marks.length && "4".equals(marks[i]);
                if (!wrong) right++;
                else if (!answered("wrong").contains(id)) {
                    answered("wrong").add(id);
                    coll("wrongDays").add(obj("id", id, "day", day(0)));
                }
            }
            String title = r.i("paperId") != 0 ? s(find("papers", "id", r.s("paperId")), "paperName") : "2".equals(r.s("doTypeId")) ? "每日一练" : "章节练习";
            JsonObject record = add("didRecords", obj("subcourseId", r.i("subcourseId"), "paperId", r.i("paperId"), "doTypeId", r.i("doTypeId"),
                    "paperName", title, "reportTitle", title, "recordTime", now(), "usedTime", r.i("usedTime") / 1000, "questionIds", r.s("selectedQuestionIdSet"),
                    "answerNum", ids.length, "correctNum", right, "day", day(0)));
            record.addProperty("didRecordId", n(record, "id"));
            int score = ids.length == 0 ? 0 : right * 100 / ids.length;
            return obj("advice", score >= 60 ? "掌握良好，继续保持" : "建议回顾本章知识点", "answerCorrectNum", right,
                    "didQuestionIds", ids.length, "doTypeId", r.i("doTypeId"), "reportId", n(record, "id"),
                    "selectedQuestionIds", r.s("selectedQuestionIdSet").split(",").length, "usedTime", r.i("usedTime"),
                    "userColligationScore", obj("chapterColligationScore", score, "courseId", r.i("courseId"), "finalColligationScore", score,
                            "lastExamScore", r.i("examScore"), "subcourseId", r.i("subcourseId"), "subcourseName", "", "userId", n(user(), "id")));
        });
        jsb("tiku/userCollection/editUserCollectionNologin.do", r -> {
            JsonElement id = tree(r.i("questionLibId"));
            boolean on = !answered("collected").contains(id);
            if (on) answered("collected").add(id);
            else answered("collected").remove(id);
            return obj("state", on ? 1 : 0);
        });
        jsb("tiku/userCollection/getSubcourseCountNoLogin.do", r -> byChapter(r.s("subcourseId"), "collected", 4));
        jsb("tiku/wrongReview/getSubcourseCountNoLogin.do", r -> byChapter(r.s("subcourseId"), "wrong", 1));
        jsb("tiku/wrongReview/getUserTodayWrongNoLogin.do", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject w : where(r, items("wrongDays"), "day=" + day(0))) if (answered("wrong").contains(w.get("id"))) ids.add(w.get("id"));
            return obj("questionLibId", ids);
        });
        jsb("tiku/wrongReview/deleteWrongReviewsNoLogin.do", r -> {
            for (String id : r.s("ids").split(",")) answered("wrong").remove(tree(Integer.parseInt(id.trim())));
            return "";
        });
        jsb("tiku/report/getSubcourseReportDetialByPageNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("didRecords"), "subcourseId");
            Collections.reverse(l);
            return page(r, l);
        });
        jsb("tiku/didRecord/getRedoQuestionIdTypesNoLogin.do", r -> {
            JsonObject record = byId("didRecords", r.s("didRecordId"));
            JsonObject paper = find("papers", "id", s(record, "paperId"));
            return obj("questionIdTypes", idTypes(byIds("questions", s(record, "questionIds"))),
                    "paper", obj("answerTime", paper == null ? 120 : n(paper, "answerTime"), "didUserCount", paper == null ? 1 : n(paper, "didUserCount"),
                            "passingScore", paper == null ? 60 : n(paper, "passingScore")));
        });
        jsb("tiku/currentState/getUserCurrentStatesNoLogin.do", r -> {
            JsonArray rates = new JsonArray(), times = new JsonArray();
            int answered = 0, right = 0, days = 0;
            for (int d = -6; d <= 0; d++) {
                int a = 0, c = 0, t = 0;
                for (JsonObject rec : where(r, items("didRecords"), "day=" + day(d))) {
                    a += n(rec, "answerNum");
                    c += n(rec, "correctNum");
                    t += n(rec, "usedTime");
                }
                answered += a;
                right += c;
                days = a > 0 ? days + 1 : 0;
                rates.add(obj("date", day(d), "correctRate", a == 0 ? 0 : c * 100 / a));
                times.add(obj("date", day(d), "watchTimes", t));
            }
            return obj("continousDay", days, "totalAnswerNum", answered, "correctRate", answered == 0 ? 0 : right * 100 / answered,
                    "correctRateList", rates, "timeList", times);
        });
        jsb("tiku/questionLib/searchQuestionLibNoLogin.do", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, where(r, items("questions"), "content~questionTitle"))) {
                JsonObject q = e.getAsJsonObject();
                JsonObject ch = find("chapters", "id", s(q, "chapterId"));
                out.add(obj("chapterId", n(q, "chapterId"), "chapterName", s(ch, "name"), "subcourseId", n(q, "subcourseId"),
                        "subcourseName", s(ch, "subcourseName"), "courseId", 11, "courseName", "", "questionLib", q));
            }
            return out;
        });
        jsb("tiku/questionLib/recoveryQuestionNoLogin.do", r -> keep("errorReports", new JsonObject(), r));
    }

    /** The seven days of the sign-in cycle that holds today: days 1-7, the credit of each, signed or not. */
    static JsonArray signWeek(JsonObject account) {
        JsonArray dates = account.getAsJsonArray("signDates");
        int streak = 0;
        int from = dates.contains(tree(day(0))) ? 0 : -1;
        while (dates.contains(tree(day(from - streak)))) streak++;
        int start = dates.contains(tree(day(0))) ? -((streak - 1) % 7) : -(streak % 7);
        JsonArray week = new JsonArray();
        JsonArray credits = account.getAsJsonArray("signCredits");
        for (int i = 0; i < 7; i++)
            week.add(obj("days", i + 1, "credit", credits.get(i).getAsInt(), "state", dates.contains(tree(day(start + i))) ? 1 : 0,
                    "isToday", start + i == 0 ? 1 : 0, "streak", streak));
        return week;
    }

    /** A mission of the credit centre gets done (or counted towards being done). */
    static void mission(JsonObject account, String subtype, int count) {
        JsonObject m = find("missions", "subtype", subtype);
        if (m == null || n(m, "state") == 1) return;
        m.addProperty("count", Math.min(n(m, "requried"), n(m, "count") + count));
        if (n(m, "count") < n(m, "requried")) return;
        m.addProperty("state", 1);
        credit(account, n(m, "credit"), s(m, "descripction"));
    }

    static void users() {
        // Sign-in accepts the request and answers the account of the phone sent; a code sent by SMS can't reach a
        // phone here, so any code is accepted.
        jsb("sms/getTokenNoLogin.do", r -> obj("encryptToken", "stand-in-token", "publicKey", ""));
        jsb("sms/sendSMSByCCPNoLogin.do", r -> "验证码已发送");
        jsb("user/flashGetPhoneNoLogin.do", r -> s(user(), "phone"));
        for (String login : new String[]{"user/smsRegistLogin.do", "user/flashRegistLogin.do"})
            ROUTES.put(login, r -> obj("S", "1000", "msg", "登录成功", "V", account(r.s("account"))));
        // WeChat login: the openId stands for the WeChat user of the code (WeChat itself can't be asked here). Unbound,
        // the answer carries the openId and unionid to bind a phone to; bound, it signs in as that phone's account.
        jsb("user/weChatBindingNoLogin.do", r -> {
            remove("wechatBindings", "openId", r.s("openId"));
            coll("wechatBindings").add(obj("openId", r.s("openId"), "account", r.s("account")));
            return account(r.s("account"));
        });
        ROUTES.put("user/weChatRegistLogin.do", r -> {
            // WeChat gives a user the same openid on every login while each login brings a new
            // one-time code, but here the openId is built from the code itself. A second WeChat
            // login with a different code therefore shows up as a new, unbound user, and only a
            // repeated code finds an earlier binding.
            String openId = "stand-in-openid-" + r.s("code");
            JsonObject bound = find("wechatBindings", "openId", openId);
            if (bound != null) return obj("S", "1000", "msg", "登录成功", "V", account(s(bound, "account")));
            return obj("S", "2000", "msg", "请绑定手机号", "V", obj("openId", openId, "unionid", "stand-in-unionid-" + r.s("code")));
        });
        jsb("user/updateStatusLogin.do", r -> "账号已注销");
        jsb("user/getUserInfoById.do", r -> userById(r.s("id")));
        jsb("user/editUser.do", r -> {
            JsonObject account = merge(userById(r.s("id")), r, "id", "userId");
            for (JsonElement group : one("provinces").getAsJsonArray("provinceList"))
                for (JsonObject p : items(group.getAsJsonObject(), "provinces"))
                    if (s(p, "id").equals(r.s("provinceId"))) account.addProperty("provinceName", s(p, "name"));
            return "";
        });
        jsb("user/getUserCreditDailyAddCount.do", r -> {
            JsonObject account = sender(r);
            int today = 0;
            for (JsonObject c : where(r, items("creditRecords"), "day=" + day(0), "userId=" + s(account, "id"))) today += Math.max(0, n(c, "credit"));
            return obj("addCredit", today, "creditCount", n(account, "credit"));
        });
        jsb("user/getUserCreditRecord.do", r -> {
            List<JsonObject> l = where(r, items("creditRecords"), "userId=" + s(sender(r), "id"));
            Collections.reverse(l);
            return arr(l);
        });
        jsb("task/getUserTask.do", r -> coll("missions"));
        jsb("task/addUserTaskRecord.do", r -> {
            mission(sender(r), r.s("subtype"), Integer.MAX_VALUE / 2);
            return "";
        });
        ROUTES.put("task/addUserTaskRecordTest.do", ROUTES.get("task/addUserTaskRecord.do"));
        jsb("task/addUserCountTaskRecord.do", r -> {
            mission(sender(r), r.s("subtype"), Math.max(1, r.i("count")));
            return "";
        });
        jsb("task/getUserSignInRecordNoLogin.do", r -> signWeek(sender(r)));
        jsb("task/userSignInNew.do", r -> {
            JsonObject account = sender(r);
            JsonArray dates = account.getAsJsonArray("signDates");
            if (dates.contains(tree(day(0)))) throw new Status("0", "今日已签到");
            dates.add(day(0));
            JsonObject today = null;
            for (JsonElement d : signWeek(account)) if (d.getAsJsonObject().get("isToday").getAsInt() == 1) today = d.getAsJsonObject();
            credit(account, n(today, "credit"), "每日签到");
            return obj("signInSum", n(today, "streak"), "isYes", 1, "signData", n(today, "days"), "credit", n(today, "credit"));
        });
        jsb("user/getUserHistoryCount.do", r -> {
            String id = s(sender(r), "id");
            int comments = where(r, items("comments"), "userId=" + id).size();
            return arr(Arrays.asList(obj("type", 0, "count", coll("history").size()),
                    obj("type", 1, "count", where(r, items("posts"), "userId=" + id).size()),
                    obj("type", 2, "count", comments), obj("type", 3, "count", where(r, items("posts"), "likeState=1").size())));
        });
        jsb("user/getUserRecordHistory.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : items("history")) {
                JsonObject o = find("posts", "id", s(h, "id"));
                if (o != null) l.add(0, o);
            }
            return page(r, l);
        });
        jsb("user/deleteUserHistory.do", r -> {
            remove("history", "id", r.s("id"));
            return "";
        });
        jsb("comment/getMyCommentList.do", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where(r, items("comments"), "userId=" + s(sender(r), "id"))) {
                JsonObject target = n(c, "type") == 3 ? null : find("posts", "id", s(c, "targetId"));
                if (target != null) l.add(0, obj("id", n(c, "id"), "type", n(c, "type"), "state", 1, "createTime", s(c, "createTime"),
                        "nickName", s(c, "nickName"), "photoUrl", s(c, "photoUrl"), "isVip", n(c, "isVip"), "tcontent", s(c, "content"),
                        n(c, "type") == 1 ? "news" : "post", target));
            }
            return page(r, l);
        });
        jsb("user/getUserBlackList.do", r -> coll("blacklist"));
        jsb("user/deleteUserFromBlackList.do", r -> {
            remove("blacklist", "id", r.s("targetUserId"));
            return "";
        });
        jsb("certification/getUserNologin.do", list("teachers", "state:followState"));
        jsb("certification/getTeachersNologin.do", r -> byId("teachers", r.s("teacherId")));
        // A teacher's articles (typeIds 99) or videos (98); each row also carries both counts.
        jsb("news/getsNewsTypeNoLogin.do", r -> {
            List<JsonObject> articles = where(r, news(""), "teacherId:userId", "state=1");
            List<JsonObject> videos = where(r, news(""), "teacherId:userId", "state=2");
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(r, "98".equals(r.s("typeIds")) ? videos : articles)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("articleSum", articles.size());
                o.addProperty("videoSum", videos.size());
                rows.add(o);
            }
            return rows;
        });
        jsb("live/oneline/recoveryQuestionNoLogin.do", r -> keep("feedback", obj("createTime", now()), r));
        jsb("xeduolmanager/manager/file/uploadFeedbackNoLogin.do", r -> {
            String url = base + upload(r, "png");
            return obj("smalImageUrl", url, "bigImageUrl", url);
        });
        jsb("uploadDL/manager/file/uploadFeedBackVideo.do", r -> base + upload(r, "mp4"));
        jsb("uploadjsb/manager/file/uploadImgsforum.do", r -> {
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.max(1, r.files.size()); i++) {
                String path = upload(r, "png");
                out.add(obj("imageUrl", base + path, "linkUrl", base + path, "linkimageUrl", path));
            }
            return out;
        });
        jsb("uploadjsb/manager/file/uploadVideoForum.do", r -> {
            String path = upload(r, "mp4");
            return obj("videoUrl", base + path, "linkUrl", base + path, "linkvideoImgUrl", path.replace(".mp4", ".png"), "linkvideoUrl", path);
        });
        ROUTES.put("zkbdata.txt", r -> one("update"));
        // The WSB workbench (another platform) never has this user registered: the app shows its introduction.
        ROUTES.put("wsjsb/judgeRegisterNoLogin.do", r -> obj("code", 0));
        jsb("jsbYzb/getYzbLunboUserCreditNoLogin.do", r -> obj("bannerList", coll("jobBanners"), "userCredit", n(sender(r), "credit")));
        // My courses: the exchanged ones and those of the bought packages.
        jsb("course/getUserCourseNew.do", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : items("courses")) {
                if (!c.get("exchangeState").getAsBoolean()) continue;
                JsonArray groups = new JsonArray();
                for (JsonElement sub : c.getAsJsonArray("subcourses"))
                    for (JsonElement kind : sub.getAsJsonObject().getAsJsonArray("videoMateriaPropers")) {
                        JsonObject k = kind.getAsJsonObject();
                        int watched = 0, total = 0;
                        for (JsonElement v : sub.getAsJsonObject().getAsJsonArray("videos"))
                            if (s(v.getAsJsonObject(), "materiaProper").equals(s(k, "materiaProper"))) {
                                total += n(v.getAsJsonObject(), "totalVideoTime");
                                watched += n(find("watchRecords", "id", s(v.getAsJsonObject(), "id")), "watchTime");
                            }
                        groups.add(obj("materiaProper", s(k, "materiaProper"), "materiaProperName", s(k, "materiaProperName"),
                                "childrens", arr(Arrays.asList(obj("id", n(sub.getAsJsonObject(), "id"), "pid", n(c, "itemsId"),
                                        "name", s(sub.getAsJsonObject(), "name"), "watchedTime", watched, "totalVideoTime", total)))));
                    }
                out.add(obj("id", n(c, "itemsId"), "itemsId", n(c, "itemsId"), "itemsName", s(c, "itemsName"), "picUrl", s(c, "picUrl"),
                        "provinceId", 0, "creditPrice", n(c, "creditPrice"), "number", n(c, "number"), "endTime", day(365) + " 23:59:59",
                        "expireDay", 365, "validDay", 365, "courses", groups));
            }
            return out;
        });
        jsb("course/getCourseVideosNewNoLogin.do", r -> {
            JsonArray videos = new JsonArray();
            for (JsonElement sub : course(r.s("itemsId")).getAsJsonArray("subcourses"))
                if (!given(r.s("subCourseId")) || s(sub.getAsJsonObject(), "id").equals(r.s("subCourseId")))
                    for (JsonObject v : where(r, items(sub.getAsJsonObject(), "videos"), "materiaProperId:materiaProper")) {
                        JsonObject copy = copy(v);
                        copy.addProperty("watchTime", n(find("watchRecords", "id", s(v, "id")), "watchTime"));
                        videos.add(copy);
                    }
            return arr(Arrays.asList(obj("videos", videos)));
        });
        // Watch time only grows: leaving a finished video saves its position again (0), which keeps the full time.
        jsb("course/saveUserVideoWatchRecord.do", r -> {
            int watched = Math.max(r.i("watchTime"), n(find("watchRecords", "id", r.s("id")), "watchTime"));
            remove("watchRecords", "id", r.s("id"));
            coll("watchRecords").add(obj("id", r.i("id"), "watchTime", watched));
            return "";
        });
        jsb("packageBook/getAioPackageByIdNoLogin.do", r -> obj("package", pack(r.s("id"))));
        jsb("packageBook/getAioBookByIdNoLogin.do", r -> {
            JsonObject book = byId("books", r.s("id"));
            JsonObject pack = pack(s(book, "packageId"));
            JsonArray courses = new JsonArray();
            for (JsonObject c : where(r, items("courses"), "packageId=" + s(pack, "id")))
                courses.add(obj("id", n(c, "itemsId"), "kcname", s(c, "itemsName"), "picUrl", s(c, "picUrl"), "creditPrice", n(c, "creditPrice"), "provinceId", 0));
            return obj("book", book, "package", pack, "courseList", courses);
        });
    }

    static List<JsonObject> items(JsonObject o, String field) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(field)) l.add(e.getAsJsonObject());
        return l;
    }

    /** A package with its books, courses and papers, as the package and order screens show it. */
    static JsonObject pack(String id) {
        JsonObject p = copy(byId("packages", id));
        JsonArray books = new JsonArray(), courses = new JsonArray();
        for (JsonObject b : where(new Req(), items("books"), "packageId=" + id)) books.add(b);
        for (JsonObject c : where(new Req(), items("courses"), "packageId=" + id))
            courses.add(obj("id", n(c, "itemsId"), "kcname", s(c, "itemsName"), "provinceId", 0));
        p.add("aioBookList", books);
        p.add("itemsList", courses);
        return p;
    }

    /** An uploaded file's path under the image or media host, which the app prefixes to it. */
    static String upload(Req r, String ext) {
        // The request and its uploaded bytes are ignored, and only a fresh numbered path is
        // returned. Fetching that path later yields the generated placeholder from image(), or the
        // media text body, never the file that was sent.
        return "upload/" + (nextId++) + "." + ext;
    }

    /** An unpaid order of a package, which it carries whole (content: its name), as the order list hands it on to pay. */
    static JsonObject order(Req r) {
        JsonObject p = pack(r.s("productId"));
        p.addProperty("content", s(p, "name"));
        return add("orders", obj("orderId", "JSB" + System.currentTimeMillis(), "state", 0, "createTime", now(), "packageId", n(p, "id"),
                "addressId", r.i("addressId"), "payMoneyYuan", s(p, "priceYuan"), "allMoneyYuan", s(p, "priceYuan"), "jsbPackage", p));
    }

    static void pay() {
        // Payment: the order is made and stays unpaid (state 0); the pay parameters lead nowhere.
        jsb("jsb/payment/getOrderIdNoLogin.do", r -> s(order(r), "orderId"));
        jsb("jsb/payment/toPayForShoppingCartNoLogin.do", r -> obj("appid", "stand-in-appid", "partnerid", "0", "prepayid",
                s(order(r), "orderId"), "package", "Sign=WXPay", "noncestr", "stand-in", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        ROUTES.put("jsb/payment/JsbtoPayForShoppingCartNoLogin.do", r -> "app_id=stand-in&out_trade_no=" + s(order(r), "orderId") + "&sign=");
        jsb("packageBook/userOrderGroupCountNoLogin.do", r -> {
            JsonArray out = new JsonArray();
            for (int state = 0; state <= 2; state += 2) out.add(obj("state", state, "count", where(r, items("orders"), "state=" + state).size()));
            return out;
        });
        jsb("packageBook/getUsreOrderNoLogin.do", r -> {
            List<JsonObject> l = where(r, items("orders"), "state");
            Collections.reverse(l);
            return rows(page(r, l));
        });
        jsb("packageBook/getPackageInfoAndItemsNoLogin.do", r -> {
            JsonObject p = pack(r.s("packageId"));
            JsonArray list = new JsonArray();
            for (JsonObject c : where(r, items("courses"), "packageId=" + r.s("packageId"))) list.add(c);
            return obj("bookList", p.get("aioBookList"), "itemsBox", arr(Arrays.asList(obj("name", "课程", "list", list))), "packageInfo", p);
        });
        jsb("package/updaUserOrderState.do", r -> {
            byId("orders", r.s("id")).addProperty("state", r.i("state"));
            return "";
        });
        // A reviewed order is finished (state 3).
        jsb("package/addPackageComment.do", r -> {
            JsonObject o = find("orders", "orderId", r.s("orderId"));
            if (o != null) o.addProperty("state", 3);
            return keep("packageComments", obj("createTime", now()), r);
        });
    }

    static void address() {
        // The four-level region picker of the address form: the regions under a code, provinces under "".
        jsb("tiku/course/getAreaByParentCodeNoLogin.do", r -> arr(where(r, items("regions"), "parentCode=" + r.s("parentCode"))));
        addr("crgk/app/bookcity/receiveAddress/getReceiveAddress", r -> {
            List<JsonObject> l = items("addresses");
            l.sort((a, b) -> n(b, "isDefault") - n(a, "isDefault"));
            return arr(l);
        });
        addr("crgk/app/bookcity/receiveAddress/addReceiveAddress", r -> {
            JsonObject a = merge(new JsonObject(), r, "id", "userId", "dlId");
            if (n(a, "isDefault") == 1) for (JsonObject o : items("addresses")) o.addProperty("isDefault", 0);
            return add("addresses", a).get("id");
        });
        addr("crgk/app/bookcity/receiveAddress/editReceiveAddress", r -> {
            JsonObject a = byId("addresses", r.s("id"));
            if (r.i("isDefault") == 1) for (JsonObject o : items("addresses")) o.addProperty("isDefault", 0);
            for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getValue().isEmpty() && !"userId".equals(e.getKey())) set(a, e.getKey(), e.getValue());
            return a;
        });
        addr("crgk/app/bookcity/receiveAddress/delReceiveAddress", r -> {
            remove("addresses", "id", r.s("id"));
            return "";
        });
    }

    // ---------------------------------------------------------------- the job site

    static JsonObject resume() {
        return one("resume");
    }

    /** Which list of the resume each saveResume num edits (1 the personal block, 2 the intentions). */
    static final String[] RESUME_PARTS = {"", "resumeDetailInfo", "intentions", "resumeWorks", "resumeEducations", "resumeTrains",
            "credentialsList", "resumeProjects"};

    static JsonObject fullResume() {
        JsonObject r = resume();
        JsonObject d = r.getAsJsonObject("resumeDetailInfo");
        d.addProperty("isPerfect", !s(d, "userName").isEmpty() && !s(d, "phone").isEmpty()
                && r.getAsJsonArray("intentions").size() > 0 && r.getAsJsonArray("resumeEducations").size() > 0 ? 1 : 0);
        JsonArray wants = r.getAsJsonArray("intentions");
        r.add("resumeWants", wants.size() > 0 ? wants.get(0) : null);
        return r;
    }

    static JsonArray tags(String json) {
        JsonArray out = new JsonArray();
        if (!json.isEmpty()) for (JsonElement e : JsonParser.parseString(decode(json)).getAsJsonArray())
            out.add(obj("id", nextId++, "positionId", n(e.getAsJsonObject(), "positionId"), "positionName", s(e.getAsJsonObject(), "positionName")));
        return out;
    }

    /**
     * The job list with the search and filter parameters (0 stands for any, 不限), as the user sees it: searchType 2 the
     * urgent hires, recruitType 2 the part-time jobs; a job's similar jobs leave that job (jobsId) out.
     */
    static List<JsonObject> jobs(Req r) {
        r.p.values().removeIf("0"::equals);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : where(r, items("jobs"), "searchWord~jobsName", "positionName~jobsName", "postId:jobPositionId", "educationId",
                "experienceId", "salaryId", "credentialsId", "industryId:jobIndustryId", "sizeId", "cityId", "cityName~cityName", "companyId", "recruitType"))
            if ((r.i("searchType") != 2 || n(j, "recruitmentState") == 1) && !s(j, "id").equals(r.s("jobsId"))) l.add(forUser(j, r.s("userId")));
        return l;
    }

    /** A copy of a job with its collect state for that user: 0 collected, 1 not. */
    static JsonObject forUser(JsonObject job, String userId) {
        JsonObject j = copy(job);
        j.addProperty("collectState", collected(userId).contains(s(job, "id")) ? 0 : 1);
        return j;
    }

    /** The ids of the jobs that a user collected, or browsed ("jobHistory"), newest first. */
    static List<String> collected(String userId) {
        return jobIds("collects", userId);
    }

    static List<String> jobIds(String coll, String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : items(coll)) if (s(c, "userId").equals(userId)) ids.add(0, s(c, "jobsId"));
        return ids;
    }

    /** The jobs of those ids, as that user sees them. */
    static List<JsonObject> jobsById(List<String> ids, String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) l.add(forUser(byId("jobs", id), userId));
        return l;
    }

    /** Stores that a user collected or browsed a job, once and as the newest. */
    static void mark(String coll, String userId, String jobsId) {
        unmark(coll, userId, jobsId);
        coll(coll).add(obj("userId", Integer.parseInt(userId), "jobsId", Integer.parseInt(jobsId), "createTime", now()));
    }

    static void unmark(String coll, String userId, String jobsId) {
        for (JsonObject o : items(coll)) if (s(o, "userId").equals(userId) && s(o, "jobsId").equals(jobsId)) coll(coll).remove(o);
    }

    /**
     * The user's applications as job rows (id: the application, jobsId: the job), filtered by a state and showing it as
     * willState: the delivery state (1 unseen, 2 seen, 3 interview, 4 unsuitable) or the interview state (1 to accept,
     * 2 to attend, 3 refused, 4 done, 5 accepted).
     */
    static List<JsonObject> jobsOf(String stateField, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : items("wills"))
            if (n(w, stateField) > 0 && (!given(value) || s(w, stateField).equals(value))) {
                JsonObject j = copy(byId("jobs", s(w, "jobsId")));
                j.addProperty("willState", n(w, stateField));
                j.addProperty("interviewTime", s(w, "interviewTime"));
                j.addProperty("willDayNum", 0);
                j.addProperty("jobsId", n(j, "id"));
                j.addProperty("id", n(w, "id"));
                l.add(j);
            }
        return l;
    }

    static JsonObject company(String id) {
        return byId("companies", id);
    }

    static void employment() {
        job("app/yzb/yzbUserLogin.todo", r -> obj("token", "stand-in-yzb-token"));
        job("app/resume/selectResume.todo", r -> fullResume());
        job("app/resume/addOrUpdateResumeOne.todo", r -> {
            String part = RESUME_PARTS[Math.max(0, Math.min(7, r.i("num")))];
            if (part.isEmpty()) throw new Status("500", "未知的简历模块");
            if (r.i("num") == 1) merge(resume().getAsJsonObject(part), r, "id", "num", "userId", "source");
            else if (r.i("num") == 6) {
                JsonArray list = new JsonArray();
                for (JsonElement e : JsonParser.parseString(decode(r.s("credentialsData"))).getAsJsonArray())
                    list.add(obj("credentialsId", n(e.getAsJsonObject(), "credentialsId"), "name", s(e.getAsJsonObject(), "credentialsName")));
                resume().add(part, list);
            } else {
                JsonObject item = null;
                for (JsonElement e : resume().getAsJsonArray(part)) if (s(e.getAsJsonObject(), "id").equals(r.s("id"))) item = e.getAsJsonObject();
                // a project's optional url and result are kept as empty text when not given, as the editor reads them
                if (item == null) resume().getAsJsonArray(part).add(item = r.i("num") == 7 ? obj("id", nextId++, "projectUrl", "", "projectResult", "") : obj("id", nextId++));
                merge(item, r, "id", "num", "userId", "source", "personalAbility");
                item.addProperty("endTimeString", s(item, "endTime"));
                if (r.i("num") == 2 && r.p.containsKey("personalAbility")) item.add("positionWantMiddleList", tags(r.s("personalAbility")));
            }
            return "";
        });
        job("app/resume/deleteExperience.todo", r -> {
            JsonArray list = resume().getAsJsonArray(RESUME_PARTS[Math.max(2, Math.min(7, r.i("num")))]);
            for (int i = list.size() - 1; i >= 0; i--) if (s(list.get(i).getAsJsonObject(), "id").equals(r.s("id"))) list.remove(i);
            return "";
        });
        job("app/resume/resumeOpenOrHide.todo", r -> {
            resume().getAsJsonObject("resumeDetailInfo").addProperty("isOpen", r.i("isOpen"));
            return "";
        });
        job("app/resume/selectWantList.todo", r -> resume().getAsJsonArray("intentions"));
        job("app/search/selectUserWantByAccount.todo", r -> resume().getAsJsonArray("intentions"));
        job("app/resume/selectCredentials.todo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : items("credentials")) {
                boolean mine = false;
                for (JsonElement h : resume().getAsJsonArray("credentialsList")) mine |= s(h.getAsJsonObject(), "credentialsId").equals(s(c, "id"));
                out.add(obj("id", n(c, "id"), "name", s(c, "name"), "checked", mine));
            }
            return out;
        });
        job("app/resume/checkTrainList.todo", r -> coll("trainings"));
        job("app/resume/importTrain.todo", r -> {
            for (JsonElement e : JsonParser.parseString(r.s("appTrainVo")).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                resume().getAsJsonArray("resumeTrains").add(obj("id", nextId++, "organName", s(t, "name"), "trainPosition", s(t, "kcname"),
                        "trainContent", s(t, "kcname"), "startTime", day(-90) + " 00:00:00", "endTime", day(0) + " 00:00:00", "endTimeString", day(0) + " 00:00:00"));
            }
            return "";
        });
        job("app/ExportResume/ExportResumeToMailBox.todo", r -> "简历已发送至 " + r.s("toEmail"));
        job("app/position/selectPersonalAbility.todo", r -> arr(where(r, items("abilities"), "code:positionParentCode")));
        job("app/position/getPositionList.todo", r -> coll("positions"));
        job("app/position/searchPosition.todo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : items("positions")) for (JsonObject g : items(p, "list")) l.addAll(where(r, items(g, "list"), "positionName~positionName"));
            return arr(l);
        });
        job("app/position/getIndustryList.todo", r -> coll("industries"));
        job("app/position/searchIndustry.todo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject i : items("industries")) l.addAll(where(r, items(i, "childList"), "industryName~name"));
            return arr(l);
        });
        job("app/search/getCredentialsByTree.todo", r -> coll("credentialsTree"));
        job("app/search/quickCredentialsSearch.todo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : items("credentialsTree")) l.addAll(where(r, items(t, "jobCredentialsList"), "searchWord~name"));
            return arr(l);
        });
        job("app/search/selectDict.todo", r -> coll("searchFilters"));
        job("app/search/selectArea.todo", r -> one("areas"));
        job("app/position/searchCity.todo", r -> arr(where(r, items(one("areas"), "jobAreas"), "cityName~areaName")));
        job("app/position/getProvinceAndCity.todo", r -> coll("provinceCities"));
        job("app/position/selectEducationList.todo", r -> coll("educations"));
        job("app/position/getSalaryRange.todo", r -> coll("salaries"));
        job("app/search/quickSearch.todo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject j : where(r, items("jobs"), "searchWord~jobsName")) l.add(obj("name", s(j, "jobsName")));
            return arr(l);
        });
        job("app/search/selectRecommendJobs.todo", r -> pages(r, jobs(r)));
        job("app/search/selectJob.todo", r -> pages(r, jobs(r)));
        job("app/jobs/selectJobsById.todo", r -> forUser(byId("jobs", r.s("jobsId")), r.s("userId")));
        job("app/jobs/selectJobsAppById.todo", r -> forUser(byId("jobs", r.s("jobsId")), r.s("userId")));
        job("app/jobs/selectJobsPhone.todo", r -> {
            for (JsonObject j : items("jobs")) if (s(j, "userId").equals(r.s("jobsUserId"))) return s(company(s(j, "companyId")), "phone");
            throw new Status("500", "暂无联系方式");
        });
        // The companies whose name holds the word, in the city sent (any city when none is).
        job("app/search/searchCompany.todo", r -> {
            List<JsonObject> l = where(r, items("companies"), "searchWord~companyName");
            l.removeIf(c -> !s(c.getAsJsonObject("companyAddress"), "cityName").contains(r.s("cityName")));
            return pages(r, l);
        });
        job("app/search/searchRecommendCompany.todo", r -> pages(r, items("companies")));
        job("app/history/getBrowsingForMeList.todo", r -> pages(r, items("companies")));
        job("app/history/add.todo", r -> {
            mark("jobHistory", r.s("userId"), r.s("jobsId"));
            return "";
        });
        // Collecting (type 4) a job, or cancelling it when it is collected; answers 1 collected, 0 cancelled.
        job("app/collect/insert.todo", r -> {
            if (!collected(r.s("inputerId")).contains(r.s("tableId"))) {
                mark("collects", r.s("inputerId"), r.s("tableId"));
                return 1;
            }
            unmark("collects", r.s("inputerId"), r.s("tableId"));
            return 0;
        });
        job("app/collect/getList.todo", r -> pages(r, jobsById(collected(r.s("userId")), r.s("userId"))));
        job("app/history/getList.todo", r -> pages(r, jobsById(jobIds("jobHistory", r.s("userId")), r.s("userId"))));
        job("app/will/insertJobWill.todo", r -> {
            if (find("wills", "jobsId", r.s("jobsId")) != null) throw new Status("500", "已投递过该职位");
            add("wills", obj("jobsId", r.i("jobsId"), "willState", 1, "interviewState", 0, "createTime", now(), "interviewTime", ""));
            return new JsonObject();
        });
        job("app/will/list.todo", r -> pages(r, jobsOf("willState", r.s("type"))));
        job("app/will/interview.todo", r -> pages(r, jobsOf("interviewState", r.s("type"))));
        job("app/will/isInterview.todo", r -> jobsOf("interviewState", "1").isEmpty() ? 0 : 1);
        job("app/will/paddingWindow.todo", r -> {
            JsonObject w = byId("wills", r.s("id"));
            JsonObject j = byId("jobs", s(w, "jobsId"));
            JsonObject c = company(s(j, "companyId"));
            return obj("companyName", s(c, "name"), "phone", s(c, "phone"), "interviewTime", s(w, "interviewTime"), "reportTime", s(w, "interviewTime"),
                    "postName", s(j, "jobsName"), "salaryRange", s(j, "salaryValue"), "postLocation", s(j, "jobsAddressValue"), "lat", s(j, "lat"),
                    "lng", s(j, "lng"), "addressImg", s(j, "addressImg"), "remark", "请携带简历准时参加面试", "offerReason", "");
        });
        // Accepting (flag 1) or refusing (flag 0) an interview invitation; the delivery leaves 待面试 for 被查看 or 不合适.
        job("app/will/updateInterviewState.todo", r -> {
            JsonObject w = byId("wills", r.s("id"));
            w.addProperty("interviewState", r.i("flag") == 1 ? 5 : 3);
            w.addProperty("willState", r.i("flag") == 1 ? 2 : 4);
            return "";
        });
        job("app/taskInterface/addUserTaskRecord.todo", r -> {
            JsonObject t = byId("jobTasks", r.s("taskId"));
            if (n(t, "done") == 1) throw new Status("500", "任务已完成");
            t.addProperty("done", 1);
            if (n(t, "id") == 9) resume().getAsJsonObject("resumeDetailInfo").addProperty("isCompleteTask", 1);
            credit(sender(r), n(t, "credit"), s(t, "name"));
            return t;
        });
        job("app/taskInterface/getTrainingMoney.todo", r -> n(sender(r), "credit"));
        job("app/user/userNumber.todo", r -> {
            JsonObject d = fullResume().getAsJsonObject("resumeDetailInfo");
            JsonObject account = sender(r);
            return obj("nickName", s(account, "nickName"), "smalImageUrl", s(account, "photoUrl"), "bigImageUrl", s(account, "photoUrl"),
                    "birthday", s(d, "birthday"), "education", s(d, "education"), "gender", s(d, "sex"), "area", s(d, "cityName"), "age", "",
                    "collectNumber", collected(r.s("userId")).size(), "deliveryNumber", coll("wills").size(),
                    "interviewNumber", jobsOf("interviewState", "").size(), "isNewUser", 0, "isOpen", n(d, "isOpen"), "resumeId", n(resume(), "id"),
                    "resumePerfection", n(d, "isPerfect") * 100, "trainingMoney", n(account, "credit"));
        });
        job("elevate/tiku/app/getExpertsSuggest.todo", r -> coll("expertsSuggest"));
        job("app/QRCode/getPcQRCode.todo", r -> obj("picLinkUrl", base + "img/qrcode.png", "picNoLinkUrl", base + "img/qrcode.png"));
        job("app/company/getCompany.todo", r -> company(r.s("id")));
        job("app/company/getCompanyByType.todo", r -> {
            JsonObject c = company(r.s("id"));
            List<JsonObject> l = where(r, items("jobs"), "id:companyId");
            return obj("companyJobs", obj("total", l.size(), "records", page(r, l)), "companyWebsite", s(c, "companyUrl"),
                    "companyProfile", s(c, "introduce"), "companyWelfare", c.get("welfare"), "companyProducts", new JsonArray(),
                    "companyPhotos", new JsonArray(), "dynamicList", obj("records", new JsonArray()));
        });
        job("app/shield/insert.todo", r -> "屏蔽成功");
        job("app/shield/update.todo", r -> "已取消屏蔽");
        job("app/file/uploadPhoto.todo", r -> {
            String path = upload(r, "png");
            return obj("picLinkUrl", base + path, "picNoLinkUrl", path);
        });
        job("app/file/uploadVideo.todo", r -> {
            String url = base + upload(r, "mp4");
            return obj("videoLinkUrl", url, "coverPic", url.replace(".mp4", ".png"), "isVerticalOrHorizontal", "1");
        });
    }
}
