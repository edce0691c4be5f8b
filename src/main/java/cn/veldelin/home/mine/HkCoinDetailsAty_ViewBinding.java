/*
 * Connects the nine view fields of HkCoinDetailsAty to views in its layout and clears them again
 * later. The constructor looks each view up by id and stores it straight into the activity's
 * package-private fields, and unbind sets them back to null. A binder can be unbound only once.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.TextGroupView;

public class HkCoinDetailsAty_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and set to null by unbind, which uses the null to detect a second
     * call.
     */
    private HkCoinDetailsAty target;

    /**
     * Searches the window's decor view, so the activity's content layout must already be set or
     * the lookups below fail.
     */
    public HkCoinDetailsAty_ViewBinding(HkCoinDetailsAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public HkCoinDetailsAty_ViewBinding(HkCoinDetailsAty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class. The quoted field name goes into that error message.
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
        HkCoinDetailsAty target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the views be released along with the activity.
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
