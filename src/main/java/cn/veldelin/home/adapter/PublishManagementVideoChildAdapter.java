/*
 * Shows one date group's videos as rounded thumbnails, each with a close button that asks the
 * server to delete that video. The parent adapter sets the group list and group index before
 * giving it items; here those two fields are only stored and exposed through getters. Each
 * thumbnail URL is built by prefixing FileBaseUrl.value() to the item's video URI.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.PublishMrgVideoBody;
import cn.veldelin.home.body.PublishMrgVideoChildBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

import java.util.List;

public class PublishManagementVideoChildAdapter extends Adapter<PublishMrgVideoChildBody, PublishManagementVideoChildAdapter.ViewHolder> {

    /**
     * Can be replaced through setApi; the close handler uses whichever instance is set at the
     * moment of the tap.
     */
    private PublishApi api = new PublishApi();

    public PublishApi getApi() {
        return api;
    }

    public void setApi(PublishApi api) {
        this.api = api;
    }

    /**
     * Group list and row index supplied by PublishManagementVideoAdapter; this class only stores
     * and returns them.
     */
    private List<PublishMrgVideoBody> parent;
    private int parentPosition;

    public List<PublishMrgVideoBody> getParent() {
        return parent;
    }

    public void setParent(List<PublishMrgVideoBody> parent) {
        this.parent = parent;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public PublishManagementVideoChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View contentView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_publish_mrg_video_child, parent));
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The item's video URI is joined onto the base from FileBaseUrl and loaded with a corner
        // radius of 20.
        ImageLoader.showRadius(getContext(), FileBaseUrl.value() + getItem(position).getVideoUri(), holder.iv_img, 20);

        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog opens before the delete request for this putFishVideoId; this
                // adapter neither dismisses it nor removes the item itself.
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                api.putFishDeleteOne(getItem(position).getPutFishVideoId(), getActivity());
            }
        });
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;
        @ViewInject(R.id.iv_video_tag)
        private ImageView iv_video_tag;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
