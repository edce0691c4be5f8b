/*
 * Stand-in for the helper library's WeChat share (service, not rebuilt): nothing is shared; build()
 * logs the page it would have shared and reports failure (-1) to the listener on the main thread.
 */
package com.android.pay.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WeChatShare {

    /**
     * Only webpageUrl (for the log) and listener are read. appId, scene, title, description and
     * thumbImage are stored but never sent, whereas the helper library hands them to WeChat as the
     * shared page.
     */
    private WeChatShare(final Builder builder) {
        Log.i("WeChatShare", "not shared: " + builder.webpageUrl);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onWeChatShare(-1, "WeChat is not available, nothing was shared");
                }
            }
        });
    }

    /**
     * The older name of the share callback, answered through onWeChatShare.
     */
    public interface WXShareListener extends OnWeChatShareListener {

        void onCallBack(int code, String message);

        @Override
        default void onWeChatShare(int code, String message) {
            onCallBack(code, message);
        }
    }

    public static class Builder {

        private String appId, title, description, webpageUrl;
        private int scene;
        private Bitmap thumbImage;
        private OnWeChatShareListener listener;

        public Builder(Context context) {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder scene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder thumbImage(Bitmap thumbImage) {
            this.thumbImage = thumbImage;
            return this;
        }

        public Builder webpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
            return this;
        }

        public Builder listener(OnWeChatShareListener listener) {
            this.listener = listener;
            return this;
        }

        public WeChatShare build() {
            return new WeChatShare(this);
        }
    }
}
