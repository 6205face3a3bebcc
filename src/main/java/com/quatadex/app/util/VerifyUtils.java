package com.quatadex.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/** Emptiness and format checks, money formatting, dialling. */
public class VerifyUtils {
    /** True for null, blank text, and empty collections, maps and arrays. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        // Text of only whitespace counts as empty.
        if (obj instanceof CharSequence) return obj.toString().trim().length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        // Any other object, including 0 and false, is never empty.
        return false;
    }

    /** Two decimals, rounded half up: 12.5 -> "12.50". */
    public static String toDecimal(double value) {
        // Going through the String avoids the binary expansion: new BigDecimal(2.675) is 2.67499…
        // and would give "2.67", while "2.675" gives "2.68". NaN and infinity throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static double toDouble(String value) {
        // Null throws NullPointerException; text that is not a number throws
        // NumberFormatException.
        return Double.parseDouble(value.trim());
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Landline, with or without area code: 0851-12345678, 12345678. */
    public static boolean isFixedPhone(String phone) {
        // The area code is 3 or 4 digits starting with 0, and the hyphen is optional.
        return phone != null && phone.matches("(0\\d{2,3}-?)?\\d{7,8}");
    }

    /** 6 to 16 letters or digits. */
    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /** Bank card number: 15 to 19 digits passing the Luhn check. */
    public static boolean checkBankCard(String cardNo) {
        // matches() must cover the whole string, so spaces or dashes inside the number fail.
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) return false;
        int sum = 0;
        // pos counts from the rightmost digit, and every second digit is doubled; a doubled 7
        // gives 14, then 14 - 9 = 5.
        for (int i = cardNo.length() - 1, pos = 0; i >= 0; i--, pos++) {
            int d = cardNo.charAt(i) - '0';
            if (pos % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL needs no call permission; the user still has to press call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
