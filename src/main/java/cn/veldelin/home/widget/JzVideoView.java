/*
 * Extends the JzvdStd player so a retry or start click can replace an http source with a cached
 * local file, as long as VideoCacheHelper has a local path for that URL and the file is not empty.
 * After a start click it registers the http URL with VideoCacheHelper whenever no usable cache
 * exists. After a fullscreen click it sets the screen orientation from the video size last
 * reported to onVideoSizeChanged.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.veldelin.home.R;
import cn.veldelin.home.utils.VideoCacheBody;
import cn.veldelin.home.utils.VideoCacheHelper;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.android.utils.Null;

import java.io.File;

public class JzVideoView extends JzvdStd {

    /**
     * True when the last reported width is greater than the height; false until onVideoSizeChanged
     * runs.
     */
    private boolean isHorizontal;

    public JzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzVideoView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry_btn
                || v.getId() == R.id.start) {
            // With no data source there is nothing to play, so the click is consumed after a toast
            // and the base class never sees it.
            if (jzDataSource == null) {
                Toast.makeText(getContext(), "视频地址错误", Toast.LENGTH_LONG).show();
                return;
            }
            String url = (String) jzDataSource.getCurrentUrl();
            if (url.startsWith("http")) {
                VideoCacheBody body = VideoCacheHelper.queryItem(url);
                if (null != body && null != body.getPath()) {
                    String path = body.getPath();
                    // Only a local path replaces the source; a cache entry that still holds an
                    // http address leaves the source as it was.
                    if (!path.startsWith("http")) {
                        if (null != path && isExitCache(path)) {
                            Log.i("RRL", "->onClick set jzDataSource path:" + path);
                            jzDataSource = new JZDataSource(path);
                        }
                    }
                }
            }
        }

        // Runs after the source swap so the base class plays the local file when one was found.
        super.onClick(v);

        if (v.getId() == R.id.fullscreen) {
            Log.i("RRL", "->全屏点击");
            // For example, a 1920x1080 video requests FULLSCREEN_ORIENTATION and a 720x1280 one
            // requests NORMAL_ORIENTATION.
            JZUtils.setRequestedOrientation(getContext(), isHorizontal ? FULLSCREEN_ORIENTATION : NORMAL_ORIENTATION);
        }
        if (v.getId() == R.id.start) {
            // Read again after super.onClick, so a source that was swapped to a local path fails
            // the http test below and is not registered a second time.
            String url = (String) jzDataSource.getCurrentUrl();
            Log.i("RRL", "->开始播放 url:" + url);
            if (url.startsWith("http")) {
                VideoCacheBody body = VideoCacheHelper.queryItem(url);
                if (null == body
                        || null == body.getPath()
                        || !isExitCache(body.getPath())) {
                    VideoCacheHelper.add(url);
                }
            }
        }
    }

    /**
     * A path counts as cached only if it passes the Null.isNull check, the file exists and its
     * length is not zero, so an empty leftover file is treated as absent.
     */
    private boolean isExitCache(String path) {
        if (Null.isNull(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return file.length() != 0;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);

        Log.i("RRL", "->width:" + width + ",height:" + height);
        isHorizontal = height < width;
    }
}
