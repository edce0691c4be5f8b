/*
 * Binds NormalPayAty's views from a root view and routes clicks on the content label and pay
 * button to its onViewClicked. The constructor fills the activity's fields and keeps the two
 * clickable views so unbind can detach their listeners and clear every reference.
 */
package cn.veldelin.home.fishpond;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class NormalPayAty_ViewBinding implements Unbinder {
  private NormalPayAty target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View tvContentView;

  private View btPayView;

  /**
   * Uses the activity's window decor view as the search root, so the layout must already be set.
   */
  public NormalPayAty_ViewBinding(NormalPayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalPayAty_ViewBinding(final NormalPayAty target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view id makes binding fail here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener forwards a click to onViewClicked, which then branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPond = Utils.findRequiredViewAsType(source, R.id.tv_pond, "field 'tvPond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", SuperButton.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeikengbi = Utils.findRequiredViewAsType(source, R.id.tv_heikengbi, "field 'tvHeikengbi'", TextView.class);
  }

  /**
   * Unbinding twice throws, because the first call nulls target and the second call sees null.
   */
  @Override
  public void unbind() {
    NormalPayAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPond = null;
    target.tvMoney = null;
    target.btPay = null;
    target.tvHeikengbi = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
