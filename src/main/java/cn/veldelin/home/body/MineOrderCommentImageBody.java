/*
 * Image slot with the same shape as ImageAddBody except that the URI field is named imageUri. The
 * boolean flag, path and URI all have getters and setters.
 */
package cn.veldelin.home.body;

public class MineOrderCommentImageBody {
    private boolean isAdd;
    private String path;
    private String imageUri;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
