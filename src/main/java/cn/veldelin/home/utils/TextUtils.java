/*
 * Builds styled text where one range gets its own size and color.
 */
package cn.veldelin.home.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextUtils {

    /**
     * Start is inclusive and end exclusive; the size is in pixels, and the exclusive flags keep
     * text typed at either edge unstyled.
     */
    public static Spannable modifyPartText(String text, int start, int end, int textSize, int color) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(textSize), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


}
