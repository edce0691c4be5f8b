/*
 * Binds the activity's annotated fields to views found by id in the given root, which defaults to
 * the window's decor view. Only the apply button gets a debounced listener that calls
 * onViewClicked. unbind clears those fields and that listener, and throws if it is called a second
 * time.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class HeKengDetailsAty_ViewBinding implements Unbinder {
  private HeKengDetailsAty target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View btApplyView;

  public HeKengDetailsAty_ViewBinding(HeKengDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeKengDetailsAty_ViewBinding(final HeKengDetailsAty target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ButtonView.class);
    target.rvPullfishDetails = Utils.findRequiredViewAsType(source, R.id.tv_pullfish_details, "field 'rvPullfishDetails'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", SuperButton.class);
    btApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.btCheck = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'btCheck'", SuperButton.class);
  }

  @Override
  public void unbind() {
    HeKengDetailsAty target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTag = null;
    target.rvPullfishDetails = null;
    target.btApply = null;
    target.ivIcon = null;
    target.btCheck = null;

    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
