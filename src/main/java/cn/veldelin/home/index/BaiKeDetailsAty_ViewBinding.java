/*
 * Connects BaiKeDetailsAty's view fields and its like-button click to the views in its layout, and
 * later disconnects them. The constructor looks up each required id in the source view, casts it
 * to the field's type and assigns it. It also wires ll_like to call onViewClicked. unbind nulls
 * those fields, removes the listener and can succeed only once.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class BaiKeDetailsAty_ViewBinding implements Unbinder {
  private BaiKeDetailsAty target;

  private View llLikeView;

  public BaiKeDetailsAty_ViewBinding(BaiKeDetailsAty target) {
    // With no explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaiKeDetailsAty_ViewBinding(final BaiKeDetailsAty target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tvLikenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    // The ll_like view is kept here so unbind can remove its click listener after the field itself
    // is nulled.
    llLikeView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    BaiKeDetailsAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.ivLike = null;
    target.tvLikenum = null;
    target.llLike = null;
    target.tvContent = null;

    llLikeView.setOnClickListener(null);
    llLikeView = null;
  }
}
