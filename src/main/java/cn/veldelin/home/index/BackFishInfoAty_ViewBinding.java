/*
 * Binds BackFishInfoAty's fields to views in its layout and wires both sort buttons to its
 * onViewClicked. Each view is found by id with a required lookup and cast to the field's type. The
 * two sort views are also kept in fields of this binder so that unbind can detach their click
 * listeners. unbind then nulls every bound field on the activity.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class BackFishInfoAty_ViewBinding implements Unbinder {
  private BackFishInfoAty target;

  /**
   * Kept only so unbind can remove the click listener set on the fish sort view.
   */
  private View view7f090497;

  /**
   * Plays the same role for the district number sort view.
   */
  private View view7f0904fe;

  public BackFishInfoAty_ViewBinding(BackFishInfoAty target) {
    // When no source view is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BackFishInfoAty_ViewBinding(final BackFishInfoAty target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBackprice = Utils.findRequiredViewAsType(source, R.id.tv_backprice, "field 'tvBackprice'", TextView.class);
    // Looked up as a plain View first, because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_fishsort, "field 'tvFishsort' and method 'onViewClicked'");
    target.tvFishsort = Utils.castView(view, R.id.tv_fishsort, "field 'tvFishsort'", SuperTextView.class);
    view7f090497 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked. It passes the tapped
    // view, so the id switch there can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_numsort, "field 'tvNumsort' and method 'onViewClicked'");
    target.tvNumsort = Utils.castView(view, R.id.tv_numsort, "field 'tvNumsort'", SuperTextView.class);
    view7f0904fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBackfishinfo = Utils.findRequiredViewAsType(source, R.id.rv_backfishinfo, "field 'rvBackfishinfo'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    BackFishInfoAty target = this.target;
    // Calling unbind twice throws. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvBack = null;
    target.tvPrice = null;
    target.tvBackprice = null;
    target.tvFishsort = null;
    target.tvNumsort = null;
    target.rvBackfishinfo = null;
    target.refresh = null;

    // Listeners are removed after the activity fields are nulled, through the view references this
    // binder kept.
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f0904fe.setOnClickListener(null);
    view7f0904fe = null;
  }
}
