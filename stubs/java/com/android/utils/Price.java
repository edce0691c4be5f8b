// Stand-in for the helper library's price helper.
package com.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the helper library's price helper: amounts as text with two decimals (half up), and
 * an input that keeps at most a given number of decimals.
 */
public class Price {

    /**
     * The amount with two decimals, e.g. "3" gives "3.00" and "2.345" gives "2.35"; a value that is
     * absent or not a number gives "0.00".
     */
    public static String format(String value) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(Null.isNull(value) ? "0" : value.trim());
        } catch (NumberFormatException e) {
            decimal = BigDecimal.ZERO;
        }
        return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static void format(EditText editText) {
        format(editText, 2);
    }

    /**
     * Keeps at most the given number of decimals in what is typed into the field.
     */
    public static void format(final EditText editText, final int decimals) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > decimals) {
                    s.delete(dot + decimals + (decimals == 0 ? 0 : 1), s.length());
                }
            }
        });
    }
}
