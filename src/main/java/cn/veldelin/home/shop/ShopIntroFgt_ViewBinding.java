/*
 * Connects ShopIntroFgt's fields to the views in its layout: two banner views, four shortcut
 * labels, the goods list and the refresh layout. The constructor looks up each view under source
 * and assigns it to target, and it attaches a debounced listener to each of the four labels that
 * forwards the tapped view to onViewClicked. unbind clears those fields and detaches the four
 * listeners, and it may be called only once per binding.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.BannerPager;
import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public class ShopIntroFgt_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a second call.
   */
  private ShopIntroFgt target;

  /**
   * Holds the tv_zuixin view so unbind can remove its listener; the next three fields do the same
   * for tv_lingquan, tv_qinanggou and tv_miaosha.
   */
  private View view7f0905be;

  private View view7f0904c9;

  private View view7f09052c;

  private View view7f0904d5;

  public ShopIntroFgt_ViewBinding(final ShopIntroFgt target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or the view cannot be cast to the
    // field's type, and the quoted text names the field in the message.
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", SimpleImageBanner.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    view7f0905be = view;
    // The debounced listener forwards the clicked view, and onViewClicked switches on its id to
    // pick the screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingquan, "field 'tvLingquan' and method 'onViewClicked'");
    target.tvLingquan = Utils.castView(view, R.id.tv_lingquan, "field 'tvLingquan'", TextView.class);
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qinanggou, "field 'tvQinanggou' and method 'onViewClicked'");
    target.tvQinanggou = Utils.castView(view, R.id.tv_qinanggou, "field 'tvQinanggou'", TextView.class);
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miaosha, "field 'tvMiaosha' and method 'onViewClicked'");
    target.tvMiaosha = Utils.castView(view, R.id.tv_miaosha, "field 'tvMiaosha'", TextView.class);
    view7f0904d5 = view;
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
    ShopIntroFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // running again.
    this.target = null;

    target.tvBanner = null;
    target.banner = null;
    target.tvZuixin = null;
    target.tvLingquan = null;
    target.tvQinanggou = null;
    target.tvMiaosha = null;
    target.rvList = null;
    target.refresh = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // target.
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}
