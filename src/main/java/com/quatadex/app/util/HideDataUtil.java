package com.quatadex.app.util;

/** Masks card and phone numbers for display. */
public class HideDataUtil {
    /** Keeps the first and last four digits: 6222********1234. */
    public static String hideCardNo(String cardNo) {
        if (cardNo == null) return "";
        // Eight characters or fewer are returned unmasked, since there would be nothing left to
        // hide.
        if (cardNo.length() <= 8) return cardNo;
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 4));
        // One star for each character beyond eight: a 16-digit card gets 8 stars.
        for (int i = 8; i < cardNo.length(); i++) sb.append('*');
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /** Keeps the first three and last four digits: 138****5678. */
    public static String hidePhoneNo(String phoneNo) {
        if (phoneNo == null) return "";
        if (phoneNo.length() < 7) return phoneNo;
        // Always exactly four stars, whatever the length; 7 characters in, 11 out.
        return phoneNo.substring(0, 3) + "****" + phoneNo.substring(phoneNo.length() - 4);
    }
}
