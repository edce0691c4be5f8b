/*
 * Binds shopping-cart entries to rows and answers selection questions about the whole list.
 * convert draws the check icon from each item's select flag, loads the cover image, formats the
 * price and registers taps on the quantity, delete, image and check views. Those taps reach the
 * host through the adapter's child-click listener. The three query methods read the select flags
 * of the items currently held, so the host must update those flags before asking whether all, any
 * or a "Y" item is selected.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.Price;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterShopCar extends BaseQuickAdapter<ConfirmOrderBody, BaseViewHolder> {
    private Context context;

    public AdapterShopCar(Context context) {
        super(R.layout.adapter_shopcar);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBody item) {
        if (item.isSelect()) {
            ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.ic_shopcar_s);
        } else {
            ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.ic_shopcar_u);
        }
        // The base URL comes from DataStorage under "BASE_PIC_URL" with an empty default, so a
        // missing key leaves only the item's relative cover path.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsCoverUri(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_cate, item.getSkuName());
        // The price is turned into a string before Price.format is called, so the formatter
        // receives its text form.
        helper.setText(R.id.tv_money, "￥" + Price.format("" + item.getSkuSalesPrice()));
        helper.setText(R.id.tv_num, item.getGoodsSkuNum() + "");
        // Only the view ids are registered here; what each tap does is decided by whoever sets the
        // child-click listener.
        helper.addOnClickListener(R.id.bt_reduce)
                .addOnClickListener(R.id.bt_add)
                .addOnClickListener(R.id.tv_num)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.iv_check);

    }

    /*** 判断全选 */
    public boolean isCheckAll() {
        // Counts selected items, e.g. 3 of 3 selected gives true and 2 of 3 gives false.
        int num = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelect()) num++;
        }
        // Without this check an empty cart would match 0 == 0 and report everything as selected.
        if (getItemCount() == 0) return false;
        return num == getItemCount() ? true : false;

    }

    /**
     * 判断是否存在选中
     */
    public boolean isExistCheck() {
        // Null entries are skipped, and a single selected item is enough to return true.
        if (getItemCount() == 0) return false;
        int num = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) != null)
                if (getItem(i).isSelect()) num++;
        }
        return num != 0 ? true : false;
    }

    /**
     * 判断选中项中是否存在立即退商城币（值为Y）
     */
    public boolean isExitReturnMallCurrencyImmediately() {
        // Stops at the first item that is both selected and flagged "Y"; an unselected "Y" item
        // does not count.
        if (getItemCount() == 0) return false;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) != null)
                if (getItem(i).isSelect() && getItem(i).getReturnMallCurrencyImmediately().equals("Y"))
                    return true;
        }
        return false;
    }

}
