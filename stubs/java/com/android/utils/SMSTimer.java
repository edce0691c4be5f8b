// Stand-in for the helper library's SMS code timer.
package com.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for the helper library's SMS code timer: a 60 s countdown shown on the button, which
 * stays disabled meanwhile and gets its text back at the end or on cancel.
 */
public class SMSTimer {

    private static final long TOTAL = 60 * 1000;
    private final TextView view;
    private CharSequence text;
    private CountDownTimer timer;

    public SMSTimer(TextView view) {
        this.view = view;
    }

    public void start() {
        cancel();
        text = view.getText();
        view.setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    private void reset() {
        timer = null;
        view.setText(text);
        view.setEnabled(true);
    }
}
