/*
 * Fills ShopCarAty's view fields with the views found by id under a given root, and routes clicks
 * on tv_confirm to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the activity's window decor view, so the content layout must be set first. unbind()
 * nulls every bound field and the click listener, and a second call throws IllegalStateException.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class ShopCarAty_ViewBinding implements Unbinder {
  private ShopCarAty target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View tvConfirmView;

  public ShopCarAty_ViewBinding(ShopCarAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarAty_ViewBinding(final ShopCarAty target, View source) {
    this.target = target;

    View view;
    target.cbCheckall = Utils.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cbCheckall'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCarAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheckall = null;
    target.tvConfirm = null;
    target.tvMoney = null;
    target.rlBottom = null;
    target.rvList = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
