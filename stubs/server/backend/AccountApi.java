/* The backend stand-in's account routes: SMS codes, registration, log-in (password and WeChat), passwords, profile, uploads, real-name certification and the "Mine" tab's figures. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store s;

    AccountApi(Store store) {
        this.s = store;
        for (JsonObject u : s.users) defaults(u);
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("index/sendressms", this::sendResSms);
        r.put("index/sendforgetsms", this::sendForgetSms);
        r.put("index/sendsms", this::sendForgetSms);
        r.put("index/signin", this::signin);
        r.put("index/getprotocol", q -> Store.with("data", s.texts.get("protocol")));
        r.put("index/login", this::login);
        r.put("index/weixin_login", this::weixinLogin);
        r.put("index/weixin_auth_login", this::weixinAuthLogin);
        r.put("index/forgetpwd", this::forgetPwd);
        r.put("center/alterpwd", this::alterPwd);
        r.put("center/forgetpwd", this::payPwd);
        r.put("center/personinfo", q -> profile(tokenUser(q)));
        r.put("center/infoedit", this::infoEdit);
        r.put("center/uploadheadimg", this::uploadHead);
        r.put("center/uploadimg", this::uploadImages);
        r.put("certification", q -> need(user(q.get("mid"))));
        r.put("certification/check", q -> check(user(q.get("mid"))));
        r.put("certification/confirm", this::confirm);
        r.put("certification/save", this::saveCertification);
        r.put("center/member_flow", q -> user(q.get("mid")).get("flow"));
        r.put("merchant/merchantstatus", this::merchantStatus);
        r.put("rushbuy/goldshare_status", q -> s.goldshare);
    }

    // ---- SMS codes ----

    /** type "1" is the WeChat bind screen (the mobile may be registered); no type is registration. */
    private Object sendResSms(Req q) {
        String mobile = mobile(q.get("mobile"));
        if (!"1".equals(q.get("type")) && s.userByPhone(mobile) != null) throw new Fail("该手机号已注册");
        issue("res", mobile);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "验证码已发送");
        return new Msg("验证码已发送", data);
    }

    private Object sendForgetSms(Req q) {
        String mobile = mobile(q.get("mobile"));
        if (s.userByPhone(mobile) == null) throw new Fail("该手机号未注册");
        issue("forget", mobile);
        return new Msg("验证码已发送", null);
    }

    private void issue(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(purpose + ":" + mobile, code);
        s.server.say("SMS to " + mobile + ": " + code);
    }

    /** Checks and uses up the code issued to this mobile for this purpose. */
    private void useCode(String purpose, String mobile, String code) {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(s.smsCodes.get(purpose + ":" + mobile))) throw new Fail("验证码错误");
        s.smsCodes.remove(purpose + ":" + mobile);
    }

    private static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        return m;
    }

    // ---- registration and log-in ----

    private Object signin(Req q) {
        String mobile = mobile(q.get("mobile"));
        if (s.userByPhone(mobile) != null) throw new Fail("该手机号已注册");
        JsonObject agent = agent(q.get("agentmobile"));
        useCode("res", mobile, q.get("code"));
        String pwd = q.get("pwd");
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) throw new Fail("密码为6-16位字母或数字");
        if (!pwd.equals(q.get("pwds"))) throw new Fail("两次输入的密码不一致");
        if (q.get("paypwd").length() < 6) throw new Fail("支付密码不能少于6位");
        if (!q.get("paypwd").equals(q.get("paypwds"))) throw new Fail("两次输入的支付密码不一致");
        JsonObject u = newUser(mobile, agent);
        u.addProperty("pwd", Store.hash(pwd));
        u.addProperty("paypwd", Store.hash(q.get("paypwd")));
        return new Msg("注册成功", null);
    }

    private Object login(Req q) {
        JsonObject u = s.userByPhone(q.get("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        if (!Store.str(u, "pwd").equals(Store.hash(q.get("pwd")))) throw new Fail("密码错误");
        return logIn(u);
    }

    private Object weixinLogin(Req q) {
        String openid = q.get("openid");
        for (JsonObject u : s.users) if (!openid.isEmpty() && openid.equals(Store.str(u, "openid"))) return logIn(u);
        throw new Fail("请先绑定手机号");
    }

    /** Binds the WeChat openid to the mobile's account, or opens an account for it, and logs in. */
    private Object weixinAuthLogin(Req q) {
        String openid = q.get("openid");
        if (openid.isEmpty()) throw new Fail("微信授权失败");
        String mobile = mobile(q.get("mobile"));
        JsonObject u = s.userByPhone(mobile);
        JsonObject agent = u == null ? agent(q.get("agentmobile")) : null;
        useCode("res", mobile, q.get("code"));
        if (u == null) u = newUser(mobile, agent);
        else if (!Store.str(u, "openid").isEmpty() && !openid.equals(Store.str(u, "openid"))) throw new Fail("该手机号已绑定其他微信");
        for (JsonObject other : s.users) if (openid.equals(Store.str(other, "openid"))) other.remove("openid");
        u.addProperty("openid", openid);
        return logIn(u);
    }

    private Object logIn(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = profile(u);
        data.addProperty("mid", Store.str(u, "id"));
        data.addProperty("token", Store.str(u, "token"));
        return new Msg("登录成功", data);
    }

    /** An optional referrer: empty, or a registered mobile. */
    private JsonObject agent(String agentMobile) {
        if (agentMobile.isEmpty()) return null;
        JsonObject a = s.userByPhone(agentMobile);
        if (a == null) throw new Fail("推荐人手机号未注册");
        return a;
    }

    private JsonObject newUser(String mobile, JsonObject agent) {
        int id = 0;
        for (JsonObject u : s.users) id = Math.max(id, Integer.parseInt(Store.str(u, "id")));
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(id + 1));
        u.addProperty("phone", mobile);
        u.addProperty("nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
        u.addProperty("agent_id", agent == null ? "" : Store.str(agent, "id"));
        defaults(u);
        s.users.add(u);
        return u;
    }

    /** Fills the fields an account starts with. */
    private static void defaults(JsonObject u) {
        String[][] start = {{"headimg", ""}, {"sex", "3"}, {"agent_id", ""}, {"vipname", "普通会员"}, {"whetherauction", ""},
                {"gold_horse", "0.00"}, {"kill_ticket", "0"}, {"hope_profit", "0.00"}, {"curmonth", "0.00"}, {"token", ""}, {"openid", ""}};
        for (String[] kv : start) if (!u.has(kv[0])) u.addProperty(kv[0], kv[1]);
        if (!u.has("level")) u.addProperty("level", 1);
        if (!u.has("profit")) u.addProperty("profit", 0);
        if (!u.has("flow")) {
            JsonObject flow = new JsonObject();
            for (String k : new String[]{"withdraw", "recharge", "rush", "income", "profit"}) flow.addProperty(k, "0.00");
            u.add("flow", flow);
        }
    }

    // ---- passwords ----

    private Object forgetPwd(Req q) {
        JsonObject u = s.userByPhone(q.get("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        useCode("forget", q.get("mobile"), q.get("code"));
        u.addProperty("pwd", Store.hash(newPwd(q.get("pwd"), q.get("pwds"))));
        u.remove("token"); // a new login password ends the sessions
        return new Msg("密码重置成功", null);
    }

    private Object alterPwd(Req q) {
        JsonObject u = user(q.get("mid"));
        if (!Store.str(u, "pwd").equals(Store.hash(q.get("beforepwd")))) throw new Fail("原密码错误");
        u.addProperty("pwd", Store.hash(newPwd(q.get("password"), q.get("repassword"))));
        u.remove("token");
        return new Msg("密码修改成功", null);
    }

    private static String newPwd(String pwd, String again) {
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) throw new Fail("密码为6-16位字母或数字");
        if (!pwd.equals(again)) throw new Fail("两次输入的密码不一致");
        return pwd;
    }

    /** The pay password: type 1 changes it (old pay password and SMS code), type 2 resets it (SMS code only). */
    private Object payPwd(Req q) {
        JsonObject u = user(q.get("mid"));
        if (!q.get("phone").equals(Store.str(u, "phone"))) throw new Fail("手机号与当前账号不符");
        boolean change = "1".equals(q.get("type"));
        if (change && !Store.payPwdOk(u, q.get("beforepwd"))) throw new Fail("原支付密码错误");
        useCode("forget", q.get("phone"), q.get("code"));
        if (q.get("password").length() < 6) throw new Fail("支付密码不能少于6位");
        if (!q.get("password").equals(q.get("repassword"))) throw new Fail("两次输入的支付密码不一致");
        u.addProperty("paypwd", Store.hash(q.get("password")));
        return new Msg(change ? "支付密码修改成功" : "支付密码重置成功", null);
    }

    // ---- profile ----

    private JsonObject user(String mid) {
        JsonObject u = s.user(mid);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The user of mid when token is the one issued at that user's latest log-in. */
    private JsonObject tokenUser(Req q) {
        JsonObject u = s.user(q.get("mid"));
        if (u == null || q.get("token").isEmpty() || !q.get("token").equals(Store.str(u, "token"))) throw new Fail("令牌错误");
        return u;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "headimg", "nickname", "sex", "phone", "vipname", "whetherauction", "level", "profit",
                "gold_horse", "kill_ticket", "hope_profit", "curmonth"}) p.add(k, u.get(k));
        JsonObject agent = s.user(Store.str(u, "agent_id"));
        if (agent != null) {
            JsonObject a = new JsonObject();
            a.addProperty("id", Integer.parseInt(Store.str(agent, "id")));
            a.addProperty("nickname", Store.str(agent, "nickname"));
            p.add("agent", a);
        }
        p.add("sercity", u.has("sercity") ? u.get("sercity") : JsonNull.INSTANCE);
        FansApi.invite(s, u, p);
        return p;
    }

    private Object infoEdit(Req q) {
        JsonObject u = user(q.get("mid"));
        String phone = mobile(q.get("phone"));
        JsonObject holder = s.userByPhone(phone);
        if (holder != null && holder != u) throw new Fail("该手机号已被其他账号使用");
        if (q.get("nickname").trim().length() < 2) throw new Fail("昵称不能少于两位");
        // answers carry absolute image URLs; keep the server-relative path so later answers are rewritten again
        u.addProperty("headimg", q.get("headimg").replaceFirst("^https?://[^/]+(?=/static/)", ""));
        u.addProperty("nickname", q.get("nickname").trim());
        if (!q.get("sex").isEmpty()) u.addProperty("sex", q.get("sex"));
        u.addProperty("phone", phone);
        return new Msg("修改成功", null);
    }

    private Object uploadHead(Req q) {
        byte[] image = q.files.get("image");
        if (image == null || image.length == 0) throw new Fail("请选择图片");
        return new Msg("上传成功", Store.with("site_url", new JsonPrimitive(s.saveUpload(image))));
    }

    private Object uploadImages(Req q) {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> f : q.files.entrySet()) if (f.getKey().startsWith("image")) urls.add(s.saveUpload(f.getValue()));
        if (urls.size() == 0) throw new Fail("请选择图片");
        return new Msg("上传成功", Store.with("site_url", urls));
    }

    // ---- real-name certification ----

    private JsonObject need(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("need", u.has("certification") ? 0 : 1);
        return d;
    }

    /** need_confirm is 1 while a saved certification waits for the user to accept the info-sync agreement. */
    private JsonObject check(JsonObject u) {
        JsonObject d = new JsonObject();
        JsonElement c = u.get("certification");
        d.addProperty("need_confirm", c != null && !c.getAsJsonObject().get("confirmed").getAsBoolean() ? 1 : 0);
        d.add("content", s.texts.get("certification"));
        return d;
    }

    private Object confirm(Req q) {
        JsonObject u = user(q.get("mid"));
        if (!u.has("certification")) throw new Fail("请先完成实名认证");
        if (!"1".equals(q.get("accept"))) throw new Fail("未同意信息同步协议");
        u.getAsJsonObject("certification").addProperty("confirmed", true);
        return new Msg("确认成功", null);
    }

    private Object saveCertification(Req q) {
        JsonObject u = tokenUser(q);
        byte[] front = q.files.get("id_front"), back = q.files.get("id_back");
        if (front == null || front.length == 0) throw new Fail("请上传身份证正面");
        if (back == null || back.length == 0) throw new Fail("请上传身份证反面");
        if (q.get("real_name").trim().isEmpty()) throw new Fail("请输入姓名");
        if (!q.get("id_card").trim().matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式错误");
        JsonObject c = new JsonObject();
        c.addProperty("real_name", q.get("real_name").trim());
        c.addProperty("id_card", q.get("id_card").trim());
        c.addProperty("id_front", s.saveUpload(front));
        c.addProperty("id_back", s.saveUpload(back));
        c.addProperty("confirmed", false);
        u.add("certification", c);
        return new Msg("提交成功", check(u));
    }

    // ---- "Mine" tab ----

    /** The user's shop application, if any: {data: {id, shop_status, audi_remarks}}; {data: null} when there is none. */
    private Object merchantStatus(Req q) {
        for (JsonObject shop : s.shops) {
            if (!q.get("user_id").isEmpty() && q.get("user_id").equals(Store.str(shop, "user_id"))) {
                String status = Store.str(shop, "shop_status");
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.str(shop, "id"));
                d.addProperty("shop_status", status.isEmpty() ? 1 : Integer.parseInt(status));
                d.addProperty("audi_remarks", Store.str(shop, "audi_remarks"));
                String msg = "0".equals(status) ? "入驻申请审核中" : "2".equals(status) ? "审核未通过：" + Store.str(shop, "audi_remarks") : "操作成功";
                return new Msg(msg, Store.with("data", d));
            }
        }
        return Store.with("data", JsonNull.INSTANCE);
    }
}
