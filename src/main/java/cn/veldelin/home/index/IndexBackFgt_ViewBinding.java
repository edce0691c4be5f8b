/*
 * Binds IndexBackFgt's view fields to views found in a source layout, and sends clicks on eighteen
 * views to the fragment's single onViewClicked method. The constructor looks up each view by id.
 * The lookup fails with the quoted description if a required view is missing or has the wrong
 * type. The binding keeps its own reference to every clickable view. unbind then clears the
 * fragment's fields and those listeners, and it can run only once.
 */
package cn.veldelin.home.index;

import android.support.v4.widget.NestedScrollView;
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

public class IndexBackFgt_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private IndexBackFgt target;

  /**
   * These references exist only so unbind can detach each listener. ll_weather has one even though
   * the fragment has no field for it.
   */
  private View tvLocateView;
  private View etSearchView;
  private View tvFyView;
  private View tvTlView;
  private View tvHyView;
  private View tvDtView;
  private View tvRankView;
  private View tvLbView;
  private View tvZdView;
  private View tvScView;
  private View tvJqView;
  private View tvVideoView;
  private View tvPricesortView;
  private View tvCatesortView;
  private View tvAreasortView;
  private View tvSortwayView;
  private View ivAscdescView;
  private View llWeatherView;

  public IndexBackFgt_ViewBinding(final IndexBackFgt target, View source) {
    this.target = target;

    // Views without a click handler are found and cast in one step. A missing view or a wrong type
    // stops binding with an exception that names the field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRequestLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    View view;
    // Each clickable view is fetched once, cast into the fragment's field, stored locally and
    // given a listener. The description names both the field and the method, so a failed lookup
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_locate, "field 'tvLocate' and method 'onViewClicked'");
    target.tvLocate = Utils.castView(view, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    tvLocateView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step runs on
    // the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler calls the same method, which has to tell the views apart by clickedView's
        // id. The anonymous listener keeps a reference to target until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    // tvWeather gets no listener. Taps on the weather area reach the fragment through the
    // ll_weather container bound at the end.
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
    view = Utils.findRequiredView(source, R.id.tv_fy, "field 'tvFy' and method 'onViewClicked'");
    target.tvFy = Utils.castView(view, R.id.tv_fy, "field 'tvFy'", TextView.class);
    tvFyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tl, "field 'tvTl' and method 'onViewClicked'");
    target.tvTl = Utils.castView(view, R.id.tv_tl, "field 'tvTl'", TextView.class);
    tvTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onViewClicked'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dt, "field 'tvDt' and method 'onViewClicked'");
    target.tvDt = Utils.castView(view, R.id.tv_dt, "field 'tvDt'", TextView.class);
    tvDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lb, "field 'tvLb' and method 'onViewClicked'");
    target.tvLb = Utils.castView(view, R.id.tv_lb, "field 'tvLb'", TextView.class);
    tvLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onViewClicked'");
    target.tvZd = Utils.castView(view, R.id.tv_zd, "field 'tvZd'", TextView.class);
    tvZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jq, "field 'tvJq' and method 'onViewClicked'");
    target.tvJq = Utils.castView(view, R.id.tv_jq, "field 'tvJq'", TextView.class);
    tvJqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pricesort, "field 'tvPricesort' and method 'onViewClicked'");
    // The four sort views are cast to SuperTextView, so the layout must declare that class for
    // these ids or castView throws.
    target.tvPricesort = Utils.castView(view, R.id.tv_pricesort, "field 'tvPricesort'", SuperTextView.class);
    tvPricesortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catesort, "field 'tvCatesort' and method 'onViewClicked'");
    target.tvCatesort = Utils.castView(view, R.id.tv_catesort, "field 'tvCatesort'", SuperTextView.class);
    tvCatesortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_areasort, "field 'tvAreasort' and method 'onViewClicked'");
    target.tvAreasort = Utils.castView(view, R.id.tv_areasort, "field 'tvAreasort'", SuperTextView.class);
    tvAreasortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rvIndex and ivWeather are bound between the sort views but get no listener.
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sortway, "field 'tvSortway' and method 'onViewClicked'");
    target.tvSortway = Utils.castView(view, R.id.tv_sortway, "field 'tvSortway'", SuperTextView.class);
    tvSortwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivAscdesc is an ImageView, and its taps go to onViewClicked like the text views.
    view = Utils.findRequiredView(source, R.id.iv_ascdesc, "field 'ivAscdesc' and method 'onViewClicked'");
    target.ivAscdesc = Utils.castView(view, R.id.iv_ascdesc, "field 'ivAscdesc'", ImageView.class);
    ivAscdescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_weather is bound for its click only. The fragment has no field for it, so llWeatherView
    // is the only handle unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_weather, "method 'onViewClicked'");
    llWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before anything else. A second call then throws
    // IllegalStateException instead of hitting null view references further down.
    IndexBackFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be collected while the fragment object lives
    // on. Any fragment code that reads these fields after unbind sees null.
    target.srl = null;
    target.nsv = null;
    target.tvLocate = null;
    target.tvWeather = null;
    target.etSearch = null;
    target.banner = null;
    target.tvFy = null;
    target.tvTl = null;
    target.tvHy = null;
    target.tvDt = null;
    target.tvRank = null;
    target.tvLb = null;
    target.tvZd = null;
    target.tvSc = null;
    target.tvJq = null;
    target.tvVideo = null;
    target.tvPricesort = null;
    target.tvCatesort = null;
    target.tvAreasort = null;
    target.rvIndex = null;
    target.ivWeather = null;
    target.tvSortway = null;
    target.ivAscdesc = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer holds a listener pointing at the fragment. These calls assume the
    // constructor finished, because every stored view must be non-null here.
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvFyView.setOnClickListener(null);
    tvFyView = null;
    tvTlView.setOnClickListener(null);
    tvTlView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    tvDtView.setOnClickListener(null);
    tvDtView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvLbView.setOnClickListener(null);
    tvLbView = null;
    tvZdView.setOnClickListener(null);
    tvZdView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvJqView.setOnClickListener(null);
    tvJqView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvPricesortView.setOnClickListener(null);
    tvPricesortView = null;
    tvCatesortView.setOnClickListener(null);
    tvCatesortView = null;
    tvAreasortView.setOnClickListener(null);
    tvAreasortView = null;
    tvSortwayView.setOnClickListener(null);
    tvSortwayView = null;
    ivAscdescView.setOnClickListener(null);
    ivAscdescView = null;
    llWeatherView.setOnClickListener(null);
    llWeatherView = null;
  }
}
