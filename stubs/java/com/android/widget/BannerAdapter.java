// Stand-in for the helper library's banner page adapter, shown by a BannerPager.
package com.android.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.view.BannerPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's banner page adapter, shown by a BannerPager. Each page's view
 * comes from getView (given a view of a removed page to reuse, or null). In loop mode (the
 * default) the pages are the last item, every item, then the first item again, so pager
 * position p shows item p - 1 and getItem takes pager positions.
 */
public abstract class BannerAdapter<T> extends PagerAdapter {

    private final Context context;
    private List<T> items = new ArrayList<>();
    private boolean loop = true;
    private BannerPager.OnBannerPagerClickListener listener;
    private final List<View> removedViews = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.context = context;
    }

    protected abstract View getView(LayoutInflater inflater, int position, View convertView, ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public Context getContext() {
        return context;
    }

    /**
     * Shows the given list; null shows no pages.
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    /**
     * The item shown at the given pager position.
     */
    public T getItem(int position) {
        int size = items.size();
        return loop ? items.get((position - 1 + size) % size) : items.get(position);
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        notifyDataSetChanged();
    }

    public BannerPager.OnBannerPagerClickListener getListener() {
        return listener;
    }

    public void setListener(BannerPager.OnBannerPagerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        int size = items.size();
        return loop && size > 0 ? size + 2 : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = removedViews.isEmpty() ? null : removedViews.remove(removedViews.size() - 1);
        View view = getView(LayoutInflater.from(context), position, convertView, container);
        onBindViewHolder(new ViewHolder(view), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        removedViews.add((View) object);
    }

    /**
     * Every page is built again after a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
