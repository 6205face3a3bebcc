/* The backend stand-in's payment routes: the cashier's balance, card and WeChat Pay / Alipay payments of an order. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class PayApi {
    private final Store s;

    PayApi(Store store) {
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
