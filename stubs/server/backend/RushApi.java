/* The backend stand-in's limited-buy routes: the limited-buy goods list and their details. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class RushApi {
    private final Store s;

    RushApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
