/*
 * Validates an ID number after trimming and upper-casing it. The 18-character form needs 17
 * digits, a digit or X at the end, a real birth date not in the future, and a matching check
 * character. The 15-digit form needs only all digits and a real date read as 19yyMMdd.
 */
package com.quatadex.app.busvs.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Checks a mainland resident ID number (18 digits with check code, or the old 15-digit form). */
public class IdcardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) return false;
        String card = idCard.trim().toUpperCase(Locale.ROOT);
        if (card.length() == 15) {
            // Characters 6 to 11 hold the two-digit year, month and day, and "19" is put in front
            // to parse them.
            return card.matches("\\d{15}") && validDate("19" + card.substring(6, 12));
        }
        if (card.length() != 18 || !card.matches("\\d{17}[0-9X]")) return false;
        if (!validDate(card.substring(6, 14))) return false;
        int sum = 0;
        // Weighted sum of the first 17 digits; the remainder mod 11 picks the expected last
        // character from CHECK_CODES.
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * WEIGHTS[i];
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects dates like 19990230 instead of rolling them over.
        f.setLenient(false);
        try {
            return f.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
