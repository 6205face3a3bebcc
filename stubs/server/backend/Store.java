/*
 * The backend stand-in's state, in memory for the life of one server: what it starts with comes from
 * the plain data file seed.json beside it (or the file named by -Dbackend.data), and the routes change
 * it as the app calls them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    BackendServer server;
    public JsonObject version;
    public JsonObject news;
    public final List<JsonObject> slides = new ArrayList<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> groups = new ArrayList<>();
    public final List<JsonObject> goods = new ArrayList<>();
    public final List<JsonObject> shops = new ArrayList<>();
    public final List<JsonObject> market = new ArrayList<>();
    /** Limited-buy goods (good/rushlist, good/index), with ids from 101 on, apart from the goods' ids. */
    public final List<JsonObject> rushGoods = new ArrayList<>();
    /** Open group buys of goods (Rushbuy/assemblelist). */
    public final List<JsonObject> assembles = new ArrayList<>();
    /** Cart lines: {id, user_id, goods_id (goodsById), number, text (the chosen spec), type}. */
    public final List<JsonObject> cart = new ArrayList<>();
    /** Favourites: {id, user_id, types (1 goods, 2 shop), goog_id}. */
    public final List<JsonObject> collections = new ArrayList<>();
    /** Shipping addresses: {id, mid, username, phone, province, city, area, address, is_default (1 or 0)}. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Regions to pick an address's province, city and area from: {id, parent_id (0 for a province), city_name}. */
    public final List<JsonObject> regions = new ArrayList<>();
    /** Bound bank cards for quick pay: {uid, real_name, yhk_number, yhk_name, bankName, yhk_img, agreeid, mobile (the card's SMS phone), ...}. */
    public final List<JsonObject> bankCards = new ArrayList<>();
    /**
     * Orders placed, newest last, one goods line each: {id, order_no, main_order_no (shared by the orders paid
     * together), mid, phone, shop_id, goods_id, goods_title, goods_logo, text (spec), number, price (unit), total,
     * freight, address fields (username, phone as tel, province, city, area, address), remark, type (1 mall, 2
     * limited-buy, 5 group buy), assemble fields, status (-1 cancelled, 0 unpaid, 1 paid awaiting shipment,
     * 2 shipped, 3 received awaiting review, 4 group buy forming, others as the app's order screens read them),
     * pay_type, create_time (seconds), and what later steps add (express, review, refund)}.
     */
    public final List<JsonObject> orders = new ArrayList<>();
    /**
     * Payments that are not goods orders, by logid: {id, uid, kind ("recharge" balance top-up, "welfare" donation, ...),
     * amount, status (0 unpaid, 1 paid), pay_type (0 balance, 1 WeChat Pay, 2 Alipay, 5 bank card), create_time (seconds)}.
     */
    public final List<JsonObject> payLogs = new ArrayList<>();
    public final List<JsonObject> withdrawals = new ArrayList<>();
    public final List<JsonObject> goldShares = new ArrayList<>();
    public final List<JsonObject> statements = new ArrayList<>();
    public final List<JsonObject> vipLevels = new ArrayList<>();
    public final List<JsonObject> upgrades = new ArrayList<>();
    public final List<JsonObject> invoices = new ArrayList<>();
    public final List<JsonObject> seckillGoods = new ArrayList<>();
    public final List<JsonObject> consignments = new ArrayList<>();
    public final List<JsonObject> delivers = new ArrayList<>();
    public final List<JsonObject> outGoods = new ArrayList<>();
    public final List<JsonObject> merchantCates = new ArrayList<>();
    public final List<JsonObject> shopPayments = new ArrayList<>();
    public final List<JsonObject> shopCash = new ArrayList<>();
    public final List<JsonObject> marketOrders = new ArrayList<>();
    public final List<JsonObject> gathers = new ArrayList<>();
    public final List<JsonObject> gatherOrders = new ArrayList<>();
    public final List<JsonObject> auctions = new ArrayList<>();
    public final List<JsonObject> bids = new ArrayList<>();
    public final List<JsonObject> articles = new ArrayList<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    /** Accounts: {id, phone, pwd and paypwd as SHA-256 hex, token, openid, nickname, ..., certification}. */
    public final List<JsonObject> users = new ArrayList<>();
    /** SMS codes issued, by purpose + ":" + mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by the name they are served under (/static/<name>). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Texts the account screens show: protocol (registration agreement), certification (info-sync agreement). */
    public JsonObject texts;
    /** Whether balance sharing is open (data 1/0) and its fee (transfer_poundage). */
    public JsonObject goldshare;

    static Store load() throws IOException {
        String file = System.getProperty("backend.data", "");
        try (InputStream in = !file.isEmpty() ? new FileInputStream(file) : Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Store s = new Store();
            s.version = seed.getAsJsonObject("version");
            s.news = seed.getAsJsonObject("news");
            fill(s.slides, seed.getAsJsonArray("slides"));
            fill(s.categories, seed.getAsJsonArray("categories"));
            fill(s.groups, seed.getAsJsonArray("groups"));
            fill(s.goods, seed.getAsJsonArray("goods"));
            fill(s.shops, seed.getAsJsonArray("shops"));
            fill(s.market, seed.getAsJsonArray("market"));
            fill(s.users, seed.getAsJsonArray("users"));
            fill(s.rushGoods, seed.getAsJsonArray("rush_goods"));
            fill(s.assembles, seed.getAsJsonArray("assembles"));
            fill(s.addresses, seed.getAsJsonArray("addresses"));
            fill(s.regions, seed.getAsJsonArray("regions"));
            fill(s.bankCards, seed.getAsJsonArray("bank_cards"));
            fill(s.orders, seed.getAsJsonArray("orders"));
            fill(s.payLogs, seed.getAsJsonArray("pay_logs"));
            fill(s.withdrawals, seed.getAsJsonArray("withdrawals"));
            fill(s.goldShares, seed.getAsJsonArray("gold_shares"));
            fill(s.statements, seed.getAsJsonArray("statements"));
            fill(s.vipLevels, seed.getAsJsonArray("vip_levels"));
            fill(s.upgrades, seed.getAsJsonArray("upgrades"));
            fill(s.invoices, seed.getAsJsonArray("invoices"));
            fill(s.seckillGoods, seed.getAsJsonArray("seckill_goods"));
            fill(s.consignments, seed.getAsJsonArray("consignments"));
            fill(s.delivers, seed.getAsJsonArray("delivers"));
            fill(s.outGoods, seed.getAsJsonArray("out_goods"));
            fill(s.merchantCates, seed.getAsJsonArray("merchant_cates"));
            fill(s.shopPayments, seed.getAsJsonArray("shop_payments"));
            fill(s.shopCash, seed.getAsJsonArray("shop_cash"));
            fill(s.marketOrders, seed.getAsJsonArray("market_orders"));
            fill(s.gathers, seed.getAsJsonArray("gathers"));
            fill(s.gatherOrders, seed.getAsJsonArray("gather_orders"));
            fill(s.auctions, seed.getAsJsonArray("auctions"));
            fill(s.bids, seed.getAsJsonArray("bids"));
            fill(s.articles, seed.getAsJsonArray("articles"));
            fill(s.notices, seed.getAsJsonArray("notices"));
            fill(s.complaints, seed.getAsJsonArray("complaints"));
            s.texts = seed.getAsJsonObject("texts");
            s.goldshare = seed.getAsJsonObject("goldshare");
            return s;
        }
    }

    /** The user with this id, or null. */
    public synchronized JsonObject user(String id) {
        for (JsonObject u : users) if (str(u, "id").equals(id)) return u;
        return null;
    }

    /** The goods or limited-buy goods with this id (their ids don't overlap), or null. */
    public synchronized JsonObject goodsById(String id) {
        for (JsonObject g : goods) if (str(g, "id").equals(id)) return g;
        for (JsonObject g : rushGoods) if (str(g, "id").equals(id)) return g;
        return null;
    }

    /** The user with this mobile number, or null. */
    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    /** True when the text matches the user's pay password. */
    public static boolean payPwdOk(JsonObject user, String text) {
        return str(user, "paypwd").equals(hash(text));
    }

    static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps an uploaded file and gives the path it is served under. */
    public synchronized String saveUpload(byte[] bytes) {
        String name = "upload_" + (uploads.size() + 1) + ".png";
        uploads.put(name, bytes);
        return "/static/" + name;
    }

    private static void fill(List<JsonObject> into, JsonArray from) {
        if (from != null) for (JsonElement e : from) into.add(e.getAsJsonObject());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
