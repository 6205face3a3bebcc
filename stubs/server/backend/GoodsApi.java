/* The backend stand-in's goods-details routes: goods details, open group buys, adding to the cart. */
package backend;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class GoodsApi {
    private final Store s;

    GoodsApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
    }
}
