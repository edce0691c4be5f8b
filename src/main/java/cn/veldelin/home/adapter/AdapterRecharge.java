/*
 * Renders recharge amount tiles. A checked item gets red text and a red-stroked background; any
 * other gets #333333 text and a light stroke.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;

import cn.veldelin.home.R;
import cn.veldelin.home.body.RechargeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterRecharge extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public AdapterRecharge() {
        super(R.layout.adapter_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        helper.setText(R.id.tv_money, item.getMoney());
        // Every branch sets both text colours and the background, so a reused row drops the
        // previous selection style.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FF0000"));
            helper.setTextColor(R.id.tv_des, Color.parseColor("#FF0000"));
            helper.itemView.setBackgroundResource(R.drawable.shape_corner_stroke_red);
        } else {
            helper.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_des, Color.parseColor("#333333"));
            helper.itemView.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
        }
    }
}
