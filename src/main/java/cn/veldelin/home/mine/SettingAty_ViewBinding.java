/*
 * Binds the settings screen's views to a SettingAty. The constructor looks up six text rows and an
 * OK button in a view tree, stores the six rows in the activity's fields, and sends every click to
 * the activity's single onViewClicked handler. Each clicked view is also kept in a private field
 * so that unbind can detach its listener later. unbind may run only once per instance.
 */
package cn.veldelin.home.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.TextGroupView;

public class SettingAty_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. unbind sets it to null, and a second unbind call
     * detects that null.
     */
    private SettingAty target;

    /**
     * Each of these fields holds one view that got a click listener. The field exists only so that
     * unbind can clear that view's listener and drop the reference.
     */
    private View view7f090426;
    private View view7f090544;
    private View view7f09043e;
    private View view7f090448;
    private View view7f09051c;
    private View view7f090441;
    private View view7f0900c3;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the lookups below fail.
     */
    public SettingAty_ViewBinding(SettingAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source, and its message names the field or
     * method. castView also throws when the view is not a TextGroupView.
     */
    public SettingAty_ViewBinding(final SettingAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextGroupView.class);
        view7f090426 = view;
        // Butterknife's debouncing listener ignores further clicks on any debounced view until a
        // re-enable posted to the main thread runs. A quick double tap therefore fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, so the activity must tell them apart
                // by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety, "field 'tvSafety' and method 'onViewClicked'");
        target.tvSafety = Utils.castView(view, R.id.tv_safety, "field 'tvSafety'", TextGroupView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
        target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextGroupView.class);
        view7f09043e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_checkupdate, "field 'tvCheckupdate' and method 'onViewClicked'");
        target.tvCheckupdate = Utils.castView(view, R.id.tv_checkupdate, "field 'tvCheckupdate'", TextGroupView.class);
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextGroupView.class);
        view7f09051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tv_cancellation' and method 'onViewClicked'");
        target.tv_cancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tv_cancellation'", TextGroupView.class);
        view7f090441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The OK button is bound for clicks only. No activity field receives it, which is why
        // unbind clears no field for it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAty target = this.target;
        // A second unbind call lands here, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding these views after unbinding.
        target.tvAddress = null;
        target.tvSafety = null;
        target.tvCache = null;
        target.tvCheckupdate = null;
        target.tvProtocol = null;
        target.tv_cancellation = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds.
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f09043e.setOnClickListener(null);
        view7f09043e = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        view7f09051c.setOnClickListener(null);
        view7f09051c = null;
        view7f090441.setOnClickListener(null);
        view7f090441 = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
    }
}
