/*
 * Reformats date-time strings for display, mostly into patterns with Chinese labels. The format
 * overloads parse a "yyyy-MM-dd HH:mm:ss" string and render it again with one of the pattern
 * constants. formatWeek and formatMonthDayWeek instead parse through DateUtils and build the text
 * by hand, adding a weekday name.
 */
package cn.veldelin.home.utils;

import com.android.utils.DateUtils;
import com.android.utils.Null;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormat {

    public static final String YYYY_MM_DD_HH_MM_STAR = "yyyy-MM-dd HH:mm";
    public static final String CHINESS_YYYY_MM_DD_HH_MM_ALL = "yyyy年MM月dd日 HH点mm分";
    public static final String CHINESS_YYYY_MM_DD = "yyyy年MM月dd日";
    public static final String CHINESS_YYYY_MM_DD_HH_MM_STAR = "yyyy年MM月dd日 HH:mm";
    public static final String CHINESS_YYYY_MM_DD_HH_MM_HOUR = "yyyy年MM月dd日 HH时mm分";

    public static String format(String date) {

        return format(date, CHINESS_YYYY_MM_DD_HH_MM_STAR);
    }

    public static String formatNoSecond(String str) {
        return format(str, YYYY_MM_DD_HH_MM_STAR);
    }

    public static String formatYMD(String str) {

        return format(str, CHINESS_YYYY_MM_DD);
    }

    public static String format(String date, String formatStr) {
        if (Null.isNull(date)) {
            return "";
        }
        // Anything shorter than 16 characters, the length of "yyyy-MM-dd HH:mm", is not treated as
        // a full timestamp and comes back unchanged.
        if (date.length() < 16) {
            return date;
        }
        // The input must carry seconds: a 16-character value without ":ss" makes parse throw, and
        // the method then returns the empty string. Text after the seconds is ignored.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat(formatStr);
        String str = "";
        try {
            str = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String formatWeek(String date) {

        if (Null.isNull(date)) {
            return "";
        }
        // A value that already holds both 月 and 日 is treated as formatted and returned as it is.
        if (date.contains("月") && date.contains("日")) {
            return date;
        }


        DecimalFormat formatInt = new DecimalFormat("00");
        Date date1 = DateUtils.parse(date);
        if (date1 == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // this Sunday-first array.
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        // MONTH is zero-based, hence the +1. The "00" pattern pads each field, so month 3 and
        // minute 5 become "03" and "05".
        String str = c.get(Calendar.YEAR) + "年"
                + formatInt.format((c.get(Calendar.MONTH)) + 1) + "月"
                + formatInt.format((c.get(Calendar.DAY_OF_MONTH))) + "日 "
                + weekOfDays[c.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + formatInt.format(c.get(Calendar.HOUR_OF_DAY))
                + ":"
                + formatInt.format(c.get(Calendar.MINUTE));
        return str;

    }

    /**
     * Works like formatWeek but leaves out the year, giving "MM月dd日 weekday HH:mm".
     */
    public static String formatMonthDayWeek(String date) {

        if (Null.isNull(date)) {
            return "";
        }

        if (date.length() == 0) {
            return "";
        }

        if (date.contains("月") && date.contains("日")) {
            return date;
        }

        DecimalFormat formatInt = new DecimalFormat("00");
        Date date1 = DateUtils.parse(date);

        if (date1 == null) {
            return "";
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        String str = formatInt.format((c.get(Calendar.MONTH)) + 1) + "月"
                + formatInt.format((c.get(Calendar.DAY_OF_MONTH))) + "日 "
                + weekOfDays[c.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + formatInt.format(c.get(Calendar.HOUR_OF_DAY))
                + ":"
                + formatInt.format(c.get(Calendar.MINUTE));
        return str;

    }



}
