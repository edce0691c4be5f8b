/*
 * Binds one row per date of a pond's take-back history. Each row shows the date and up to three
 * top anglers, each with an avatar, user name and weight in jin, taken from the entry's rank list.
 * All three slots are cleared first and then filled according to the list size. An empty rank list
 * hides the content block, and entries beyond the third are never shown.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PondBackBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class AdapterPondBackFish extends BaseQuickAdapter<PondBackBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterPondBackFish(Context mContext) {
        super(R.layout.adapter_backfish);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PondBackBody.DataBean item) {
        // The date string goes into the view named tv_name.
        helper.setText(R.id.tv_name, item.getDateTime());
        ((RadiusImageView) helper.getView(R.id.iv_no1)).setImageResource(0);


        helper.setText(R.id.tv_name1, "");
        helper.setText(R.id.tv_weight1, "");
        ((RadiusImageView) helper.getView(R.id.iv_no2)).setImageResource(0);
        helper.setText(R.id.tv_name2, "");
        helper.setText(R.id.tv_weight2, "");
        ((RadiusImageView) helper.getView(R.id.iv_no3)).setImageResource(0);
        helper.setText(R.id.tv_name3, "");
        helper.setText(R.id.tv_weight3, "");


        // When ListUtils reports size zero, the whole block is hidden. Each later branch must set
        // it visible again, because a recycled holder may arrive hidden.
        if (ListUtils.getSize(item.getRankList()) == 0) {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
        } else if (item.getRankList().size() == 1) {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);

            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), helper.getView(R.id.iv_no1), R.mipmap.ic_header);
            helper.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            helper.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");


        } else if (item.getRankList().size() == 2) {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), helper.getView(R.id.iv_no1), R.mipmap.ic_header);
            helper.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            helper.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(1).getHeadPortraitUri(), helper.getView(R.id.iv_no2), R.mipmap.ic_header);
            helper.setText(R.id.tv_name2, item.getRankList().get(1).getUserName());
            helper.setText(R.id.tv_weight2, item.getRankList().get(1).getBackFishTotalNum() + "斤");
        } else if (item.getRankList().size() >= 3) {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            Log.e("name", item.getRankList().get(0).getUserName());
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(0).getHeadPortraitUri(), helper.getView(R.id.iv_no1), R.mipmap.ic_header);
            helper.setText(R.id.tv_name1, item.getRankList().get(0).getUserName());
            helper.setText(R.id.tv_weight1, item.getRankList().get(0).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(1).getHeadPortraitUri(), helper.getView(R.id.iv_no2), R.mipmap.ic_header);
            helper.setText(R.id.tv_name2, item.getRankList().get(1).getUserName());
            helper.setText(R.id.tv_weight2, item.getRankList().get(1).getBackFishTotalNum() + "斤");
            ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getRankList().get(2).getHeadPortraitUri(), helper.getView(R.id.iv_no3), R.mipmap.ic_header);
            helper.setText(R.id.tv_name3, item.getRankList().get(2).getUserName());
            helper.setText(R.id.tv_weight3, item.getRankList().get(2).getBackFishTotalNum() + "斤");
        }


    }
}
