/*
 * Holds one post with its title, counters, like state, URL-encoded content and a list of media
 * entries. Only getPostsContent transforms data; every other accessor returns its field as stored.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;

public class MinePostBody {

    private String postsId;
    private String postsTitle;
    private String forwardNum;
    private String postsContent;
    private String likeNum;
    private String likeStatus;
    /**
     * Holds a list of MinePostImageBody entries, each carrying an image URI and a video URI,
     * rather than a single URI string.
     */
    private List<MinePostImageBody> postsVideoUri;

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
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
        // TextUtils.isEmpty is true for both null and "", so both come back unchanged and skip
        // decoding.
        if (TextUtils.isEmpty(postsContent)){
            return postsContent;
        }
        // The single-argument decode uses the platform default charset and turns "+" into a space,
        // so "a%20b+c" returns "a b c". A malformed escape such as a trailing "%" throws
        // IllegalArgumentException. Decoding runs on every call, and the stored text stays
        // encoded.
        return URLDecoder.decode(postsContent);
    }

    public String getLikeNum() {
        return likeNum;
    }

    public List<MinePostImageBody> getPostsVideoUri() {
        return postsVideoUri;
    }

    public void setPostsVideoUri(List<MinePostImageBody> postsVideoUri) {
        this.postsVideoUri = postsVideoUri;
    }
}
