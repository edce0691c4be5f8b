/*
 * Fills VideoCateAty's annotated header, sort and grid view fields from a source view, and clears
 * all of them on unbind. Each lookup requires a view of the given type under its id and fails
 * otherwise. This keeps a missing view from surfacing later as a null field.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class VideoCateAty_ViewBinding implements Unbinder {
  private VideoCateAty target;

  public VideoCateAty_ViewBinding(VideoCateAty target) {
    // With only the activity given, its window decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCateAty_ViewBinding(VideoCateAty target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rgPaiXu = Utils.findRequiredViewAsType(source, R.id.rg_paixu, "field 'rgPaiXu'", RadioGroup.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rbZhengxu = Utils.findRequiredViewAsType(source, R.id.rb_zhengxu, "field 'rbZhengxu'", RadioButton.class);
    target.rbDaoxu = Utils.findRequiredViewAsType(source, R.id.rb_daoxu, "field 'rbDaoxu'", RadioButton.class);
    target.cbSort = Utils.findRequiredViewAsType(source, R.id.cb_sort, "field 'cbSort'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCateAty target = this.target;
    // The target is cleared first, so any later call to unbind throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvNum = null;
    target.rgPaiXu = null;
    target.rvVideo = null;
    target.rbZhengxu = null;
    target.rbDaoxu = null;
    target.cbSort = null;
  }
}
