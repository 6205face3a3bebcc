/* The backend stand-in's Taobao and JD goods routes: the affiliate goods the app's server lists, from Store.outGoods. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class OutApi {
    private final Store s;
    private final PayApi pay;

    OutApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("out_api/getjdmenu", q -> menu());
        r.put("out_api/index", this::taobao);
        r.put("out_api/nine_nine", this::nineNine);
        r.put("out_api/getjd", this::jd);
    }

    /** The categories of the goods, in the order they first appear: {code, msg, data: [{id, name, grade, parentId}]}. */
    private JsonObject menu() {
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonObject g : s.outGoods) {
            JsonObject c = new JsonObject();
            c.addProperty("grade", 2);
            c.addProperty("id", g.get("cid1").getAsInt());
            c.addProperty("name", Store.str(g, "cate"));
            c.addProperty("parentId", 0);
            cates.putIfAbsent(Store.str(g, "cid1"), c);
        }
        JsonObject data = answer();
        data.add("data", Store.array(new ArrayList<>(cates.values())));
        return data;
    }

    /** Taobao (user_type 0) or Tmall (1) goods whose title or category holds the keyword (an empty one holds all), sorted by sort ("total_sales_asc", "price_des", ...), 10 a page. */
    private Object taobao(Req q) {
        String platform = "1".equals(q.get("user_type")) ? "tmall" : "taobao";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.outGoods) {
            if (platform.equals(Store.str(g, "platform")) && holds(g, "title", q.get("keyword"))) list.add(g);
        }
        String sort = q.get("sort");
        int cut = sort.lastIndexOf('_');
        if (cut > 0) sortBy(list, TAOBAO_SORTS.get(sort.substring(0, cut)), sort.substring(cut + 1).startsWith("des"));
        return taobaoPage(list, q.getInt("pageno", 1));
    }

    /** Taobao and Tmall goods that cost 9.9 or less after the coupon, cheapest first. */
    private Object nineNine(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.outGoods) {
            if (!"jd".equals(Store.str(g, "platform")) && number(g, "quanhoujia").compareTo(new BigDecimal("9.9")) <= 0) list.add(g);
        }
        sortBy(list, "quanhoujia", false);
        return taobaoPage(list, q.getInt("page", 1));
    }

    /** JD goods of category cid1 (empty: all) whose name holds the keyword, only hot ones with isHot 1, sorted by sortName and sort (asc/desc), 10 a page. */
    private Object jd(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.outGoods) {
            if ("jd".equals(Store.str(g, "platform")) && holds(g, "skuName", q.get("keyword"))
                    && (q.get("cid1").isEmpty() || q.get("cid1").equals(Store.str(g, "cid1")))
                    && (!"1".equals(q.get("isHot")) || "1".equals(Store.str(g, "isHot")))) list.add(g);
        }
        if (JD_SORTS.contains(q.get("sortName"))) sortBy(list, q.get("sortName"), "desc".equals(q.get("sort")));
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", String.valueOf(list.size()));
        page.add("lists", jdShape(HomeApi.page(list, q.getInt("pageno", 1))));
        JsonObject data = answer();
        data.add("data", page);
        return page.getAsJsonArray("lists").size() == 0 ? new Msg("暂无数据", data) : data;
    }

    /** The app's sort names and the goods' fields they sort by. */
    private static final Map<String, String> TAOBAO_SORTS = new LinkedHashMap<>();
    private static final List<String> JD_SORTS = List.of("inOrderCount30Days", "commission", "price");

    static {
        TAOBAO_SORTS.put("tk_rate", "tk_rate");
        TAOBAO_SORTS.put("total_sales", "total_sales");
        TAOBAO_SORTS.put("price", "zk_final_price");
        TAOBAO_SORTS.put("youhuiquan", "coupon_amount");
    }

    private static boolean holds(JsonObject g, String titleKey, String keyword) {
        return keyword.isEmpty() || Store.str(g, titleKey).contains(keyword) || Store.str(g, "cate").equals(keyword);
    }

    private static void sortBy(List<JsonObject> list, String field, boolean descending) {
        if (field == null) return;
        Comparator<JsonObject> c = Comparator.comparing(g -> number(g, field));
        list.sort(descending ? c.reversed() : c);
    }

    /** A goods' number field; a JD price stands in priceInfo. */
    private static BigDecimal number(JsonObject g, String field) {
        String v = "price".equals(field) ? Store.str(g.getAsJsonObject("priceInfo"), "price") : Store.str(g, field);
        return new BigDecimal(v.isEmpty() ? "0" : v);
    }

    private static Object taobaoPage(List<JsonObject> list, int page) {
        JsonObject data = answer();
        data.addProperty("totalcount", String.valueOf(list.size()));
        data.add("data", HomeApi.page(list, page));
        return data.getAsJsonArray("data").size() == 0 ? new Msg("暂无数据", data) : data;
    }

    /** The inner answer of the affiliate services: {code 200, msg}. */
    private static JsonObject answer() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        return o;
    }

    /** JD goods as the JD service gives them, without the stand-in's own keys. */
    private static JsonArray jdShape(JsonArray goods) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject().deepCopy();
            g.remove("platform");
            g.remove("cate");
            out.add(g);
        }
        return out;
    }
}
