/*
 * Holds one reply record: who wrote it and when, its text, the ids linking it to a post, a parent
 * and a user, and a nested list of child replies. Every value except the list is a String passed
 * through unchanged.
 */
package cn.veldelin.home.body;

import java.util.List;

public class MinePostReplyBody {
    private String postsId;
    private String createTime;
    private String headPortraitUri;
    private String nickname;
    private String updateTime;
    /**
     * Unlike the post bodies, the comment text is returned as stored, with no URL decoding.
     */
    private String commentContent;
    private String postsCommentId;
    private String userId;
    /**
     * This class only stores the parent id. It does not resolve it or compare it with
     * postsCommentId.
     */
    private String parentId;
    /**
     * Child replies use the separate MinePostReplyChildBody type. The list is stored and returned
     * by reference and is null until setChild runs.
     */
    private List<MinePostReplyChildBody> child;
    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setPostsCommentId(String postsCommentId) {
        this.postsCommentId = postsCommentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getPostsCommentId() {
        return postsCommentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getParentId() {
        return parentId;
    }

    public List<MinePostReplyChildBody> getChild() {
        return child;
    }

    public void setChild(List<MinePostReplyChildBody> child) {
        this.child = child;
    }
}
