/*
 * Shows record images in a list. It can be built with a fragment or an activity as host, and both
 * constructors pass straight to the base adapter. Each row loads FileBaseUrl.value() joined with
 * the item's relative image path into a single ImageView through ImageLoader.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.ImgUriBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class PersonalRecordImageAdapter extends Adapter<ImgUriBody, PersonalRecordImageAdapter.ViewHolder> {
    public PersonalRecordImageAdapter(BaseFragment fragment) {
        super(fragment);
    }

    public PersonalRecordImageAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The image path is relative, so the base file URL is put in front of it; a path "a.jpg"
        // becomes FileBaseUrl.value() followed by "a.jpg".
        ImageLoader.show(getContext(), FileBaseUrl.value()+getItem(position).getImgUri(),holder.iv_img);
    }

    @Override
    public ViewHolder onCreateHolder(View inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_personal_record_image, parent));
    }

    /**
     * Holder with one image view, injected from item_personal_record_image.
     */
    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
