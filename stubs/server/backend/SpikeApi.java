/* The backend stand-in's flash-sale, snatch-record, delivery and consignment routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class SpikeApi {
    private final Store s;
    private final PayApi pay;

    SpikeApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
