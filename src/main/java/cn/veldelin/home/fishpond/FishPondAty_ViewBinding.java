/*
 * Connects FishPondAty's three view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package cn.veldelin.home.fishpond;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.view.BannerPager;
import com.flyco.tablayout.CommonTabLayout;

public class FishPondAty_ViewBinding implements Unbinder {
    private FishPondAty target;

    public FishPondAty_ViewBinding(FishPondAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FishPondAty_ViewBinding(FishPondAty target, View source) {
        this.target = target;

        // Each lookup finds the view by id and checks its type; the quoted field name goes into
        // the error raised when the view is missing.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        target.vpFishpond = Utils.findRequiredViewAsType(source, R.id.vp_fishpond, "field 'vpFishpond'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FishPondAty target = this.target;
        // Unbinding clears target, so a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tab = null;
        target.vpFishpond = null;
    }
}
