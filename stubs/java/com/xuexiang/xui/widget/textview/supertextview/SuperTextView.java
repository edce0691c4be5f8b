// Stand-in for com.xuexiang.xui.widget.textview.supertextview.SuperTextView (XUI), written from
// this app's callers: a row with a left, a centre and a right text (set from code, or in a layout
// by the attributes sLeftTextString, sCenterTextString, sRightTextString), and an optional
// picture to the right of the centre text.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        rightView = new TextView(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only these three texts are read from a layout, with each attribute looked up by name at
        // run time. XUI's SuperTextView applies many more of its attributes, such as colours,
        // sizes and icons.
        leftView.setText(layoutText(context, attrs, "sLeftTextString"));
        centerView.setText(layoutText(context, attrs, "sCenterTextString"));
        rightView.setText(layoutText(context, attrs, "sRightTextString"));
    }

    private static CharSequence layoutText(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = array.getText(0);
        array.recycle();
        return text;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        centerView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
