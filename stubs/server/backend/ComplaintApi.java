/* The backend stand-in's complaints and suggestions route, and the lottery and voucher pages that
   CouponGoodsActivity shows (http://shop.example/static/coupon/#/member/luckdraw, #/member/coupon and
   http://coupon.example/static/coupon/#/coupon), in their plainest form. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class ComplaintApi {
    /** The coupon pages: one page under /static/coupon/ whose hash names the part shown. */
    static final String COUPON_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>优惠券</title></head><body>"
            + "<h3 id=\"title\">优惠券</h3><p>暂无记录</p><script>"
            + "var t={'#/member/luckdraw':'我的抽奖','#/member/coupon':'抵扣券','#/coupon':'优惠券'}[location.hash]||'优惠券';"
            + "document.title=t;document.getElementById('title').textContent=t;</script></body></html>";

    private final Store s;
    private final PayApi pay;

    ComplaintApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("complaints/complaintsadd", this::add);
    }

    /** A complaint of type 1-4 with at least 5 characters and up to 5 pictures sent as "|"-joined data URIs. */
    private Object add(Req q) {
        JsonObject u = pay.user(q.get("userid"));
        int type = q.getInt("complaints_type", -1);
        if (type < 1 || type > 4) throw new Fail("请选择投诉建议类型");
        String content = q.get("complaints_content");
        if (content.length() < 5) throw new Fail("内容不能小于5个字符");
        JsonArray imgs = new JsonArray();
        for (String img : q.get("complaints_img").split("\\|")) {
            if (img.isEmpty()) continue;
            if (imgs.size() == 5) throw new Fail("最多能上传5张图");
            try {
                imgs.add(s.saveUpload(Base64.getMimeDecoder().decode(img.substring(img.indexOf(",") + 1))));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.complaints.size() + 1);
        c.addProperty("userid", Store.str(u, "id"));
        c.addProperty("complaints_type", type);
        c.addProperty("complaints_content", content);
        c.add("complaints_img", imgs);
        c.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.complaints.add(c);
        return new Msg("提交成功", null);
    }
}
