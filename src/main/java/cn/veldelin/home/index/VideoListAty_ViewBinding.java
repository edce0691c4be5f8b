/*
 * Connects VideoListAty's three view fields to the views in its layout and disconnects them again.
 * The one-argument constructor searches under the window's decor view, and unbind clears the
 * fields and may run only once.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class VideoListAty_ViewBinding extends Object implements Unbinder {
    private VideoListAty target;

    public VideoListAty_ViewBinding(VideoListAty target) {
        // Uses the decor view as the search root, so the views must be inside the activity's
        // window content.
        this(target,target.getWindow().getDecorView());
    }

    public VideoListAty_ViewBinding(VideoListAty target, View source){
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoListAty target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;
        if (target == null) {
            throw  new IllegalStateException("Bindings already cleared.");
        }
        target.rvList = null;
        target.ivBack = null;
        target.tv_hint = null;

    }
}
