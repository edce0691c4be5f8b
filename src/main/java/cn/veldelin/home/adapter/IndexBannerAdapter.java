/*
 * Builds the pages of the index banner. Each page shows a carousel image whose URL is
 * FileBaseUrl.value() followed by the item's image uri. Pages reuse a recycled view through a
 * holder stored in the view's tag. The image is loaded with rounded corners or plain, depending on
 * isRadius. A tap reports the page index, adjusted when the banner loops.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.IndexBannerBean;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.annotation.ViewUtils;
import com.android.widget.BannerAdapter;

public class IndexBannerAdapter extends BannerAdapter<IndexBannerBean.DataBean> {
    /**
     * Rounded by default; a change only affects pages built after it.
     */
    private boolean isRadius = true;

    public IndexBannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(LayoutInflater layoutInflater, int position, View item, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // No recycled view: inflate one, fill the holder's marked fields through ViewUtils.inject,
        // and keep the holder in the view's tag. Otherwise get the holder back from the tag.
        if (item == null) {
            holder = new ViewHolder();
            // The view is inflated with a null root, so the layout's root layout params are not
            // applied from a parent.
            view = layoutInflater.inflate(R.layout.item_banner, null, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            view = item;
            holder = (ViewHolder) view.getTag();
        }

        // Removes any tag the image view still holds from an earlier bind before the new load
        // starts.
        holder.iv_img.setTag(null);
        if (isRadius) {
            // 15 is the corner radius passed to ImageLoader.showRadius.
            ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getCarouselImgUri(), holder.iv_img, 15);
        } else {
            ImageLoader.show(getContext(), FileBaseUrl.value()  + getItem(position).getCarouselImgUri(), holder.iv_img);
        }

        view.setOnClickListener(v -> {
            if (getListener() != null)
                getListener().onBannerPagerClick(isLoop() ? position - 1 : position);
        });
        return view;
    }

    /**
     * Left empty; pages are built and bound in getView.
     */
    @Override
    public void onBindViewHolder(BannerAdapter<IndexBannerBean.DataBean>.ViewHolder holder, int position) {

    }

    public class ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

    }

    public boolean isRadius() {
        return isRadius;
    }

    public void setRadius(boolean radius) {
        isRadius = radius;
    }
}
