// Stand-in for the helper library's video list adapter; only its thumbnail loader callback is used.
package com.android.video;

import android.widget.ImageView;

/**
 * Stand-in for the helper library's video list adapter; only its thumbnail loader callback is used.
 */
public class VideoAdapter {

    /**
     * Draws a video thumbnail into an image view.
     */
    public interface VideoImageLoader {
        void onVideoImageLoad(String imageUrl, ImageView imageView);
    }
}
