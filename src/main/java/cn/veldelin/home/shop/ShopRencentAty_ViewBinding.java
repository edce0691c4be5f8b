/*
 * Binds ShopRencentAty's banner and rvList fields to views found under source and clears both in
 * unbind.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.BannerPager;

public class ShopRencentAty_ViewBinding implements Unbinder {
  private ShopRencentAty target;

  public ShopRencentAty_ViewBinding(ShopRencentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopRencentAty_ViewBinding(ShopRencentAty target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRencentAty target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvList = null;
  }
}
