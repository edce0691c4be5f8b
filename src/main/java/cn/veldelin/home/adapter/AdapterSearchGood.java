/*
 * Binds search-result goods to shop rows: a cover image, the name, the sale price, a
 * struck-through original price with ￥ prefixes, and the monthly sales volume.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.SerachGoodBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterSearchGood extends BaseQuickAdapter<SerachGoodBody.DataBean, BaseViewHolder> {

    private Context context;

    public AdapterSearchGood(Context context) {
        super(R.layout.adapter_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SerachGoodBody.DataBean item) {
        // The cover URL is the stored BASE_PIC_URL prefix, or an empty string when unset, joined
        // with the goods cover URI.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsCoverUri(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + item.getGoodsSalesPrice());
        helper.setText(R.id.tv_unprice, "￥" + item.getGoodsOriginalPrice());

        ((TextView) helper.getView(R.id.tv_unprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Shows the actual sales volume after the label 月销售 and a space, with no unit.
        helper.setText(R.id.tv_buynum, "月销售 " + item.getGoodsActualSalesVolume());
    }
}
