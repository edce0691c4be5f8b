/*
 * Connects HeKengListAty to its layout. Each annotated field gets the view found by its id, and
 * nine clickable views forward their clicks to onViewClicked, which switches on the view id. The
 * clickable views are also kept in private fields, so that unbind can detach their listeners and
 * drop every reference. After unbind the binding cannot be used again.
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

import com.android.view.BannerPager;
import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class HeKengListAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind call throw.
   */
  private HeKengListAty target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296379;
  private View view2131297631;
  private View view2131297561;
  private View view2131297349;
  private View view2131297327;
  private View view2131297610;
  private View view2131296773;
  private View view2131296914;
  private View view2131297486;

  public HeKengListAty_ViewBinding(HeKengListAty target) {
    // Uses the window's decor view as the root for every lookup, so the content layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HeKengListAty_ViewBinding(final HeKengListAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296379 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly; otherwise it
    // passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sortway, "field 'tvSortway' and method 'onViewClicked'");
    target.tvSortway = Utils.castView(view, R.id.tv_sortway, "field 'tvSortway'", SuperTextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pricesort, "field 'tvPricesort' and method 'onViewClicked'");
    target.tvPricesort = Utils.castView(view, R.id.tv_pricesort, "field 'tvPricesort'", SuperTextView.class);
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catesort, "field 'tvCatesort' and method 'onViewClicked'");
    target.tvCatesort = Utils.castView(view, R.id.tv_catesort, "field 'tvCatesort'", SuperTextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_areasort, "field 'tvAreasort' and method 'onViewClicked'");
    target.tvAreasort = Utils.castView(view, R.id.tv_areasort, "field 'tvAreasort'", SuperTextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLiebiao = Utils.findRequiredViewAsType(source, R.id.rv_liebiao, "field 'rvLiebiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_locate, "field 'tvLocate' and method 'onViewClicked'");
    target.tvLocate = Utils.castView(view, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ascdesc, "field 'ivAscdesc' and method 'onViewClicked'");
    target.ivAscdesc = Utils.castView(view, R.id.iv_ascdesc, "field 'ivAscdesc'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    // tv_search and ll_weather have no field on the activity; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weather, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeKengListAty target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.banner = null;
    target.tvSortway = null;
    target.tvPricesort = null;
    target.tvCatesort = null;
    target.tvAreasort = null;
    target.rvLiebiao = null;
    target.tvLocate = null;
    target.tvWeather = null;
    target.ivAscdesc = null;
    target.refresh = null;
    target.ivWeather = null;

    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
