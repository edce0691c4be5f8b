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
            // The value checked is the text as it would read after the edit, e.g. dest "1"
            // plus source "5" at the end gives 15. An empty result is allowed so the field can be
            // cleared, a partial number that can still grow into the range is allowed, and
            // anything else that does not parse is rejected.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            if (result.isEmpty())
                return null;
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input)
                    || canReachRange(Math.min(min, max), Math.max(min, max), input))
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

    private boolean canReachRange(int lo, int hi, long c) {
        // True if appending digits to a non-negative partial value can reach [lo, hi].
        if (c < 0)
            return false;
        long from = c, to = c;
        while (from <= hi) {
            if (to >= lo)
                return true;
            from *= 10;
            to = to * 10 + 9;
        }
        return false;
    }
}
