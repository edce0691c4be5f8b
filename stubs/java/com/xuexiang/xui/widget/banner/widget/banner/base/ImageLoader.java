// Stand-in for com.xuexiang.xui.widget.banner.widget.banner.base.ImageLoader (XUI), written from
// this app's callers (utils.BannerImageLoader implements it): loads a banner picture into its view.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);

    void displayImage(Context context, Object path, ImageView imageView, int width, int height, Drawable placeholder, DiskCacheStrategy diskCacheStrategy);

    void displayImage(Context context, Object path, ImageView imageView, Drawable placeholder, DiskCacheStrategy diskCacheStrategy);
}
