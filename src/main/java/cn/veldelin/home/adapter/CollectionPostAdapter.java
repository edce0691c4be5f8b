/*
 * Binds a list of favorited posts: the title, author avatar and name, time, city, like and forward
 * counts, and an inner grid of the post's images. Row buttons show a loading dialog and start
 * calls through a shared PersonalApi, either to remove the favorite or to like or unlike the post.
 * The forward button records the row in clickPosition and opens a share dialog on the host
 * fragment, which can then fetch that row through getClickItem. Tapping elsewhere on the row opens
 * the post detail page.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.CollectionPostBody;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.mine.CollectionPostFgt;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.view.MeasureGridView;
import com.android.widget.Adapter;

public class CollectionPostAdapter extends Adapter<CollectionPostBody, CollectionPostAdapter.ViewHolder> {

    /**
     * Holds the index of the last row whose forward button was tapped; it starts at 0, so
     * getClickItem returns the first row until a forward tap happens.
     */
    private int clickPosition;

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Looks the item up on each call, so the result reflects the list as it is at that moment.
     */
    public CollectionPostBody getClickItem() {
        return getItem(getClickPosition());
    }

    private PersonalApi personalApi = new PersonalApi();

    public CollectionPostAdapter(BaseFragment f) {
        super(f);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_title.setText(getItem(position).getPostsTitle());
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(),
                holder.iv_head, R.mipmap.ic_head_default);
        holder.tv_nickname.setText(getItem(position).getUserName());
        holder.tv_time.setText(getItem(position).getPubTimeStr());
        holder.tv_location.setText(getItem(position).getCity());
        holder.tv_like.setText(com.android.utils.Number.formatIntStr(getItem(position).getLikeNum()));
        holder.tv_forward.setText(com.android.utils.Number.formatIntStr(getItem(position).getForwardNum()));
        // A fresh image adapter is built on every bind and filled with this post's image list, so
        // the grid shows only this post's images.
        CollectionPostImageAdapter m = new CollectionPostImageAdapter(getFragment());
        holder.mgv_content.setAdapter(m);
        m.setItems(getItem(position).getImgList());
        holder.tv_cancel.setOnClickListener(v -> {
            getFragment().showLoadingDialog(LoadingMode.DIALOG);
            personalApi.cancelFavoritePosts(getItem(position).getPostsFavoriteId(), getFragment());
        });
        holder.tv_forward.setOnClickListener(v -> {
            clickPosition = position;
            // The cast requires that the adapter was constructed with a CollectionPostFgt; any
            // other fragment throws ClassCastException here.
            CollectionPostFgt c = (CollectionPostFgt) getFragment();
            HKDialog.with(c).postDetailShare(c);
        });
        // Like status "2" shows the filled like icon on the left, and any other value shows the
        // plain one.
        holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getLikeStatus().equals("2") ?
                R.mipmap.ic_beizan_check : R.mipmap.ic_dianzan, 0, 0, 0);
        holder.tv_like.setOnClickListener(v -> {
            getFragment().showLoadingDialog(LoadingMode.DIALOG);
            // Status "1" sends a like, and every other status, including "2", sends cancelLike.
            if (getItem(position).getLikeStatus().equals("1")) {
                personalApi.postsLike(getItem(position).getPostsId(), getFragment());
            } else {
                personalApi.cancelLike(getItem(position).getPostsId(), getFragment());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The detail page receives the post id under the key "postsId".
                b.putString("postsId", getItem(position).getPostsId());
                getFragment().startActivity(PostDetailsAty.class, b);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_collection_post, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;
        @ViewInject(R.id.tv_time)
        private TextView tv_time;
        @ViewInject(R.id.tv_location)
        private TextView tv_location;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.mgv_content)
        private MeasureGridView mgv_content;
        @ViewInject(R.id.tv_like)
        private TextView tv_like;
        @ViewInject(R.id.tv_forward)
        private TextView tv_forward;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
