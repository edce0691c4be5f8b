/*
 * Binds fish-pond feed items from TrendsInfoBody to adapter_fishpond rows in BaseQuickAdapter's
 * convert callback, showing a rounded image, the title, the time and the fishing-ground name.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FishPondAdapter extends BaseQuickAdapter<TrendsInfoBody.DataBean, BaseViewHolder> {

    private Context context;

    public FishPondAdapter(Context context) {
        super(R.layout.adapter_fishpond);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendsInfoBody.DataBean item) {
        // The image prefix comes from the stored BASE_PIC_URL setting; when it is unset, the ""
        // default leaves only the item's relative imgUri.
        String url = DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getImgUri();
        ImageLoader.showRadius(context,url,helper.getView(R.id.iv_icon),15);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_subtitle, item.getFishingGroundName());
        TextView textView = helper.getView(R.id.tv_subtitle);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_dot_blue, 0, R.mipmap.ic_text_arrow_right, 0);
        // Taps on the subtitle are reported through BaseQuickAdapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_subtitle);
    }

}
