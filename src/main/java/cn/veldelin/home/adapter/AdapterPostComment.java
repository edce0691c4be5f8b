/*
 * Shows a post's comments as one flat list mixing two row types. Type 0 is a top-level comment
 * with avatar, nickname, time, content, and reply and report actions. Type 1 is a reply with name
 * and time on one line, its content and a report action. convert casts each item by its view type,
 * so an item's reported type must match its class.
 */
package cn.veldelin.home.adapter;


import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.CommentLeveOne;
import cn.veldelin.home.body.CommentLevelTwo;
import cn.veldelin.home.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AdapterPostComment extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AdapterPostComment(List<MultiItemEntity> data) {
        super(data);
        // Each item must report 0 or 1 as its type. Any other type gets no layout and no binding
        // here.
        addItemType(0, R.layout.adapter_comment_level);
        addItemType(1, R.layout.adapter_comment_leveltwo);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // mContext is the context inherited from the base adapter. The avatar URL is the
                // FileBaseUrl prefix plus the comment's relative path.
                ImageLoader.show(mContext, FileBaseUrl.value() + ((CommentLeveOne) item).getHeadPortraitUri(), helper.getView(R.id.iv_header), R.mipmap.ic_header);
                helper.setText(R.id.tv_name, ((CommentLeveOne) item).getNickname());
                helper.setText(R.id.tv_time, ((CommentLeveOne) item).getCreateTime());
                helper.setText(R.id.tv_content, ((CommentLeveOne) item).getCommentContent());
                // Reply and report taps go to the adapter's item-child click listener, which tells
                // them apart by view id.
                helper.addOnClickListener(R.id.tv_reply).addOnClickListener(R.id.tv_report);
                break;
            case 1:
                helper.setText(R.id.tv_name, ((CommentLevelTwo) item).getNickname() + "    " + ((CommentLevelTwo) item).getCreateTime());
                helper.setText(R.id.tv_content, ((CommentLevelTwo) item).getCommentContent());
                // The reply row uses its own report id, tv_report_two, so the listener can tell
                // reply reports from top-level ones.
                helper.addOnClickListener(R.id.tv_report_two);
                break;
        }
    }
}
