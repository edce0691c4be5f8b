/*
 * Hosts a single VideoFgt inside fl_content under a video-selection title. All list behaviour
 * comes from that fragment.
 */
package cn.veldelin.home.mine;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;

public class VideoSelectAty extends BaseAty {

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_video_select;
    }

    @Override
    protected int setFragmentContainerViewById() {
        return R.id.fl_content;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("视频选择");
        addFragment(VideoFgt.class, null);
    }
}
