/* The backend stand-in's shop set-up and settlement-account routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class ShopApi {
    private final Store s;
    private final PayApi pay;

    ShopApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
