/*
 * Fills VideoAty's annotated view fields by looking up each id in a source view, and clears them
 * again on unbind. Each lookup fails if the view is missing or of another type.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class VideoAty_ViewBinding implements Unbinder {
  private VideoAty target;

  public VideoAty_ViewBinding(VideoAty target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAty_ViewBinding(VideoAty target, View source) {
    this.target = target;

    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rbFisharea = Utils.findRequiredViewAsType(source, R.id.rb_fisharea, "field 'rbFisharea'", RadioButton.class);
    target.rgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rgVideo'", RadioGroup.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
  }

  @Override
  public void unbind() {
    VideoAty target = this.target;
    // Unbinding is allowed once, and a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTop = null;
    target.rbVideo = null;
    target.rbFisharea = null;
    target.rgVideo = null;
    target.rvBottom = null;
    target.refresh = null;
  }
}
