/*
 * Holds one comment entry on a post: the commenter's avatar and nickname, the post's title and
 * time, two ids and a nested list of child comment records.
 */
package cn.veldelin.home.body;

import java.util.List;

public class MinePostCommentBody {

    private String headPortraitUri;
    private String nickname;
    private String postTitle;
    private String postCreateTime;
    /**
     * postsId and postsCommentId have getters but no setters, so they are filled only by code that
     * writes the private fields directly. Otherwise they stay null.
     */
    private String postsId;
    private String postsCommentId;
    private List<MinePostCommentChildBody> commentList;

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostCreateTime(String postCreateTime) {
        this.postCreateTime = postCreateTime;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostCreateTime() {
        return postCreateTime;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getPostsCommentId() {
        return postsCommentId;
    }

    public List<MinePostCommentChildBody> getCommentList() {
        return commentList;
    }

    /**
     * Stores the given list by reference, and getCommentList returns that same object.
     */
    public void setCommentList(List<MinePostCommentChildBody> commentList) {
        this.commentList = commentList;
    }
}
