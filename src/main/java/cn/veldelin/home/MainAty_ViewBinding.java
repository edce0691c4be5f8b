/*
 * Binds the views of a MainAty to its fields and clears them again, following ButterKnife's
 * Unbinder contract. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each id under the given source. unbind may succeed only once
 * per instance.
 */
package cn.veldelin.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainAty_ViewBinding implements Unbinder {
  private MainAty target;

  public MainAty_ViewBinding(MainAty target) {
    // The activity window's decor view is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainAty_ViewBinding(MainAty target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.fgtIndex = Utils.findRequiredViewAsType(source, R.id.fgt_index, "field 'fgtIndex'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbSocial = Utils.findRequiredViewAsType(source, R.id.rb_social, "field 'rbSocial'", RadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
    // rb_add is bound as a TextView, unlike the RadioButtons beside it.
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAty target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgtIndex = null;
    target.rbHome = null;
    target.rbSocial = null;
    target.rbMessage = null;
    target.rbMine = null;
    target.rg_menu = null;
    target.rbAdd = null;
  }
}
