/*
 * Binds TrendsFgt's six views: the constructor finds each one in source by id, fails if it is
 * missing or of the wrong type, and stores it in the fragment's field, and unbind nulls those
 * fields again.
 */
package cn.veldelin.home.fishpond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

public class TrendsFgt_ViewBinding implements Unbinder {
	private TrendsFgt target;

	public TrendsFgt_ViewBinding(TrendsFgt target, View source) {
		this.target = target;

		target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
		target.rbFisharea = Utils.findRequiredViewAsType(source, R.id.rb_fisharea, "field 'rbFisharea'", RadioButton.class);
		target.rgTrends = Utils.findRequiredViewAsType(source, R.id.rg_trends, "field 'rgTrends'", RadioGroup.class);
		target.rvTrends = Utils.findRequiredViewAsType(source, R.id.rv_trends, "field 'rvTrends'", RecyclerView.class);
		target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
		target.ivOpening = Utils.findRequiredViewAsType(source, R.id.iv_opening, "field 'ivOpening'", ImageView.class);
	}

	@Override
	public void unbind() {
		// target is cleared first, so a second unbind throws instead of touching the fragment
		// again. After this, the fragment's view fields are null, which is the case the null
		// checks in TrendsFgt.onHttpSucceed handle.
		TrendsFgt target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rbVideo = null;
		target.rbFisharea = null;
		target.rgTrends = null;
		target.rvTrends = null;
		target.ivVip = null;
		target.ivOpening = null;
	}
}
