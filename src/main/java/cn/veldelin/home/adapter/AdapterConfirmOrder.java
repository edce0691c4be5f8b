/*
 * Binds order confirmation lines: a cover image from BASE_PIC_URL plus the goods cover path, the
 * goods name, the SKU name, the sale price and the quantity.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterConfirmOrder extends BaseQuickAdapter<ConfirmOrderBody, BaseViewHolder> {

    private Context context;

    public AdapterConfirmOrder(Context context) {
        super(R.layout.adapter_confirmorder);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBody item) {

        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL","")+item.getGoodsCoverUri(),helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getGoodsName());
        helper.setText(R.id.tv_sku,item.getSkuName());
        // Joining with "" turns the price into text, so the CharSequence setText overload is used
        // instead of the resource-id one.
        helper.setText(R.id.tv_price,""+item.getSkuSalesPrice());
        // A quantity of 3 shows as "x3".
        helper.setText(R.id.tv_num,"x"+item.getGoodsSkuNum());

    }
}
