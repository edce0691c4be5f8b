/*
 * Butter Knife binding that assigns SkillAty's tab layout and ViewPager from the given root, or
 * from the window's decor view, and clears both fields on unbind.
 */
package cn.veldelin.home.index;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;

public class SkillAty_ViewBinding implements Unbinder {
    private SkillAty target;

    @UiThread
    public SkillAty_ViewBinding(SkillAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillAty_ViewBinding(SkillAty target, View source) {
        this.target = target;

        target.tabSkill = Utils.findRequiredViewAsType(source, R.id.tab_skill, "field 'tabSkill'", VerticalTabLayout.class);
        target.vpSkill = Utils.findRequiredViewAsType(source, R.id.vp_skill, "field 'vpSkill'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SkillAty target = this.target;
        // Calling unbind a second time throws, because target was already nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSkill = null;
        target.vpSkill = null;
    }
}
