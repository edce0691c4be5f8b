// Stand-in for the helper library's banner: a ViewPager showing a BannerAdapter's pages.
package com.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.widget.BannerAdapter;

import java.util.List;

/**
 * Stand-in for the helper library's banner: a ViewPager showing a BannerAdapter's pages. In loop
 * mode it starts on the first item and, once a swipe settles on one of the two end copies, moves
 * to the same item in the middle without animation.
 */
public class BannerPager extends FrameLayout {

    private final ViewPager pager;
    private BannerAdapter<?> adapter;
    private OnBannerPagerClickListener listener;

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE || adapter == null || !adapter.isLoop())
                    return;
                int count = adapter.getCount();
                if (count == 0) return;
                int current = pager.getCurrentItem();
                if (current == 0) pager.setCurrentItem(count - 2, false);
                else if (current == count - 1) pager.setCurrentItem(1, false);
            }
        });
    }

    public void setAdapter(BannerAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setListener(listener);
        pager.setAdapter(adapter);
        showFirst();
    }

    /**
     * Gives the items to the adapter set before.
     */
    @SuppressWarnings("unchecked")
    public <T> void setItems(List<T> items) {
        ((BannerAdapter<T>) adapter).setItems(items);
        showFirst();
    }

    private void showFirst() {
        if (adapter.isLoop() && adapter.getCount() > 0)
            pager.setCurrentItem(1, false);
    }

    public void setOnPageClickListener(OnBannerPagerClickListener listener) {
        this.listener = listener;
        if (adapter != null) adapter.setListener(listener);
    }

    public ViewPager getPager() {
        return pager;
    }

    public interface OnBannerPagerClickListener {
        void onBannerPagerClick(int position);
    }
}
