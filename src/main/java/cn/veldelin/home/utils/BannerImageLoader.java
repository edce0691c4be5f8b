/*
 * Loads banner images with Glide. All three overloads apply the same sizing and load the path's
 * string form into the view, whatever size, placeholder or cache-strategy arguments they receive.
 */
package cn.veldelin.home.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.veldelin.home.app.HKApplication;

import com.android.utils.Screen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xuexiang.xui.widget.banner.widget.banner.base.ImageLoader;

public class BannerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // setMaxHeight works only when adjustViewBounds is true, which the next line sets. The
        // image is capped at 220 dp tall, and FIT_XY stretches it to fill the view.
        imageView.setMaxHeight((int) Screen.dpToPx(220));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide is bound to the application rather than to the passed context, so a load is not
        // cancelled when the hosting screen closes; a null path throws on toString().
        Glide.with(HKApplication.app).load(path.toString()).into(imageView);

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, int width, int height, Drawable placeholder, DiskCacheStrategy diskCacheStrategy) {
        imageView.setMaxHeight((int) Screen.dpToPx(220));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(HKApplication.app).load(path.toString()).into(imageView);

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, Drawable placeholder, DiskCacheStrategy diskCacheStrategy) {
        imageView.setMaxHeight((int) Screen.dpToPx(220));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(HKApplication.app).load(path.toString()).into(imageView);

    }
}
