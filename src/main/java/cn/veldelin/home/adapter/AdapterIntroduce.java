/*
 * Binds recommended goods: an image from the stored BASE_PIC_URL plus the SKU image path, the
 * goods name and the sale price.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.body.GoodDetailsBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterIntroduce extends BaseQuickAdapter<GoodDetailsBody.DataBean.RecommendListBean, BaseViewHolder> {

    private Context context;

    public AdapterIntroduce(Context context) {
        super(R.layout.adapter_introduce);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBody.DataBean.RecommendListBean item) {
        // The base prefix is read from DataStorage on every bind, so a changed value shows on the
        // next redraw.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL","")+item.getGoodsSkuUri()
                ,helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getGoodsName());
        // The sale price is passed straight to setText, with no "" joined on as
        // AdapterConfirmOrder does.
        helper.setText(R.id.tv_money,item.getSkuSalesPrice());

    }
}
