/*
 * Holds one media entry for a post with two String URIs, one for an image and one for a video,
 * each stored and returned unchanged.
 */
package cn.veldelin.home.body;

public class MinePostImageBody {

    private String imgUri;
    private String postsVideoUri;

    public String getPostsVideoUri() {
        return postsVideoUri;
    }

    public void setPostsVideoUri(String postsVideoUri) {
        this.postsVideoUri = postsVideoUri;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }
}
