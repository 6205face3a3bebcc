/* The backend stand-in's invoice routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class InvoiceApi {
    private final Store s;
    private final PayApi pay;

    InvoiceApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
