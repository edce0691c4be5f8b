/*
 * Shows the chosen image paths as a RecyclerView grid and adds one "add" cell after them while
 * fewer than the maximum are chosen. The path list is replaced by setSelectList, which does not
 * redraw, or by update, which does. getItemCount, isShowAddItem and getItemViewType together place
 * the add cell at index mList.size(). Tapping the add cell calls the add-picture listener. Tapping
 * a picture's delete area removes that path and refreshes the grid, then calls the child listener.
 * Tapping the picture itself calls the item listener, if one was set.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.veldelin.home.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {

    /**
     * View type ids; TYPE_CAMERA marks the add cell, and both types use the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Holds the reference passed in, not a copy, so a delete tap removes the path from the
     * caller's own list.
     */
    private List<String> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnAddPicClickListener mOnAddPicClickListener;
    /**
     * Maximum number of paths; once the list reaches it, the add cell disappears.
     */
    private int mSelectMax = 9;

    protected OnItemClickListener mItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
    public interface OnItemChildClickListener {
        void onItemClick(int position, View v);
    }

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Does not notify, so a new maximum only shows after the next refresh.
     */
    public void setSelectMax(int mSelectMax) {
        this.mSelectMax = mSelectMax;
    }

    /**
     * Unlike update, this does not redraw the grid.
     */
    public void setSelectList(List<String> mList){
        this.mList = mList;
    }

    public void update(List<String> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with max 9: three paths give 4 cells, the last one being the add cell; nine
        // paths give 9 cells and no add cell.
        if (mList.size() < mSelectMax) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position)
                ? TYPE_CAMERA
                : TYPE_PICTURE;
    }

    @Override
    public ImageSelectGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_select_image_grid_item, parent, false);
        return new ImageSelectGridAdapter.ViewHolder(view);
    }

    /**
     * Matches only the slot one past the last path, and that slot exists only while the list is
     * below the maximum.
     */
    private boolean isShowAddItem(int position) {
        return position == mList.size();
    }

    @Override
    public void onBindViewHolder(ImageSelectGridAdapter.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // Both types share one layout and holders are recycled, so each branch sets the image,
            // the click handler and the delete area's visibility itself.
            holder.ivSelectPic.setImageResource(R.mipmap.ic_add);
            holder.ivSelectPic.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete area's space, so the add cell keeps the
            // same layout size.
            holder.llDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
            holder.llDelete.setOnClickListener(v -> {
                // Reads the position at click time because earlier removals may have shifted this
                // cell since it was bound.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION) {
                    mList.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the cells from the removed index onward, so their positions and the
                    // trailing add cell are recomputed.
                    notifyItemRangeChanged(index, mList.size());
                }
                onItemChildClickListener.onItemClick(position,v);
            });
            String path = mList.get(position);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(holder.ivSelectPic);
            // The listener is only attached when one is already set at bind time; cells bound
            // earlier keep what they had.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectPic;
        LinearLayout llDelete;

        public ViewHolder(View view) {
            super(view);
            ivSelectPic = view.findViewById(R.id.iv_select_pic);
            llDelete = view.findViewById(R.id.ll_delete);
        }
    }

    /**
     * 设置添加图片点击事件
     */
    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Takes effect only for cells bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    /**
     * The delete handler calls this listener without a null check, so it must be set before any
     * delete area can be tapped.
     */
    public void setOnItemChileClickListener(OnItemChildClickListener listener){
        this.onItemChildClickListener = listener;
    }
}
