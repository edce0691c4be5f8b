/*
 * Binds coupon offers: discount amount, minimum-spend note, validity period, claimed share as text
 * and progress bar, remaining stock, and a claim button styled by receive status. Only
 * claim-button taps are passed to the child-click listener.
 */
package cn.veldelin.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import cn.veldelin.home.R;
import cn.veldelin.home.body.CoupondsBody;
import cn.veldelin.home.utils.BigDecimalUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;

public class AdapterCoupond extends BaseQuickAdapter<CoupondsBody.DataBean, BaseViewHolder> {

    public AdapterCoupond() {
        super(R.layout.adapter_couponds);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupondsBody.DataBean item) {
        helper.setText(R.id.tv_money, item.getMinus());
        helper.setText(R.id.tv_des, "（满" + item.getReach() + "元可用）");
        helper.setText(R.id.tv_time, "有效期：" + item.getUseStartTime() + "-" + item.getUseEndTime());

        // Claimed share is (issued − remaining) / issued × 100, with 2 passed as the scale to each
        // BigDecimalUtils call. For example, 200 issued and 50 remaining give 150 / 200 = 0.75,
        // and 75 for the bar. When the difference is zero the division is skipped, and 0% is
        // shown.
        if (BigDecimalUtils.sub(item.getTotalAmountOfIssuance(), item.getRemainingAmount(),2)!=0) {
            helper.setText(R.id.tv_yiling, "已领取" + BigDecimalUtils.mul(100,BigDecimalUtils.div(BigDecimalUtils.sub(item.getTotalAmountOfIssuance(), item.getRemainingAmount(),2), item.getTotalAmountOfIssuance(),2),2) + "%");
            ((ProgressBar) helper.getView(R.id.progressbar)).setProgress((int) BigDecimalUtils.mul(100,BigDecimalUtils.div(BigDecimalUtils.sub(item.getTotalAmountOfIssuance(), item.getRemainingAmount(),2), item.getTotalAmountOfIssuance(),2),2));
        } else {
            // This branch also resets a recycled bar to 0.
            helper.setText(R.id.tv_yiling, "已领取0%");
            ((ProgressBar) helper.getView(R.id.progressbar)).setProgress(0);
        }

        // Stock above zero shows the claimable panel. Zero or less shows the exhausted panel.
        if (item.getRemainingAmount() > 0) {
            helper.getView(R.id.ll_coupond_yes).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_coupond_no).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_coupond_yes).setVisibility(View.GONE);
            helper.getView(R.id.ll_coupond_no).setVisibility(View.VISIBLE);
        }

        // "Y" marks the coupon as already claimed, giving a grey, disabled button. Any other
        // status gives an enabled claim button. Both branches set text, colors and enabled state,
        // so recycled rows stay correct.
        if (item.getReceiveStatus().equals("Y")) {
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setText("已领取");
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setSolidColor(Color.parseColor("#CDCDCD"));
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setTextColor(Color.parseColor("#9B9A9D"));
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setEnabled(false);
        } else {
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setText("立即领取");
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setTextColor(Color.parseColor("#E3A12A"));
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setSolidColor(Color.parseColor("#F6F4F2"));
            ((ButtonView) helper.getView(R.id.bt_getcoupond)).setEnabled(true);
        }

        // Taps reach the listener only while the button is enabled.
        helper.addOnClickListener(R.id.bt_getcoupond);
    }
}
