// Stand-in for the helper library's shape button: a Button whose fill colour can be set.
package com.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the helper library's shape button: a Button whose fill colour can be set.
 */
public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the button's shape background with the colour (a plain shape when it has none).
     */
    public void setSolid(int color) {
        Drawable background = getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(color);
        setBackground(shape);
    }
}
