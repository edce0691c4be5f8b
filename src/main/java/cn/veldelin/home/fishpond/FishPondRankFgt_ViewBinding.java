/*
 * Connects FishPondRankFgt's view fields to a layout and later releases them. The constructor
 * finds each view by id in source, casts it to the field's type and assigns it to the target;
 * unbind nulls the same fields and drops the target reference. The fragment's null checks on
 * tvName1, ivOpening and ivVip rely on that nulling to spot replies that arrive after unbind.
 */
package cn.veldelin.home.fishpond;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Each instance binds one target once; after unbind it cannot be reused, because its target
 * reference is gone.
 */
public class FishPondRankFgt_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private FishPondRankFgt target;

    /**
     * Every field is required: findRequiredViewAsType fails with an exception naming the quoted
     * field if the id is missing from source or the view has another type. A layout change
     * therefore shows up here at bind time, not as a null later. Each lookup is independent, so
     * their order does not matter.
     */
    public FishPondRankFgt_ViewBinding(FishPondRankFgt target, View source) {
        this.target = target;

        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tvLocate'", TextView.class);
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
        target.rgRankk = Utils.findRequiredViewAsType(source, R.id.rg_rankk, "field 'rgRankk'", RadioGroup.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivOpening = Utils.findRequiredViewAsType(source, R.id.iv_opening, "field 'ivOpening'", ImageView.class);
        // These RadiusImageView heads are the podium images that onHttpSucceed resets to the
        // default head and then loads from the rank reply.
        target.ivHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_header1, "field 'ivHeader1'", RadiusImageView.class);
        target.ivHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header2, "field 'ivHeader2'", RadiusImageView.class);
        target.ivHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_header3, "field 'ivHeader3'", RadiusImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields are, so a
        // second call finds null and throws IllegalStateException instead of clearing twice.
        FishPondRankFgt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the views. After this, a call
        // such as tvName1.setText would fail, which is why the fragment checks these fields before
        // using them.
        target.nsv = null;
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
        target.rgRankk = null;
        target.ivVip = null;
        target.ivOpening = null;
        target.ivHeader1 = null;
        target.ivHeader2 = null;
        target.ivHeader3 = null;
    }
}
