/*
 * Lists the child replies beneath a reply row, each showing the replier's nickname followed by the
 * fixed text "回复了您的评论", with the reply content below. MinePostReplyAdapter creates one per row;
 * this adapter keeps no state and sets no click listeners.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MinePostReplyChildBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class MinePostReplyChildAdapter extends Adapter<MinePostReplyChildBody, MinePostReplyChildAdapter.ViewHolder> {

    public MinePostReplyChildAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        // The nickname is joined directly to the phrase with no separator; for example, nickname
        // "A" gives "A回复了您的评论".
        viewHolder.tv_nickname_time.setText(getItem(position).getNickname() + "回复了您的评论");
        viewHolder.tv_content.setText(getItem(position).getCommentContent());
    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_post_reply_child, parent));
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
