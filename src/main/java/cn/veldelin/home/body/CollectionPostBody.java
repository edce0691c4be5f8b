/*
 * Holds one favourited post with author, city, times, like and forward values, title, content and
 * an image list. All but the image list are Strings stored as given. The one exception to plain
 * access is getPostsContent, which URL-decodes the stored content on every read while the field
 * itself stays encoded.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

public class CollectionPostBody {
    /**
     * city 城市名称
     * postsId 帖子id
     * pubTimeStr 发布时间（x小时前或 昨天、前天、日期）
     * pubTime 发布时间
     * userName 会员名称
     * headPortraitUri 头像Uri
     * userId 用户id
     * postsFavoriteId 帖子收藏id
     * forwardNum 转发量
     * likeNum 点赞量
     * likeStatus 当前用户是否点赞 1点赞 其他未点赞
     * createTime 创建时间
     * postsTitle 文章标题
     * createTimeStr 时间戳转时间字符串
     * postsContent 文章内容
     */

    private String city;
    /**
     * pubTime and pubTimeStr are independent fields; nothing here formats one into the other, so
     * both must be set.
     */
    private String pubTime;
    private String userName;
    private String postsFavoriteId;
    private String userId;
    private String forwardNum;
    private String postsContent;
    private String postsId;
    /**
     * Kept as text; a caller checking the liked state compares it with the expected string using
     * equals.
     */
    private String likeStatus;
    private String likeNum;
    private String postsTitle;
    private String createTime;
    private String headPortraitUri;
    /**
     * createTimeStr is filled separately from createTime; this class does no time formatting.
     */
    private String createTimeStr;
    private String pubTimeStr;
    /**
     * The image list is kept by reference: the getter returns the same list the setter received,
     * or null if none was set.
     */
    private List<ImgBody> imgList;

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPubTimeStr(String pubTimeStr) {
        this.pubTimeStr = pubTimeStr;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPostsFavoriteId(String postsFavoriteId) {
        this.postsFavoriteId = postsFavoriteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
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

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Stores the content exactly as passed, with no decoding, so the field keeps its encoded form.
     */
    public void setPostsContent(String postsContent) {
        this.postsContent = postsContent;
    }

    public List<ImgBody> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgBody> imgList) {
        this.imgList = imgList;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getCity() {
        return city;
    }

    public String getPubTimeStr() {
        return pubTimeStr;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getPostsFavoriteId() {
        return postsFavoriteId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLikeNum() {
        return likeNum;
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    /**
     * Setter and getter are not symmetric: setPostsContent(getPostsContent()) stores decoded text,
     * and a later read decodes it again, turning a literal "+" into a space.
     */
    public String getPostsContent() {
        // TextUtils.isEmpty is true for both null and "", so either value skips decoding and is
        // returned unchanged.
        if(!TextUtils.isEmpty(postsContent)) {
            // URLDecoder turns "+" into a space and each %XX escape into a byte, using the
            // platform default charset. For example, "a%20b+c" becomes "a b c", and a malformed
            // escape such as "%2" throws IllegalArgumentException.
            return URLDecoder.decode(postsContent);
        }
        return postsContent;
    }
}
