/* The backend stand-in's order routes: confirming and creating orders from a goods page or the cart, group buys. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class OrderApi {
    /** People in a group buy, the leader included (the seed's groups are of three). */
    static final int GROUP_SIZE = 3;
    /** How long a group stays open, and how long an order waits for its payment, in seconds. */
    static final long GROUP_TIME = 24 * 3600, PAY_TIME = 30 * 60;

    private final Store s;

    OrderApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("order", this::confirm);
        r.put("order/create", this::create);
        r.put("order/car", this::cartConfirm);
        r.put("order/carorder", this::cartCreate);
    }

    /** One goods line to be ordered: the goods, the chosen spec's values joined by "_", the number, the unit price. */
    private static class Line {
        JsonObject goods;
        String text;
        int number;
        double unit;
        JsonObject cart;

        double freight() {
            return num(Store.str(goods, "freight_price"));
        }

        double preferential() {
            return num(Store.str(goods, "preferential"));
        }

        /** What the line costs: the goods, their freight, less the goods' coupon. */
        double total() {
            return round(unit * number + freight() - preferential());
        }
    }

    /**
     * The buy-now confirmation (mid, goodid, type, total, goods_spec, assemble): {good: {goods_title, goods_logo,
     * goods_price (what the goods cost with their freight; the screen pays it less Preferential_price), Preferential_price,
     * freight_price, total}}.
     */
    private Object confirm(Req q) {
        user(q.get("mid"));
        Line l = single(q);
        JsonObject good = new JsonObject();
        good.addProperty("goods_title", Store.str(l.goods, "goods_title"));
        good.addProperty("goods_logo", Store.str(l.goods, "goods_logo"));
        good.addProperty("goods_price", round(l.unit * l.number + l.freight()));
        good.addProperty("Preferential_price", l.preferential());
        good.addProperty("freight_price", String.format("%.2f", l.freight()));
        good.addProperty("total", l.number);
        return Store.with("good", good);
    }

    /**
     * Buy now (mid, goodid, addressid, message, type, total, goods_spec; a group buy: assemble 1 with assembleuidtypes 1
     * to start a group, or 2 and assembleuid = the group's id to join it): one unpaid order, the stock taken, the buyer
     * in the group. {orderid, main_order_no, starttime, endtime (the pay window, seconds)}.
     */
    private Object create(Req q) {
        JsonObject u = user(q.get("mid"));
        Line l = single(q);
        JsonObject address = address(u, q.get("addressid"));
        boolean group = "1".equals(q.get("assemble"));
        JsonObject leader = group ? groupToJoin(q, u, l.goods) : null;
        String main = orderNo("M");
        JsonObject o = order(u, l, address, main, q.get("message"), group ? "5" : q.get("type"));
        if (group) join(o, u, l.goods, leader);
        JsonObject data = new JsonObject();
        data.addProperty("orderid", Store.str(o, "id"));
        data.addProperty("main_order_no", main);
        data.addProperty("starttime", o.get("create_time").getAsLong());
        data.addProperty("endtime", o.get("create_time").getAsLong() + PAY_TIME);
        return data;
    }

    /** The cart's settlement (user_id, car_id = line ids joined by commas): {address (the default), price, preferential_price, goodlist}. */
    private Object cartConfirm(Req q) {
        JsonObject u = user(q.get("user_id"));
        double price = 0, preferential = 0;
        JsonArray list = new JsonArray();
        for (Line l : cartLines(q)) {
            price += l.unit * l.number + l.freight();
            preferential += l.preferential();
            JsonObject g = new JsonObject();
            g.addProperty("types", Store.str(l.cart, "type").isEmpty() ? 1 : l.cart.get("type").getAsInt());
            g.addProperty("id", l.cart.get("id").getAsInt());
            g.addProperty("mid", Integer.parseInt(Store.str(u, "id")));
            g.addProperty("shop_id", Integer.parseInt(Store.str(l.goods, "shop_id")));
            g.addProperty("goodid", Integer.parseInt(Store.str(l.goods, "id")));
            g.addProperty("goods_title", Store.str(l.goods, "goods_title"));
            g.addProperty("goods_logo", Store.str(l.goods, "goods_logo"));
            g.addProperty("goods_price", String.format("%.2f", l.unit));
            g.addProperty("goods_spec", l.text);
            g.addProperty("price", String.format("%.2f", l.unit * l.number));
            g.addProperty("rush_price", Store.str(l.goods, "rush_price"));
            g.addProperty("total", l.number);
            g.addProperty("preferential", (int) l.preferential());
            g.addProperty("freight_price", l.freight());
            g.add("message", null);
            g.addProperty("goods_specinfo", l.text.isEmpty() ? null : " " + l.text.replace('_', ' '));
            list.add(g);
        }
        JsonObject data = new JsonObject();
        JsonObject address = null;
        for (JsonObject a : s.addresses) if (Store.str(a, "mid").equals(Store.str(u, "id")) && (address == null || "1".equals(Store.str(a, "is_default")))) address = a;
        data.add("address", address);
        data.addProperty("price", round(price));
        data.addProperty("preferential_price", round(preferential));
        data.add("goodlist", list);
        return data;
    }

    /**
     * The cart's order (user_id, car_id, addressid, message = [{id: line id, message}], is_invoice): an unpaid order for
     * each line, all under one main_order_no, the stock taken and the lines gone from the cart. {type 1, main_order_no}.
     */
    private Object cartCreate(Req q) {
        JsonObject u = user(q.get("user_id"));
        List<Line> lines = cartLines(q);
        JsonObject address = address(u, q.get("addressid"));
        Map<String, String> messages = new HashMap<>();
        if (!q.get("message").isEmpty()) {
            for (JsonElement e : new JsonParser().parse(q.get("message")).getAsJsonArray()) {
                messages.put(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "message"));
            }
        }
        String main = orderNo("M");
        for (Line l : lines) {
            String type = s.rushGoods.contains(l.goods) ? "2" : "1";
            order(u, l, address, main, messages.getOrDefault(Store.str(l.cart, "id"), ""), type);
            s.cart.remove(l.cart);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", 1);
        data.addProperty("main_order_no", main);
        return data;
    }

    private JsonObject user(String id) {
        JsonObject u = id.isEmpty() ? null : s.user(id);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JsonObject address(JsonObject u, String id) {
        for (JsonObject a : s.addresses) {
            if (Store.str(a, "id").equals(id) && Store.str(a, "mid").equals(Store.str(u, "id"))) return a;
        }
        throw new Fail("收货地址不存在");
    }

    /** The goods page's line: type 2 (limited-buy) at the rush price, a group buy (assemble 1) at the group discount. */
    private Line single(Req q) {
        JsonObject g = s.goodsById(q.get("goodid"));
        if (g == null) throw new Fail("商品不存在");
        Line l = new Line();
        l.goods = g;
        l.text = specText(q.get("goods_spec"));
        l.number = q.getInt("total", 0);
        if (l.number < 1) throw new Fail("购买数量不能小于1");
        l.unit = "2".equals(q.get("type")) ? num(Store.str(g, "rush_price")) : num(sku(g, l.text, "goods_price"));
        double discount = num(Store.str(g, "assemblediscount"));
        if ("1".equals(q.get("assemble")) && discount > 0) l.unit = round(l.unit * discount / 10);
        check(l, q.get("mid"));
        return l;
    }

    /** The user's chosen cart lines, in the order asked. */
    private List<Line> cartLines(Req q) {
        List<Line> lines = new ArrayList<>();
        for (String id : q.get("car_id").split(",")) {
            JsonObject c = null;
            for (JsonObject line : s.cart) {
                if (Store.str(line, "id").equals(id.trim()) && Store.str(line, "user_id").equals(q.get("user_id"))) c = line;
            }
            if (c == null) throw new Fail("购物车中没有该商品");
            Line l = new Line();
            l.cart = c;
            l.goods = s.goodsById(Store.str(c, "goods_id"));
            if (l.goods == null) throw new Fail("商品已下架,不能购买");
            l.text = Store.str(c, "text");
            l.number = c.get("number").getAsInt();
            l.unit = num(sku(l.goods, l.text, "goods_price"));
            check(l, q.get("user_id"));
            lines.add(l);
        }
        return lines;
    }

    /** The stock (the spec's, where it has one) and the goods' limit on what one user orders in all. */
    private void check(Line l, String mid) {
        if (l.number > Integer.parseInt(sku(l.goods, l.text, "cur_stock"))) {
            throw new Fail(Store.str(l.goods, "goods_title") + "库存不足,不能购买");
        }
        int limit = Store.str(l.goods, "limitation").isEmpty() ? 0 : Integer.parseInt(Store.str(l.goods, "limitation"));
        if (limit > 0 && bought(mid, Store.str(l.goods, "id")) + l.number > limit) {
            throw new Fail(Store.str(l.goods, "goods_title") + "限购数量已达到");
        }
    }

    /** How many of these goods the user has ordered (cancelled orders aside). */
    private int bought(String mid, String goodsId) {
        int n = 0;
        for (JsonObject o : s.orders) {
            if (mid.equals(Store.str(o, "mid")) && goodsId.equals(Store.str(o, "goods_id")) && !"-1".equals(Store.str(o, "status"))) {
                n += o.get("number").getAsInt();
            }
        }
        return n;
    }

    /** Records an unpaid order of one line and takes its stock. */
    private JsonObject order(JsonObject u, Line l, JsonObject address, String main, String message, String type) {
        int id = 0;
        for (JsonObject o : s.orders) id = Math.max(id, Store.str(o, "id").isEmpty() ? 0 : o.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id + 1);
        o.addProperty("order_no", orderNo("D") + (id + 1));
        o.addProperty("main_order_no", main);
        o.addProperty("mid", Store.str(u, "id"));
        o.addProperty("phone", Store.str(u, "phone"));
        o.addProperty("shop_id", Store.str(l.goods, "shop_id"));
        o.addProperty("goods_id", Store.str(l.goods, "id"));
        o.addProperty("goods_title", Store.str(l.goods, "goods_title"));
        o.addProperty("goods_logo", Store.str(l.goods, "goods_logo"));
        o.addProperty("text", l.text);
        o.addProperty("number", l.number);
        o.addProperty("price", l.unit);
        o.addProperty("freight", l.freight());
        o.addProperty("preferential", l.preferential());
        o.addProperty("total", l.total());
        o.addProperty("username", Store.str(address, "username"));
        o.addProperty("tel", Store.str(address, "phone"));
        for (String k : new String[]{"province", "city", "area", "address"}) o.addProperty(k, Store.str(address, k));
        o.addProperty("remark", message);
        o.addProperty("type", Integer.parseInt(type.isEmpty() ? "1" : type));
        o.addProperty("status", 0);
        o.addProperty("pay_type", "");
        o.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.orders.add(o);
        take(l);
        return o;
    }

    private void take(Line l) {
        JsonObject spec = spec(l.goods, l.text);
        if (spec != null) {
            JsonObject info = spec.getAsJsonObject("info");
            int left = Integer.parseInt(Store.str(info, "cur_stock")) - l.number;
            if (info.get("cur_stock").getAsJsonPrimitive().isString()) info.addProperty("cur_stock", left + "");
            else info.addProperty("cur_stock", left);
        }
        l.goods.addProperty("package_stock", l.goods.get("package_stock").getAsInt() - l.number);
    }

    /** The group the order joins (assembleuidtypes 2, assembleuid = its id), or null when the buyer starts one. */
    private JsonObject groupToJoin(Req q, JsonObject u, JsonObject g) {
        if (!"2".equals(q.get("assembleuidtypes"))) return null;
        for (JsonObject a : s.assembles) {
            if (Store.str(a, "id").equals(q.get("assembleuid")) && "-1".equals(Store.str(a, "pid")) && Store.str(a, "goodid").equals(Store.str(g, "id"))) {
                if (a.get("stutic").getAsInt() != 0 || a.get("addtime").getAsLong() * 1000 < System.currentTimeMillis()) {
                    throw new Fail("该拼团已结束,不能购买");
                }
                for (JsonObject m : s.assembles) {
                    if (Store.str(m, "uid").equals(Store.str(u, "id")) && (m == a || Store.str(m, "pid").equals(Store.str(a, "id")))) throw new Fail("您已在该拼团中");
                }
                return a;
            }
        }
        throw new Fail("拼团不存在");
    }

    /**
     * Puts the buyer in the group: a new group led by the buyer wanting GROUP_SIZE - 1 more, or a member of the leader's
     * group, which wants one fewer (one joining at 0 cuts in, "插队拼单"; stutic 1 once full: its paid orders, waiting at status 4, go on to 1). The order
     * becomes a group order: assembletype 1, assemblestatus 1 (to be paid), assembleuid (the leader), assemid, enddates.
     */
    private void join(JsonObject o, JsonObject u, JsonObject g, JsonObject leader) {
        int id = 0;
        for (JsonObject a : s.assembles) id = Math.max(id, a.get("id").getAsInt());
        JsonObject a = new JsonObject();
        a.addProperty("id", id + 1);
        a.addProperty("goodid", Store.str(g, "id"));
        a.addProperty("uid", Store.str(u, "id"));
        a.addProperty("pid", leader == null ? -1 : leader.get("id").getAsInt());
        a.addProperty("nickname", Store.str(u, "nickname"));
        a.addProperty("headimg", Store.str(u, "headimg"));
        a.addProperty("count", leader == null ? GROUP_SIZE - 1 : 0);
        a.addProperty("stutic", 0);
        a.addProperty("addtime", leader == null ? o.get("create_time").getAsLong() + GROUP_TIME : leader.get("addtime").getAsLong());
        a.addProperty("orderid", Store.str(o, "id"));
        s.assembles.add(a);
        JsonObject head = leader == null ? a : leader;
        if (leader != null) {
            leader.addProperty("count", Math.max(0, leader.get("count").getAsInt() - 1));
            if (leader.get("count").getAsInt() == 0) {
                leader.addProperty("stutic", 1);
                for (JsonObject other : s.orders) {
                    if (Store.str(other, "assemid").equals(Store.str(leader, "id")) && other.get("status").getAsInt() == 4) {
                        other.addProperty("status", 1);
                        other.addProperty("assemblestatus", 3);
                    }
                }
            }
        }
        o.addProperty("assembletype", 1);
        o.addProperty("assemblestatus", 1);
        o.addProperty("assembleuid", Store.str(head, "uid"));
        o.addProperty("assemid", Store.str(head, "id"));
        o.addProperty("enddates", head.get("addtime").getAsLong());
    }

    private int seq;

    private String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++seq);
    }

    /** The chosen spec's values joined by "_" from the goods page's {"spec_name": [...], "spec": [...]}, or "". */
    private static String specText(String json) {
        if (!json.trim().startsWith("{")) return "";
        List<String> values = new ArrayList<>();
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        if (o.has("spec")) for (JsonElement v : o.getAsJsonArray("spec")) values.add(v.getAsString());
        return String.join("_", values);
    }

    private static JsonObject spec(JsonObject g, String text) {
        if (text.isEmpty() || !g.has("goods_spec") || !g.get("goods_spec").isJsonArray()) return null;
        for (JsonElement e : g.getAsJsonArray("goods_spec")) {
            List<String> values = new ArrayList<>();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("spec")) values.add(v.getAsString());
            if (String.join("_", values).equals(text)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The chosen spec's goods_price or cur_stock, else the goods' goods_price or package_stock. */
    private static String sku(JsonObject g, String text, String what) {
        JsonObject spec = spec(g, text);
        if (spec != null) return Store.str(spec.getAsJsonObject("info"), what);
        return Store.str(g, what.equals("cur_stock") ? "package_stock" : what);
    }

    private static double num(String text) {
        return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
