// Stand-in for the helper library's pull-to-refresh layout around one list.
package com.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for the helper library's pull-to-refresh layout around one list. Pulling down, or
 * setRefreshing(true) from code, shows the refresh indicator and calls onSwipeRefresh; dragging up
 * when the list cannot scroll further down calls onSwipeLoad once until setLoading(false).
 */
public class SwipeRequestLayout extends SwipeRefreshLayout {

    private OnSwipeRefreshListener onSwipeRefreshListener;
    private OnSwipeLoadListener onSwipeLoadListener;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SwipeRequestLayout(Context context) {
        this(context, null);
    }

    public SwipeRequestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onSwipeRefreshListener != null)
                    onSwipeRefreshListener.onSwipeRefresh();
            }
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        this.onSwipeRefreshListener = listener;
    }

    public void setOnSwipeLoadListener(OnSwipeLoadListener listener) {
        this.onSwipeLoadListener = listener;
    }

    /**
     * true shows the indicator and asks the listener to refresh; false hides it.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing && onSwipeRefreshListener != null)
            onSwipeRefreshListener.onSwipeRefresh();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View list = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
                if (downY - event.getY() > touchSlop && list != null && !list.canScrollVertically(1)
                        && !loading && !isRefreshing() && onSwipeLoadListener != null) {
                    loading = true;
                    onSwipeLoadListener.onSwipeLoad();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnSwipeRefreshListener {
        void onSwipeRefresh();
    }

    public interface OnSwipeLoadListener {
        void onSwipeLoad();
    }
}
