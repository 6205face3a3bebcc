/* The backend stand-in's membership and regional-agent routes. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class MemberApi {
    private final Store s;
    private final PayApi pay;

    MemberApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
