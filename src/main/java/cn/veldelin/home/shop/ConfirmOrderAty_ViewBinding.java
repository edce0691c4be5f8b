/*
 * Wires the order-confirmation screen's views into ConfirmOrderAty's fields, routes clicks on six
 * of them to its onViewClicked, and undoes both in unbind. The two-argument constructor does every
 * lookup against source, while the one-argument constructor passes the window's decor view. Each
 * clickable view is also kept in a field of this binding so unbind can detach its listener. A
 * binding is used once: after unbind the target is null, and a second unbind throws.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class ConfirmOrderAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private ConfirmOrderAty target;
  /**
   * Clickable views are kept here only so unbind can remove their listeners; the target's own
   * fields are nulled separately.
   */
  private View ll_empty_addressView;
  private View clAddressView;
  private View tvQuanView;
  private View rlWechatpayView;
  private View rlAlipayView;
  private View tvSubmitView;

  public ConfirmOrderAty_ViewBinding(ConfirmOrderAty target) {
    // Looks up every id under the activity's decor view, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderAty_ViewBinding(final ConfirmOrderAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the id is missing from
    // source. castView below does the same when the view is not the declared type. A layout change
    // that drops or retypes an id therefore breaks here, at bind time, rather than later.
    view = Utils.findRequiredView(source, R.id.ll_empty_address, "field 'll_empty_address' and method 'onViewClicked'");
    target.ll_empty_address = Utils.castView(view, R.id.ll_empty_address, "field 'll_empty_address'", LinearLayout.class);
    ll_empty_addressView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once. The clicked view is passed on so onViewClicked can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", RelativeLayout.class);
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not remembered
    // here, because unbind only has to null the target's field for them.
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvGoodlist = Utils.findRequiredViewAsType(source, R.id.rv_goodlist, "field 'rvGoodlist'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvGoodSummoney = Utils.findRequiredViewAsType(source, R.id.tv_good_summoney, "field 'tvGoodSummoney'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", SuperTextView.class);
    tvQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuanmoney = Utils.findRequiredViewAsType(source, R.id.tv_quanmoney, "field 'tvQuanmoney'", SuperTextView.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYun'", SuperTextView.class);
    target.cbHeikenbidikou = Utils.findRequiredViewAsType(source, R.id.cb_heikenbidikou, "field 'cbHeikenbidikou'", CheckBox.class);
    target.tvHeikengbidikoumoney = Utils.findRequiredViewAsType(source, R.id.tv_heikengbidikoumoney, "field 'tvHeikengbidikoumoney'", SuperTextView.class);
    target.cbShangchengbidikou = Utils.findRequiredViewAsType(source, R.id.cb_shangchengbidikou, "field 'cbShangchengbidikou'", CheckBox.class);
    target.tvShangchengbidikoumoney = Utils.findRequiredViewAsType(source, R.id.tv_shangchengbidikoumoney, "field 'tvShangchengbidikoumoney'", SuperTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechatpay, "field 'rlWechatpay' and method 'onViewClicked'");
    target.rlWechatpay = Utils.castView(view, R.id.rl_wechatpay, "field 'rlWechatpay'", RelativeLayout.class);
    rlWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Submit is the last of the six clickable views, and all six share one onViewClicked. Adding a
    // clickable view needs another block like this plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released; a second call
    // finds null and throws.
    ConfirmOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity drops its references to the view
    // tree.
    target.ll_empty_address = null;
    target.clAddress = null;
    target.ivDefault = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvGoodlist = null;
    target.etRemark = null;
    target.tvGoodSummoney = null;
    target.tvQuan = null;
    target.tvQuanmoney = null;
    target.tvYun = null;
    target.cbHeikenbidikou = null;
    target.tvHeikengbidikoumoney = null;
    target.cbShangchengbidikou = null;
    target.tvShangchengbidikoumoney = null;
    target.tvMoney = null;
    target.ivWechat = null;
    target.rlWechatpay = null;
    target.ivAli = null;
    target.rlAlipay = null;
    target.llBottom = null;
    target.tvSubmit = null;

    // Each listener holds the target, so leaving them attached would keep the activity reachable
    // from its views. Each field is then nulled so this binding lets go as well.
    ll_empty_addressView.setOnClickListener(null);
    ll_empty_addressView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    rlWechatpayView.setOnClickListener(null);
    rlWechatpayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
