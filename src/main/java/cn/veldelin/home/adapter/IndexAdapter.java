/*
 * Binds each row of the index list from one data entry. A row shows the fishing ground name, then
 * a subtitle with the week-formatted put time and the amount put. Below that it shows up to three
 * video thumbnails with their creation times. If there are no videos, a placeholder is shown
 * instead. The number of entries in getPutvideoUris picks which of the three thumbnail slots are
 * visible. Each thumbnail URL is the stored BASE_PIC_URL value followed by the entry's video uri.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PushFishInfoBody;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IndexAdapter extends BaseQuickAdapter<PushFishInfoBody.DataBean, BaseViewHolder> {


    /**
     * Used both for loading images and for reading the stored base URL.
     */
    private Context context;

    public IndexAdapter(Context context) {
        super(R.layout.adapter_index);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PushFishInfoBody.DataBean item) {
        holder.setText(R.id.tv_nametitle, item.getFishingGroundName());
        // Example: a put number of 50 makes the subtitle the formatted week, two spaces, then
        // "放鱼：50斤".
        holder.setText(R.id.tv_sub, DateFormat.formatWeek(item.getPutFishTime()) + "  放鱼：" + item.getPutFishNumber() + "斤");


        // Rows are recycled, so every branch sets all four containers' visibility. A null or empty
        // list shows only the placeholder.
        if (item.getPutvideoUris() == null || item.getPutvideoUris().size() == 0) {
            holder.getView(R.id.rl_noimg).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img1).setVisibility(View.GONE);
            holder.getView(R.id.ll_img2).setVisibility(View.GONE);
            holder.getView(R.id.ll_img3).setVisibility(View.GONE);
        } else if (item.getPutvideoUris().size() ==1) {
            holder.getView(R.id.rl_noimg).setVisibility(View.GONE);
            holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img2).setVisibility(View.GONE);
            holder.getView(R.id.ll_img3).setVisibility(View.GONE);
            // The base URL and the uri are joined with no separator; the same pattern is used for
            // every slot.
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(0).getVideoUri(), holder.getView(R.id.iv_pic1));
            holder.setText(R.id.tv_time1, item.getPutvideoUris().get(0).getCreateTime());
        } else if (item.getPutvideoUris().size() == 2) {
            holder.getView(R.id.rl_noimg).setVisibility(View.GONE);
            holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img3).setVisibility(View.GONE);
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(0).getVideoUri(), holder.getView(R.id.iv_pic1));
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(1).getVideoUri(), holder.getView(R.id.iv_pic2));
            holder.setText(R.id.tv_time1, item.getPutvideoUris().get(0).getCreateTime());
            holder.setText(R.id.tv_time2, item.getPutvideoUris().get(1).getCreateTime());
        } else if (item.getPutvideoUris().size() >=3) {
            holder.getView(R.id.rl_noimg).setVisibility(View.GONE);
            holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(0).getVideoUri(), holder.getView(R.id.iv_pic1));
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(1).getVideoUri(), holder.getView(R.id.iv_pic2));
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getPutvideoUris().get(2).getVideoUri(), holder.getView(R.id.iv_pic3));
            holder.setText(R.id.tv_time1, item.getPutvideoUris().get(0).getCreateTime());
            holder.setText(R.id.tv_time2, item.getPutvideoUris().get(1).getCreateTime());
            holder.setText(R.id.tv_time3, item.getPutvideoUris().get(2).getCreateTime());
        }


    }
}
