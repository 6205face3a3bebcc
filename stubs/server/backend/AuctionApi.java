/*
 * The backend stand-in's city-lord auction routes. The regions on auction (auctions) are seeded: {id, province, city,
 * county (the names RegionsListActivity hands back), start_price, step, thumb (its picture)}. A bid (bids) is {id,
 * auction_id, uid, price, create_time (seconds)}, paid from the bidder's balance behind the pay password. The highest bid
 * of a region holds it: its bidder is the region's 城主 (the account's whetherauction) until outbid, and an outbid
 * bidder gets the bid back into the balance.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class AuctionApi {
    static final String AGREEMENT = "<h3>竞拍协议</h3><p>竞拍以地区（区县）为单位，出价最高者成为该地区城主。出价从余额中支付；被他人超出时，出价原路退回余额。</p>";
    static final String NOTICE = "出价须按当前竞拍价格，凭支付密码从余额中支付；被超出后出价退回余额。";
    private final Store s;
    private final PayApi pay;

    AuctionApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
        for (JsonObject u : s.users) lord(u);
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("auction/auctionimage", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : s.auctions) {
                JsonObject p = Store.with("thumb", a.get("thumb"));
                p.addProperty("link", "");
                list.add(p);
            }
            return Store.with("list", list);
        });
        r.put("auction_order/announcement", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.bids.size() - 1; i >= 0 && rows.size() < 10; i--) {
                JsonObject b = s.bids.get(i);
                rows.add(title(Store.str(s.user(Store.str(b, "uid")), "nickname") + " 出价￥" + Store.str(b, "price") + " 竞拍" + region(auction(Store.str(b, "auction_id")))));
            }
            return Store.with("data", Store.array(rows));
        });
        r.put("auction/index", q -> page(regions(""), q));
        r.put("auction/ranking", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : regions(q.get("title").trim())) if (!Store.str(row, "nickname").isEmpty()) rows.add(row);
            rows.sort((a, b) -> new BigDecimal(Store.str(b, "price")).compareTo(new BigDecimal(Store.str(a, "price"))));
            return page(rows, q);
        });
        r.put("auction/biddingagreement", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("data", AGREEMENT);
            d.addProperty("auction_notice", NOTICE);
            return d;
        });
        r.put("auction/getprice", q -> Store.with("price", new com.google.gson.JsonPrimitive(asking(find(q)).toPlainString())));
        r.put("auction/generateorders", this::bid);
        r.put("auction_order/ses", q -> bids(q, true));
        r.put("auction_order/index", q -> bids(q, false));
    }

    /** A bid of the region's asking price, from the balance behind the pay password; the outbid holder is paid back. */
    private Object bid(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        JsonObject a = find(q);
        if (q.get("pwd").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("pwd"))) throw new Fail("支付密码错误");
        JsonObject top = top(a);
        if (top != null && Store.str(top, "uid").equals(Store.str(u, "id"))) throw new Fail("您已是该地区城主");
        BigDecimal price = asking(a);
        if (q.get("price").isEmpty() || new BigDecimal(q.get("price")).compareTo(price) != 0) throw new Fail("竞拍价格已变动，请重新获取");
        PayApi.charge(u, price);
        JsonObject b = new JsonObject();
        b.addProperty("id", s.bids.size() + 1);
        b.addProperty("auction_id", Store.str(a, "id"));
        b.addProperty("uid", Store.str(u, "id"));
        b.addProperty("price", price.toPlainString());
        b.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.bids.add(b);
        if (top != null) {
            JsonObject outbid = s.user(Store.str(top, "uid"));
            PayApi.charge(outbid, new BigDecimal(Store.str(top, "price")).negate());
            lord(outbid);
        }
        lord(u);
        return new Msg("竞拍成功，您已成为" + Store.str(a, "county") + "城主", null);
    }

    /** The user's bids, newest first: only those that still hold their region (ses), or all of them. */
    private Object bids(Req q, boolean holding) {
        JsonObject u = pay.user(q.get("uid"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.bids.size() - 1; i >= 0; i--) {
            JsonObject b = s.bids.get(i);
            JsonObject a = auction(Store.str(b, "auction_id"));
            if (!Store.str(b, "uid").equals(Store.str(u, "id")) || holding && top(a) != b) continue;
            JsonObject row = names(a);
            row.addProperty("price", Store.str(b, "price"));
            row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(b.get("create_time").getAsLong() * 1000)));
            rows.add(row);
        }
        return page(rows, q);
    }

    /** Each region on auction whose name holds the text: its price (the highest bid, else the start price) and holder. */
    private List<JsonObject> regions(String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : s.auctions) {
            if (!region(a).contains(text)) continue;
            JsonObject top = top(a), row = names(a);
            row.addProperty("price", top == null ? Store.str(a, "start_price") : Store.str(top, "price"));
            row.addProperty("nickname", top == null ? "" : Store.str(s.user(Store.str(top, "uid")), "nickname"));
            rows.add(row);
        }
        return rows;
    }

    /** The user's whetherauction: the regions whose highest bid is theirs, as 某某区城主, or "" when none. */
    private void lord(JsonObject u) {
        StringBuilder held = new StringBuilder();
        for (JsonObject a : s.auctions) {
            JsonObject top = top(a);
            if (top != null && Store.str(top, "uid").equals(Store.str(u, "id"))) held.append(held.length() == 0 ? "" : "、").append(Store.str(a, "county"));
        }
        u.addProperty("whetherauction", held.length() == 0 ? "" : held + "城主");
    }

    private JsonObject top(JsonObject a) {
        JsonObject top = null;
        for (JsonObject b : s.bids) {
            if (Store.str(b, "auction_id").equals(Store.str(a, "id")) && (top == null || new BigDecimal(Store.str(b, "price")).compareTo(new BigDecimal(Store.str(top, "price"))) > 0)) top = b;
        }
        return top;
    }

    /** The next bid: the start price, or the highest bid plus the step. */
    private BigDecimal asking(JsonObject a) {
        JsonObject top = top(a);
        return (top == null ? new BigDecimal(Store.str(a, "start_price")) : new BigDecimal(Store.str(top, "price")).add(new BigDecimal(Store.str(a, "step")))).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private JsonObject find(Req q) {
        for (JsonObject a : s.auctions) {
            if (Store.str(a, "province").equals(q.get("province")) && Store.str(a, "city").equals(q.get("city")) && Store.str(a, "county").equals(q.get("county"))) return a;
        }
        throw new Fail("该地区暂未开放竞拍");
    }

    private JsonObject auction(String id) {
        for (JsonObject a : s.auctions) if (Store.str(a, "id").equals(id)) return a;
        throw new Fail("该地区暂未开放竞拍");
    }

    private static JsonObject names(JsonObject a) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"province", "city", "county"}) row.add(k, a.get(k));
        return row;
    }

    private static String region(JsonObject a) {
        return Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "county");
    }

    private static JsonObject title(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("title", text);
        return o;
    }

    /** One page of number rows: {data: {data: [...]}}. */
    private static JsonObject page(List<JsonObject> rows, Req q) {
        int number = Math.max(1, q.getInt("number", 10)), from = Math.min(rows.size(), (Math.max(1, q.getInt("page", 1)) - 1) * number);
        return Store.with("data", Store.with("data", Store.array(rows.subList(from, Math.min(rows.size(), from + number)))));
    }
}
