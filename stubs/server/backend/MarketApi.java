/* The backend stand-in's second-hand market routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class MarketApi {
    private final Store s;
    private final PayApi pay;

    MarketApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
