/*
 * Assigns TrendsAty's four bound view fields from a root view, and unbind sets them back to null.
 * No click handlers are attached, so unbind has no listeners to remove.
 */
package cn.veldelin.home.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class TrendsAty_ViewBinding implements Unbinder {
  private TrendsAty target;

  public TrendsAty_ViewBinding(TrendsAty target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrendsAty_ViewBinding(TrendsAty target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails with an error naming the field.
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rbFisharea = Utils.findRequiredViewAsType(source, R.id.rb_fisharea, "field 'rbFisharea'", RadioButton.class);
    target.vpTrends = Utils.findRequiredViewAsType(source, R.id.vp_trends, "field 'vpTrends'", ViewPager.class);
    target.rgTrends = Utils.findRequiredViewAsType(source, R.id.rg_trends, "field 'rgTrends'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TrendsAty target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbVideo = null;
    target.rbFisharea = null;
    target.vpTrends = null;
    target.rgTrends = null;
  }
}
