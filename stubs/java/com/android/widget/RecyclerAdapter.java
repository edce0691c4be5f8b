// Stand-in for the helper library's RecyclerView adapter.
package com.android.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.annotation.ViewUtils;
import com.android.app.page.BaseActivity;
import com.android.app.page.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's RecyclerView adapter: a RecyclerView.Adapter over a list of
 * items, built for a BaseActivity or a BaseFragment. Holders are made by onCreateHolder (fields
 * bound by @ViewInject) and filled by onBindView. Row clicks are wired by the subclasses themselves
 * through getOnItemClickListener.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private BaseActivity activity;
    private BaseFragment fragment;
    private List<T> items = new ArrayList<>();
    private View emptyView;
    private Adapter.OnItemClickListener<T> onItemClickListener;

    public RecyclerAdapter(BaseActivity activity) {
        this.activity = activity;
        observeEmpty();
    }

    public RecyclerAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        observeEmpty();
    }

    private void observeEmpty() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (emptyView != null)
                    emptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindView(holder, position);
    }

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

    public T getItem(int position) {
        return items.get(position);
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

    public Adapter.OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Adapter.OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row's views: the fields a subclass marks with @ViewInject are found in itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }
}
