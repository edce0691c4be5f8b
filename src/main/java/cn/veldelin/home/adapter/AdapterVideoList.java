/*
 * Binds a title, a creation time and a JzvdStd video player for each trends item. The video path
 * is either absolute or based on FileBaseUrl, and a cached local copy replaces it when
 * VideoCacheHelper has one. The thumbnail and the player both use the resolved path.
 */
package cn.veldelin.home.adapter;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.VideoCacheBody;
import cn.veldelin.home.utils.VideoCacheHelper;
import cn.jzvd.JzvdStd;

import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterVideoList extends BaseQuickAdapter<TrendsInfoBody.DataBean, BaseViewHolder> {

    public AdapterVideoList() {
        super(R.layout.adapter_videolist);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrendsInfoBody.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // A null URI clears the thumbnail and player. Absolute http URIs are used as is; any other URI
        // is prefixed with FileBaseUrl.
        if (item.getVideoUri() != null) {
            String path;
            if (item.getVideoUri().startsWith("http")) {
                path = item.getVideoUri();
            } else {
                path = FileBaseUrl.value() + item.getVideoUri();
            }

            // Prefer a locally cached copy of the video
            VideoCacheBody videoCacheBody = VideoCacheHelper.queryItem(path);
            if (videoCacheBody != null) {
                path = videoCacheBody.getPath();
            }
            // The thumbnail loads from the same resolved path as the player, so a cached video
            // also serves its own thumbnail.
            ImageLoader.show(mContext, path, ((JzvdStd) holder.getView(R.id.mp_video)).thumbImageView);

            // An empty but non-null URI still goes through thumbnail loading, but player setup is
            // skipped for it.
            if (!Null.isNull(item.getVideoUri()))
                ((JzvdStd) holder.getView(R.id.mp_video)).setUp(path, "", 0);
        } else {
            ((JzvdStd) holder.getView(R.id.mp_video)).thumbImageView.setImageDrawable(null);
            ((JzvdStd) holder.getView(R.id.mp_video)).setUp("", "", 0);
        }
    }
}
