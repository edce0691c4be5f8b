/*
 * Binds ResetPwdAty's two password fields and its save button by id under a root view, and sends
 * debounced save clicks to onViewClicked. unbind clears the fields and the listener, and throws if
 * it is called a second time.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ResetPwdAty_ViewBinding implements Unbinder {
  private ResetPwdAty target;

  private View btSaveClickView;

  public ResetPwdAty_ViewBinding(ResetPwdAty target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdAty_ViewBinding(final ResetPwdAty target, View source) {
    this.target = target;

    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpwd, "field 'etConfirmpwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", SuperButton.class);
    // Saved so unbind can detach the click listener.
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewpwd = null;
    target.etConfirmpwd = null;
    target.btSave = null;

    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
  }
}
