/*
 * One followed-user entry: the follow record id, the user's id, title, avatar, name, and follower
 * and following counts, all plain strings stored and returned without conversion. It mirrors
 * FansBody, but has no follow-status field and keeps the user id in userId rather than
 * followUserId.
 */
package cn.veldelin.home.body;

public class FocusBody {
    /** 关注列表id */
    private String followId;
    /** 关注的用户称号 */
    private String post;
    /** 关注的用户头像 */
    private String headPortraitUri;
    /** 关注量 */
    private String focus;
    /** 关注的用户昵称 */
    private String userName;
    /** 粉丝量 */
    private String fans;
    /**
     * Set and read only through setUserId and getUserId; nothing here checks that it matches the
     * user behind followId.
     */
    private String userId;

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollowId() {
        return followId;
    }

    public String getPost() {
        return post;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getFocus() {
        return focus;
    }

    public String getUserName() {
        return userName;
    }

    public String getFans() {
        return fans;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
