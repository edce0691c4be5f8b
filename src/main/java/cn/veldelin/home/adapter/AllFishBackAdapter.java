/*
 * Shows a ranking of return-fish entries, one user per row, with the rank taken from the row's
 * adapter position. The first three positions get a medal icon and a title text; later rows show
 * position plus one inside a badge background. Each row also binds the avatar, nickname, sex,
 * catch weight, seat and last fishing time. Taps on the avatar are reported through
 * BaseQuickAdapter's child click listener.
 */
package cn.veldelin.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.BackFishAllBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllFishBackAdapter extends BaseQuickAdapter<BackFishAllBody.DataBean.SubListBean, BaseViewHolder> {
    private Context context;

    public AllFishBackAdapter(Context context) {
        super(R.layout.adater_allfishback);
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, BackFishAllBody.DataBean.SubListBean item) {
        // The rank depends only on adapter position, so entries must already arrive in ranked
        // order. Each branch sets visibility, background, text, size and color, so a recycled row
        // drops its old medal styling.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no1);
            holder.setTextColor(R.id.tv_rank, Color.parseColor("#FD9A39"));
            holder.setText(R.id.tv_rank, "冠军");
            ((TextView) holder.getView(R.id.tv_rank)).setTextSize(10);
            // The top three ranks use a plain white background behind their title text instead of
            // the badge shape.
            holder.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (holder.getAdapterPosition() == 1) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no2);
            holder.setTextColor(R.id.tv_rank, Color.parseColor("#00B8FF"));
            holder.setText(R.id.tv_rank, "亚军");
            ((TextView) holder.getView(R.id.tv_rank)).setTextSize(10);
            holder.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (holder.getAdapterPosition() == 2) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no3);
            holder.setTextColor(R.id.tv_rank, Color.parseColor("#FF6E30"));
            holder.setText(R.id.tv_rank, "季军");
            ((TextView) holder.getView(R.id.tv_rank)).setTextSize(10);
            holder.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else {
            // Example: adapter position 3 hides the medal and shows "4" at size 13 in gray on the
            // shape_rank badge.
            holder.getView(R.id.iv_rank).setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.tv_rank, R.drawable.shape_rank);
            holder.setText(R.id.tv_rank, (holder.getAdapterPosition() + 1) + "");
            ((TextView) holder.getView(R.id.tv_rank)).setTextSize(13);
            holder.setTextColor(R.id.tv_rank, Color.parseColor("#999999"));
        }

        // The avatar URL is BASE_PIC_URL from DataStorage, defaulting to "", followed by the
        // item's portrait URI; ic_header is passed as the fallback image.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getHeadPortraitUri(), holder.getView(R.id.iv_header), R.mipmap.ic_header);
        holder.setText(R.id.tv_name, item.getNickname());
        // Only the value "W" shows the female label; any other value shows the male label.
        holder.setText(R.id.tv_sex, Null.value(item.getSex()).equals("W") ? "女" : "男");
        holder.setText(R.id.tv_get, "鱼获:" + item.getBackFishTotalNum() + "斤");
        // The seat text joins the district and the seat number into one label.
        holder.setText(R.id.tv_areanum, "钓位:" + item.getDistrict() + "区" + item.getNumber() + "号");
        holder.setText(R.id.tv_time, "垂钓时间：" + Null.value(item.getRecentlyBackFishTime()));
        holder.addOnClickListener(R.id.iv_header);
    }
}
