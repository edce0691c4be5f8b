/*
 * One image entry holding only an image URI string.
 */
package cn.veldelin.home.body;

public class FishPlaceImageBody {
    private String imageUri;

    public String getImageUri() {
        return imageUri;
    }
}
