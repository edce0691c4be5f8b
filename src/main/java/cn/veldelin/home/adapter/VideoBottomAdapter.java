/*
 * Binds video items into rows with an inline JzVideoView player, a title, and like and share
 * counts. The playback address is worked out first: an http URI is kept as is, a relative URI gets
 * the FileBaseUrl prefix, and a local cached file from VideoCacheHelper replaces either one. Like
 * and share taps are only registered as child clicks, so the host handles them through the
 * adapter's child-click listener.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.VideoListBody;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.VideoCacheBody;
import cn.veldelin.home.utils.VideoCacheHelper;
import cn.veldelin.home.widget.JzVideoView;

import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoBottomAdapter extends BaseQuickAdapter<VideoListBody.DataBean, BaseViewHolder> {

    private Context context;

    public VideoBottomAdapter(Context context) {
        super(R.layout.adapter_videobottom);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBody.DataBean item) {
        JzVideoView jz = helper.getView(R.id.iv_icon);
        // Holders are reused, so the thumbnail and top-bar styling is applied again on every bind.
        jz.thumbImageView.setBackgroundColor(Color.WHITE);
        jz.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jz.topContainer.setBackgroundColor(Color.TRANSPARENT);
        // For example, a relative URI becomes FileBaseUrl.value() plus that URI, while a URI
        // starting with "http" is used unchanged.
        String videoUri = item.getVideoUri().startsWith("http")?item.getVideoUri():FileBaseUrl.value() +item.getVideoUri();
        // The cache lookup uses the full remote URL built above, and a hit swaps in the local file
        // path.
        VideoCacheBody cacheBody = VideoCacheHelper.queryItem(videoUri);
        if (cacheBody != null) {//使用本地缓存
            videoUri = cacheBody.getPath();
            Log.i("RRL", "->加载缓存视频 - 路径" + videoUri);
        }

        // When videoUri is empty, getVideoUrl serves as both the playback source and the thumbnail
        // source, and the cached path is not used. The thumbnail prefix in the other branch comes
        // from "BASE_PIC_URL", not FileBaseUrl.
        if (!TextUtils.isEmpty(item.getVideoUri())) {
            jz.setUp(videoUri, item.getVideoTitle(), 0);
            ImageLoader.show(context,
                    item.getVideoUri().startsWith("http") ? item.getVideoUri() : DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getVideoUri(), jz.thumbImageView, R.mipmap.ic_video_width_rect_loading);

        } else {
            jz.setUp(item.getVideoUrl(), item.getVideoTitle(), 0);
            ImageLoader.show(context, item.getVideoUrl(), jz.thumbImageView, R.mipmap.ic_video_width_rect_loading);
        }

        helper.setText(R.id.tv_cate, item.getVideoTitle());
        ((TextView) helper.getView(R.id.tv_dianzan)).setCompoundDrawablesWithIntrinsicBounds(
                item.getLikeStatus().equals("2") ? R.mipmap.ic_beizan_check : R.mipmap.ic_dianzan
                , 0, 0, 0);
        helper.setText(R.id.tv_dianzan, item.getLikeNum());
        helper.setText(R.id.tv_sharenum, item.getForwardNum());
        helper.addOnClickListener(R.id.tv_dianzan).addOnClickListener(R.id.tv_sharenum);

    }
}
