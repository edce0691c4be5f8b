/*
 * Connects BackFishAty's bound fields to views in its layout and clears them again on unbind.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class BackFishAty_ViewBinding implements Unbinder {
  private BackFishAty target;

  public BackFishAty_ViewBinding(BackFishAty target) {
    // When no source view is given, views are searched for starting from the activity window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BackFishAty_ViewBinding(BackFishAty target, View source) {
    this.target = target;

    // The required lookup finds the view by id and casts it to the field's type.
    target.rvBackfish = Utils.findRequiredViewAsType(source, R.id.rv_backfish, "field 'rvBackfish'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    BackFishAty target = this.target;
    // A second call to unbind throws. The target reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBackfish = null;
    target.refresh = null;
  }
}
