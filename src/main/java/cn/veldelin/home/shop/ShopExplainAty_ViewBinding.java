/*
 * Binds ShopExplainAty's web field to the WebView with id web and clears it in unbind. Binding
 * fails at once if the layout lacks that view or it is not a WebView, and a second unbind throws.
 */
package cn.veldelin.home.shop;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class ShopExplainAty_ViewBinding implements Unbinder {
  private ShopExplainAty target;

  public ShopExplainAty_ViewBinding(ShopExplainAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopExplainAty_ViewBinding(ShopExplainAty target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ShopExplainAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
