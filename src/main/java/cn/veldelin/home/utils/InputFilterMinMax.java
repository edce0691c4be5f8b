package cn.veldelin.home.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Describe: 限制输入数字范围
 *
 */
public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The value checked is the existing text with the new input appended, e.g. dest "1"
            // plus source "5" gives 15. Anything that does not parse, including an empty result,
            // is rejected.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        // Returning "" drops the typed input, while null accepts it.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Both bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
