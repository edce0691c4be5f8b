/*
 * Binds each angler row of a pond's take-back ranking. The first three positions get a medal icon,
 * a coloured label reading champion, runner-up or third place, and a white label background. Later
 * rows hide the icon and show their 1-based position in grey on a rank shape. Every row also shows
 * an avatar, nickname, sex, catch weight in jin, seat area and number, and fishing start time.
 * Rank comes only from list order, since nothing here sorts the items.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PondAllBackBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterPondAllBack extends BaseQuickAdapter<PondAllBackBody.DataBean.PutFishId1DtosBean, BaseViewHolder> {
    /**
     * Used to load avatars and to read the stored picture base URL.
     */
    private Context context;

    public AdapterPondAllBack(Context mContext) {
        super(R.layout.adater_allfishback);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PondAllBackBody.DataBean.PutFishId1DtosBean item) {
        // Each branch sets the icon visibility, label text, size, colour and background itself,
        // because recycled holders keep the previous row's values. If a branch skipped one of
        // these setters, a medal colour or white background could carry over into other rows.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no1);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#FD9A39"));
            helper.setText(R.id.tv_rank, "冠军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no2);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#00B8FF"));
            helper.setText(R.id.tv_rank, "亚军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else if (helper.getAdapterPosition() == 2) {
            helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_rank, R.mipmap.ic_rank_no3);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#FF6E30"));
            helper.setText(R.id.tv_rank, "季军");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(10);
            helper.setBackgroundRes(R.id.tv_rank, R.color.color_white);
        } else {
            helper.getView(R.id.iv_rank).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.tv_rank, R.drawable.shape_rank);
            // The position is 0-based, so adapter position 4 shows "5".
            helper.setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "");
            ((TextView) helper.getView(R.id.tv_rank)).setTextSize(13);
            helper.setTextColor(R.id.tv_rank, Color.parseColor("#999999"));
        }
        // The avatar URL is the prefix stored under "BASE_PIC_URL" joined with the item's relative
        // path, and ic_header is the fallback image.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getHeadPortraitUri(), helper.getView(R.id.iv_header), R.mipmap.ic_header);
        helper.setText(R.id.tv_name, item.getNickname());
        // Only an exact "W" shows female, and any other value shows male. Calling equals on the
        // literal keeps a null sex from throwing.
        helper.setText(R.id.tv_sex, "W".equals(item.getSex()) ? "女" : "男");
        helper.setText(R.id.tv_get, "鱼获:" + item.getBackFishTotalNum() + "斤");
        helper.setText(R.id.tv_areanum, "钓位号:" + item.getDistrict() + "区" + item.getNumber() + "号");
        helper.setText(R.id.tv_time, "垂钓时间：" + item.getFishingStartTime());
        // Avatar taps reach the adapter's item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_header);

    }
}
