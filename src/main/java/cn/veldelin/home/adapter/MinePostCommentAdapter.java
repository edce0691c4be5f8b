/*
 * Binds comments received on the user's posts: avatar, nickname, time, the post title as content,
 * and a nested list of child comments. Each bind builds a new MinePostCommentChildAdapter from the
 * item's comment list. The reply button calls the static askReply, which MinePostReplyAdapter
 * reuses as well. askReply shows an input dialog and, on confirm, passes the typed text and the
 * comment and post ids to MinePostApi.addComment, with the activity as callback target.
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
import cn.veldelin.home.body.MinePostCommentBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.view.MeasureListView;
import com.android.view.ShapeButton;
import com.android.widget.Adapter;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class MinePostCommentAdapter extends Adapter<MinePostCommentBody, MinePostCommentAdapter.ViewHolder> {

    /**
     * Shared by all rows and passed into askReply, so every reply from this list goes through one
     * instance.
     */
    private MinePostApi minePostApi = new MinePostApi();

    public MinePostCommentAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        // The item's relative avatar path is appended to FileBaseUrl, and the default head image
        // is given as the placeholder.
        ImageLoader.showCircle(getContext(), FileBaseUrl.value() + getItem(position).getHeadPortraitUri(), viewHolder.iv_head, R.mipmap.ic_head_default);
        viewHolder.tv_nickname.setText(getItem(position).getNickname());
        viewHolder.tv_time.setText(getItem(position).getPostCreateTime());
        viewHolder.tv_content.setText(getItem(position).getPostTitle());

        MinePostCommentChildAdapter adapter = new MinePostCommentChildAdapter(getActivity());
        viewHolder.mlv_content.setAdapter(adapter);
        adapter.setItems(getItem(position).getCommentList());

        // The ids are read when the button is tapped, not at bind time.
        viewHolder.btn_reply.setOnClickListener(v -> askReply(getActivity(), minePostApi,
                getItem(position).getPostsCommentId(), getItem(position).getPostsId()));

    }

    /**
     * 回复 asks for the text as PostDetailsAty does and sends addComment for that comment of that
     * post; the screen reloads once it answers. The replies list uses it too.
     */
    static void askReply(BaseActivity activity, MinePostApi api, String commentId, String postsId) {
        // The input callback is empty because the text is read from the edit field only when 确定 is
        // pressed. Passing false for empty input keeps the positive button disabled until
        // something is typed, and cancelable(false) means only the two buttons close the dialog.
        new MaterialDialog.Builder(activity)
                .title("输入回复")
                .input("输入您的回复", "", false, (dialog, input) -> {
                })
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> api.addComment(dialog.getInputEditText().getText().toString(), commentId, postsId, activity))
                .cancelable(false)
                .show();
    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post_comment, parent));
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
