/*
 * Lists one kind of video entry as rounded cover thumbnails and reports taps. Each cover URL is
 * the BASE_PIC_URL value read from DataStorage followed by the entry's cover uri. A tap passes the
 * view, the whole item list and the tapped position to the base adapter's item listener.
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

public class ImageVideoAdapter extends Adapter<PushFishInfoBody.DataBean.NotPutvideoUrisBean, ImageVideoAdapter.ViewHolder> {

    public ImageVideoAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public void onBindView(ImageVideoAdapter.ViewHolder holder, int position) {
        // The stored base URL and the cover uri are joined with no separator, so one of them must
        // supply the slash; the loading image is passed to ImageLoader.show.
        ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + getItem(position).getVideoCoverUri(), holder.iv_img,R.mipmap.ic_video_loading);

        // The listener is looked up when the tap happens, so it can be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null)
                getOnItemClickListener().onItemClick(v, getItems(), position);
        });
    }

    @Override
    public ImageVideoAdapter.ViewHolder onCreateHolder(View parentView, ViewGroup parent, int viewType) {
        return new ImageVideoAdapter.ViewHolder(createView(R.layout.item_image_video, parent));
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
