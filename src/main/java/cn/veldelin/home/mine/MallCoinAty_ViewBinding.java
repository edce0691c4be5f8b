/*
 * Connects the four views MallCoinAty uses (refresh layout, empty view, list and tab bar) and
 * releases them again through unbind, which may run only once.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.flyco.tablayout.CommonTabLayout;

public class MallCoinAty_ViewBinding implements Unbinder {

    private MallCoinAty target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public MallCoinAty_ViewBinding(MallCoinAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public MallCoinAty_ViewBinding(MallCoinAty target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRequestLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MallCoinAty target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.ll_empty = null;
        target.rvList = null;
        target.tab = null;
    }
}
