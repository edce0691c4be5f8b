/*
 * Binds and releases the seven SocialFgt view fields: the constructor looks each one up in the
 * given root view and assigns it, and unbind sets them all back to null.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;

public class SocialFgt_ViewBinding implements Unbinder {
  private SocialFgt target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails here
   * instead of leaving a null field.
   */
  public SocialFgt_ViewBinding(SocialFgt target, View source) {
    this.target = target;

    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
    target.rbCoutry = Utils.findRequiredViewAsType(source, R.id.rb_coutry, "field 'rbCoutry'", RadioButton.class);
    target.rgSocial = Utils.findRequiredViewAsType(source, R.id.rg_social, "field 'rgSocial'", RadioGroup.class);
    target.rvHottopic = Utils.findRequiredViewAsType(source, R.id.rv_hottopic, "field 'rvHottopic'", RecyclerView.class);
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialFgt target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbLocal = null;
    target.rbCoutry = null;
    target.rgSocial = null;
    target.rvHottopic = null;
    target.rvSocial = null;
    target.refresh = null;
    target.ivSearch = null;
  }
}
