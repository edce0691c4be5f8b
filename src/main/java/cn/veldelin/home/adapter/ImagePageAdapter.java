/*
 * Provides image pages for a BannerAdapter-based pager. Each page is a PhotoView that loads the
 * item's path after FileBaseUrl.joint turns it into a full URL. Recycled pages are reused through
 * the holder stored in the view tag.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.annotation.ViewUtils;
import com.android.view.PhotoView;
import com.android.widget.BannerAdapter;

public class ImagePageAdapter extends BannerAdapter<String> {
    public ImagePageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(LayoutInflater inflater, final int position, View convertView, ViewGroup parent) {
        View view;
        ImagePageAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new ImagePageAdapter.ViewHolder();
            view = inflater.inflate(R.layout.item_image_page, null, false);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ImagePageAdapter.ViewHolder) view.getTag();
        }

        // The tag is cleared before each load, so a reused PhotoView carries nothing over from its
        // previous page.
        holder.photo_view.setTag(null);

        ImageLoader.show(getContext(), FileBaseUrl.joint(getItem(position)),holder.photo_view);

        return view;
    }

    /**
     * Pages are built in getView, so this override is left empty.
     */
    @Override
    public void onBindViewHolder(BannerAdapter<String>.ViewHolder holder, int position) {

    }

    public class ViewHolder {
        @ViewInject(R.id.photo_view)
        private PhotoView photo_view;
    }
}
