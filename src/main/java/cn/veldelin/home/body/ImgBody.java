/*
 * Read-only holder of one image string; new instances return null.
 */
package cn.veldelin.home.body;

public class ImgBody {
    private String img;

    public String getImg() {
        return img;
    }
}
