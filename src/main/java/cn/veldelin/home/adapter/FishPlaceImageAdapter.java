/*
 * Shows each fishing-ground image with rounded corners in a list hosted by an activity. Each image
 * is loaded from FileBaseUrl.value() with the item's relative image path appended.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.FishPlaceImageBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class FishPlaceImageAdapter extends Adapter<FishPlaceImageBody, FishPlaceImageAdapter.ViewHolder> {
    public FishPlaceImageAdapter(BaseActivity activity){
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, int i) {
        // The context passed here is getActivity(), and 20 is passed as the corner radius in
        // whatever unit ImageLoader.showRadius uses.
        ImageLoader.showRadius(getActivity(), FileBaseUrl.value() + getItem(i).getImageUri(), holder.iv_item_img, 20);
    }

    @Override
    public ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_fish_place_img, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_item_img)
        private ImageView iv_item_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
