package com.android.image;

import android.content.Context;

/**
 * Stand-in for the helper library's image picker options, handed to BaseActivity.showImageSelector
 * or startGalleryActivity. The picker itself is a device: BaseActivity hands back the file named
 * by the setting picker.file, else the pick is cancelled; these options are only kept.
 */
public class ImageSelector {

    public static class Builder {

        private final Context context;
        private boolean crop;
        private boolean compress = true;
        private int aspectX = 1;
        private int aspectY = 1;

        public Builder(Context context) {
            this.context = context;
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
    }
}
