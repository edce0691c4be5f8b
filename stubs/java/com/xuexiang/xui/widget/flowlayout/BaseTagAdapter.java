// Stand-in for com.xuexiang.xui.widget.flowlayout.BaseTagAdapter (XUI), written from this app's
// callers: a list adapter of tags, each inflated from getLayoutId() and bound by convert, that
// also keeps which tag positions are selected (shown by FlowTagLayout as the selected state).
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter<T, H> extends BaseAdapter {

    protected Context mContext;
    private final List<T> tags = new ArrayList<>();
    final List<Integer> selectedPositions = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    protected abstract int getLayoutId();

    public void addTags(List<T> list) {
        tags.addAll(list);
        notifyDataSetChanged();
    }

    /** Makes position the only selected tag. */
    public void setSelectedPosition(int position) {
        select(position);
        notifyDataSetChanged();
    }

    void select(int position) {
        selectedPositions.clear();
        selectedPositions.add(position);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
