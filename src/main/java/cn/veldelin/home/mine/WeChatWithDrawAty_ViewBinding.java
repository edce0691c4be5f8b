/*
 * Connects WeChatWithDrawAty's annotated fields to views in a layout and sends clicks on the SMS
 * and withdraw buttons to its onViewClicked. A failed lookup throws during construction and names
 * the field it could not fill. unbind clears the fields, detaches both click listeners, and may be
 * called only once.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.ShapeButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WeChatWithDrawAty_ViewBinding implements Unbinder {
    private WeChatWithDrawAty target;

    /**
     * Kept only for the two clickable buttons, so that unbind can remove their listeners.
     */
    private View view7f0900ad;
    private View view7f0900ae;

    public WeChatWithDrawAty_ViewBinding(WeChatWithDrawAty target) {
        // Searches the window's decor view, which must already contain the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public WeChatWithDrawAty_ViewBinding(final WeChatWithDrawAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and type-checks each view, and throws if either step
        // fails.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
        target.btSms = Utils.castView(view, R.id.bt_sms, "field 'btSms'", ShapeButton.class);
        view7f0900ad = view;
        // The debouncing listener ignores a second tap until its posted re-enable runs. This keeps
        // a fast double tap from sending two SMS or withdrawal requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
        target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", SuperButton.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatWithDrawAty target = this.target;
        // this.target also serves as the bound flag, since it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.etName = null;
        target.etWechat = null;
        target.etPhone = null;
        target.etSms = null;
        target.btSms = null;
        target.tvTip = null;
        target.btWithdraw = null;

        // Detaching the listeners drops the anonymous listener objects that still reference the
        // activity.
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
    }
}
