/* The backend stand-in's shop set-up and settlement-account routes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class ShopApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The form's required text fields and the message for a missing one, in the form's order. */
    private static final String[][] FORM = {{"shop_name", "请填写店铺名称"}, {"shop_type", "请选择商户类型"},
            {"cate_id", "请选择商家分类"}, {"shop_address", "请选择门店地址"}, {"people", "请填写联系人姓名"}, {"tel", "请填写联系人电话"},
            {"email", "请填写联系人邮箱"}, {"commission_rate", "请选择分佣比例"}, {"shop_info", "请简单介绍一下商户"}, {"cert_id", "请填写真实的身份证号"}};
    private static final String[] KEPT = {"shop_name", "shop_type", "is_online", "cate_id", "shop_address", "people", "tel", "shop_time", "shop_tel",
            "email", "commission_rate", "shop_info", "cert_id", "comp_name", "comp_address", "comp_cert_id", "province", "city", "area"};
    private final Store s;
    private final PayApi pay;

    ShopApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/cates", q -> cates());
        r.put("merchant/application", q -> apply(q, false));
        r.put("merchant/editapplication", q -> apply(q, true));
        r.put("rushbuy/business_register", this::register);
        r.put("rushbuy/uploadimg", this::upload);
        r.put("rushbuy/business_attestation", this::attest);
        // one path, two callers: the wallet's card list unbinds a merchant card by its bankid, the settlement screen binds one
        Function<Req, Object> unbind = r.get("rushbuy/business_card");
        r.put("rushbuy/business_card", q -> !q.get("bankid").isEmpty() && unbind != null ? unbind.apply(q) : bindCard(q));
    }

    // ---- the application ----

    /** The parent categories (pid 0) a shop is filed under. */
    private Object cates() {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.merchantCates) if ("0".equals(Store.str(c, "pid"))) list.add(c);
        return Store.with("cates", list);
    }

    /** A new application (status 0, pending), or a refused one (status 2) sent again with its shop_id. */
    private Object apply(Req q, boolean edit) {
        JsonObject u = pay.user(q.get("mid"));
        JsonObject mine = shopOf(Store.str(u, "id"));
        JsonObject shop;
        if (edit) {
            if (mine == null || !Store.str(mine, "id").equals(q.get("shop_id"))) throw new Fail("申请不存在");
            if (!"2".equals(Store.str(mine, "shop_status"))) throw new Fail("申请审核中或已通过，不能修改");
            shop = mine;
        } else {
            if (mine != null) throw new Fail("2".equals(Store.str(mine, "shop_status")) ? "请修改后重新提交申请" : "您已提交过入驻申请");
            shop = new JsonObject();
        }
        // the merchant tab's older form names an enterprise by its company fields only, and has no hours, service phone or online choice
        if (q.get("shop_name").isEmpty()) q.params.put("shop_name", q.get("comp_name"));
        if (q.get("shop_address").isEmpty()) q.params.put("shop_address", q.get("comp_address"));
        if (q.get("cert_id").isEmpty()) q.params.put("cert_id", q.get("comp_cert_id"));
        if (q.get("is_online").isEmpty()) q.params.put("is_online", "0");
        check(q);
        for (String k : KEPT) shop.addProperty(k, q.get(k));
        shop.addProperty("longitude", Double.parseDouble(q.get("longitude")));
        shop.addProperty("latitude", Double.parseDouble(q.get("latitude")));
        shop.addProperty("shop_logo", image(q.get("shop_logo")));
        StringBuilder images = new StringBuilder();
        for (String one : q.get("shop_image").split("\\|")) images.append(images.length() > 0 ? "|" : "").append(image(one));
        shop.addProperty("shop_image", images.toString());
        shop.addProperty("cert_front", image(q.get("cert_front")));
        shop.addProperty("cert_back", image(q.get("cert_back")));
        if ("1".equals(q.get("shop_type"))) shop.addProperty("comp_cert", image(q.get("comp_cert")));
        shop.addProperty("shop_status", 0);
        shop.addProperty("audi_remarks", "");
        if (!edit) {
            int id = 0;
            for (JsonObject o : s.shops) id = Math.max(id, Integer.parseInt(Store.str(o, "id")));
            shop.addProperty("id", String.valueOf(id + 1));
            shop.addProperty("user_id", Store.str(u, "id"));
            shop.addProperty("balance", "0.00");
            shop.addProperty("authentication", 0);
            s.shops.add(shop);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 1);
        data.addProperty("msg", "入驻申请已提交，请等待审核");
        return new Msg("入驻申请已提交，请等待审核", data);
    }

    private void check(Req q) {
        for (String[] f : FORM) if (q.get(f[0]).trim().isEmpty()) throw new Fail(f[1]);
        try {
            if (Double.parseDouble(q.get("longitude")) <= 0 || Double.parseDouble(q.get("latitude")) <= 0) throw new Fail("请选择门店位置");
        } catch (NumberFormatException e) {
            throw new Fail("请选择门店位置");
        }
        if (!q.get("shop_type").equals("0") && !q.get("shop_type").equals("1")) throw new Fail("请选择商户类型");
        boolean cate = false;
        for (JsonObject c : s.merchantCates) cate |= Store.str(c, "id").equals(q.get("cate_id"));
        if (!cate) throw new Fail("请选择商家分类");
        if (!q.get("tel").trim().matches("1\\d{10}")) throw new Fail("请填写正确的手机号");
        if (q.get("shop_logo").isEmpty()) throw new Fail("请上传店铺logo");
        if (q.get("shop_image").isEmpty()) throw new Fail("请上传店铺轮播图");
        if ("1".equals(q.get("shop_type")) && q.get("comp_cert").isEmpty()) throw new Fail("请上传店铺营业执照");
        if (q.get("cert_front").isEmpty()) throw new Fail("请上传身份证正面");
        if (q.get("cert_back").isEmpty()) throw new Fail("请上传身份证反面");
    }

    /** Keeps an inline picture ("data:image/png;base64,..." or plain base64) and gives its path. */
    private String image(String inline) {
        String b64 = inline.contains("base64,") ? inline.substring(inline.indexOf("base64,") + 7) : inline;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            if (bytes.length == 0) throw new IllegalArgumentException();
            return s.saveUpload(bytes);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
    }

    private JsonObject shopOf(String userId) {
        for (JsonObject o : s.shops) if (!userId.isEmpty() && userId.equals(Store.str(o, "user_id"))) return o;
        return null;
    }

    /** The user's approved shop (status 1). */
    private JsonObject approved(String uid) {
        JsonObject shop = shopOf(Store.str(pay.user(uid), "id"));
        String status = shop == null ? "" : Store.str(shop, "shop_status");
        if (shop == null || !(status.isEmpty() || status.equals("1"))) throw new Fail("请先完成商家入驻");
        return shop;
    }

    // ---- the settlement account ----

    /** type 1 checks the owner's details and sends an SMS code (answers serialNo); type 2 registers with it. */
    private Object register(Req q) {
        JsonObject shop = approved(q.get("customerNo"));
        if (!Store.str(shop, "merchant_no").isEmpty()) throw new Fail("商户已注册");
        String merType = q.get("merType");
        if (!merType.equals("per") && !merType.equals("pcy") && !merType.equals("com")) throw new Fail("请选择注册类型");
        if (q.get("custName").trim().isEmpty()) throw new Fail("请输入姓名");
        if (!q.get("idNo").matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
        if (!q.get("phone").matches("1\\d{10}")) throw new Fail("手机号格式错误");
        if (!merType.equals("per") && q.get("merchantName").trim().isEmpty()) throw new Fail("请输入企业名称");
        String key = "bizreg:" + Store.str(shop, "id");
        if ("1".equals(q.get("type"))) {
            String serial = "SN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", RANDOM.nextInt(10000));
            issue(key, q.get("phone"), serial);
            JsonObject d = new JsonObject();
            d.addProperty("serialNo", serial);
            return new Msg("验证码已发送", d);
        }
        useCode(key, q.get("serialNo"), q.get("smsCode"));
        shop.addProperty("merchant_no", "M" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", Integer.parseInt(Store.str(shop, "id"))));
        shop.addProperty("registration_type", merType);
        shop.addProperty("cust_name", q.get("custName"));
        shop.addProperty("id_no", q.get("idNo"));
        shop.addProperty("phone", q.get("phone"));
        shop.addProperty("shop_names", q.get("merchantName"));
        shop.addProperty("authentication", 0);
        return new Msg("注册成功", null);
    }

    /** A picture sent inline as base64: kept, and its URL answered in list. */
    private Object upload(Req q) {
        pay.user(q.get("uid"));
        if (q.get("image").isEmpty()) throw new Fail("请选择图片");
        JsonObject d = new JsonObject();
        d.addProperty("list", image(q.get("image")));
        return new Msg("上传成功", d);
    }

    /** The registered merchant's papers: authentication goes to 1 (pending) until the back office reviews them. */
    private Object attest(Req q) {
        JsonObject shop = approved(q.get("uid"));
        if (Store.str(shop, "merchant_no").isEmpty()) throw new Fail("请先完成商户注册");
        String auth = Store.str(shop, "authentication");
        if (auth.equals("1")) throw new Fail("认证中,请耐心等待...");
        if (auth.equals("2")) throw new Fail("您已经认证成功");
        if (!q.get("type").equals(Store.str(shop, "registration_type"))) throw new Fail("注册类型不符");
        boolean per = q.get("type").equals("per");
        String[][] need = {{"legalPersonName", "请输入法人姓名"}, {"legalPersonPhone", "请输入手机号码"}, {"legalPersonIdnum", "请输入身份证号码"},
                {"legalPersonIdphotoa", "请上传身份证正面照"}, {"legalPersonIdphotob", "请上传身份证反面照"}, {"legalPersonIdphotoc", "请上传手持身份证照"},
                {"merchantName", "请输入商户名称"}, {"merchantNameSimple", "请输入商户简称"}};
        for (String[] f : need) if (q.get(f[0]).trim().isEmpty()) throw new Fail(f[1]);
        if ("0".equals(q.get("longTimeOrNoPer")) && q.get("IDValidity").trim().isEmpty()) throw new Fail("请选择身份证有效期");
        if (!per) {
            String[][] comp = {{"merchantPhone", "请输入门店电话"}, {"address", "请输入门店地址"}, {"businessLicenceNo", "请输入营业执照号码"},
                    {"businessLicenceCopy", "请上传营业执照复印件"}, {"licenceForOpeningAccounts", "请上传开户许可证复印件"}};
            for (String[] f : comp) if (q.get(f[0]).trim().isEmpty()) throw new Fail(f[1]);
            if (q.get("industry").isEmpty() || q.get("industry").equals("0")) throw new Fail("请选择所属行业");
            if ("0".equals(q.get("longTimeOrNo")) && q.get("businessLicenceValidity").trim().isEmpty()) throw new Fail("请选择营业执照有效期");
            if ("0".equals(q.get("businessLicenceType")) && (q.get("taxRegistrationCopy").isEmpty() || q.get("organizationCodeCopy").isEmpty()))
                throw new Fail("请上传税务登记和组织机构代码复印件");
        }
        JsonObject papers = new JsonObject();
        for (Map.Entry<String, String> e : q.params.entrySet()) if (!e.getKey().equals("uid")) papers.addProperty(e.getKey(), e.getValue());
        shop.add("attestation", papers);
        shop.addProperty("authentication", 1);
        return new Msg("认证资料已提交", null);
    }

    /** Binds the settlement card (a type 2 card of the owner) once authenticated: type 1 sends the SMS code (personal, cardType 0)
        or a small test transfer to the account (enterprise, cardType 1) and answers the serial number in list; type 2 confirms it. */
    private Object bindCard(Req q) {
        JsonObject shop = approved(q.get("uid"));
        if (!"2".equals(Store.str(shop, "authentication"))) throw new Fail("请先完成商家提现认证");
        String cardNo = q.get("cardNo").trim();
        if (q.get("custName").trim().isEmpty()) throw new Fail("请输入卡户姓名");
        if (!cardNo.matches("\\d{15,19}")) throw new Fail("银行卡号不正确");
        if (!q.get("phone").matches("1\\d{10}")) throw new Fail("手机号格式错误");
        for (JsonObject c : s.bankCards) {
            if (cardNo.equals(Store.str(c, "yhk_number")) && "2".equals(Store.str(c, "type")) && !"1".equals(Store.str(c, "deleted"))) throw new Fail("该银行卡已绑定");
        }
        boolean company = "1".equals(q.get("cardType"));
        String key = "bizcard:" + Store.str(shop, "user_id") + ":" + cardNo;
        if ("1".equals(q.get("type"))) {
            String seq = "SQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", RANDOM.nextInt(10000));
            if (company) {
                String amount = String.format("0.%02d", 1 + RANDOM.nextInt(99));
                s.smsCodes.put(key, seq + "|" + amount);
                s.server.say("Test transfer to " + cardNo + ": " + amount);
            } else {
                issue(key, q.get("phone"), seq);
            }
            return new Msg(company ? "已向该账户打款，请输入收到的金额" : "验证码已发送", Store.with("list", new com.google.gson.JsonPrimitive(seq)));
        }
        useCode(key, q.get("seqNo"), company ? q.get("account") : q.get("smsCode"));
        String bank = "银行卡";
        for (String[] b : WalletApi.BINS) if (cardNo.startsWith(b[0])) bank = b[1];
        int id = 0;
        for (JsonObject c : s.bankCards) id = Math.max(id, c.get("bankid").getAsInt());
        JsonObject c = new JsonObject();
        c.addProperty("uid", Integer.parseInt(Store.str(shop, "user_id")));
        c.addProperty("real_name", q.get("custName"));
        c.addProperty("yhk_number", cardNo);
        c.addProperty("yhk_name", bank);
        c.addProperty("yhk_zhname", "");
        c.addProperty("bankid", id + 1);
        c.addProperty("deleted", 0);
        c.addProperty("type", 2);
        c.addProperty("mobile", q.get("phone"));
        c.addProperty("id_no", q.get("idNo"));
        s.bankCards.add(c);
        return new Msg("添加银行成功!", null);
    }

    /** Sends a code to the mobile; the code is kept with the serial number it belongs to. */
    private void issue(String key, String mobile, String serial) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(key, serial + "|" + code);
        s.server.say("SMS to " + mobile + ": " + code);
    }

    private void useCode(String key, String serial, String code) {
        String sent = s.smsCodes.get(key);
        if (sent == null || !sent.startsWith(serial + "|") || serial.isEmpty()) throw new Fail("请先获取验证码");
        if (code.trim().isEmpty()) throw new Fail("请输入验证码");
        if (!sent.equals(serial + "|" + code.trim())) throw new Fail("验证码错误");
        s.smsCodes.remove(key);
    }
}
