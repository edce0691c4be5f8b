/*
 * Shows the publish-comment layout under the title 发表评论 and finishes when the navigation image is
 * tapped.
 */
package cn.veldelin.home.shop;

import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;

public class PulishCommentAty extends BaseAty {
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_comment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("发表评论");

    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }
}
