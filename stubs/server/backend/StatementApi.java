/* The backend stand-in's balance sharing and statement routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class StatementApi {
    private final Store s;
    private final PayApi pay;

    StatementApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
