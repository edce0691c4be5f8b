/*
 * Connects the fragment's list and refresh layout fields to views found by id under the given root
 * view, and clears them again on unbind.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class FishPondTrendsFgt_ViewBinding implements Unbinder {
  private FishPondTrendsFgt target;

  public FishPondTrendsFgt_ViewBinding(FishPondTrendsFgt target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    FishPondTrendsFgt target = this.target;
    // A second unbind fails instead of doing nothing, because the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
