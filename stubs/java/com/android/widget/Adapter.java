// Stand-in for the helper library's ListView/GridView adapter.
package com.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.annotation.ViewUtils;
import com.android.app.page.BaseActivity;
import com.android.app.page.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's ListView/GridView adapter: a BaseAdapter over a list of items,
 * built for a BaseActivity or a BaseFragment. getView keeps one holder per row view (created by
 * onCreateHolder, fields bound by @ViewInject) and hands it to onBindView. Row clicks are wired by
 * the subclasses themselves through getOnItemClickListener.
 */
public abstract class Adapter<T, VH extends Adapter.ViewHolder> extends BaseAdapter {

    private BaseActivity activity;
    private BaseFragment fragment;
    private List<T> items = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener<T> onItemClickListener;

    public Adapter(BaseActivity activity) {
        this.activity = activity;
        observeEmpty();
    }

    public Adapter(BaseFragment fragment) {
        this.fragment = fragment;
        observeEmpty();
    }

    private void observeEmpty() {
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (emptyView != null)
                    emptyView.setVisibility(getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public abstract VH onCreateHolder(View convertView, ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, int position);

    /**
     * The activity this adapter was built for; null when it was built for a fragment.
     */
    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * The fragment this adapter was built for; null when it was built for an activity.
     */
    public BaseFragment getFragment() {
        return fragment;
    }

    public Context getContext() {
        return activity != null ? activity : fragment.getContext();
    }

    public View createView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Shows the given list (kept, not copied); null shows an empty list.
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The view shown while the list is empty and hidden while it has items, from the next data
     * change on.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateHolder(convertView, parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindView(holder, position);
        return convertView;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, List<T> items, int position);
    }

    /**
     * A row's views: the fields a subclass marks with @ViewInject are found in itemView.
     */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ViewUtils.inject(this, itemView);
        }
    }
}
