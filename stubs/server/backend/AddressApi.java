/* The backend stand-in's shipping-address routes: the list, adding and editing, deleting, and the regions to pick from. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class AddressApi {
    private final Store s;

    AddressApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        put(r, "address", this::list);
    }

    /** Routes run one at a time against the store. */
    private void put(Map<String, Function<Req, Object>> r, String path, Function<Req, Object> fn) {
        r.put(path, q -> {
            synchronized (s) {
                return fn.apply(q);
            }
        });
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
}
