/*
 * Connects SkillDetailsdAty's annotated fields to views found by id and routes taps on the like
 * count to onViewClicked; unbind undoes both. The constructor must run after the activity's layout
 * is set, because each required lookup throws if its view is not found.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class SkillDetailsdAty_ViewBinding implements Unbinder {
  private SkillDetailsdAty target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvLikenumView;

  public SkillDetailsdAty_ViewBinding(SkillDetailsdAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SkillDetailsdAty_ViewBinding(final SkillDetailsdAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvLikenum field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_likenum, "field 'tvLikenum' and method 'onViewClicked'");
    target.tvLikenum = Utils.castView(view, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    tvLikenumView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    SkillDetailsdAty target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLikenum = null;
    target.llLike = null;
    target.tvContent = null;

    tvLikenumView.setOnClickListener(null);
    tvLikenumView = null;
  }
}
