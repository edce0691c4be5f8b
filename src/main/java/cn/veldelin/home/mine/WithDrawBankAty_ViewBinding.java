/*
 * Binds the withdraw screen's views from a root view onto the WithDrawBankAty fields, and sends
 * clicks on the SMS and withdraw buttons to the activity's single onViewClicked handler. The
 * constructor looks up each required view by id and fails if one is missing or has the wrong type.
 * It keeps the two clickable views so that unbind can detach their listeners. unbind may run only
 * once after construction, and it clears the activity's fields and both listeners.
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

public class WithDrawBankAty_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithDrawBankAty target;

  /**
   * Kept only so unbind can remove the listener that the constructor sets.
   */
  private View btSmsView;
  private View btWithdrawView;

  public WithDrawBankAty_ViewBinding(WithDrawBankAty aty) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(aty, aty.getWindow().getDecorView());
  }

  public WithDrawBankAty_ViewBinding(WithDrawBankAty target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'",
        TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
        EditText.class);
    target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'",
        EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'",
        EditText.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission,
        "field 'tvCommission'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'",
        EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'",
        EditText.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.bt_sms, "field 'btSms' and method 'onViewClicked'");
    target.btSms = Utils.castView(view, R.id.bt_sms, "field 'btSms'", ShapeButton.class);
    btSmsView = view;
    // Both buttons share target.onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils
        .findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvReallyDid = Utils.findRequiredViewAsType(source, R.id.tv_really_did,
        "field 'tvReallyDid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils
        .castView(view, R.id.bt_withdraw, "field 'btWithdraw'", SuperButton.class);
    btWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawBankAty target = this.target;
    // A second call finds target already null and throws, rather than quietly clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMoney = null;
    target.etName = null;
    target.etCardnum = null;
    target.etAddress = null;
    target.tvCommission = null;
    target.etPhone = null;
    target.etSms = null;
    target.btSms = null;
    target.tvTip = null;
    target.tvReallyDid = null;
    target.btWithdraw = null;

    // The stored views still refer to the buttons after the activity's fields are nulled, so
    // removing the listeners here does not depend on target.
    btSmsView.setOnClickListener(null);
    btSmsView = null;
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
  }
}
