/* The backend stand-in's routes for the user's mall orders: lists by state, cancel, receipt, logistics, reviews, refunds. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class OrderListApi {
    private final Store s;

    OrderListApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }

    /** Routes run one at a time against the store. */
    private void put(Map<String, Function<Req, Object>> r, String path, Function<Req, Object> fn) {
        r.put(path, q -> {
            synchronized (s) {
                return fn.apply(q);
            }
        });
    }
}
