/* The backend stand-in's order routes: confirming and creating orders from a goods page or the cart, group buys. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class OrderApi {
    private final Store s;

    OrderApi(Store store) {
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
