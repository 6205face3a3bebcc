/* The backend stand-in's shipping-address routes: the list, adding and editing, deleting, and the regions to pick from. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class AddressApi {
    private final Store s;

    AddressApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("address", this::list);
        r.put("address/operate", this::operate);
        r.put("address/deladdress", this::delete);
        r.put("city_link/provinces", q -> regions(0));
        r.put("city_link/city", q -> regions(q.getInt("pid", -1)));
    }

    /** The user's addresses, the default first, 10 a page: {pages, list}. */
    private Object list(Req q) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : s.addresses) {
            if (Store.str(a, "mid").equals(q.get("mid"))) mine.add("1".equals(Store.str(a, "is_default")) ? 0 : mine.size(), a);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (mine.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        data.add("list", HomeApi.page(mine, q.getInt("page", 1)));
        return data;
    }

    /** Adds an address (no addressid) or edits the user's own; is_default 1 makes it the user's only default. */
    private Object operate(Req q) {
        String mid = q.get("mid");
        if (s.user(mid) == null) throw new Fail("请先登录");
        if (q.get("username").trim().isEmpty()) throw new Fail("收货人姓名不能为空");
        if (q.get("phone").trim().isEmpty()) throw new Fail("收货人手机号不能为空");
        if (q.get("province").isEmpty() || q.get("city").isEmpty() || q.get("area").isEmpty()) throw new Fail("收货地址所在区域不能为空");
        boolean isNew = q.get("addressid").isEmpty();
        JsonObject a;
        if (isNew) {
            int id = 0;
            for (JsonObject o : s.addresses) id = Math.max(id, Integer.parseInt(Store.str(o, "id")));
            a = new JsonObject();
            a.addProperty("id", String.valueOf(id + 1));
            a.addProperty("mid", mid);
        } else {
            a = mine(mid, q.get("addressid"));
        }
        for (String k : new String[]{"username", "phone", "province", "city", "area", "address"}) a.addProperty(k, q.get(k).trim());
        int isDefault = q.getInt("is_default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject o : s.addresses) if (Store.str(o, "mid").equals(mid)) o.addProperty("is_default", 0);
        }
        a.addProperty("is_default", isDefault);
        if (isNew) s.addresses.add(a);
        return new Msg(isNew ? "添加成功" : "修改成功", a);
    }

    private Object delete(Req q) {
        s.addresses.remove(mine(q.get("mid"), q.get("addressid")));
        return new Msg("删除成功", null);
    }

    /** The user's own address with this id; another user's is refused as not found. */
    private JsonObject mine(String mid, String id) {
        for (JsonObject a : s.addresses) {
            if (Store.str(a, "id").equals(id) && Store.str(a, "mid").equals(mid)) return a;
        }
        throw new Fail("收货地址不存在");
    }

    /** The regions under this parent (0: the provinces): [{id, parent_id, city_name}]. */
    private Object regions(int parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : s.regions) if (g.get("parent_id").getAsInt() == parentId) found.add(g);
        return found;
    }
}
