package cn.veldelin.home.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Builds texts with an image inside.
 */
public class SpanableStringUtils {

    /**
     * text preceded by the drawable resId, at the drawable's own size.
     */
    public static CharSequence createImageSpannable(Context context, String text, int resId) {
        SpannableString spannable = new SpannableString("  " + text);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
