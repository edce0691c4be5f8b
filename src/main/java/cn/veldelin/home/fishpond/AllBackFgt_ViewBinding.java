/*
 * Fills AllBackFgt's four view fields from a view tree and sends clicks on both sort headers to
 * onViewClicked. unbind undoes both steps.
 */
package cn.veldelin.home.fishpond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class AllBackFgt_ViewBinding implements Unbinder {
  private AllBackFgt target;

  /**
   * These views are kept so unbind can detach their click listeners after the target's fields are
   * cleared.
   */
  private View tvFishsortView;
  private View tvNumsortView;

  public AllBackFgt_ViewBinding(AllBackFgt target) {
    // With no source given, the activity window's decor view is searched. The content layout must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AllBackFgt_ViewBinding(final AllBackFgt target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fishsort, "field 'tvFishsort' and method 'onViewClicked'");
    target.tvFishsort = Utils.castView(view, R.id.tv_fishsort, "field 'tvFishsort'", SuperTextView.class);
    tvFishsortView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap toggles the sort
    // once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_numsort, "field 'tvNumsort' and method 'onViewClicked'");
    target.tvNumsort = Utils.castView(view, R.id.tv_numsort, "field 'tvNumsort'", SuperTextView.class);
    tvNumsortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAllback = Utils.findRequiredViewAsType(source, R.id.rv_allback, "field 'rvAllback'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBackFgt target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFishsort = null;
    target.tvNumsort = null;
    target.rvAllback = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    tvFishsortView.setOnClickListener(null);
    tvFishsortView = null;
    tvNumsortView.setOnClickListener(null);
    tvNumsortView = null;
  }
}
