/*
 * Connects the nine view fields of MallCoinDetailsAty to views in its layout and clears them again
 * later. The constructor stores each found view straight into the activity's package-private
 * fields, and unbind sets them back to null. A binder can be unbound only once.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.TextGroupView;

public class MallCoinDetailsAty_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and set to null by unbind, which uses the null to reject a second
     * call.
     */
    private MallCoinDetailsAty target;

    /**
     * Searches the window's decor view, so the activity's content layout must already be set or
     * the lookups fail.
     */
    public MallCoinDetailsAty_ViewBinding(MallCoinDetailsAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public MallCoinDetailsAty_ViewBinding(MallCoinDetailsAty target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the given class, naming
        // the quoted field in the error.
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextGroupView.class);
        target.tvTradecate = Utils.findRequiredViewAsType(source, R.id.tv_tradecate, "field 'tvTradecate'", TextGroupView.class);
        target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextGroupView.class);
        target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextGroupView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextGroupView.class);
        target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextGroupView.class);
    }

    @Override
    public void unbind() {
        MallCoinDetailsAty target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCate = null;
        target.tvType = null;
        target.tvNum = null;
        target.tvReduce = null;
        target.tvTradecate = null;
        target.tvPayway = null;
        target.tvPaymoney = null;
        target.tvCreatetime = null;
        target.tvPaytime = null;
    }
}
