/*
 * Stand-in for the app's backend server, which can't be had. It serves the paths under /index/ that
 * the app calls, in both styles the app uses (Retrofit posts with query parameters, and OkGo form or
 * multipart posts), keeps its state in memory (Store) and answers {"code","msg","data"} as the app's
 * entity classes read it. It is started in-process on 127.0.0.1 by the start and by the tests.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** One request: its parameters (query and body) and the names of any uploaded files. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Thrown by a route to answer code 0 with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public Store store;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Req, Object>> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final PrintStream out;

    public static BackendServer start(PrintStream out) throws IOException {
        return new BackendServer(Store.load(), out);
    }

    BackendServer(Store store, PrintStream out) throws IOException {
        this.out = out;
        use(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts over from the data file, as a fresh server would. */
    public void reset() throws IOException {
        use(Store.load());
        log.clear();
    }

    private void use(Store store) {
        this.store = store;
        store.server = this;
        routes.clear();
        new HomeApi(store).register(routes);
        new AccountApi(store).register(routes);
        new CatalogApi(store).register(routes);
        new GoodsApi(store).register(routes);
        new CartApi(store).register(routes);
        new RushApi(store).register(routes);
        new AddressApi(store).register(routes);
        new OrderApi(store).register(routes);
        PayApi pay = new PayApi(store);
        pay.register(routes);
        new OrderListApi(store).register(routes);
        new WalletApi(store, pay).register(routes);
        new StatementApi(store, pay).register(routes);
        new MemberApi(store, pay).register(routes);
        new InvoiceApi(store, pay).register(routes);
        new SpikeApi(store, pay).register(routes);
        new OutApi(store, pay).register(routes);
        new WelfareApi(store, pay).register(routes);
        new ShopApi(store, pay).register(routes);
        new MerchantApi(store, pay).register(routes);
        new TakingsApi(store, pay).register(routes);
        new NearbyApi(store, pay).register(routes);
        new MarketApi(store, pay).register(routes);
        new GatherApi(store, pay).register(routes);
        new AuctionApi(store, pay).register(routes);
        new SchoolApi(store, pay).register(routes);
        new FansApi(store, pay).register(routes);
        new ComplaintApi(store, pay).register(routes);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index/";
    }

    public void stop() {
        http.stop(0);
    }

    void say(String line) {
        log.add(line);
        if (out != null) out.println("[server] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/static/welfare/")) { // the public-welfare fund's page
                say(ex.getRequestMethod() + " " + path);
                send(ex, 200, "text/html", WelfareApi.PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String page = SchoolApi.page(store, path, ex.getRequestURI().getRawQuery());
            if (page != null) { // an article's or the task's page
                say(ex.getRequestMethod() + " " + path);
                send(ex, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/static/coupon/")) { // the lottery and voucher pages
                say(ex.getRequestMethod() + " " + path);
                send(ex, 200, "text/html", ComplaintApi.COUPON_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/static/")) {
                say(ex.getRequestMethod() + " " + path);
                byte[] upload = store.uploads.get(path.substring("/static/".length()));
                send(ex, 200, "image/png", upload != null ? upload : placeholderPng(path));
                return;
            }
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req);
            }
            String route = path.replaceFirst("^/index/", "").replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            say(ex.getRequestMethod() + " " + path + " " + req.params + (req.files.isEmpty() ? "" : " files=" + req.files.keySet()));
            Function<Req, Object> fn = routes.get(route);
            JsonObject answer = new JsonObject();
            if (fn == null) {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "接口不存在");
                send(ex, 404, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data;
                Store state = store;
                synchronized (state) { // routes run one at a time against the store
                    data = fn.apply(req);
                }
                answer.addProperty("code", 1);
                answer.addProperty("msg", data instanceof Msg ? ((Msg) data).text : "操作成功");
                answer.add("data", data instanceof Msg ? GSON.toJsonTree(((Msg) data).data) : GSON.toJsonTree(data));
                if (data instanceof Whole) answer = ((Whole) data).json;
            } catch (Fail f) {
                answer.addProperty("code", 0);
                answer.addProperty("msg", f.getMessage());
                answer.add("data", null);
            }
            String origin = baseUrl().replace("/index/", "");
            String json = GSON.toJson(answer).replace("\"/static/", "\"" + origin + "/static/");
            send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            say("error " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer whose fields stand at the top level instead of code/msg/data (the express-tracking shape). */
    public static class Whole {
        final JsonObject json;

        public Whole(JsonObject json) {
            this.json = json;
        }
    }

    /** A successful answer whose msg the app shows. */
    public static class Msg {
        final String text;
        final Object data;

        public Msg(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String raw, Req req) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.params.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = between(headers, "name=\"", "\"");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                String key = name;
                for (int i = 2; req.files.containsKey(key); i++) key = name + "#" + i; // repeated parts, e.g. image[]
                req.files.put(key, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) return null;
        int b = s.indexOf(to, a + from.length());
        return b < 0 ? null : s.substring(a + from.length(), b);
    }

    /** A solid PNG whose colour comes from the name and whose size may be given as _WxH in it. */
    static byte[] placeholderPng(String path) throws IOException {
        int w = 200, h = 200;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)").matcher(path);
        if (m.find()) {
            w = Integer.parseInt(m.group(1));
            h = Integer.parseInt(m.group(2));
        }
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
