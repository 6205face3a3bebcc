package com.quatadex.app;

import backend.BackendServer;

import cn.leo.click.SingleClickAspect;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatadex.app.start.Driver;
import com.quatadex.app.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertNotEquals;

/** The tests' common ground: one backend stand-in for the run, fresh state for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTest {
    protected static BackendServer server;
    protected static final String MOBILE = "13800000001", PWD = "abc12345";
    protected Driver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check keeps one server for the whole run: later test classes reuse it and the
        // property is set just once.
        if (server == null) {
            server = BackendServer.start(null);
            System.setProperty("quatadex.api", server.baseUrl());
        }
    }

    @Before
    public void freshState() throws Exception {
        // Resets the server's data before every test, so changes from earlier tests are gone
        // before the fresh driver opens any screen.
        server.reset();
        driver = new Driver();
        // the click aspect lives for the whole run while each test's clock starts again: forget earlier tests' clicks
        Field last = SingleClickAspect.class.getDeclaredField("lastClicks");
        // getDeclaredField with setAccessible reaches the field whatever its declared access.
        last.setAccessible(true);
        ((Map<?, ?>) last.get(SingleClickAspect.aspectOf())).clear();
    }

    /** Closes the test's screens, so that none of them (still subscribed to events) acts in a later test. */
    @After
    public void closeScreens() {
        // Goes from the top of the stack down and skips screens already destroyed, since
        // destroying one twice would fail.
        for (int i = driver.stack.size() - 1; i >= 0; i--) {
            if (!driver.stack.get(i).get().isDestroyed()) driver.stack.get(i).pause().stop().destroy();
        }
    }

    /** Logs the seed user in at the server and stores the answer as the app's log-in screens do. */
    protected void logInAtServer() throws IOException {
        // The answer's mid is stored as the openid, next to the token and the mobile.
        JsonObject data = serverLogin(MOBILE, PWD).getAsJsonObject("data");
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), data.get("mid").getAsString());
        SPUtils.setToken(RuntimeEnvironment.getApplication(), data.get("token").getAsString());
        SPUtils.setPhoneNo(RuntimeEnvironment.getApplication(), MOBILE);
    }

    /** The server's answer to index/login with these credentials (a new token when accepted). */
    protected JsonObject serverLogin(String mobile, String pwd) throws IOException {
        // Both values are URL-encoded so that a '&', '=' or '+' in them cannot split or change the
        // form.
        return post("index/login", "mobile=" + URLEncoder.encode(mobile, "UTF-8") + "&pwd=" + URLEncoder.encode(pwd, "UTF-8"));
    }

    /** The server's answer to a form post to this path, as the app's calls send it. */
    protected JsonObject post(String path, String form) throws IOException {
        // With doOutput set, HttpURLConnection sends a POST as application/x-www-form-urlencoded
        // unless told otherwise.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so such a reply fails the test instead of
        // being parsed.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Puts a line into the server's cart, as adding to the cart would. */
    protected JsonObject cartLine(int id, String userId, String goodsId, int number, String text) {
        // The same object goes into the server's cart, so tests can watch the server change its
        // number in place.
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("user_id", userId);
        l.addProperty("goods_id", goodsId);
        l.addProperty("number", number);
        l.addProperty("text", text);
        l.addProperty("type", 1);
        server.store.cart.add(l);
        return l;
    }

    /** The latest SMS code the server sent to this mobile. */
    protected String smsCode(String mobile) {
        String code = null;
        synchronized (server.log) {
            // The last matching line wins, so a resent code replaces an earlier one. The code is
            // the text after the line's last space.
            for (String line : server.log) if (line.startsWith("SMS to " + mobile + ": ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        // Fails with a message when no SMS went to this mobile, rather than returning null.
        assertNotEquals("no SMS sent to " + mobile, null, code);
        return code;
    }

    /** No update or notice dialog over the main screen. */
    protected void quietMain() {
        server.store.version.addProperty("version_no", "1.0.0");
        server.store.news.addProperty("status", 0);
    }
}
