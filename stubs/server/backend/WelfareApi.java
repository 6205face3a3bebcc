/* The backend stand-in's public-welfare donation routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class WelfareApi {
    private final Store s;
    private final PayApi pay;

    WelfareApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
