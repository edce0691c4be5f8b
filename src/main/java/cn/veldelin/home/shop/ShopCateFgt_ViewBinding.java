/*
 * Connects ShopCateFgt's fields to the views in its layout and sends taps on four sort labels to
 * its onViewClicked method. The constructor looks up each required view under source, casts it to
 * the field's type and stores it on target; the four clickable views are also kept in private
 * fields here. unbind reverses all of this by nulling target's fields and detaching each stored
 * click listener, and it may be called only once.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class ShopCateFgt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private ShopCateFgt target;

  /**
   * Kept only so unbind can remove the click listener from the tv_zonghesort view; the other three
   * view fields below do the same for their own labels.
   */
  private View view7f0905bd;

  private View view7f090547;

  private View view7f090519;

  private View view7f0904f0;

  public ShopCateFgt_ViewBinding(final ShopCateFgt target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source or the view cannot be cast to
    // the field's type, and the quoted text names the field in the message, so every id bound here
    // must exist in the fragment's layout.
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zonghesort, "field 'tvZonghesort' and method 'onViewClicked'");
    target.tvZonghesort = Utils.castView(view, R.id.tv_zonghesort, "field 'tvZonghesort'", TextView.class);
    view7f0905bd = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // dispatched, then forwards the clicked view so onViewClicked can tell the four labels apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salesort, "field 'tvSalesort' and method 'onViewClicked'");
    target.tvSalesort = Utils.castView(view, R.id.tv_salesort, "field 'tvSalesort'", SuperTextView.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pricesort, "field 'tvPricesort' and method 'onViewClicked'");
    target.tvPricesort = Utils.castView(view, R.id.tv_pricesort, "field 'tvPricesort'", SuperTextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsort, "field 'tvNewsort' and method 'onViewClicked'");
    target.tvNewsort = Utils.castView(view, R.id.tv_newsort, "field 'tvNewsort'", TextView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    ShopCateFgt target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCate = null;
    target.tvZonghesort = null;
    target.tvSalesort = null;
    target.tvPricesort = null;
    target.tvNewsort = null;
    target.rvList = null;
    target.refresh = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture target.
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
