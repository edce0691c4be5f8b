/*
 * Connects TlAty's annotated fields and click method to the views under a root view. Each required
 * view is found by id, cast and stored in the activity. The four header views get click listeners
 * that call onViewClicked, and references to them are kept so unbind can detach those listeners.
 * unbind clears everything once; a second call throws.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;
import cn.veldelin.home.widget.SevenDayView;

import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class TlAty_ViewBinding implements Unbinder {
  private TlAty target;

  private View tvAllView;
  private View tvTlView;
  private View tvGetbackView;
  private View tvSortView;

  public TlAty_ViewBinding(TlAty target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TlAty_ViewBinding(final TlAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", SuperTextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the rest to doClick;
    // onViewClicked then chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tl, "field 'tvTl' and method 'onViewClicked'");
    target.tvTl = Utils.castView(view, R.id.tv_tl, "field 'tvTl'", SuperTextView.class);
    tvTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getback, "field 'tvGetback' and method 'onViewClicked'");
    target.tvGetback = Utils.castView(view, R.id.tv_getback, "field 'tvGetback'", SuperTextView.class);
    tvGetbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", SuperTextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBackfish = Utils.findRequiredViewAsType(source, R.id.rv_backfish, "field 'rvBackfish'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRequestLayout.class);
    target.sevenView = Utils.findRequiredViewAsType(source, R.id.sevenView, "field 'sevenView'", SevenDayView.class);
  }

  @Override
  public void unbind() {
    TlAty target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvTl = null;
    target.tvGetback = null;
    target.tvSort = null;
    target.rvBackfish = null;
    target.refresh = null;
    target.sevenView = null;

    // Removing the listeners stops the header views from holding a reference back to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTlView.setOnClickListener(null);
    tvTlView = null;
    tvGetbackView.setOnClickListener(null);
    tvGetbackView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
