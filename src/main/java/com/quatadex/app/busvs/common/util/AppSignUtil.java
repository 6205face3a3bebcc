/*
 * Builds signed request parameters. Caller values are copied as strings into a key-sorted map, and
 * token, nonce and timestamp are added. The pairs are joined in key order as k=v separated by &,
 * and the MD5 of that text is added as "sign". Each call draws a new nonce and timestamp, so the
 * sign differs even for equal input.
 */
package com.quatadex.app.busvs.common.util;

import com.lzy.okgo.model.HttpParams;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.util.SPUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/** Signs request parameters: adds token, nonce, timestamp and sign = MD5 of the key-sorted k=v&... string. */
public class AppSignUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static HttpParams genAppSign(Map<String, ?> map) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (map != null) {
            // Null values become empty strings so they still take part in the signed text.
            for (Map.Entry<String, ?> e : map.entrySet()) sorted.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // Same rule as the screens that sign by hand: no token is sent as the text "null".
        String token = XFBaseApplication.getInstance() == null ? null : SPUtils.getToken(XFBaseApplication.getInstance());
        // This overwrites any "token" entry the caller passed in.
        sorted.put("token", token == null || token.equals("") ? "null" : token);
        sorted.put("nonce", randomChar());
        sorted.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // For {b=2, a=1} the signed text is "a=1&b=2&nonce=…&timestamp=…&token=…". Values are not
        // URL-encoded, and "sign" itself is not part of the text.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        HttpParams params = new HttpParams();
        params.put(sorted);
        params.put("sign", md5(sb.toString()));
        return params;
    }

    /** Random 16-character alphanumeric string. */
    public static String randomChar() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the hex string is always 32 characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
