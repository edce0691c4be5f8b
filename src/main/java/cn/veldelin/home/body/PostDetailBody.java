/*
 * Holds one post's values as strings, each behind a setter and a getter. The post body is the only
 * value changed on read: getPostsContent URL-decodes the stored text unless Null.isNull flags it.
 * The likeStatus field is declared after its accessors but behaves like the other fields, since
 * Java field order does not affect access.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.net.URLDecoder;

public class PostDetailBody {

    private String postsId;
    private String releaseTime;
    private String city;
    private String postsVideoUri;
    /**
     * followStatus, likeNum and forwardNum are strings as received, so counts and states must be
     * parsed by callers.
     */
    private String followStatus;
    private String postsTitle;
    private String userName;
    private String forwardNum;
    private String createTime;
    private String imgUri;
    private String userId;
    private String postsContent;
    private String likeNum;
    private String themeName;
    private String headPortraitUri;


    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setPostsVideoUri(String postsVideoUri) {
        this.postsVideoUri = postsVideoUri;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setPostsTitle(String postsTitle) {
        this.postsTitle = postsTitle;
    }

    public void setForwardNum(String forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getCity() {
        return city;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getPostsVideoUri() {
        return postsVideoUri;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getPostsTitle() {
        return postsTitle;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    /**
     * When Null.isNull flags the stored content, it is returned untouched. Otherwise
     * URLDecoder.decode runs on each call, turning %xx escapes into characters and + into spaces,
     * so "Nice+catch%21" reads as "Nice catch!". The field keeps the encoded text, and the
     * one-argument decode uses the platform default charset and throws IllegalArgumentException on
     * a malformed escape.
     */
    public String getPostsContent() {
        if (Null.isNull(postsContent)) return postsContent;
        return URLDecoder.decode(postsContent);
    }

    /**
     * Expects the encoded form, because the getter decodes the text on read; already decoded text
     * that holds % or + would be altered.
     */
    public void setPostsContent(String postsContent) {
        this.postsContent = postsContent;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    private String likeStatus;
}
