/* The backend stand-in's routes for the user's fans (users registered with the user's mobile as referrer, stored as
   their agent_id), the invitation QR code and its link, and the message centre's notices. */
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class FansApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store s;
    private final PayApi pay;

    FansApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("center/myfan", q -> counts(pay.user(q.get("mid")), new JsonObject()));
        r.put("center/minefans", this::fans);
        r.put("center/curfan", q -> fan(pay.user(q.get("mid"))));
        r.put("index/fresh", q -> {
            newCode(s, pay.user(q.get("mid")));
            return new Msg("二维码刷新成功", null);
        });
        r.put("center/notice_list", this::notices);
    }

    // ---- fans ----

    private List<JsonObject> fansOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : s.users) if (Store.str(f, "agent_id").equals(Store.str(u, "id"))) out.add(f);
        return out;
    }

    /** count = fans_count (fans who are ordinary members) + partner_count (fans with a paid level). */
    private JsonObject counts(JsonObject u, JsonObject into) {
        int partners = 0, fans = 0;
        for (JsonObject f : fansOf(u)) {
            if (f.get("level").getAsInt() > 1) partners++;
            else fans++;
        }
        into.addProperty("count", fans + partners);
        into.addProperty("fans_count", fans);
        into.addProperty("partner_count", partners);
        return into;
    }

    private Object fans(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : fansOf(pay.user(q.get("mid")))) {
            JsonObject row = fan(f);
            row.addProperty("name", Store.str(f, "vipname"));
            rows.add(row);
        }
        return Store.with("list", HomeApi.page(rows, q.getInt("page", 1)));
    }

    /** A fan's figures: balance, own spending (slefmoney) and this month's sales of the fan and the fan's fans (moneymonth), in whole yuan. */
    private JsonObject fan(JsonObject f) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "nickname", "headimg", "phone", "gold_horse"}) d.add(k, f.get(k));
        d.addProperty("levename", Store.str(f, "vipname"));
        counts(f, d).remove("count");
        List<JsonObject> team = fansOf(f);
        team.add(f);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        BigDecimal self = BigDecimal.ZERO, monthSales = BigDecimal.ZERO;
        for (JsonObject o : s.orders) {
            if (o.get("status").getAsInt() < 1) continue; // unpaid or cancelled
            for (JsonObject m : team) {
                if (!Store.str(o, "mid").equals(Store.str(m, "id"))) continue;
                BigDecimal total = new BigDecimal(Store.str(o, "total"));
                if (m == f) self = self.add(total);
                if (o.get("create_time").getAsLong() * 1000 >= month.getTimeInMillis()) monthSales = monthSales.add(total);
            }
        }
        d.addProperty("slefmoney", self.intValue());
        d.addProperty("moneymonth", monthSales.intValue());
        return d;
    }

    // ---- invitation QR code ----

    /** Adds the user's invitation QR code (qrcode, a picture of the link) and link (url) to a profile answer. */
    static void invite(Store s, JsonObject u, JsonObject profile) {
        if (Store.str(u, "invite").isEmpty()) newCode(s, u);
        profile.addProperty("qrcode", "/static/qr_" + Store.str(u, "invite") + ".png");
        profile.addProperty("url", "/static/invite_" + Store.str(u, "invite") + ".html");
    }

    /** A new invitation code: the old link and its picture stop being the user's. */
    private static void newCode(Store s, JsonObject u) {
        String code = String.format("%08x", RANDOM.nextInt());
        u.addProperty("invite", code);
        String link = s.server.baseUrl().replace("/index/", "") + "/static/invite_" + code + ".html";
        try {
            BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            s.uploads.put("qr_" + code + ".png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        s.server.say("invitation link of user " + Store.str(u, "id") + ": " + link);
    }

    // ---- messages ----

    private Object notices(Req q) {
        JsonObject d = Store.with("list", HomeApi.page(s.notices, q.getInt("page", 1)));
        d.addProperty("pages", (s.notices.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        return d;
    }
}
