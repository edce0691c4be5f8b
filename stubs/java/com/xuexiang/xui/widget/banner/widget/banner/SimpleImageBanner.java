// Stand-in for com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner (XUI), written from
// this app's callers: a ViewPager of pictures (through the ImageLoader given, else Glide) that
// turns to the next page every few seconds once startScroll is called, while it is on screen.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns pages every 5000 ms, wrapping to the first (with three pages, page 2 goes to (2+1)%3 = 0),
 * and stops posting once there are fewer than two pages; a null source shows nothing, each
 * setSource builds a new adapter, and reattaching after startScroll restarts the full delay, while
 * detaching cancels the pending turn.
 */
public class SimpleImageBanner extends FrameLayout {

    private static final long SCROLL_DELAY = 5000;

    private final ViewPager pager;
    private List<BannerItem> source = new ArrayList<>();
    private ImageLoader imageLoader;
    private boolean scrolling;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (source.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % source.size());
                postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public SimpleImageBanner setSource(List<BannerItem> list) {
        source = list == null ? new ArrayList<BannerItem>() : list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return source.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                String url = source.get(position).getImgUrl();
                if (imageLoader != null) {
                    imageLoader.displayImage(container.getContext(), url, imageView);
                } else {
                    Glide.with(container.getContext()).load(url).into(imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public void startScroll() {
        scrolling = true;
        removeCallbacks(nextPage);
        postDelayed(nextPage, SCROLL_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, SCROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
