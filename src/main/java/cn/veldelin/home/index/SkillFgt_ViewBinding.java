/*
 * Assigns SkillFgt's rvSkill from the fragment's inflated view and sets it to null on unbind.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class SkillFgt_ViewBinding implements Unbinder {
  private SkillFgt target;

  public SkillFgt_ViewBinding(SkillFgt target, View source) {
    this.target = target;

    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkill = null;
  }
}
