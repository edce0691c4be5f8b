/*
 * Binds LoginAty's three EditText fields and hooks bt_login, bt_sms and bt_sms_login to
 * onViewClicked. It keeps those buttons in view7f090061, view7f090062 and view7f090063 so unbind
 * can detach them.
 */
package cn.veldelin.home.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class LoginAty_ViewBinding implements Unbinder {
  private LoginAty target;

  private View view7f090061;

  private View view7f090062;

  private View view7f090063;

  /**
   * The one-argument form binds against the window's decor view, so it only works once the layout
   * has been set there; otherwise findRequiredView throws.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    view7f090061 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // first, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sms, "method 'onViewClicked'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sms_login, "method 'onViewClicked'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAty target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etSms = null;

    // Each button's listener is detached so it no longer keeps the activity reachable.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
