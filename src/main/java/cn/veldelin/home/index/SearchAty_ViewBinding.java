/*
 * Binds SearchAty's views by id with ButterKnife and routes clicks on the category label, the
 * search button and the delete icon to onViewClicked. unbind reverses every assignment and
 * detaches the listeners.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class SearchAty_ViewBinding implements Unbinder {
    private SearchAty target;

    private View tvCateView;
    private View tvSearchView;
    private View ivDeleteView;

    public SearchAty_ViewBinding(SearchAty target) {
        // Uses the activity window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAty_ViewBinding(final SearchAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a layout change that
        // drops it fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
        target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
        // The view is kept so that unbind can remove its click listener later.
        tvCateView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on search does not
        // send two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchAty target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCate = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.ivDelete = null;
        target.rvHistory = null;
        target.llHistory = null;
        target.rvList = null;

        // Detaching the listeners stops them from keeping the activity reachable through the views
        // after unbind.
        tvCateView.setOnClickListener(null);
        tvCateView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
