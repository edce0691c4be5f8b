/*
 * Binds CommentListAty's list and swipe layout from a root view by id, and fails if either is
 * missing or has the wrong type. unbind nulls both fields and may run only once; a second call
 * throws.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class CommentListAty_ViewBinding implements Unbinder {

  private CommentListAty target;

  public CommentListAty_ViewBinding(CommentListAty aty) {
    // Uses the window's decor view as the root for both lookups.
    this(aty, aty.getWindow().getDecorView());
  }

  public CommentListAty_ViewBinding(CommentListAty target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
        RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
        SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    CommentListAty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
