/*
 * Binds index goods to cards showing the image, name, sale price, struck-through original price
 * and monthly sales. An activity tag is shown only while the current time passes both date tests
 * against the item's activity start and end times.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.IndexGoodBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.DateUtils;
import com.android.utils.Null;
import com.android.utils.Price;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterShopIndex extends BaseQuickAdapter<IndexGoodBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterShopIndex(Context context) {
        super(R.layout.adapter_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodBody.DataBean item) {
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsSkuUri(), helper.getView(R.id.iv_icon));
        ImageView tag = helper.getView(R.id.iv_tag);
        // No start time means no activity, so the tag is hidden without parsing any dates.
        if (Null.isNull(item.getActivityStartTime())) {
            tag.setVisibility(View.GONE);
        } else {
            // Both times are compared with now using the pattern yyyy-MM-dd HH:mm:ss. The tag is
            // visible only when the start difference is >= 0 and the end difference is <= 0.
            // Visibility is set in every case so a recycled row never keeps an earlier item's tag.
            tag.setVisibility(DateUtils.timeDiff(item.getActivityStartTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss") >= 0 && DateUtils.timeDiff(item.getActivityEndTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss") <= 0 ? View.VISIBLE : View.GONE);
        }
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + Price.format(item.getSkuSalesPrice()));
        helper.setText(R.id.tv_unprice, "￥" + Price.format(item.getSkuOriginalPrice()));
        TextView tvUnPrice = helper.getView(R.id.tv_unprice);
        // setFlags replaces the paint's flags, so anti-alias is passed again alongside
        // strike-through.
        tvUnPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_buynum, "月销售  " + item.getSkuActualSalesVolume());
    }


}
