/*
 * Connects PullFishAty to its layout. It finds the sort, category and two price views, stores each
 * in the activity and in a field of its own, and routes their clicks to onViewClicked. It also
 * finds the list, the refresh layout and the date strip. unbind reverses this: it nulls the
 * activity's fields, removes the four click listeners and drops its own view references. A second
 * call throws IllegalStateException.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;
import cn.veldelin.home.widget.SevenDayView;

import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class PullFishAty_ViewBinding implements Unbinder {
  private PullFishAty target;

  private View tvAllView;

  private View tvFishingView;

  private View tvGetbackView;

  private View tvSortView;

  public PullFishAty_ViewBinding(PullFishAty target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PullFishAty_ViewBinding(final PullFishAty target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    // castView checks the type in a separate step, so a wrong view type gets its own error.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", SuperTextView.class);
    tvAllView = view;
    // The debouncing listener drops repeat clicks that come in too quickly. doClick passes the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fishing, "field 'tvFishing' and method 'onViewClicked'");
    target.tvFishing = Utils.castView(view, R.id.tv_fishing, "field 'tvFishing'", SuperTextView.class);
    tvFishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getback, "field 'tvGetback' and method 'onViewClicked'");
    target.tvGetback = Utils.castView(view, R.id.tv_getback, "field 'tvGetback'", SuperTextView.class);
    tvGetbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", SuperTextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so only the activity field is set.
    target.rvBackfish = Utils.findRequiredViewAsType(source, R.id.rv_backfish, "field 'rvBackfish'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
    target.sevenView = Utils.findRequiredViewAsType(source, R.id.sevenView, "field 'sevenView'", SevenDayView.class);
  }

  @Override
  public void unbind() {
    PullFishAty target = this.target;
    // target is nulled on the first call, which makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvFishing = null;
    target.tvGetback = null;
    target.tvSort = null;
    target.rvBackfish = null;
    target.refresh = null;
    target.sevenView = null;

    // The click listeners are removed so the kept views no longer refer to the activity through
    // them.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFishingView.setOnClickListener(null);
    tvFishingView = null;
    tvGetbackView.setOnClickListener(null);
    tvGetbackView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
