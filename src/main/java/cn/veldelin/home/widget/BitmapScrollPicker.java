/*
 * Draws each bitmap item of the ScrollPickerView wheel into the cell the base class gives it. In
 * the default mode the picture is stretched to fill the cell. In DRAW_MODE_SPECIFIED_SIZE it is
 * drawn at the size set by setDrawModeSpecifiedSize, centred in the cell. Both setters redraw at
 * once.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A ScrollPickerView of pictures.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /** The picture gets the size given by setDrawModeSpecifiedSize, centred in its cell; else it fills its cell. */
    public static final int DRAW_MODE_SPECIFIED_SIZE = 3;

    /**
     * Any value other than DRAW_MODE_SPECIFIED_SIZE, including the default 0, means fill the cell.
     */
    private int drawMode;
    private int specifiedWidth;
    private int specifiedHeight;
    /**
     * Reused on every drawItem call instead of being created for each item.
     */
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        invalidate();
    }

    public void setDrawModeSpecifiedSize(int width, int height) {
        specifiedWidth = width;
        specifiedHeight = height;
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, Bitmap item, int position, float top, int width, int height) {
        if (item == null) {
            return;
        }
        // The whole bitmap is the source, so it is scaled into dst without cropping.
        src.set(0, 0, item.getWidth(), item.getHeight());
        float w = width;
        float h = height;
        if (drawMode == DRAW_MODE_SPECIFIED_SIZE) {
            w = specifiedWidth;
            h = specifiedHeight;
        }
        // Example: a 100x80 picture in a 300x120 cell at top 40 gives left 100 and cellTop 40 + 20
        // = 60.
        float left = (width - w) / 2;
        float cellTop = top + (height - h) / 2;
        dst.set(left, cellTop, left + w, cellTop + h);
        canvas.drawBitmap(item, src, dst, null);
    }
}
