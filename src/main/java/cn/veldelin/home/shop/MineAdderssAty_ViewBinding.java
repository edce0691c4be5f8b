/*
 * Binds tv_add and rv_list from the layout into a MineAdderssAty and forwards debounced clicks on
 * tv_add to its no-argument onViewClicked(). unbind() clears both fields and the stored listener,
 * and throws if called a second time.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class MineAdderssAty_ViewBinding implements Unbinder {
  private MineAdderssAty target;

  /**
   * Holds the tv_add view only so unbind() can remove its listener, which captures the activity.
   */
  private View view7f090422;

  public MineAdderssAty_ViewBinding(MineAdderssAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAdderssAty_ViewBinding(final MineAdderssAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineAdderssAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.rvList = null;

    view7f090422.setOnClickListener(null);
    view7f090422 = null;
  }
}
