/*
 * Read-only holder of one image URL string, null on a new instance.
 */
package cn.veldelin.home.body;

public class UploadBody {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
