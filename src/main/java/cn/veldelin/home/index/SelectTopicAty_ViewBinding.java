/*
 * Butter Knife binding for SelectTopicAty. It finds rvTopic and the confirm button, and routes the
 * button's clicks to onViewClicked through a debouncing listener. The button is kept in
 * view7f09009c so that unbind can detach its listener.
 */
package cn.veldelin.home.index;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SelectTopicAty_ViewBinding implements Unbinder {
    private SelectTopicAty target;

    private View view7f09009c;

    @UiThread
    public SelectTopicAty_ViewBinding(SelectTopicAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTopicAty_ViewBinding(final SelectTopicAty target, View source) {
        this.target = target;

        View view;
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", SuperButton.class);
        view7f09009c = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectTopicAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTopic = null;
        target.btConfirm = null;

        // Detaching the listener keeps a button that outlives the binding from calling into the
        // activity after unbind.
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
    }
}
