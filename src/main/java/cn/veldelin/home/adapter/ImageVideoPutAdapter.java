/*
 * Lists one kind of video entry as rounded thumbnails and reports taps. Unlike ImageVideoAdapter,
 * it loads the entry's video uri itself, not a cover uri. That uri is prefixed with the
 * BASE_PIC_URL value read from DataStorage. A tap passes the view, the whole item list and the
 * position to the base adapter's item listener.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PushFishInfoBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.DataStorage;
import com.android.widget.Adapter;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class ImageVideoPutAdapter extends Adapter<PushFishInfoBody.DataBean.PutvideoUrisBean, ImageVideoPutAdapter.ViewHolder> {

    public ImageVideoPutAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ImageVideoPutAdapter.ViewHolder holder, int position) {
        // The base URL and the video uri are joined with no separator; the loading mipmap is the
        // fourth argument to ImageLoader.show.
        ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + getItem(position).getVideoUri(), holder.iv_img, R.mipmap.ic_video_loading);

        // The listener is fetched at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null)
                getOnItemClickListener().onItemClick(v, getItems(), position);
        });
    }

    @Override
    public ImageVideoPutAdapter.ViewHolder onCreateHolder(View parentView, ViewGroup parent, int viewType) {
        return new ImageVideoPutAdapter.ViewHolder(createView(R.layout.item_image_video, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private RadiusImageView iv_img;

        @ViewInject(R.id.iv_tag)
        private ImageView iv_tag;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
