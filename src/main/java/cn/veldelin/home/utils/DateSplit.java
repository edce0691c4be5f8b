package cn.veldelin.home.utils;

import com.android.utils.Null;
import com.android.utils.Number;

import java.util.Calendar;

public class DateSplit {

    /**
     * Splits "HH:mm" into [hour, minute]. Any part missing from val keeps the current time, and a
     * null val returns the current time.
     */
    public static int[] splitTime(String val) {

        int[] time = new int[2];

        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        time[0] = ca.get(Calendar.HOUR_OF_DAY);
        time[1] = ca.get(Calendar.MINUTE);

        if (Null.isNull(val)) {
            return time;
        }

        String[] str = val.split(":");

        for (int i = 0; i < str.length; i++) {
            time[i] = Number.formatInt(str[i]);
        }

        return time;

    }


    /**
     * Splits "yyyy-MM-dd HH:mm:ss" into year, month, day, hour, minute and second. Parts that are
     * absent keep the current values, so "2020-03-05" gives the current time on that day.
     */
    public static int[] split(String val) {

        int[] time = new int[6];

        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        time[0] = ca.get(Calendar.YEAR);
        // Calendar months are zero-based. This array holds them 1 to 12.
        time[1] = ca.get(Calendar.MONTH) + 1;
        time[2] = ca.get(Calendar.DATE);


        time[3] = ca.get(Calendar.HOUR_OF_DAY);
        time[4] = ca.get(Calendar.MINUTE);
        time[5] = ca.get(Calendar.SECOND);

        if (Null.isNull(val)) {
            return time;
        }

        String[] str = val.split(" ");

        for (int j = 0; j < str.length; j++) {

            if (j == 0) {
                String[] str0 = str[j].split("-");
                for (int i = 0; i < str0.length; i++) {
                    time[i] = Number.formatInt(str0[i]);
                }
            }

            if (j == 1) {
                String[] str1 = str[j].split(":");
                for (int i = 0; i < str1.length; i++) {
                    time[i + 3] = Number.formatInt(str1[i]);
                }
            }


        }


        return time;

    }


}
