// Stand-in for com.xuexiang.xui.widget.button.ButtonView (XUI), written from this app's callers: a
// centred text button whose fill colour and border are set from code (a rounded GradientDrawable).
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonView extends TextView {

    private GradientDrawable shape;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    private GradientDrawable shape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
        return shape;
    }

    public void setSolidColor(int color) {
        shape().setColor(color);
    }

    public void setStrokeColorAndWidth(int strokeWidth, int strokeColor) {
        shape().setStroke(strokeWidth, strokeColor);
    }
}
