/*
 * Fills a quick-adapter list of flash-sale goods, writing image, name, rebate, current price,
 * crossed price and monthly sales of each DataBean into the adapter_seckill row.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SecKillGoodBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SecKillAdapter extends BaseQuickAdapter<SecKillGoodBody.DataBean, BaseViewHolder> {

    private Context context;

    public SecKillAdapter(Context context) {
        super(R.layout.adapter_seckill);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillGoodBody.DataBean item) {
        // The image address is the BASE_PIC_URL value kept in DataStorage with the SKU URI
        // appended, so if that key was never stored only the bare URI is loaded.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsSkuUri(),
                helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsName());
        // Numeric fields are joined into fixed Chinese phrases, for example a rebate of 5 shows as
        // 立返5商城币 and monthly sales of 12 as 月售12件.
        helper.setText(R.id.tv_return_mall_coin, "立返" + item.getReturnMallCurrency() + "商城币");
        helper.setText(R.id.tv_new_price, item.getSkuSalesPrice());
        helper.setText(R.id.tv_old_price, "¥" + item.getSkuOriginalPrice());
        helper.setText(R.id.tv_sale_num, "月售" + item.getSkuMonthSalesVolume() + "件");
    }
}
