/*
 * Finds the five views that PublishPostAty binds, by id, and stores them in the activity's fields;
 * unbind sets them back to null and may run only once.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;

public class PublishPostAty_ViewBinding implements Unbinder {
  private PublishPostAty target;

  public PublishPostAty_ViewBinding(PublishPostAty target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishPostAty_ViewBinding(PublishPostAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that message.
    target.tvTowhere = Utils.findRequiredViewAsType(source, R.id.tv_towhere, "field 'tvTowhere'", ButtonView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishPostAty target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTowhere = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvPic = null;
    target.rv_content = null;
  }
}
