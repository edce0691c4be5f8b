/*
 * One fan entry: the follow record id, the other user's id, title, avatar, name, follower and
 * following counts, and whether the logged-in user follows them. Fields are set and returned as
 * plain strings without conversion, so counts arrive as text and unset fields read back as null.
 */
package cn.veldelin.home.body;

public class FansBody {
    /** 关注列表id */
    private String followId;
    /** 关注的用户id */
    private String followUserId;
    /** 关注的用户称号 */
    private String post;
    /** 当前登录用户与 关注的用户 关系,0表示未关注，1表示已关注 */
    private String followStatus;
    /** 关注的用户头像 */
    private String headPortraitUri;
    /** 关注量 */
    private String focus;
    /** 关注的用户昵称 */
    private String userName;
    /** 粉丝量 */
    private String fans;

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Stored as given; nothing in this class toggles it or checks that it is "0" or "1", so a
     * follow or unfollow action has to call this setter with the new value.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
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

    public String getFollowUserId() {
        return followUserId;
    }

    public String getPost() {
        return post;
    }

    public String getFollowStatus() {
        return followStatus;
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
}
