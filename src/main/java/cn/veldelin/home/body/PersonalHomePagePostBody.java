/*
 * Holds one post record with its title, counters, creation time, a single video URI string, a list
 * of image entries and URL-encoded content. Only getPostsContent changes data on the way out;
 * every other getter returns its field as stored.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

public class PersonalHomePagePostBody {

    private String postsId;
    private String postsTitle;
    private String forwardNum;
    private String postsContent;
    private String likeNum;
    /**
     * Image entries are MinePostImageBody objects, while the video URI is a separate String field
     * here. In MinePostBody, by contrast, the list itself carries the video URI name.
     */
    private List<MinePostImageBody> imageBodies;
    private String postsVideoUri;
    private String createTime;

    public List<MinePostImageBody> getImageBodies() {
        return imageBodies;
    }

    public void setImageBodies(List<MinePostImageBody> imageBodies) {
        this.imageBodies = imageBodies;
    }

    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public void setPostsTitle(String postsTitle) {
        this.postsTitle = postsTitle;
    }

    public void setForwardNum(String forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setPostsContent(String postsContent) {
        this.postsContent = postsContent;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getPostsTitle() {
        return postsTitle;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    //内容为 URL 编码，取出时解码
    public String getPostsContent() {
        // Null or "" is returned at once, without decoding.
        if (TextUtils.isEmpty(postsContent)){
            return postsContent;
        }
        // Same decode as MinePostBody: the default charset is used, "+" becomes a space, and a
        // malformed escape throws IllegalArgumentException. The stored text stays encoded, so this
        // runs on every call.
        return URLDecoder.decode(postsContent);
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getPostsVideoUri() {
        return postsVideoUri;
    }

    public void setPostsVideoUri(String postsVideoUri) {
        this.postsVideoUri = postsVideoUri;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
