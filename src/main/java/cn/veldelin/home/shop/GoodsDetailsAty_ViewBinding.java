/*
 * Wires the views of a GoodsDetailsAty's layout into that activity's fields and routes clicks on
 * thirteen of them to its onViewClicked(View). The two-argument constructor looks up each view
 * under a root and casts it to the field's declared type. For each clickable view it also keeps
 * the view in a View field of its own and attaches a debouncing listener that captures the
 * activity. unbind() undoes this in one pass: it nulls the activity fields, then detaches and
 * drops each stored click view. It may run only once per binding.
 */
package cn.veldelin.home.shop;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;
import cn.jzvd.JzvdStd;

import com.android.view.BannerPager;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class GoodsDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the start of unbind(),
   * so a null here means the bindings have already been released.
   */
  private GoodsDetailsAty target;

  /**
   * Each of these thirteen View fields keeps one clickable view (this one holds tv_server) so that
   * unbind() can remove the listener set on it. They are not used for anything else.
   */
  private View view7f09054f;

  private View view7f090557;

  private View view7f090043;

  private View view7f090042;

  private View view7f09032b;

  private View view7f090325;

  private View view7f090321;

  private View view7f090555;

  private View view7f0905bc;

  private View view7f090484;

  private View view7f090597;

  private View view7f090376;

  private View view7f090206;

  /**
   * Binds against the activity's window decor view, so the activity's content layout must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public GoodsDetailsAty_ViewBinding(GoodsDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target against source in layout order. A required id that is missing under source, or
   * whose view does not match the field's type, makes Utils throw IllegalStateException naming the
   * field from the description string. Fields assigned before the failure stay set.
   */
  public GoodsDetailsAty_ViewBinding(final GoodsDetailsAty target, View source) {
    this.target = target;

    // Reused for every clickable view: it takes the lookup result, then feeds the typed activity
    // field, the stored View field and the listener in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onViewClicked'");
    target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
    view7f09054f = view;
    // The anonymous listener captures target. Every clickable view here forwards to the same
    // onViewClicked(View) with the clicked view p0, so one handler receives clicks from all of
    // them, and DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopcar, "field 'tvShopcar' and method 'onViewClicked'");
    target.tvShopcar = Utils.castView(view, R.id.tv_shopcar, "field 'tvShopcar'", TextView.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCollect is only looked up and typed. No listener is attached, so it has no stored View
    // field and nothing to detach in unbind().
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_buy, "field 'addBuy' and method 'onViewClicked'");
    target.addBuy = Utils.castView(view, R.id.add_buy, "field 'addBuy'", TextView.class);
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onViewClicked'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", TextView.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'onViewClicked'");
    target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", TextView.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_comment, "field 'rbComment' and method 'onViewClicked'");
    target.rbComment = Utils.castView(view, R.id.rb_comment, "field 'rbComment'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgTitle is typed as LinearLayout, so the layout's rg_title view must be a LinearLayout or a
    // subclass for the cast to pass.
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", LinearLayout.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvCurmoney = Utils.findRequiredViewAsType(source, R.id.tv_curmoney, "field 'tvCurmoney'", TextView.class);
    target.tvOldmoney = Utils.findRequiredViewAsType(source, R.id.tv_oldmoney, "field 'tvOldmoney'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.tvShangchengbi = Utils.findRequiredViewAsType(source, R.id.tv_shangchengbi, "field 'tvShangchengbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaoyou = Utils.findRequiredViewAsType(source, R.id.tv_baoyou, "field 'tvBaoyou'", TextView.class);
    target.tvMonthsale = Utils.findRequiredViewAsType(source, R.id.tv_monthsale, "field 'tvMonthsale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhengpin, "field 'tvZhengpin' and method 'onViewClicked'");
    // tv_zhengpin, tv_fahuo and tv_tuihuo are cast to SuperTextView rather than TextView; the cast
    // throws IllegalStateException if the layout declares a different view class for any of them.
    target.tvZhengpin = Utils.castView(view, R.id.tv_zhengpin, "field 'tvZhengpin'", SuperTextView.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onViewClicked'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", SuperTextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuihuo, "field 'tvTuihuo' and method 'onViewClicked'");
    target.tvTuihuo = Utils.castView(view, R.id.tv_tuihuo, "field 'tvTuihuo'", SuperTextView.class);
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // The click for rl_select is taken on the whole RelativeLayout, while tvSelect above is bound
    // on its own without a listener.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // web and web_introduce are two separate WebView fields, and both ids must exist in the
    // layout.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", SuperTextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rvIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_introduce, "field 'rvIntroduce'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_curmoney_tag = Utils.findRequiredViewAsType(source, R.id.tv_curmoney_tag, "field 'tv_curmoney_tag'", TextView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.lv_countdown_group = Utils.findRequiredViewAsType(source, R.id.lv_countdown_group, "field 'lv_countdown_group'", LinearLayout.class);
    target.tv_limit_number = Utils.findRequiredViewAsType(source, R.id.tv_limit_number, "field 'tv_limit_number'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.web_introduce = Utils.findRequiredViewAsType(source, R.id.web_introduce, "field 'web_introduce'", WebView.class);
    // iv_back is bound for its click only. It has no field on the activity, so its view lives
    // solely in view7f090206, and unbind() has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. Call it at most once: a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GoodsDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its own reference to the activity; the local copy keeps
    // the activity reachable for the nulling below.
    this.target = null;

    // Nulls each activity field the constructor assigned, in the same order, so the activity no
    // longer holds these views after unbinding.
    target.tvServer = null;
    target.tvShopcar = null;
    target.tvCollect = null;
    target.addCar = null;
    target.addBuy = null;
    target.llBottom = null;
    target.tvGoodTitle = null;
    target.rbGood = null;
    target.rbDetails = null;
    target.rbComment = null;
    target.rgTitle = null;
    target.rlTitlebar = null;
    target.banner = null;
    target.tvName = null;
    target.tvSub = null;
    target.tvCurmoney = null;
    target.tvOldmoney = null;
    target.tvFan = null;
    target.tvShangchengbi = null;
    target.tvShare = null;
    target.tvBaoyou = null;
    target.tvMonthsale = null;
    target.tvZhengpin = null;
    target.tvFahuo = null;
    target.tvTuihuo = null;
    target.tvSelect = null;
    target.rlSelect = null;
    target.web = null;
    target.tvComment = null;
    target.rvComment = null;
    target.rvIntroduce = null;
    target.nsv = null;
    target.video = null;
    target.tv_num = null;
    target.tv_curmoney_tag = null;
    target.ll_video = null;
    target.lv_countdown_group = null;
    target.tv_limit_number = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.web_introduce = null;

    // Detaching matters because each anonymous listener captures the activity. Left on the views,
    // the listeners would keep the activity reachable through any view still referenced elsewhere.
    // Each stored field is nulled right after its listener is removed.
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
