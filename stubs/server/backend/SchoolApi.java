/* The backend stand-in's business-school routes (the articles and their pictures), and the plain pages that the home banners and the school's pictures link to on the app's server. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;

class SchoolApi {
    /** An article's page on the app's server, as the pictures link to it (and the seed's school banner). */
    static final String ARTICLE_LINK = "https://api.shop.example/index/article/detail?id=";

    private final Store s;

    SchoolApi(Store store, PayApi pay) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("businessschool/articleimage", q -> Store.with("list", pictures()));
        r.put("businessschool/articlelist", this::list);
    }

    /** The three newest articles' covers, each linking to its page: {list: [{id, thumb, link}]}. */
    private JsonArray pictures() {
        JsonArray out = new JsonArray();
        for (int i = s.articles.size() - 1; i >= 0 && out.size() < 3; i--) {
            JsonObject a = s.articles.get(i);
            JsonObject p = new JsonObject();
            p.add("id", a.get("id"));
            p.add("thumb", a.get("business_imglog"));
            p.addProperty("link", ARTICLE_LINK + Store.str(a, "id"));
            out.add(p);
        }
        return out;
    }

    /** Articles whose title holds title (all for an empty one), newest first, 10 a page: {pages, list}. */
    private Object list(Req q) {
        String title = q.get("title").trim();
        List<JsonObject> found = new ArrayList<>();
        for (int i = s.articles.size() - 1; i >= 0; i--) {
            JsonObject a = s.articles.get(i);
            if (Store.str(a, "business_title").contains(title)) found.add(a);
        }
        JsonObject data = Store.with("list", HomeApi.page(found, q.getInt("page", 1)));
        data.add("pages", new JsonPrimitive((found.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE));
        return data;
    }

    /**
     * The page at this address on the app's server, in its plainest form, or null: an article
     * (/index/article/detail?id=) or the lottery task (/index/task/..., the user's id as mid).
     */
    static String page(Store s, String path, String query) {
        String q = "&" + (query == null ? "" : query) + "&";
        if (path.startsWith("/index/article/detail")) {
            for (JsonObject a : s.articles) {
                if (q.contains("&id=" + Store.str(a, "id") + "&")) {
                    return html(Store.str(a, "business_title"), "<p>" + Store.str(a, "business_author") + "</p>" + Store.str(a, "business_content"));
                }
            }
        } else if (path.startsWith("/index/task/")) {
            return html("抽奖集字", q.contains("&mid=&") || !q.contains("&mid=") ? "<p>请先登录</p>" : "<p>集齐字卡即可参与抽奖</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
