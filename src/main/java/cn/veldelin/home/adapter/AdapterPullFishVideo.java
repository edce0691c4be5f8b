/*
 * Shows a video preview from a details record. The relative URI is prefixed with
 * FileBaseUrl.value(). A path cached locally by VideoCacheHelper replaces that URL, and the result
 * goes to ImageLoader with a loading placeholder.
 */
package cn.veldelin.home.adapter;

import android.content.Context;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.PullStealDetailsBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.VideoCacheBody;
import cn.veldelin.home.utils.VideoCacheHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterPullFishVideo extends BaseQuickAdapter<PullStealDetailsBody.DataBean.VideoUrisBean, BaseViewHolder> {

    private Context context;

    public AdapterPullFishVideo(Context context) {
        super(R.layout.adapter_pullfishvideo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PullStealDetailsBody.DataBean.VideoUrisBean item) {
        String url = FileBaseUrl.value() + item.getVideoUri();
        VideoCacheBody videoCacheBody = VideoCacheHelper.queryItem(url);
        // A cache hit swaps the remote URL for the cached path, and a miss keeps the full remote
        // URL.
        url = videoCacheBody != null ? videoCacheBody.getPath() : url;
        ImageLoader.show(mContext, url, helper.getView(R.id.video), R.mipmap.ic_video_width_rect_loading);
    }

    @Override
    public int getItemCount() {
        // Reports exactly one row, so only position 0 is bound no matter how many video entries
        // the data holds.
        return 1;
    }
}
