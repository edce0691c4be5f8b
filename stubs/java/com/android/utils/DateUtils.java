// Stand-in for the helper library's date helper.
package com.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the helper library's date helper: the current time as text, parsing, and the
 * difference between two times.
 */
public class DateUtils {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String now() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not parse.
     */
    public static Date parse(String date) {
        return parse(date, PATTERN);
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Seconds since 1970 of the time in the pattern; 0 when it does not parse.
     */
    public static long parseToTimestamp(String date, String pattern) {
        Date value = parse(date, pattern);
        return value == null ? 0 : value.getTime() / 1000;
    }

    /**
     * Seconds from start to end (end minus start), both in the pattern.
     */
    public static long timeDiff(String start, String end, String pattern) {
        return parseToTimestamp(end, pattern) - parseToTimestamp(start, pattern);
    }
}
