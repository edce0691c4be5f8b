/*
 * Shows each BannerItem as an image by having Glide load the item's image URL into iv_icon. The
 * load is tied to the application object HKApplication.app rather than to a page.
 */
package cn.veldelin.home.adapter;

import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.HKApplication;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.List;

public class AdapterBanner extends BaseQuickAdapter<BannerItem, BaseViewHolder> {

    public AdapterBanner(List<BannerItem> datas) {
        super(R.layout.adapter_banner, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerItem item) {
        Glide.with(HKApplication.app)
                .load(item.getImgUrl())
                .into((ImageView) holder.getView(R.id.iv_icon));
    }

}
