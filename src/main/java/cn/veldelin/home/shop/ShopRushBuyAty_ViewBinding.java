/*
 * Connects ShopRushBuyAty to its layout. The constructor looks up each bound view by id under a
 * root view, casts it, stores it in the activity's fields and hooks the three day tabs to
 * onViewClicked. unbind undoes this by clearing the fields and the tab listeners, so it must run
 * once, after construction.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class ShopRushBuyAty_ViewBinding implements Unbinder {
  private ShopRushBuyAty target;

  /**
   * The three tab views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View yesterdayClickView;
  private View todayClickView;
  private View tomorrowClickView;

  public ShopRushBuyAty_ViewBinding(ShopRushBuyAty target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRushBuyAty_ViewBinding(final ShopRushBuyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw IllegalStateException when an id is missing
    // from the layout, and castView throws when the view has another type; the description string
    // names the field in that message.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yesterday, "field 'llYesterday' and method 'onViewClicked'");
    target.llYesterday = Utils.castView(view, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
    yesterdayClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not fire two rushGood requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    todayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomorrow, "field 'llTomorrow' and method 'onViewClicked'");
    target.llTomorrow = Utils.castView(view, R.id.ll_tomorrow, "field 'llTomorrow'", LinearLayout.class);
    tomorrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRushBuyAty target = this.target;
    // A second unbind finds target null and throws, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime1 = null;
    target.tvStatus1 = null;
    target.llYesterday = null;
    target.tvTime2 = null;
    target.tvStatus2 = null;
    target.llToday = null;
    target.tvTime3 = null;
    target.tvStatus3 = null;
    target.llTomorrow = null;
    target.rvList = null;

    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    tomorrowClickView.setOnClickListener(null);
    tomorrowClickView = null;
  }
}
