/*
 * An EditText that keeps scrolling touches for itself while its text can still scroll, and returns
 * them to its parent once the text reaches the top or the bottom. onMeasure works out the largest
 * scroll offset, onScrollChanged compares the current offset with it and sets mBottomFlag, and
 * dispatchTouchEvent then turns the rest of that gesture into ACTION_CANCEL. Each ACTION_DOWN
 * clears the flag, so every new gesture starts out owned by the EditText.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollViewEditText extends EditText {

    /**
     * The largest vertical scroll offset, worked out in onMeasure.
     */
    private int mOffsetHeight;
    private boolean mBottomFlag = false;

    public ScrollViewEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewEditText(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text height plus total vertical padding, minus the measured height; for example, 800 px
        // of text, 20 px of padding and a 300 px view give 520.
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }

        if (mBottomFlag) {
            // The event is turned into a cancel instead of being dropped, so the EditText ends its
            // own handling of the gesture while the parent is free to intercept.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    // 触摸本控件时，让父控件不拦截其Touch事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        // Skipped once an edge is reached, so the release made in onScrollChanged is not undone by
        // the next event.
        if (!mBottomFlag) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return ret;
    }

    /**
     * 内容滚动到顶部或底部时，允许父控件重新拦截Touch事件
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset: 0 is the top and mOffsetHeight is the bottom.
        if (t == mOffsetHeight || t == 0) {
            // 在底部或顶部
            this.getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
    }
}
