/*
 * Shows the nested comments under one comment row, each joining the commenter's nickname with the
 * fixed text "评论了你的评论" and showing the comment text below. MinePostCommentAdapter creates one per
 * row and fills it; this adapter keeps no state and sets no click listeners.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MinePostCommentChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class MinePostCommentChildAdapter extends Adapter<MinePostCommentChildBody, MinePostCommentChildAdapter.ViewHolder> {

    public MinePostCommentChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        // The nickname is joined directly to the phrase with no separator; for example, nickname
        // "A" gives "A评论了你的评论".
        viewHolder.tv_nickname_time.setText(getItem(position).getNickname() + "评论了你的评论");
        viewHolder.tv_content.setText(getItem(position).getCommentContent());
    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post_comment_child, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_nickname_time)
        private TextView tv_nickname_time;

        @ViewInject(R.id.tv_content)
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
