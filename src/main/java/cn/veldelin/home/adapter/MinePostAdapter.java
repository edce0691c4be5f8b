/*
 * Binds a list of the user's own posts, each row showing the title, like and forward counts, an
 * inner grid of images, and handlers that open details, toggle the like or open a share dialog.
 * onBindView builds a new MinePostImageAdapter for every row and attaches click listeners that
 * look up the item by the bound position each time they fire. The like handler first shows a
 * loading dialog and then sends the request through the shared PostApi, passing whichever host
 * page is present as the callback target. The forward handler records the row in clickPosition, so
 * the host activity can later call getClickItem to learn which post the share applies to.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.body.MinePostBody;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.mine.MinePostAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.utils.Number;
import com.android.view.MeasureGridView;
import com.android.widget.Adapter;

public class MinePostAdapter extends Adapter<MinePostBody, MinePostAdapter.ViewHolder> {

    /**
     * One PostApi is shared by every row, and each call hands its result to the fragment or
     * activity passed with it rather than to this adapter.
     */
    private PostApi postApi = new PostApi();

    public MinePostAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        viewHolder.tv_title.setText(getItem(position).getPostsTitle());
        viewHolder.tv_like.setText(Number.formatIntStr(getItem(position).getLikeNum()));
        viewHolder.tv_forward.setText(Number.formatIntStr(getItem(position).getForwardNum()));
        // A fresh image adapter is made on every bind, so a recycled row never keeps another
        // post's images.
        MinePostImageAdapter adapter = new MinePostImageAdapter(getActivity());
        viewHolder.mgv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getPostsVideoUri());
        // Opens the details screen with only the post id in the bundle, under the key "postsId".
        viewHolder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("postsId", getItem(position).getPostsId());
            getActivity().startActivity(PostDetailsAty.class, bundle);
        });

        //点赞
        viewHolder.tv_like.setCompoundDrawablesWithIntrinsicBounds((getItem(position).getLikeStatus().equals("2") ? R.mipmap.ic_beizan_check : R.mipmap.ic_dianzan), 0, 0, 0);
        // The icon above marks status "2" as liked, but the click treats only "1" as not yet liked
        // and sends postsLike; any other status sends cancelLike.
        viewHolder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItem(position).getLikeStatus().equals("1")) {
                    if (getFragment() != null) {
                        getFragment().showLoadingDialog(LoadingMode.DIALOG);
                        postApi.postsLike(getItem(position).getPostsId(), getFragment());
                    }
                    if (getActivity() != null) {
                        getActivity().showLoadingDialog(LoadingMode.DIALOG);
                        postApi.postsLike(getItem(position).getPostsId(), getActivity());
                    }
                } else {
                    if (getFragment() != null) {
                        getFragment().showLoadingDialog(LoadingMode.DIALOG);
                        postApi.cancelLike(getItem(position).getPostsId(), getFragment());
                    }
                    if (getActivity() != null) {
                        getActivity().showLoadingDialog(LoadingMode.DIALOG);
                        postApi.cancelLike(getItem(position).getPostsId(), getActivity());
                    }
                }
            }
        });

        viewHolder.tv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the row so getClickItem can resolve it after the share dialog; the cast
                // below requires the adapter to be hosted by MinePostAty, otherwise it throws
                // ClassCastException.
                clickPosition = position;
                MinePostAty activity = (MinePostAty) getActivity();
                HKDialog.with(activity).postDetailShare(activity);
            }
        });

    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_head)
        private ImageView iv_head;

        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;

        @ViewInject(R.id.tv_time)
        private TextView tv_time;

        @ViewInject(R.id.tv_title)
        private TextView tv_title;

        @ViewInject(R.id.mgv_content)
        private MeasureGridView mgv_content;

        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;

        //点赞
        @ViewInject(R.id.tv_like)
        private TextView tv_like;

        //转发
        @ViewInject(R.id.tv_forward)
        private TextView tv_forward;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row index of the last forward tap; it stays 0 until a forward is tapped, so getClickItem
     * then returns the first item.
     */
    private int clickPosition;

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * The stored index is read against the current items, so any change made to the list after the
     * click changes which post is returned.
     */
    public MinePostBody getClickItem() {
        return getItem(getClickPosition());
    }

}
