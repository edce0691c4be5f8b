/*
 * Connects RankAty's annotated fields and its click method to the views of its window. The
 * constructor finds each required view by id, casts it and writes it into the activity's fields.
 * It gives the back and locate views debounced click listeners that call onViewClicked. unbind
 * reverses this: it nulls the fields and removes those two listeners, and it may be called only
 * once.
 */
package cn.veldelin.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class RankAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings that are already
   * released.
   */
  private RankAty target;

  /**
   * Kept so unbind can remove the click listener it added here.
   */
  private View backView;

  private View tvLocateView;

  public RankAty_ViewBinding(RankAty target) {
    // Uses the activity's decor view as the root, so any id in the window's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RankAty_ViewBinding(final RankAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout. castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that come before the previous click has finished
    // posting. This stops a quick double tap from finishing twice or opening the city picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_locate, "field 'tvLocate' and method 'onViewClicked'");
    target.tvLocate = Utils.castView(view, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    tvLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields only receive views; none of them gets a listener here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.rbSeason = Utils.findRequiredViewAsType(source, R.id.rb_season, "field 'rbSeason'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tvNo2'", ButtonView.class);
    target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tv_no1, "field 'tvNo1'", ButtonView.class);
    target.tvNo3 = Utils.findRequiredViewAsType(source, R.id.tv_no3, "field 'tvNo3'", ButtonView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvLocate2 = Utils.findRequiredViewAsType(source, R.id.tv_locate2, "field 'tvLocate2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvLocate1 = Utils.findRequiredViewAsType(source, R.id.tv_locate1, "field 'tvLocate1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvLocate3 = Utils.findRequiredViewAsType(source, R.id.tv_locate3, "field 'tvLocate3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.rgRank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rgRank'", RadioGroup.class);
    target.ivHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header2, "field 'ivHeader2'", RadiusImageView.class);
    target.ivHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_header1, "field 'ivHeader1'", RadiusImageView.class);
    target.ivHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_header3, "field 'ivHeader3'", RadiusImageView.class);
  }

  @Override
  public void unbind() {
    RankAty target = this.target;
    // A second call throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvLocate = null;
    target.rlTitle = null;
    target.rbYear = null;
    target.rbSeason = null;
    target.rbMonth = null;
    target.tvNo2 = null;
    target.tvNo1 = null;
    target.tvNo3 = null;
    target.tvName2 = null;
    target.tvLocate2 = null;
    target.tvTime2 = null;
    target.tvName1 = null;
    target.tvLocate1 = null;
    target.tvTime1 = null;
    target.tvName3 = null;
    target.tvLocate3 = null;
    target.tvTime3 = null;
    target.iv2 = null;
    target.iv1 = null;
    target.iv3 = null;
    target.rvRank = null;
    target.rgRank = null;
    target.ivHeader2 = null;
    target.ivHeader1 = null;
    target.ivHeader3 = null;

    // Removing the listeners drops their reference to the activity, which the views would
    // otherwise keep holding.
    backView.setOnClickListener(null);
    backView = null;
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
  }
}
