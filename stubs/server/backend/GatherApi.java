/* The backend stand-in's crowdfunding routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class GatherApi {
    private final Store s;
    private final PayApi pay;

    GatherApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
