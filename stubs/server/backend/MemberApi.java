/* The backend stand-in's membership and regional-agent routes. */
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

/**
 * Levels (Store.vipLevels): {level_id, name, price (of an upgrade and of a renewal, from the balance), days (a term),
 * protocol (agent levels' agreement)}; level 1 is the plain member every account starts as. A user's level, vipname,
 * vip_end (seconds) and, for the agent levels 3 (city) and 4 (district), the region as sercity {province, city,
 * district, service} are changed by upgrades; renewals move vip_end. Upgrades (Store.upgrades): {id, uid, vip_id,
 * name, province, city, district, status, createtime}.
 */
class MemberApi {
    private static final long DAY = 86400;
    private final Store s;
    private final PayApi pay;

    MemberApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("center/viplist", this::vipList);
        r.put("index/getcityprotocol", q -> Store.with("data", level(3).get("protocol")));
        r.put("index/getareaprotocol", q -> Store.with("data", level(4).get("protocol")));
        r.put("center/upvip", this::upVip);
        r.put("center/uprecord", this::upRecord);
        r.put("center/renewalfee", this::renewalFee);
        r.put("center/renewalvip", this::renewalVip);
        r.put("goldsliderlist/citechoice", this::agents);
    }

    private JsonObject level(int id) {
        for (JsonObject l : s.vipLevels) if (l.get("level_id").getAsInt() == id) return l;
        throw new Fail("会员级别不存在");
    }

    private static int levelOf(JsonObject u) {
        return u.has("level") ? u.get("level").getAsInt() : 1;
    }

    /** The levels the user can move to: {list: [{level_id, name, price}]}. */
    private Object vipList(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        JsonArray list = new JsonArray();
        for (JsonObject l : s.vipLevels) {
            if (l.get("level_id").getAsInt() == levelOf(u)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"level_id", "name", "price"}) o.add(k, l.get(k));
            list.add(o);
        }
        return Store.with("list", list);
    }

    /** Moves the user to the level at its price, taken from the balance; an agent level needs its region. */
    private Object upVip(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        int id = q.getInt("vip_id", 0);
        JsonObject l = level(id);
        if (id == levelOf(u)) throw new Fail("您已是" + Store.str(l, "name"));
        boolean agent = id == 3 || id == 4;
        if (agent && (q.get("province").isEmpty() || q.get("city").isEmpty() || id == 4 && q.get("district").isEmpty())) throw new Fail("请选择代理区域");
        PayApi.charge(u, new BigDecimal(Store.str(l, "price")));
        long now = System.currentTimeMillis() / 1000;
        u.addProperty("level", id);
        u.addProperty("vipname", Store.str(l, "name"));
        u.addProperty("vip_end", now + l.get("days").getAsLong() * DAY);
        JsonObject region = new JsonObject();
        region.addProperty("province", agent ? q.get("province") : "");
        region.addProperty("city", agent ? q.get("city") : "");
        region.addProperty("district", id == 4 ? q.get("district") : "");
        region.addProperty("service", id == 4 ? q.get("district") : "");
        if (agent) u.add("sercity", region);
        else u.remove("sercity");
        JsonObject record = region.deepCopy();
        record.remove("service");
        record.addProperty("id", s.upgrades.size() + 1);
        record.addProperty("uid", Store.str(u, "id"));
        record.addProperty("vip_id", id);
        record.addProperty("name", Store.str(l, "name"));
        record.addProperty("price", Store.str(l, "price"));
        record.addProperty("status", "升级成功");
        record.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000)));
        s.upgrades.add(record);
        return new Msg("升级成功", null);
    }

    /** The user's upgrades, newest first: {list: [...]}. */
    private Object upRecord(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        JsonArray list = new JsonArray();
        for (int i = s.upgrades.size() - 1; i >= 0; i--) if (Store.str(s.upgrades.get(i), "uid").equals(Store.str(u, "id"))) list.add(s.upgrades.get(i));
        return list.size() == 0 ? new Msg("暂无升级记录", Store.with("list", list)) : Store.with("list", list);
    }

    /** The renewal of the user's level: {day (days left), price, time (expiry in seconds, 0 for none), vip_id}. */
    private Object renewalFee(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        long end = u.has("vip_end") ? u.get("vip_end").getAsLong() : 0, now = System.currentTimeMillis() / 1000;
        JsonObject d = new JsonObject();
        d.addProperty("day", String.valueOf(Math.max(0, (end - now + DAY - 1) / DAY)));
        d.addProperty("price", levelOf(u) == 1 ? "0.00" : Store.str(level(levelOf(u)), "price"));
        d.addProperty("time", end);
        d.addProperty("vip_id", String.valueOf(levelOf(u)));
        return d;
    }

    /** Renews the user's level for another term behind the pay password, at its price from the balance. */
    private Object renewalVip(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        if (q.get("paypwd").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("paypwd"))) throw new Fail("支付密码错误");
        if (levelOf(u) == 1) throw new Fail("普通会员无需续费");
        if (q.getInt("vip_id", 0) != levelOf(u)) throw new Fail("会员等级已变更，请重新进入");
        JsonObject l = level(levelOf(u));
        PayApi.charge(u, new BigDecimal(Store.str(l, "price")));
        long now = System.currentTimeMillis() / 1000, end = u.has("vip_end") ? u.get("vip_end").getAsLong() : 0;
        u.addProperty("vip_end", Math.max(end, now) + l.get("days").getAsLong() * DAY);
        return new Msg("续费成功", null);
    }

    /**
     * The agents of a region, 10 a page: {pages, list: [{headimg, nickname, phone}]}. A part left empty is not
     * filtered on; a city agent covers every district of its city.
     */
    private Object agents(Req q) {
        pay.user(q.get("uid"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : s.users) {
            int level = levelOf(u);
            if (level != 3 && level != 4 || !u.has("sercity")) continue;
            JsonObject region = u.getAsJsonObject("sercity");
            String district = Store.str(region, "district");
            if (!q.get("province").isEmpty() && !q.get("province").equals(Store.str(region, "province"))) continue;
            if (!q.get("city").isEmpty() && !q.get("city").equals(Store.str(region, "city"))) continue;
            if (!q.get("district").isEmpty() && !district.isEmpty() && !q.get("district").equals(district)) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"headimg", "nickname", "phone"}) row.add(k, u.get(k));
            found.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("pages", (found.size() + 9) / 10);
        d.add("list", HomeApi.page(found, Math.max(1, q.getInt("page", 1))));
        return found.isEmpty() ? new Msg("该区域暂无代理", d) : d;
    }
}
