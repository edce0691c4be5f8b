/*
 * Binds the views of PullFishDetailsAty into its fields by id and routes clicks on the apply
 * button to onViewClicked. unbind reverses all of this, and may run only once.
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

public class PullFishDetailsAty_ViewBinding implements Unbinder {
  private PullFishDetailsAty target;

  private View btApplyView;

  public PullFishDetailsAty_ViewBinding(PullFishDetailsAty target) {
    // The single-argument constructor searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PullFishDetailsAty_ViewBinding(final PullFishDetailsAty target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ButtonView.class);
    target.rvPullfishDetails = Utils.findRequiredViewAsType(source, R.id.tv_pullfish_details, "field 'rvPullfishDetails'", RecyclerView.class);
    // The apply button is also kept in btApplyView, so that unbind can still remove its listener
    // after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btLoginLogin' and method 'onViewClicked'");
    target.btLoginLogin = Utils.castView(view, R.id.bt_apply, "field 'btLoginLogin'", SuperButton.class);
    btApplyView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivWaitPull = Utils.findRequiredViewAsType(source, R.id.iv_waitpull, "field 'ivWaitPull'", ImageView.class);
  }

  @Override
  public void unbind() {
    PullFishDetailsAty target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTag = null;
    target.rvPullfishDetails = null;
    target.btLoginLogin = null;
    target.rvList = null;
    target.ivWaitPull = null;

    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
