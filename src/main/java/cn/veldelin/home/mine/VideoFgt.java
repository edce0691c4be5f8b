/*
 * Reuses the library video list and supplies only how thumbnails are drawn: each image URL is
 * loaded into its ImageView with a corner radius of 20.
 */
package cn.veldelin.home.mine;

import android.widget.ImageView;

import cn.veldelin.home.utils.ImageLoader;

import com.android.video.VideoAdapter;
import com.android.video.VideoListFgt;

public class VideoFgt extends VideoListFgt {

    @Override
    public VideoAdapter.VideoImageLoader onCreateVideoImageLoader() {
        return new VideoFgt.VideoLoader();
    }

    private class VideoLoader implements VideoAdapter.VideoImageLoader {

        @Override
        public void onVideoImageLoad(String imageUrl, ImageView imageView) {
            ImageLoader.showRadius(getContext(), imageUrl, imageView, 20);
        }
    }
}
