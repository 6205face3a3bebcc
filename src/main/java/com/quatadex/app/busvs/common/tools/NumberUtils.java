package com.quatadex.app.busvs.common.tools;

import java.math.BigDecimal;

/** Number formatting helpers. */
public class NumberUtils {
    /** Price with two decimals, rounded half up, e.g. 12.5 -> "12.50". */
    public static String formatPrice(double price) {
        // Going through the string keeps the decimal digits: 2.675 gives "2.68", where new
        // BigDecimal(2.675) would round to "2.67".
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
