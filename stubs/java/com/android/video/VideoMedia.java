// Stand-in for the helper library's picked video: the file path and the path of its thumbnail.
package com.android.video;

import java.io.Serializable;

/**
 * Stand-in for the helper library's picked video: the file path and the path of its thumbnail.
 */
public class VideoMedia implements Serializable {

    private String path;
    private String thumb;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
