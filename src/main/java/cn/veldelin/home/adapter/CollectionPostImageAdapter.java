/*
 * Fills the cells of the image grid inside each favorited-post row, drawing one rounded picture
 * per ImgBody. CollectionPostAdapter creates one of these for each bound row and gives it that
 * post's image list.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.ImgBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class CollectionPostImageAdapter extends Adapter<ImgBody, CollectionPostImageAdapter.ViewHolder> {

    public CollectionPostImageAdapter(BaseFragment f) {
        super(f);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        // The image path is joined to the file base URL and drawn with corner radius 20, with the
        // square mipmap passed as the default image.
        ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getImg(),
                holder.iv_img, 20, R.mipmap.ic_square_img_default);
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_collection_post_image, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
