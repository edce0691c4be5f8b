/*
 * Binds BasicFgt's views from an inflated layout and clears them again. The constructor looks up
 * each id in the source view, stores it in the matching fragment field, and routes tv_navi and
 * tv_call clicks through debouncing listeners to onViewClicked. unbind nulls every field and
 * detaches both listeners, so it must run once, after binding and before the views are reused.
 */
package cn.veldelin.home.fishpond;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class BasicFgt_ViewBinding implements Unbinder {
  private BasicFgt target;

  /**
   * Holds the tv_navi view so unbind can remove its listener.
   */
  private View view7f0904ea;

  /**
   * Holds the tv_call view so unbind can remove its listener.
   */
  private View view7f09043f;

  public BasicFgt_ViewBinding(final BasicFgt target, View source) {
    this.target = target;

    View view;
    // Each "required" lookup throws if the id is missing or the view has another type; the text
    // string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivOpening = Utils.findRequiredViewAsType(source, R.id.iv_opening, "field 'ivOpening'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", SuperButton.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBackprice = Utils.findRequiredViewAsType(source, R.id.tv_backprice, "field 'tvBackprice'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSetnum = Utils.findRequiredViewAsType(source, R.id.tv_setnum, "field 'tvSetnum'", TextView.class);
    target.tvDeep = Utils.findRequiredViewAsType(source, R.id.tv_deep, "field 'tvDeep'", TextView.class);
    target.tvOpentime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'tvOpentime'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Looked up as a plain View first because it serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'onViewClicked'");
    target.tvNavi = Utils.castView(view, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    view7f0904ea = view;
    // Debouncing drops a second click arriving right after the first, so the dialog is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f09043f = view;
    // Same debounced forwarding as tv_navi; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.btDraw = Utils.findRequiredViewAsType(source, R.id.bt_draw, "field 'btDraw'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicFgt target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivVip = null;
    target.ivOpening = null;
    target.tvAddress = null;
    target.btPay = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvBackprice = null;
    target.tvCate = null;
    target.tvArea = null;
    target.tvSetnum = null;
    target.tvDeep = null;
    target.tvOpentime = null;
    target.tvReduce = null;
    target.tvRule = null;
    target.tvNavi = null;
    target.tvCall = null;
    target.web = null;
    target.btDraw = null;

    // Detaching the listeners ends their hold on the fragment through the captured target.
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
  }
}
