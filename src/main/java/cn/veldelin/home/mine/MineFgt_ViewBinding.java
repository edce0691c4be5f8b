/*
 * Looks up the views of a layout by resource id, stores them in the fields of a MineFgt instance,
 * and sends the clicks on 40 of those views to that instance's single onViewClicked method. The
 * constructor does all lookup, casting and listener setup in one pass; unbind undoes it. The
 * binder and the MineFgt share state through the MineFgt's view fields, which are filled in the
 * constructor and nulled in unbind. The required call order is construct first, then unbind once;
 * a second unbind throws.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * Implements Unbinder, so whoever keeps the returned object can release all view references and
 * click listeners with one unbind call. This binder keeps its own copy of each clickable view
 * because the MineFgt's fields are cleared before the listeners are detached, and some clickable
 * views have no MineFgt field at all.
 */
public class MineFgt_ViewBinding implements Unbinder {
  /**
   * Not null from the constructor until unbind runs. unbind uses null here to detect that the
   * bindings were already released.
   */
  private MineFgt target;

  /**
   * Kept apart from target.ivMessage so that unbind can still reach the view to remove its
   * listener after it has nulled the MineFgt field.
   */
  private View ivMessageView;

  private View ivSettingView;

  private View ivHeaderView;

  private View tvNameView;

  private View rlQiandaoView;

  private View tvHeikengbiView;

  private View btHkWithdrawView;

  private View btHkRechargeView;

  private View tvShangchengbiView;

  private View btMingxiView;

  private View btScWithdrawView;

  private View tvAllorderView;

  private View tvWaitpayView;

  private View tvWaitsendView;

  private View tvWaitgetView;

  private View tvWaitcommentView;

  private View tvPondinfoView;

  private View tvPullfishView;

  private View tvChouhaoView;

  private View tvBackfishView;

  private View tvTrendsView;

  private View tvPayinfoView;

  private View tvPayView;

  private View tvTovipView;

  private View tvMinechouhaoView;

  private View tvMineBackView;

  private View tvRecordView;

  private View tvInfoView;

  private View tvQuanView;

  private View tvChouqianView;

  private View tvEarnView;

  private View tvFeedbackView;

  private View tvSeverView;

  private View tvHezuoView;

  private View tvHeikengcoinDetailsPopView;

  private View llPostView;

  private View llFocusView;

  private View llFansView;

  private View llCollectionView;

  /**
   * This view and the four before it are clickable but have no typed field on MineFgt, so this
   * binder field is the only reference through which unbind can detach their listeners.
   */
  private View ivWaitHkView;

