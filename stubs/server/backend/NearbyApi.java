/* The backend stand-in's nearby merchants and convenience-service routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class NearbyApi {
    private final Store s;
    private final PayApi pay;

    NearbyApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
