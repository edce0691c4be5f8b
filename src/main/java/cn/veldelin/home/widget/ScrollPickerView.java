package cn.veldelin.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items that shows visibleItemCount rows around the selected one and rolls,
 * wrapping around, to a given item. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    private List<T> data = new ArrayList<>();
    private int visibleItemCount = 3;
    private int selectedPosition;
    /** How far, in items, the wheel has rolled past the selected item (0 to 1). */
    private float offset;
    private boolean disallowTouch;
    private OnSelectedListener listener;
    private ValueAnimator animator;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        invalidate();
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        offset = 0;
        invalidate();
    }

    /**
     * Shows value without rolling, as the item the wheel starts from.
     */
    public void setDefaultValue(int value) {
        setSelectedPosition(value);
    }

    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !disallowTouch && super.onTouchEvent(event);
    }

    /**
     * Rolls at least two full turns and stops on position within duration ms, then reports it to
     * the OnSelectedListener.
     */
    public void autoScrollFast(final int position, long duration) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        final int start = selectedPosition;
        int steps = 2 * size + ((position - start) % size + size) % size;
        animator = ValueAnimator.ofFloat(0, steps);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rolled = (float) animation.getAnimatedValue();
                selectedPosition = (start + (int) rolled) % data.size();
                offset = rolled - (int) rolled;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onSelected(ScrollPickerView.this, position);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0 || visibleItemCount <= 0) {
            return;
        }
        int itemHeight = getHeight() / visibleItemCount;
        int middle = visibleItemCount / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Rows from one above the view to one below it, moved up by the rolled part of an item.
        for (int row = -1; row <= visibleItemCount; row++) {
            int position = ((selectedPosition + row - middle) % size + size) % size;
            float top = (row - offset) * itemHeight;
            drawItem(canvas, data.get(position), position, top, getWidth(), itemHeight);
        }
        canvas.restore();
    }

    /**
     * Draws item in the cell of the given width and height whose top is at top.
     */
    protected abstract void drawItem(Canvas canvas, T item, int position, float top, int width, int height);

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
