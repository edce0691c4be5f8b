/*
 * One pond image entry, with its URI under the key imgUri.
 */
package cn.veldelin.home.body;

public class FishPondImgBean {
    private String imgUri;

    public String getImgUri() {
        return imgUri;
    }
}
