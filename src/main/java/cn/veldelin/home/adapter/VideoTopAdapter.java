/*
 * Binds video column items into cards, showing a cover image (the stored "BASE_PIC_URL" value plus
 * the cover URI, with an ic_video_loading placeholder) and the column name.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.body.VideoCateBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoTopAdapter extends BaseQuickAdapter<VideoCateBody.DataBean, BaseViewHolder> {
    /**
     * This context is used for both ImageLoader and the DataStorage lookup of the image base URL.
     */
    private Context context;

    public VideoTopAdapter(Context context) {
        super(R.layout.adapter_video_top);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCateBody.DataBean item) {
        ImageLoader.show(context,
                DataStorage.with(context)
                        .getString("BASE_PIC_URL", "") + item.getVideoCoverUri(),
                helper.getView(R.id.iv_videotop), R.mipmap.ic_video_loading);
        helper.setText(R.id.tv_videotitle, item.getVideoColumnName());
    }
}
