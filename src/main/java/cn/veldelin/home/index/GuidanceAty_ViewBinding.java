/*
 * Connects the activity's notice text, post list, refresh layout and tab bar fields to views found
 * by id, and clears them again on unbind.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.flyco.tablayout.CommonTabLayout;

public class GuidanceAty_ViewBinding implements Unbinder {
  private GuidanceAty target;

  /**
   * Uses the window's decor view as the search root, so the views are looked up across the whole
   * activity window.
   */
  public GuidanceAty_ViewBinding(GuidanceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidanceAty_ViewBinding(GuidanceAty target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rvGuidance = Utils.findRequiredViewAsType(source, R.id.rv_guidance, "field 'rvGuidance'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    GuidanceAty target = this.target;
    // Unbinding twice throws, because the first call drops the target reference before nulling its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.rvGuidance = null;
    target.refresh = null;
    target.tab = null;
  }
}
