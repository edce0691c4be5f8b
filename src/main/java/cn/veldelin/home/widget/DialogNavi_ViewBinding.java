/*
 * Binds a DialogNavi's views from a root view by looking each one up by id, casting it and
 * assigning it to a field of the target. Three SuperTextView fields each get a debouncing click
 * listener that forwards the clicked view to target.onViewClicked, and one XUILinearLayout is
 * bound without a listener. The binding keeps its own references to the three clickable views so
 * that unbind can later remove their listeners. unbind can succeed only once, because the first
 * call nulls target and any later call throws.
 */
package cn.veldelin.home.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class DialogNavi_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as the sign that the bindings are already
   * cleared.
   */
  private DialogNavi target;

  private View viewTvNaviGaode;

  private View viewTvNaviBaidu;

  private View viewTvNaviTengxun;

  public DialogNavi_ViewBinding(DialogNavi target, View source) {
    this.target = target;

    // Reused for each lookup; findRequiredView throws if the id is missing, so a layout without
    // any of these views fails here at construction.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_navi_gaode, "field 'tvNaviGaode' and method 'onViewClicked'");
    target.tvNaviGaode = Utils.castView(view, R.id.tv_navi_gaode, "field 'tvNaviGaode'", SuperTextView.class);
    viewTvNaviGaode = view;
    // The listener passes the view it receives, so onViewClicked must tell the three sources apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi_baidu, "field 'tvNaviBaidu' and method 'onViewClicked'");
    target.tvNaviBaidu = Utils.castView(view, R.id.tv_navi_baidu, "field 'tvNaviBaidu'", SuperTextView.class);
    viewTvNaviBaidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi_tengxun, "field 'tvNaviTengxun' and method 'onViewClicked'");
    target.tvNaviTengxun = Utils.castView(view, R.id.tv_navi_tengxun, "field 'tvNaviTengxun'", SuperTextView.class);
    viewTvNaviTengxun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout has no listener, so it needs no saved view field, and unbind only nulls the
    // target's field.
    target.xllDialogNavi = Utils.findRequiredViewAsType(source, R.id.xll_dialog_navi, "field 'xllDialogNavi'", XUILinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogNavi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is stopped by the check above.
    this.target = null;

    target.tvNaviGaode = null;
    target.tvNaviBaidu = null;
    target.tvNaviTengxun = null;
    target.xllDialogNavi = null;

    // The listeners are removed through the saved views because the target's fields were nulled
    // just above.
    viewTvNaviGaode.setOnClickListener(null);
    viewTvNaviGaode = null;
    viewTvNaviBaidu.setOnClickListener(null);
    viewTvNaviBaidu = null;
    viewTvNaviTengxun.setOnClickListener(null);
    viewTvNaviTengxun = null;
  }
}
