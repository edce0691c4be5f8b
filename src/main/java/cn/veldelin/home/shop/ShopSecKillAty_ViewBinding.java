/*
 * Binds ShopSecKillAty's rvList to the RecyclerView with id rv_list under source and nulls it in
 * unbind.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class ShopSecKillAty_ViewBinding implements Unbinder {
  private ShopSecKillAty target;

  public ShopSecKillAty_ViewBinding(ShopSecKillAty target) {
    // Looks up under the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSecKillAty_ViewBinding(ShopSecKillAty target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSecKillAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
