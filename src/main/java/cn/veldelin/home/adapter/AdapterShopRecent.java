/*
 * Binds goods to compact rows with image, name, sale price and struck-through original price.
 * Unlike the index adapter, the prices are shown as raw values without Price.format, and there is
 * no activity tag or sales line.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.IndexGoodBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterShopRecent extends BaseQuickAdapter<IndexGoodBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterShopRecent(Context context) {
        super(R.layout.adapter_shop_recent);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodBody.DataBean item) {
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsSkuUri(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + item.getSkuSalesPrice());
        helper.setText(R.id.tv_unprice, "￥" + item.getSkuOriginalPrice());
        TextView tvUnPrice = helper.getView(R.id.tv_unprice);
        // setFlags replaces all paint flags, so anti-alias is restated next to strike-through to
        // keep the text smooth.
        tvUnPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
