/* The backend stand-in's city-lord auction routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class AuctionApi {
    private final Store s;
    private final PayApi pay;

    AuctionApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
