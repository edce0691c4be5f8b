/*
 * Displays a post's images in the grid of a MinePostAdapter row. Each item's image path is
 * prefixed with FileBaseUrl and loaded into an ImageView with rounded corners. It keeps no state
 * and has no click handling; MinePostAdapter creates one per row and fills it from the post's
 * getPostsVideoUri list.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.MinePostImageBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class MinePostImageAdapter extends Adapter<MinePostImageBody, MinePostImageAdapter.ViewHolder> {

    public MinePostImageAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        // 20 is the corner radius passed to showRadius; no placeholder image is given here, unlike
        // the avatar loads in the sibling adapters.
        ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getImgUri(), viewHolder.iv_img, 20);
    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post_image, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
