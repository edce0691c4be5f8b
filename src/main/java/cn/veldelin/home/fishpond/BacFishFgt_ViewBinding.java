/*
 * Fills BacFishFgt's four view fields from a given view tree and clears them on unbind. No click
 * listeners are attached.
 */
package cn.veldelin.home.fishpond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class BacFishFgt_ViewBinding implements Unbinder {
  private BacFishFgt target;

  public BacFishFgt_ViewBinding(BacFishFgt target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_opening = Utils.findRequiredViewAsType(source, R.id.iv_opening, "field 'iv_opening'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    BacFishFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw instead of running again.
    this.target = null;

    // Once these are cleared, BacFishFgt's reply handlers see refresh and the image views as null,
    // which their null checks account for.
    target.rvList = null;
    target.iv_vip = null;
    target.iv_opening = null;
    target.refresh = null;
  }
}
