/*
 * Assigns SkillIntroFgt's two RecyclerViews from the inflated view by id, rv_skill to rvBaike and
 * rv_skilllist to rvSkilllist, and sets both to null on unbind. The fragment's null check on
 * rvBaike covers responses that arrive after this unbind. A second unbind throws.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class SkillIntroFgt_ViewBinding implements Unbinder {
  private SkillIntroFgt target;

  public SkillIntroFgt_ViewBinding(SkillIntroFgt target, View source) {
    this.target = target;

    target.rvBaike = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvBaike'", RecyclerView.class);
    target.rvSkilllist = Utils.findRequiredViewAsType(source, R.id.rv_skilllist, "field 'rvSkilllist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillIntroFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBaike = null;
    target.rvSkilllist = null;
  }
}
