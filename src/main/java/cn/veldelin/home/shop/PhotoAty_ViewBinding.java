/*
 * Binds the back ImageView and rv_list into a PhotoAty and forwards debounced back clicks to its
 * onViewClicked(). unbind() nulls both fields, detaches the listener, and fails with
 * IllegalStateException on a second call.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class PhotoAty_ViewBinding implements Unbinder {
  private PhotoAty target;

  /**
   * Kept so that unbind() can detach the listener.
   */
  private View view7f09007b;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * runs or the required lookups throw.
   */
  public PhotoAty_ViewBinding(PhotoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAty_ViewBinding(final PhotoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvList = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
