// Stand-in for the helper library's video helper.
package com.android.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.android.io.IOUtils;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the helper library's video helper: a video file with a thumbnail made from one of
 * its frames (no thumbnail when no frame can be read).
 */
public class VideoHelper {

    public static VideoMedia query(File file) {
        VideoMedia media = new VideoMedia();
        media.setPath(file.getAbsolutePath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                File thumb = IOUtils.decodeBitmap(frame);
                media.setThumb(thumb == null ? null : thumb.getAbsolutePath());
            }
        } catch (RuntimeException e) {
            // not a readable video: no thumbnail
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // nothing to release
            }
        }
        return media;
    }
}
