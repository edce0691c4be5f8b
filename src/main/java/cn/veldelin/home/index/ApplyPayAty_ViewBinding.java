/*
 * Connects an ApplyPayAty screen to its layout. The constructor finds each view by id under a
 * source view, stores it in the activity's field, and sends clicks on the project text and the
 * apply button to onViewClicked. unbind clears those fields and detaches the two listeners, and
 * throws IllegalStateException if it is called again.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ApplyPayAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ApplyPayAty target;

  /**
   * Kept only so unbind can remove its listener; btApplyClickView is kept for the same reason.
   */
  private View tvProjectClickView;

  private View btApplyClickView;

  public ApplyPayAty_ViewBinding(ApplyPayAty target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPayAty_ViewBinding(final ApplyPayAty target, View source) {
    this.target = target;

    // Required lookups throw if a view is missing or has another type, so the layout must contain
    // every id bound here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectClickView = view;
    // Debounced so that rapid taps are dropped; both clickable views share onViewClicked and pass
    // the tapped view, which the activity switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", SuperButton.class);
    btApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_need_price = Utils.findRequiredViewAsType(source, R.id.tv_need_price, "field 'tv_need_price'", TextView.class);
    target.cb_current_deduction = Utils.findRequiredViewAsType(source, R.id.cb_current_deduction, "field 'cb_current_deduction'", CheckBox.class);
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ApplyPayAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvProject = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.btApply = null;
    target.tv_need_price = null;
    target.cb_current_deduction = null;
    target.rg_pay = null;
    target.web = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    tvProjectClickView.setOnClickListener(null);
    tvProjectClickView = null;
    btApplyClickView.setOnClickListener(null);
    btApplyClickView = null;
  }
}
