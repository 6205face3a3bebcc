/*
 * The backend stand-in's state, in memory for the life of one server: what it starts with comes from
 * the plain data file seed.json beside it (or the file named by -Dbackend.data), and the routes change
 * it as the app calls them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Store {
    BackendServer server;
    public JsonObject version;
    public JsonObject news;
    public final List<JsonObject> slides = new ArrayList<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> groups = new ArrayList<>();
    public final List<JsonObject> goods = new ArrayList<>();
    public final List<JsonObject> shops = new ArrayList<>();
    public final List<JsonObject> market = new ArrayList<>();
    /** Orders placed, newest last: {mid, goods_title, ...}. */
    public final List<JsonObject> orders = new ArrayList<>();

    static Store load() throws IOException {
        String file = System.getProperty("backend.data");
        try (InputStream in = file != null ? new FileInputStream(file) : Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Store s = new Store();
            s.version = seed.getAsJsonObject("version");
            s.news = seed.getAsJsonObject("news");
            fill(s.slides, seed.getAsJsonArray("slides"));
            fill(s.categories, seed.getAsJsonArray("categories"));
            fill(s.groups, seed.getAsJsonArray("groups"));
            fill(s.goods, seed.getAsJsonArray("goods"));
            fill(s.shops, seed.getAsJsonArray("shops"));
            fill(s.market, seed.getAsJsonArray("market"));
            return s;
        }
    }

    private static void fill(List<JsonObject> into, JsonArray from) {
        for (JsonElement e : from) into.add(e.getAsJsonObject());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
