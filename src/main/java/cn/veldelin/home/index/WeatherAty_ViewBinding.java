/*
 * Connects WeatherAty's twenty-two view fields to its layout and routes clicks on back and
 * iv_share to onViewClicked. The one-argument constructor searches under the window's decor view.
 * unbind clears every field, removes both click listeners and may run only once.
 */
package cn.veldelin.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.xuexiang.xui.widget.button.ButtonView;

public class WeatherAty_ViewBinding implements Unbinder {
    private WeatherAty target;
    /**
     * Kept so unbind can detach the click listener after the field on target has been cleared.
     */
    private View backView;
    private View shareView;

    public WeatherAty_ViewBinding(WeatherAty target) {
        this(target,target.getWindow().getDecorView());

    }

    public WeatherAty_ViewBinding(WeatherAty target, View source) {
        this.target = target;
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also receive the listener.
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(back, R.id.back, "field 'back'",ImageView.class);
        this.backView = back;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
        // onViewClicked, so a double tap does not finish the screen or open the share dialog
        // twice.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View share = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(share, R.id.iv_share, "field 'ivShare'",ImageView.class);
        this.shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The remaining lookups throw, naming the field, if an id is missing or a view has an
        // unexpected type.
        target.tvFitnum = Utils.findRequiredViewAsType(source,R.id.tv_fitnum,"field 'tvFitnum'",TextView.class);
        target.tvIsfit = Utils.findRequiredViewAsType(source,R.id.tv_isfit,"field 'tvIsfit'",TextView.class);
        target.tvTempareture = Utils.findRequiredViewAsType(source,R.id.tv_tempareture,"field 'tvTempareture'",TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source,R.id.tv_wind,"field 'tvWind'",TextView.class);
        target.tvAir = Utils.findRequiredViewAsType(source,R.id.tv_air,"field 'tvAir'",TextView.class);
        target.tvWet = Utils.findRequiredViewAsType(source,R.id.tv_wet,"field 'tvWet'",TextView.class);
        target.tvQy = Utils.findRequiredViewAsType(source,R.id.tv_qy,"field 'tvQy'",TextView.class);
        target.tvSunupdown = Utils.findRequiredViewAsType(source,R.id.tv_sunupdown,"field 'tvSunupdown'",TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source,R.id.tv_today,"field 'tvToday'",TextView.class);
        target.tvTodayfit = Utils.findRequiredViewAsType(source,R.id.tv_todayfit,"field 'tvTodayfit'",ButtonView.class);
        target.tvTodayweather = Utils.findRequiredViewAsType(source,R.id.tv_todayweather,"field 'tvTodayweather'",TextView.class);
        target.tvTodaytemp = Utils.findRequiredViewAsType(source,R.id.tv_todaytemp,"field 'tvTodaytemp'",TextView.class);
        target.tvTodayicon = Utils.findRequiredViewAsType(source,R.id.tv_todayicon,"field 'tvTodayicon'",ImageView.class);
        target.tvTomorrow = Utils.findRequiredViewAsType(source,R.id.tv_tomorrow,"field 'tvTomorrow'",TextView.class);
        target.tvTomorrowfit = Utils.findRequiredViewAsType(source,R.id.tv_tomorrowfit,"field 'tvTomorrowfit'",ButtonView.class);
        target.tvTomorrowweather = Utils.findRequiredViewAsType(source,R.id.tv_tomorrowweather,"field 'tvTomorrowweather'",TextView.class);
        target.tvTomorrowtemp = Utils.findRequiredViewAsType(source,R.id.tv_tomorrowtemp,"field 'tvTomorrowtemp'",TextView.class);
        target.tvTomorrowicon = Utils.findRequiredViewAsType(source,R.id.tv_tomorrowicon,"field 'tvTomorrowicon'",ImageView.class);
        target.ivTemp = Utils.findRequiredViewAsType(source,R.id.iv_temp,"field 'ivTemp'",ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
    }

    @Override
    public void unbind() {
        WeatherAty target  = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.back = null;
        target.ivShare = null;
        target.tvFitnum = null;
        target.tvIsfit = null;
        target.tvTempareture = null;
        target.tvWind = null;
        target.tvAir = null;
        target.tvWet = null;
        target.tvQy = null;
        target.tvSunupdown = null;
        target.tvToday = null;
        target.tvTodayfit = null;
        target.tvTodayweather = null;
        target.tvTodaytemp = null;
        target.tvTodayicon = null;
        target.tvTomorrow = null;
        target.tvTomorrowfit = null;
        target.tvTomorrowweather = null;
        target.tvTomorrowtemp = null;
        target.tvTomorrowicon = null;
        target.ivTemp = null;
        target.tvTitle = null;

        // Both anonymous listeners capture the target activity, so detaching them drops those
        // references along with the stored views.
        backView.setOnClickListener(null);
        backView  = null;
        shareView.setOnClickListener(null);
        shareView = null;

    }
}
