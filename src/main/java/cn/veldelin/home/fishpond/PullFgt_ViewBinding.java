/*
 * Finds PullFgt's two badge images and its list in a root view and assigns them to the fragment's
 * fields; unbind clears them again.
 */
package cn.veldelin.home.fishpond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class PullFgt_ViewBinding implements Unbinder {
  private PullFgt target;

  public PullFgt_ViewBinding(PullFgt target, View source) {
    this.target = target;

    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivOpening = Utils.findRequiredViewAsType(source, R.id.iv_opening, "field 'ivOpening'", ImageView.class);
    target.rvPull = Utils.findRequiredViewAsType(source, R.id.rv_pull, "field 'rvPull'", RecyclerView.class);
  }

  /**
   * A second call throws because the first call already set target to null.
   */
  @Override
  public void unbind() {
    PullFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.ivOpening = null;
    target.rvPull = null;
  }
}
