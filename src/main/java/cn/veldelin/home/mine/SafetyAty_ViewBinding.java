/*
 * Binds SafetyAty's two TextGroupView fields to the tv_phone and tv_pwd views and sends clicks on
 * both through a DebouncingOnClickListener to onViewClicked. It keeps the two views so that unbind
 * can remove their listeners and clear the fields.
 */
package cn.veldelin.home.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.TextGroupView;

public class SafetyAty_ViewBinding implements Unbinder {
  private SafetyAty target;

  private View tvPhoneView;
  private View tvPwdView;

  public SafetyAty_ViewBinding(SafetyAty target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyAty_ViewBinding(final SafetyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not in the view tree.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextGroupView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextGroupView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyAty target = this.target;
    // Unbinding works only once; a second call throws because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvPwd = null;

    // Listeners are removed before the view references are dropped, so later taps no longer reach
    // onViewClicked.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
  }
}
