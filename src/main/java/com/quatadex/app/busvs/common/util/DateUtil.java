package com.quatadex.app.busvs.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting for the business screens. */
public class DateUtil {
    /** Formats a time in epoch seconds with the given pattern. */
    public static String formatSeconds(long seconds, String pattern) {
        // Seconds to milliseconds, in the device's time zone and locale; e.g. 86400 with
        // "yyyy-MM-dd" is "1970-01-02" in UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
