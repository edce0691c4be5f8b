/*
 * Tag adapter for SKU choices in a flow layout. Each tag shows the SKU name, and its background
 * switches to the unavailable selector when the chosen purchase quantity exceeds that SKU's
 * inventory.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.GoodDetailsBody;

import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class AdapterSku extends BaseTagAdapter<GoodDetailsBody.DataBean.SkuListBean, TextView> {

    /**
     * Chosen purchase quantity, starting at 0.
     */
    private int buyNum = 0;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
        // Redraws every tag so each background reflects the new quantity.
        notifyDataSetChanged();
    }

    public AdapterSku(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, GoodDetailsBody.DataBean.SkuListBean item, int position) {
        // Inventory is converted with Number.formatInt before comparing. For example, buyNum 5
        // against inventory 3 gives selector_sku_no, while buyNum 3 against inventory 3 gives
        // selector_sku.
        holder.setBackgroundResource(buyNum > com.android.utils.Number.formatInt(item.getSkuInventory()) ? R.drawable.selector_sku_no : R.drawable.selector_sku);
        holder.setText(item.getSkuName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_sku;
    }
}
