/*
 * Uses ButterKnife to link the views of a ShopAty's layout to its fields and to route clicks on
 * the back, cart, category and search views to onViewClicked; unbind reverses all of it.
 */
package cn.veldelin.home.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class ShopAty_ViewBinding implements Unbinder {
  private ShopAty target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;
  private View view2131296640;
  private View view2131296776;
  private View view2131296825;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public ShopAty_ViewBinding(ShopAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopAty_ViewBinding(final ShopAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, and
    // castView checks the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopcard, "field 'ivShopcard' and method 'onViewClicked'");
    target.ivShopcard = Utils.castView(view, R.id.iv_shopcard, "field 'ivShopcard'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cate, "field 'ivCate' and method 'onViewClicked'");
    target.ivCate = Utils.castView(view, R.id.iv_cate, "field 'ivCate'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the tab strip only need their fields set, with no listener or stored view.
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAty target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivShopcard = null;
    target.ivCate = null;
    target.vpShop = null;
    target.tab = null;
    target.etSearch = null;

    // Clearing the listeners removes the references from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
