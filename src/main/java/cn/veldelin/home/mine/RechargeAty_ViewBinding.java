/*
 * Binds RechargeAty's annotated view fields to views found by id under a root view. Clicks on the
 * recharge button are routed to target.onClick through a debouncing listener. unbind releases
 * these references once; a second call throws IllegalStateException because target is already
 * null.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.ShapeButton;

public class RechargeAty_ViewBinding implements Unbinder {
  private RechargeAty target;

  private View btRechargeClickView;

  public RechargeAty_ViewBinding(RechargeAty target) {
    // When only the activity is given, its window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAty_ViewBinding(final RechargeAty target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'rvList'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onClick'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", ShapeButton.class);
    // Kept so unbind can remove the click listener later.
    btRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeAty target = this.target;
    // A null target doubles as the marker that unbinding already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etNum = null;
    target.tvMoney = null;
    target.rg_pay_type = null;
    target.btRecharge = null;

    btRechargeClickView.setOnClickListener(null);
    btRechargeClickView = null;
  }
}
