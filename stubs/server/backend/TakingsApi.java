/* The backend stand-in's scan-to-pay and merchant takings routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class TakingsApi {
    private final Store s;
    private final PayApi pay;

    TakingsApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
