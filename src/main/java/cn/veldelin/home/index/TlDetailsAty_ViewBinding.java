/*
 * Assigns TlDetailsAty's bound view fields from a root view and sends the apply button's clicks to
 * onViewClicked. unbind clears the fields and the listener. unbind can run only once per binding.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class TlDetailsAty_ViewBinding implements Unbinder {
  private TlDetailsAty target;

  private View btApplyView;

  public TlDetailsAty_ViewBinding(TlDetailsAty target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TlDetailsAty_ViewBinding(final TlDetailsAty target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing or has the
    // wrong view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ButtonView.class);
    // The RecyclerView field is bound from the id named tv_pullfish_details.
    target.rvPullfishDetails = Utils.findRequiredViewAsType(source, R.id.tv_pullfish_details, "field 'rvPullfishDetails'", RecyclerView.class);
    View view;
    // The button is looked up once and kept in btApplyView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", SuperButton.class);
    btApplyView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked is not started twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    TlDetailsAty target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTag = null;
    target.rvPullfishDetails = null;
    target.btApply = null;
    target.ivIcon = null;
    target.iv_play = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
