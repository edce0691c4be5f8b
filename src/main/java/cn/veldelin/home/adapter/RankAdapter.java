/*
 * Binds ranking rows for PondRankBody.DataBean items through BaseQuickAdapter, which inflates
 * adapter_rank and calls convert for each row. The first three positions get a medal icon and a
 * coloured title in smaller text on a white background. Later positions show their rank, counted
 * from 1, in grey on the shape_rank background. Each row also shows the angler's avatar, name,
 * sex, catch, seat, fishing time and ground, and registers the address and avatar as child click
 * targets.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PondRankBody;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RankAdapter extends BaseQuickAdapter<PondRankBody.DataBean, BaseViewHolder> {
    private Context context;

    public RankAdapter(Context context) {
        super(R.layout.adapter_rank);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PondRankBody.DataBean item) {
        // Every branch sets visibility, colour, size and background on the same views. A recycled
        // row that last showed a medal therefore does not carry that styling to a plain rank, and
        // the reverse.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no1);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#FD9A39"));
            helper.setText(R.id.tv_rank, "冠军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10f);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no2);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#00B8FF"));
            helper.setText(R.id.tv_rank, "亚军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10f);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (helper.getAdapterPosition() == 2) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no3);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#FF6E30"));
            helper.setText(R.id.tv_rank, "季军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10f);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else {
            helper.getView(R.id.iv_rank).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.shape_rank);
            // The rank is the position plus one: position 3 shows 4 and position 9 shows 10.
            helper.setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(13f);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#999999"));
        }
        // The avatar URL is the stored BASE_PIC_URL prefix, or an empty string when none is
        // stored, followed by the item's head portrait URI.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getHeadPortraitUri(), helper.getView(R.id.iv_header), R.mipmap.ic_header);
        helper.setText(R.id.tv_name, item.getNickname());
        // Only the exact string M maps to the male label; any other value, null included, shows
        // the female label.
        helper.setText(R.id.tv_sex, "M".equals(item.getSex()) ? "男" : "女");
        helper.setText(R.id.tv_get, "鱼获:" + item.getBackFishTotalNum() + "斤");
        helper.setText(R.id.tv_areanum, "钓位号:" + item.getDistrict() + "区" + item.getNumber() + "号");
        helper.setText(R.id.tv_time, "垂钓时间：" + DateFormat.formatWeek(item.getFishingStartTime()));
        helper.setText(R.id.tv_address, item.getFishingGroundName());
        // Taps on these two views go to BaseQuickAdapter's child click listener rather than its
        // row click listener.
        helper.addOnClickListener(R.id.tv_address).addOnClickListener(R.id.iv_header);
    }
}
