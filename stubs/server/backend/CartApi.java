/* The backend stand-in's goods-details and cart routes: goods details, open group buys, adding to the cart, the cart. */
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
