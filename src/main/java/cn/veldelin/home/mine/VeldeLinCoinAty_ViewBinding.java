/*
 * Binds the four view fields of VeldeLinCoinAty by id through ButterKnife and clears them again.
 * The one-argument constructor searches the activity's decor view; the two-argument one searches a
 * given root view.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.flyco.tablayout.CommonTabLayout;

public class VeldeLinCoinAty_ViewBinding implements Unbinder {
  private VeldeLinCoinAty target;

  public VeldeLinCoinAty_ViewBinding(VeldeLinCoinAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VeldeLinCoinAty_ViewBinding(VeldeLinCoinAty target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRequestLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    VeldeLinCoinAty target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views once unbound.
    target.srl = null;
    target.ll_empty = null;
    target.rvList = null;
    target.tab = null;
  }
}
