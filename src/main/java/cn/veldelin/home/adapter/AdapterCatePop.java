/*
 * Renders shop category entries as buttons whose colors mark selection: white on blue when
 * selected, dark on light grey otherwise. The label is the category's classify name. convert only
 * reads the select flag and never sets it.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ShopCateBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;

public class AdapterCatePop extends BaseQuickAdapter<ShopCateBody.DataBean, BaseViewHolder> {


    public AdapterCatePop() {
        super(R.layout.adapter_shopcate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCateBody.DataBean item) {



        // Both branches set text and fill color, so a recycled button does not keep another item's
        // selection look.
        if (item.isSelect()) {
            ((ButtonView) helper.getView(R.id.tv_cate)).setTextColor(Color.parseColor("#FFFFFF"));
            ((ButtonView) helper.getView(R.id.tv_cate)).setSolidColor(Color.parseColor("#1294F7"));
        }else{
            ((ButtonView) helper.getView(R.id.tv_cate)).setTextColor(Color.parseColor("#222222"));
            ((ButtonView) helper.getView(R.id.tv_cate)).setSolidColor(Color.parseColor("#ECECEC"));

        }

        helper.setText(R.id.tv_cate, item.getGoodsClassifyName());
    }


}
