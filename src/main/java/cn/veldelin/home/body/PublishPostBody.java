/*
 * Mutable row model whose type field decides which of content, imagePath and imageUri matter.
 * Every field has a getter and a setter.
 */
package cn.veldelin.home.body;

/**
 * One row of the post editor: type 0 text, 1 image, 2 the trailing add row.
 */
public class PublishPostBody {
    /**
     * An int with default 0, so a newly created row counts as a text row until setType changes it,
     * for example to 1 for an image.
     */
    private int type;
    private String content;
    private String imagePath;
    private String imageUri;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
