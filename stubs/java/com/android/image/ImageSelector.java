// Stand-in for the helper library's gallery image picker.
package com.android.image;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Stand-in for the helper library's gallery image picker (a device): it hands back the file named
 * by the system property "picker.file", as a file Uri, on the main thread; without one (or when the
 * file is missing) the pick counts as cancelled and nothing is handed back. Crop, aspect and
 * compress settings are kept but a picked file is handed back as it is.
 */
public class ImageSelector {

    public static final String PICKER_FILE = "picker.file";

    public interface OnImageSelectListener {
        void onImageSelectSucceed(Uri uri);
    }

    private final Builder builder;

    private ImageSelector(Builder builder) {
        this.builder = builder;
    }

    private void pick() {
        String path = System.getProperty(PICKER_FILE);
        if (path == null || !new File(path).isFile() || builder.listener == null) {
            return;
        }
        final Uri uri = Uri.fromFile(new File(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!builder.activity.isFinishing()) {
                    builder.listener.onImageSelectSucceed(uri);
                }
            }
        });
    }

    public static class Builder {

        private final Activity activity;
        private boolean crop;
        private boolean compress = true;
        private int aspectX = 1;
        private int aspectY = 1;
        private OnImageSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder compress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        /**
         * Receives the picked image.
         */
        public Builder listener(OnImageSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Opens the picker.
         */
        public ImageSelector build() {
            ImageSelector selector = new ImageSelector(this);
            selector.pick();
            return selector;
        }
    }
}
