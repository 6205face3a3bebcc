/* The backend stand-in's cart routes: the cart list, quantities, deleting lines. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class CartApi {
    private final Store s;

    CartApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
