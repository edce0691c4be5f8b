/*
 * Lists fishing grounds with their date and a podium of up to three top users taken from each
 * item's rank list. Each bind first blanks all three podium slots, then fills as many slots as the
 * rank list has entries, capped at three. The podium container is hidden when the list is empty.
 * Avatar URLs are BASE_PIC_URL from DataStorage plus each user's portrait URI. Clicks on the
 * ground name, the three avatars and the three names are reported as child clicks.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.BackFishListBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class BackFishAdapter extends BaseQuickAdapter<BackFishListBody.DataBean, BaseViewHolder> {
    private Context context;

    public BackFishAdapter(Context context) {
        super(R.layout.adapter_backfish);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BackFishListBody.DataBean item) {
        holder.setText(R.id.tv_name, item.getFishingGroundName());
        holder.setText(R.id.tv_time, item.getDateTime());
        ((RadiusImageView) holder.getView(R.id.iv_no1)).setImageResource(0);
        holder.setText(R.id.tv_name1, "");
        holder.setText(R.id.tv_weight1, "");
        ((RadiusImageView) holder.getView(R.id.iv_no2)).setImageResource(0);
        holder.setText(R.id.tv_name2, "");
        holder.setText(R.id.tv_weight2, "");
        ((RadiusImageView) holder.getView(R.id.iv_no3)).setImageResource(0);
        holder.setText(R.id.tv_name3, "");
        holder.setText(R.id.tv_weight3, "");
        holder.addOnClickListener(R.id.tv_name);
        // An empty rank list hides the whole podium block; every non-empty case makes it visible
        // again for recycled holders.
        if (item.getRankList().size() == 0) {
            holder.getView(R.id.cl_content).setVisibility(View.GONE);
        } else if (item.getRankList().size() == 1) {
            // Example: a list of one entry fills slot 1 from index 0; slots 2 and 3 stay blank
            // from the reset above.
            holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            // ic_header is the fallback image passed to ImageLoader for each avatar.
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), holder.getView(R.id.iv_no1), R.mipmap.ic_header);
            holder.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            holder.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");
        } else if (item.getRankList().size() == 2) {
            holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), holder.getView(R.id.iv_no1), R.mipmap.ic_header);
            holder.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            holder.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(1).getHeadPortraitUri(), holder.getView(R.id.iv_no2), R.mipmap.ic_header);
            holder.setText(R.id.tv_name2, item.getRankList().get(1).getUserName());
            holder.setText(R.id.tv_weight2, item.getRankList().get(1).getBackFishTotalNum() + "斤");
        } else if (item.getRankList().size() >= 3) {
            holder.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), holder.getView(R.id.iv_no1), R.mipmap.ic_header);
            holder.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            holder.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(1).getHeadPortraitUri(), holder.getView(R.id.iv_no2), R.mipmap.ic_header);
            holder.setText(R.id.tv_name2, item.getRankList().get(1).getUserName());
            holder.setText(R.id.tv_weight2, item.getRankList().get(1).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(2).getHeadPortraitUri(), holder.getView(R.id.iv_no3), R.mipmap.ic_header);
            holder.setText(R.id.tv_name3, item.getRankList().get(2).getUserName());
            holder.setText(R.id.tv_weight3, item.getRankList().get(2).getBackFishTotalNum() + "斤");
        }
        // Listeners are added for all three slots whatever the list size, so a click can arrive
        // for a slot with no user behind it.
        holder.addOnClickListener(R.id.iv_no1);
        holder.addOnClickListener(R.id.iv_no2);
        holder.addOnClickListener(R.id.iv_no3);
        holder.addOnClickListener(R.id.tv_name1);
        holder.addOnClickListener(R.id.tv_name2);
        holder.addOnClickListener(R.id.tv_name3);
    }

}
