/*
 * Mutable holder pairing a boolean flag with a path string and a URI string. Every field has a
 * getter and a setter, and starts unset (false or null).
 */
package cn.veldelin.home.body;

public class ImageAddBody {
    private boolean isAdd;
    private String path;
    private String uri;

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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
