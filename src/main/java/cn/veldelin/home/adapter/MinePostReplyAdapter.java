/*
 * Binds replies to the user: avatar, nickname, creation time, reply text, and nested child replies
 * taken from getChild. It mirrors MinePostCommentAdapter but reads different fields of
 * MinePostReplyBody. Its reply button delegates to MinePostCommentAdapter.askReply with this
 * adapter's own MinePostApi, so both lists send replies through the same dialog and addComment
 * call.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.MinePostApi;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.MinePostReplyBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureListView;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;

public class MinePostReplyAdapter extends Adapter<MinePostReplyBody, MinePostReplyAdapter.ViewHolder> {

    private MinePostApi minePostApi = new MinePostApi();

    public MinePostReplyAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(), viewHolder.iv_head, R.mipmap.ic_head_default);
        viewHolder.tv_nickname.setText(getItem(position).getNickname());
        viewHolder.tv_time.setText(getItem(position).getCreateTime());
        viewHolder.tv_content.setText(getItem(position).getCommentContent());

        // A new child adapter is made per bind, so a recycled row shows only this reply's
        // children.
        MinePostReplyChildAdapter adapter = new MinePostReplyChildAdapter(getActivity());
        viewHolder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getChild());

        // askReply is static and package-private, so this adapter, being in the same package, can
        // reuse it. The ids are read at tap time from the item at this position.
        viewHolder.btn_reply.setOnClickListener(v -> MinePostCommentAdapter.askReply(getActivity(), minePostApi,
                getItem(position).getPostsCommentId(), getItem(position).getPostsId()));

    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post_reply, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_head)
        private ImageView iv_head;

        @ViewInject(R.id.tv_nickname)
        private TextView tv_nickname;

        @ViewInject(R.id.tv_time)
        private TextView tv_time;

        @ViewInject(R.id.tv_content)
        private TextView tv_content;

        @ViewInject(R.id.mlv_content)
        private MeasureListView mlv_content;

        //回复
        @ViewInject(R.id.btn_reply)
        private ShapeButton btn_reply;

        //用户信息
        @ViewInject(R.id.ll_user)
        private LinearLayout ll_user;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
