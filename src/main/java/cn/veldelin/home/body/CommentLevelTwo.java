/*
 * A reply under a top-level comment: a plain MultiItemEntity with the same fields, built through
 * setters. It is not expandable, so it has no children of its own, and getItemType returns 1.
 */
package cn.veldelin.home.body;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentLevelTwo implements MultiItemEntity {
    private String commentContent;
    private String createTime;
    private String headPortraitUri;
    private String nickname;
    /**
     * headPortraitUri, parentId, postsId, userId and updateTime are only set; no getter here reads
     * them.
     */
    private String parentId;
    private String postsCommentId;
    private String postsId;
    private String userId;
    private String updateTime;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPostsCommentId() {
        return postsCommentId;
    }

    public void setPostsCommentId(String postsCommentId) {
        this.postsCommentId = postsCommentId;
    }

    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /** Type 1: a reply row of AdapterPostComment. */

    @Override

    public int getItemType() {

        // This value must differ from the 0 returned by CommentLeveOne, because the multi-type
        // adapter picks each row's layout from it.
        return 1;

    }
}