  /**
   * Precondition: source must contain every id used below. Utils.findRequiredView throws
   * IllegalStateException at the first id it cannot find, so a layout missing one view leaves the
   * MineFgt partly bound, with only the earlier fields set.
   */
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. Each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // The description string goes into the exception message if the lookup fails. It names both
    // the field and the method, so the error shows every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    // castView checks the found view against ImageView. If the layout declared iv_message as, say,
    // a TextView, it throws IllegalStateException naming the field, rather than letting a
    // ClassCastException surface later.
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // With DebouncingOnClickListener, a second tap that arrives before the pending re-enable runs
    // is dropped. The enable flag is shared by every such listener, so a tap on iv_message
    // followed at once by a tap on iv_setting fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view. MineFgt
        // must therefore tell the sources apart by v, typically by its id, and a new clickable
        // view needs its own case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and keeps no View copy here.
    // The view gets no listener, so unbind only nulls target.icBg for it.
    target.icBg = Utils.findRequiredViewAsType(source, R.id.ic_bg, "field 'icBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only, like icBg: it is bound without a listener, so a tap on the level text never
    // reaches onViewClicked.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qiandao, "field 'rlQiandao' and method 'onViewClicked'");
    target.rlQiandao = Utils.castView(view, R.id.rl_qiandao, "field 'rlQiandao'", RelativeLayout.class);
    rlQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four count views are display-only. The clickable containers ll_post, ll_focus, ll_fans
    // and ll_collection are bound separately near the end of the constructor, with no typed field.
    target.tvTiezinum = Utils.findRequiredViewAsType(source, R.id.tv_tiezinum, "field 'tvTiezinum'", TextView.class);
    target.tvFocusnum = Utils.findRequiredViewAsType(source, R.id.tv_focusnum, "field 'tvFocusnum'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tvCollectnum = Utils.findRequiredViewAsType(source, R.id.tv_collectnum, "field 'tvCollectnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_heikengbi, "field 'tvHeikengbi' and method 'onViewClicked'");
    target.tvHeikengbi = Utils.castView(view, R.id.tv_heikengbi, "field 'tvHeikengbi'", TextView.class);
    tvHeikengbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hk_withdraw, "field 'btHkWithdraw' and method 'onViewClicked'");
    // The type check is against the XUI ButtonView class, so the layout must declare that widget
    // or a subclass of it for bt_hk_withdraw. A plain Button would fail the cast.
    target.btHkWithdraw = Utils.castView(view, R.id.bt_hk_withdraw, "field 'btHkWithdraw'", ButtonView.class);
    btHkWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hk_recharge, "field 'btHkRecharge' and method 'onViewClicked'");
    target.btHkRecharge = Utils.castView(view, R.id.bt_hk_recharge, "field 'btHkRecharge'", ButtonView.class);
    btHkRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangchengbi, "field 'tvShangchengbi' and method 'onViewClicked'");
    target.tvShangchengbi = Utils.castView(view, R.id.tv_shangchengbi, "field 'tvShangchengbi'", TextView.class);
    tvShangchengbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mingxi, "field 'btMingxi' and method 'onViewClicked'");
    target.btMingxi = Utils.castView(view, R.id.bt_mingxi, "field 'btMingxi'", ButtonView.class);
    btMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sc_withdraw, "field 'btScWithdraw' and method 'onViewClicked'");
    target.btScWithdraw = Utils.castView(view, R.id.bt_sc_withdraw, "field 'btScWithdraw'", ButtonView.class);
    btScWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder, "field 'tvAllorder' and method 'onViewClicked'");
    // tv_allorder is the only view here cast to the XUI SuperTextView. It is still wired to the
    // same shared click handler as the plain TextViews.
    target.tvAllorder = Utils.castView(view, R.id.tv_allorder, "field 'tvAllorder'", SuperTextView.class);
    tvAllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitpay, "field 'tvWaitpay' and method 'onViewClicked'");
    target.tvWaitpay = Utils.castView(view, R.id.tv_waitpay, "field 'tvWaitpay'", TextView.class);
    tvWaitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitsend, "field 'tvWaitsend' and method 'onViewClicked'");
    target.tvWaitsend = Utils.castView(view, R.id.tv_waitsend, "field 'tvWaitsend'", TextView.class);
    tvWaitsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitget, "field 'tvWaitget' and method 'onViewClicked'");
    target.tvWaitget = Utils.castView(view, R.id.tv_waitget, "field 'tvWaitget'", TextView.class);
    tvWaitgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitcomment, "field 'tvWaitcomment' and method 'onViewClicked'");
    target.tvWaitcomment = Utils.castView(view, R.id.tv_waitcomment, "field 'tvWaitcomment'", TextView.class);
    tvWaitcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pondinfo, "field 'tvPondinfo' and method 'onViewClicked'");
    target.tvPondinfo = Utils.castView(view, R.id.tv_pondinfo, "field 'tvPondinfo'", TextView.class);
    tvPondinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pullfish, "field 'tvPullfish' and method 'onViewClicked'");
    target.tvPullfish = Utils.castView(view, R.id.tv_pullfish, "field 'tvPullfish'", TextView.class);
    tvPullfishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chouhao, "field 'tvChouhao' and method 'onViewClicked'");
    target.tvChouhao = Utils.castView(view, R.id.tv_chouhao, "field 'tvChouhao'", TextView.class);
    tvChouhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backfish, "field 'tvBackfish' and method 'onViewClicked'");
    target.tvBackfish = Utils.castView(view, R.id.tv_backfish, "field 'tvBackfish'", TextView.class);
    tvBackfishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trends, "field 'tvTrends' and method 'onViewClicked'");
    target.tvTrends = Utils.castView(view, R.id.tv_trends, "field 'tvTrends'", TextView.class);
    tvTrendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payinfo, "field 'tvPayinfo' and method 'onViewClicked'");
    target.tvPayinfo = Utils.castView(view, R.id.tv_payinfo, "field 'tvPayinfo'", TextView.class);
    tvPayinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tovip, "field 'tvTovip' and method 'onViewClicked'");
    target.tvTovip = Utils.castView(view, R.id.tv_tovip, "field 'tvTovip'", TextView.class);
    tvTovipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only container placed among the click bindings. Its position matters only for which
    // missing id is reported first when several are absent.
    target.llKzCenter = Utils.findRequiredViewAsType(source, R.id.ll_kz_center, "field 'llKzCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_minechouhao, "field 'tvMinechouhao' and method 'onViewClicked'");
    target.tvMinechouhao = Utils.castView(view, R.id.tv_minechouhao, "field 'tvMinechouhao'", TextView.class);
    tvMinechouhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_back, "field 'tvMineBack' and method 'onViewClicked'");
    target.tvMineBack = Utils.castView(view, R.id.tv_mine_back, "field 'tvMineBack'", TextView.class);
    tvMineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    tvQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chouqian, "field 'tvChouqian' and method 'onViewClicked'");
    target.tvChouqian = Utils.castView(view, R.id.tv_chouqian, "field 'tvChouqian'", TextView.class);
    tvChouqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earn, "field 'tvEarn' and method 'onViewClicked'");
    target.tvEarn = Utils.castView(view, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    tvEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sever, "field 'tvSever' and method 'onViewClicked'");
    target.tvSever = Utils.castView(view, R.id.tv_sever, "field 'tvSever'", TextView.class);
    tvSeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hezuo, "field 'tvHezuo' and method 'onViewClicked'");
    target.tvHezuo = Utils.castView(view, R.id.tv_hezuo, "field 'tvHezuo'", TextView.class);
    tvHezuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The MineFgt field uses the snake_case name tv_heikengcoin_details_pop, and the description
    // string repeats it exactly so error messages match the field. Only this binder's own copy
    // uses camel case.
    view = Utils.findRequiredView(source, R.id.tv_heikengcoin_details_pop, "field 'tv_heikengcoin_details_pop' and method 'onViewClicked'");
    target.tv_heikengcoin_details_pop = Utils.castView(view, R.id.tv_heikengcoin_details_pop, "field 'tv_heikengcoin_details_pop'", TextView.class);
    tvHeikengcoinDetailsPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from ll_wait through ll_item are display-only and get no listener. The count
    // badges tv_wait_*_num and tv_msg_num are separate ids from the clickable tv_wait* and
    // iv_message views.
    target.ll_wait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'll_wait'", LinearLayout.class);
    target.tv_wait_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'tv_wait_pay_num'", TextView.class);
    target.tv_wait_send_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_num, "field 'tv_wait_send_num'", TextView.class);
    target.tv_wait_get_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_num, "field 'tv_wait_get_num'", TextView.class);
    target.tv_wait_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_comment_num, "field 'tv_wait_comment_num'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.tv_wait_hk = Utils.findRequiredViewAsType(source, R.id.tv_wait_hk, "field 'tv_wait_hk'", TextView.class);
    target.tv_wait_mall = Utils.findRequiredViewAsType(source, R.id.tv_wait_mall, "field 'tv_wait_mall'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // The description names only the method because MineFgt has no field for ll_post. The view is
    // never cast, so any View subclass in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.ll_post, "method 'onViewClicked'");
    llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_wait_hk is a different id from the display-only tv_wait_hk bound above. Only this one
    // receives clicks.
    view = Utils.findRequiredView(source, R.id.iv_wait_hk, "method 'onViewClicked'");
    ivWaitHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up and may be called only once. The second call finds
   * target null and throws.
   */
  @Override
  public void unbind() {
    MineFgt target = this.target;
    // Throwing here, rather than returning quietly, exposes a double release. The clickable View
    // fields below would already be null, and calling setOnClickListener on them would fail with a
    // less helpful NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the MineFgt reachable for the nulling below, while the field is cleared
    // first so the binder itself no longer holds it.
    this.target = null;

    // After these assignments any MineFgt code that reads a view field gets null. Code that runs
    // after unbind, such as a late callback, must check for null before touching these views.
    target.ivMessage = null;
    target.ivSetting = null;
    target.icBg = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvLevel = null;
    target.rlQiandao = null;
    target.tvTiezinum = null;
    target.tvFocusnum = null;
    target.tvFansnum = null;
    target.tvCollectnum = null;
    target.tvHeikengbi = null;
    target.btHkWithdraw = null;
    target.btHkRecharge = null;
    target.tvShangchengbi = null;
    target.btMingxi = null;
    target.btScWithdraw = null;
    target.tvAllorder = null;
    target.tvWaitpay = null;
    target.tvWaitsend = null;
    target.tvWaitget = null;
    target.tvWaitcomment = null;
    target.tvPondinfo = null;
    target.tvPullfish = null;
    target.tvChouhao = null;
    target.tvBackfish = null;
    target.tvTrends = null;
    target.tvPayinfo = null;
    target.tvPay = null;
    target.tvTovip = null;
    target.llKzCenter = null;
    target.tvMinechouhao = null;
    target.tvMineBack = null;
    target.tvRecord = null;
    target.tvInfo = null;
    target.tvQuan = null;
    target.tvChouqian = null;
    target.tvEarn = null;
    target.tvFeedback = null;
    target.tvSever = null;
    target.tvHezuo = null;
    target.tv_heikengcoin_details_pop = null;
    target.ll_wait = null;
    target.tv_wait_pay_num = null;
    target.tv_wait_send_num = null;
    target.tv_wait_get_num = null;
    target.tv_wait_comment_num = null;
    target.tv_msg_num = null;
    target.tv_wait_hk = null;
    target.tv_wait_mall = null;
    target.ll_item = null;

    // Each anonymous listener captures target. Removing it breaks the chain from the view through
    // the listener back to the MineFgt, so a view that outlives this binding does not keep the
    // MineFgt reachable.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlQiandaoView.setOnClickListener(null);
    rlQiandaoView = null;
    tvHeikengbiView.setOnClickListener(null);
    tvHeikengbiView = null;
    btHkWithdrawView.setOnClickListener(null);
    btHkWithdrawView = null;
    btHkRechargeView.setOnClickListener(null);
    btHkRechargeView = null;
    tvShangchengbiView.setOnClickListener(null);
    tvShangchengbiView = null;
    btMingxiView.setOnClickListener(null);
    btMingxiView = null;
    btScWithdrawView.setOnClickListener(null);
    btScWithdrawView = null;
    tvAllorderView.setOnClickListener(null);
    tvAllorderView = null;
    tvWaitpayView.setOnClickListener(null);
    tvWaitpayView = null;
    tvWaitsendView.setOnClickListener(null);
    tvWaitsendView = null;
    tvWaitgetView.setOnClickListener(null);
    tvWaitgetView = null;
    tvWaitcommentView.setOnClickListener(null);
    tvWaitcommentView = null;
    tvPondinfoView.setOnClickListener(null);
    tvPondinfoView = null;
    tvPullfishView.setOnClickListener(null);
    tvPullfishView = null;
    tvChouhaoView.setOnClickListener(null);
    tvChouhaoView = null;
    tvBackfishView.setOnClickListener(null);
    tvBackfishView = null;
    tvTrendsView.setOnClickListener(null);
    tvTrendsView = null;
    tvPayinfoView.setOnClickListener(null);
    tvPayinfoView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvTovipView.setOnClickListener(null);
    tvTovipView = null;
    tvMinechouhaoView.setOnClickListener(null);
    tvMinechouhaoView = null;
    tvMineBackView.setOnClickListener(null);
    tvMineBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    tvChouqianView.setOnClickListener(null);
    tvChouqianView = null;
    tvEarnView.setOnClickListener(null);
    tvEarnView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvSeverView.setOnClickListener(null);
    tvSeverView = null;
    tvHezuoView.setOnClickListener(null);
    tvHezuoView = null;
    tvHeikengcoinDetailsPopView.setOnClickListener(null);
    tvHeikengcoinDetailsPopView = null;
    // For these five views, this block is the only cleanup, since no MineFgt field refers to them.
    llPostView.setOnClickListener(null);
    llPostView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    ivWaitHkView.setOnClickListener(null);
    // After this line the binder holds no view, listener or MineFgt reference. Only a new binder
    // made by the constructor can bind the views again.
    ivWaitHkView = null;
  }
}
