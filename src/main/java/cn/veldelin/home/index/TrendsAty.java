/*
 * Shows two pages in a ViewPager, a video list and fishing ground trends, and keeps a radio group
 * in step with the pager in both directions. Tapping a radio button moves the pager, and swiping
 * the pager checks the matching button. Video playback through Jzvd is released when the screen
 * pauses, and the player gets the first chance to handle the back key.
 */
package cn.veldelin.home.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.jzvd.Jzvd;

import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendsAty extends BaseAty {

    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_fisharea)
    RadioButton rbFisharea;
    @BindView(R.id.vp_trends)
    ViewPager vpTrends;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    @BindView(R.id.rg_trends)
    RadioGroup rgTrends;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_trands;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        getNavigationTitle().setText("钓场动态");

        // Page order matters: index 0 is the video page and index 1 the trends page, matching how
        // both listeners map radio buttons to pages.
        fragmentList = new ArrayList<>();
        fragmentList.add(VideoFgt.newInstance(0));
        fragmentList.add(FishPondTrendsFgt.newInstance(0));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpTrends.setAdapter(fragmentAdapter);


        // rb_video selects page 0; any other checked id selects page 1.
        rgTrends.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_video) {
                vpTrends.setCurrentItem(0);
            } else {
                vpTrends.setCurrentItem(1);
            }
        });

        // Checking a button here fires the radio listener, which asks the pager for the page it is
        // already showing.
        vpTrends.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rbVideo.setChecked(true);
                } else {
                    rbFisharea.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback from continuing after the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        // The navigation image closes this screen.
        this.finish();
    }
}
