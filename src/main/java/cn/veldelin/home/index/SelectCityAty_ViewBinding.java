/*
 * Butter Knife binding for SelectCityAty. It looks up the six views by id under a root view and
 * assigns them to the activity's fields, and unbind sets them back to null. The one-argument
 * constructor uses the window's decor view as that root.
 */
package cn.veldelin.home.index;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.othershe.groupindexlib.weiget.SideBar;

public class SelectCityAty_ViewBinding implements Unbinder {
    private SelectCityAty target;

    @UiThread
    public SelectCityAty_ViewBinding(SelectCityAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityAty_ViewBinding(SelectCityAty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change shows up here at bind time.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCityAty target = this.target;
        // target is nulled before the fields are cleared, so a second unbind hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearch = null;
        target.list = null;
        target.sideBar = null;
        target.tip = null;
        target.tvLocate = null;
    }
}
