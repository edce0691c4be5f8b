/*
 * Read-only holder of one image URI string, null on a new instance.
 */
package cn.veldelin.home.body;

public class ImgUriBody {
    private String imgUri;

    public String getImgUri() {
        return imgUri;
    }
}
