/*
 * Binds FishPondTrendDetails' title, time, subtitle and WebView fields from the layout. It routes
 * subtitle clicks to onViewClicked with the clicked view, whose switch matches it by id. unbind
 * clears the fields, removes the listener and throws if the bindings were already cleared.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class FishPondTrendDetails_ViewBinding implements Unbinder {
  private FishPondTrendDetails target;

  private View tvSubtitleView;

  public FishPondTrendDetails_ViewBinding(FishPondTrendDetails target) {
    // With no explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FishPondTrendDetails_ViewBinding(final FishPondTrendDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle' and method 'onViewClicked'");
    target.tv_subtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    // The subtitle view is kept here so unbind can detach its listener after the field itself is
    // nulled.
    tvSubtitleView = view;
    // Clicks that arrive right after an accepted one are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    FishPondTrendDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tv_subtitle = null;
    target.web = null;

    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
  }
}
