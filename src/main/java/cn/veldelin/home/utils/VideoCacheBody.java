package cn.veldelin.home.utils;

/**
 * One cached video: the url it was downloaded from and the path of the local file. Stored in the
 * table named after this class.
 */
public class VideoCacheBody {

    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
