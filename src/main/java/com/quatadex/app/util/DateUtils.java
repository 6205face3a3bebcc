package com.quatadex.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time helpers: now in ms, epoch seconds to text, text to epoch seconds. */
public class DateUtils {
    /** Current time in milliseconds. */
    public static long getTimeStame() {
        return System.currentTimeMillis();
    }

    /** Epoch seconds as yyyy-MM-dd HH:mm:ss. */
    public static String secondToDate(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** Epoch seconds as yyyy-MM-dd. */
    public static String secondToDay(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** Epoch seconds as yyyy-MM-dd HH:mm. */
    public static String secondToDatemm(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** A yyyy-MM-dd HH:mm:ss text as epoch seconds (as text); "0" when it cannot be read. */
    public static String date2TimeStamp(String date) {
        try {
            // Integer division drops the milliseconds: "1970-01-01 00:00:01" parsed in UTC gives
            // 1000 ms, returned as "1".
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    private static String format(long seconds, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Output
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
