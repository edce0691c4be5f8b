/*
 * Runs a 60-second countdown on a button and formats dates and durations. The button is held
 * weakly, so ticks after it is collected do nothing. RunTimer starts the countdown and cancle
 * stops it. The two static helpers share no state with it.
 */
package cn.veldelin.home.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeUtils {
    /**
     * A weak reference, so the running timer does not keep the button alive.
     */
    WeakReference<Button> btCodeWr;

    private CountDownTimer timer;

    private String color;


    public TimeUtils(SuperButton sbChangePassword, String color) {
        btCodeWr = new WeakReference<>(sbChangePassword);
        this.color = color;
    }

    public void RunTimer() {
        // 59999 ms with 1000 ms ticks, so the first tick shows "59s" (59999 / 1000 = 59) and the
        // label counts down from there.
        timer = new CountDownTimer(60 * 1000 - 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btCodeWr.get() != null) {
                    btCodeWr.get().setClickable(false);
                    btCodeWr.get().setEnabled(false);//设置不能点击
                    btCodeWr.get().setText(millisUntilFinished / 1000 + "s");//设置倒计时时间

                    // Color.parseColor runs on every tick, and a color string it cannot parse
                    // throws.
                    btCodeWr.get().setTextColor(Color.parseColor(color));//设置文字颜色

                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label once the count reaches zero.
                if (btCodeWr.get() != null) {
                    btCodeWr.get().setText("重新获取");
                    btCodeWr.get().setTextColor(Color.parseColor(color));
                    btCodeWr.get().setClickable(true);
                    btCodeWr.get().setEnabled(true);
                }
                cancel();
            }
        }.start();
    }

    /**
     * Stops the countdown and drops the timer, so a second call does nothing.
     */
    public void cancle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date into its day of month and a Chinese weekday name, or returns null
     * if parsing fails.
     */
    public static Map<String, String> getDayOfWeek(String dateTime) {
        SimpleDateFormat simpledate = new SimpleDateFormat("yyyy-MM-dd");
        // This changes the default locale for the whole process, not just this call.
        Locale.setDefault(Locale.CHINA);
        String[] Days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(simpledate.parse(dateTime));
            int w = c.get(Calendar.DAY_OF_WEEK);
            int d = c.get(Calendar.DAY_OF_MONTH);
            Map<String, String> map = new HashMap<>();
            map.put("monthDay", d + "");
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to Days[0].
            map.put("weekDay", Days[w - 1]);
            return map;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * 把秒转时分秒
     */
    public static String stringForTime(long duration) {
        // Hours are not wrapped at 24, and the "00" pattern only pads: 3725 gives 01:02:05, and
        // 360000 gives 100:00:00.
        long second = duration % 60;
        long minute = (duration / 60) % 60;
        long hour = duration / 3600;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(hour) + ":" + df.format(minute) + ":" + df.format(second);
    }
}
