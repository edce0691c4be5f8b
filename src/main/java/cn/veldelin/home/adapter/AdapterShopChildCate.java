/*
 * Binds each child shop category to a row by loading its image from the stored base picture URL
 * joined with the item's relative image path, and setting its name as text.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ShopCateBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterShopChildCate extends BaseQuickAdapter<ShopCateBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterShopChildCate(Context context) {
        super(R.layout.adapter_shopchilcate);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCateBody.DataBean item) {
        // An empty stored base URL leaves the relative path unchanged.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsClassifyImgUri(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsClassifyName());
    }
}
