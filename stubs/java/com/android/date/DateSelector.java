// Stand-in for the helper library's date/time picker, over the platform's DatePickerDialog and TimePickerDialog.
package com.android.date;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the helper library's date/time picker, over the platform's DatePickerDialog and
 * TimePickerDialog. The type sets what is picked and the text handed to the listener:
 * 1 "yyyy-MM-dd", 3 "yyyy-MM-dd HH:mm:ss" (seconds 00), 5 "HH:mm", 6 "yyyy-MM-dd HH:mm".
 */
public class DateSelector {

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    private final Builder builder;

    private DateSelector(Builder builder) {
        this.builder = builder;
    }

    private void show() {
        if (builder.type == 5) {
            showTime("");
            return;
        }
        final Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                if (builder.type == 3 || builder.type == 6) {
                    showTime(date + " ");
                } else {
                    select(date);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (builder.yearBefore >= 0) {
            Calendar min = Calendar.getInstance();
            min.set(today.get(Calendar.YEAR) - builder.yearBefore, Calendar.JANUARY, 1, 0, 0, 0);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        dialog.show();
    }

    private void showTime(final String date) {
        Calendar now = Calendar.getInstance();
        int hour = builder.hour >= 0 ? builder.hour : now.get(Calendar.HOUR_OF_DAY);
        int minute = builder.minute >= 0 ? builder.minute : now.get(Calendar.MINUTE);
        new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String time = String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute);
                select(date + time + (builder.type == 3 ? ":00" : ""));
            }
        }, hour, minute, true).show();
    }

    private void select(String value) {
        if (builder.listener != null) {
            builder.listener.onDateSelected(value);
        }
    }

    public static class Builder {

        private final Context context;
        private int type = 1;
        private int hour = -1;
        private int minute = -1;
        private int yearBefore = -1;
        private OnDateSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Hour first shown by the time picker.
         */
        public Builder hour(int hour) {
            this.hour = hour;
            return this;
        }

        /**
         * Minute first shown by the time picker.
         */
        public Builder minute(int minute) {
            this.minute = minute;
            return this;
        }

        /**
         * How many years before this one can be picked (from 1 January of that year).
         */
        public Builder yearBefore(int yearBefore) {
            this.yearBefore = yearBefore;
            return this;
        }

        public Builder listener(OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Shows the picker.
         */
        public DateSelector build() {
            DateSelector selector = new DateSelector(this);
            selector.show();
            return selector;
        }
    }
}
