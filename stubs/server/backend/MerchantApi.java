/* The backend stand-in's merchant dashboard and after-sales routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class MerchantApi {
    private final Store s;
    private final PayApi pay;

    MerchantApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
