/*
 * Connects the @BindView fields of WithDrawAty to views found in a source view and routes clicks
 * on five of those views to onViewClicked; unbind undoes both. Each clickable view is also kept in
 * a field of its own, because unbind needs it to remove the listener after the target's fields are
 * cleared.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WithDrawAty_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private WithDrawAty target;

  /**
   * Clickable views kept only so unbind can detach their listeners: in order rb_ali, rb_bank,
   * bt_withdraw, tv_waitin and tv_instructions.
   */
  private View view7f0a04b7;

  private View view7f0a04ff;

  private View view7f0a03ba;

  private View view7f0a0765;

  private View view7f0a0521;

  /**
   * Binds against the activity's decor view, so the content layout must already be set when this
   * runs.
   */
  public WithDrawAty_ViewBinding(WithDrawAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawAty_ViewBinding(final WithDrawAty target, View source) {
    this.target = target;

    View view;
    target.tvAllcoin = Utils.findRequiredViewAsType(source, R.id.tv_allcoin, "field 'tvAllcoin'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvCanwithdraw = Utils.findRequiredViewAsType(source, R.id.tv_canwithdraw, "field 'tvCanwithdraw'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored and
    // given a listener; the description string names the field and method in the failure message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_waitin, "field 'tvWaitin' and method 'onViewClicked'");
    target.tvWaitin = Utils.castView(view, R.id.tv_waitin, "field 'tvWaitin'", TextView.class);
    view7f0a0765 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ali, "field 'rbAli' and method 'onViewClicked'");
    target.rbAli = Utils.castView(view, R.id.rb_ali, "field 'rbAli'", LinearLayout.class);
    view7f0a04b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bank, "field 'rbBank' and method 'onViewClicked'");
    target.rbBank = Utils.castView(view, R.id.rb_bank, "field 'rbBank'", LinearLayout.class);
    view7f0a04ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rg_withdraw gets a field but no listener, so unbind has no held view to clear for it.
    target.rgWithdraw = Utils.findRequiredViewAsType(source, R.id.rg_withdraw, "field 'rgWithdraw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", SuperButton.class);
    view7f0a03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "field 'tv_instructions' and method 'onViewClicked'");
    target.tv_instructions = Utils.castView(view, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    view7f0a0521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawAty target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllcoin = null;
    target.etNum = null;
    target.tvCanwithdraw = null;
    target.tvWaitin = null;
    target.rbAli = null;
    target.rbBank = null;
    target.rgWithdraw = null;
    target.btWithdraw = null;
    target.tv_instructions = null;

    // The listeners are removed because each anonymous listener holds the target activity, and the
    // views would otherwise keep it reachable.
    view7f0a0765.setOnClickListener(null);
    view7f0a0765 = null;
    view7f0a04b7.setOnClickListener(null);
    view7f0a04b7 = null;
    view7f0a04ff.setOnClickListener(null);
    view7f0a04ff = null;
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
    view7f0a0521.setOnClickListener(null);
    view7f0a0521 = null;
  }
}
