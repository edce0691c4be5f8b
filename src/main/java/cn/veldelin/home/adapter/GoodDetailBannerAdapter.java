/*
 * Supplies pages for a product-detail banner. getView reuses a recycled page when it gets one and
 * loads the carousel image from the FileBaseUrl prefix plus the item's path, square or rounded as
 * isRadius selects. Page taps are passed to the banner listener.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.GoodDetailBannerBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.annotation.ViewUtils;
import com.android.widget.BannerAdapter;

public class GoodDetailBannerAdapter extends BannerAdapter<GoodDetailBannerBody> {

    /**
     * False by default, which loads images without rounding; true rounds the corners with radius
     * 15.
     */
    private boolean isRadius=false;


    public GoodDetailBannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(LayoutInflater inflater, final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new page inflates item_banner, injects the @ViewInject fields and stores the holder in
        // the view's tag. A recycled page gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_banner, null, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Clears the image view's own tag before loading, so no earlier value stays on a recycled
        // view.
        holder.iv_img.setTag(null);

        if (isRadius) {
            ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getCarouselImgUri(), holder.iv_img, 15);
        } else {
            ImageLoader.show(getContext(), FileBaseUrl.value() + getItem(position).getCarouselImgUri(), holder.iv_img);
        }

        view.setOnClickListener(v -> {
            if (getListener() == null)
                return;
            // In loop mode the index is shifted down by one, so page 1 is reported as 0; otherwise
            // the position is passed as is.
            getListener().onBannerPagerClick(isLoop() ? position - 1 : position);
        });
        return view;
    }

    /**
     * Pages are built in getView, so this override does nothing.
     */
    @Override
    public void onBindViewHolder(BannerAdapter<GoodDetailBannerBody>.ViewHolder holder, int position) {

    }

    public boolean isRadius() {
        return isRadius;
    }

    public void setRadius(boolean radius) {
        isRadius = radius;
    }

    public class ViewHolder {
        @ViewInject(R.id.iv_img)
        private ImageView iv_img;
    }

}
