/* The backend stand-in's wallet routes: bank cards, recharge and withdrawal. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class WalletApi {
    private final Store s;
    private final PayApi pay;

    WalletApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
