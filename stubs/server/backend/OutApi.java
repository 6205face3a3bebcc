/* The backend stand-in's Taobao and JD goods routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class OutApi {
    private final Store s;
    private final PayApi pay;

    OutApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
