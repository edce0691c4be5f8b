/*
 * Binds SysMessageFgt's rvList from the given root view and nulls it on unbind. There is no
 * constructor taking only the target, so a root view must always be supplied, and a second unbind
 * throws.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class SysMessageFgt_ViewBinding implements Unbinder {
  private SysMessageFgt target;

  public SysMessageFgt_ViewBinding(SysMessageFgt target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SysMessageFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
