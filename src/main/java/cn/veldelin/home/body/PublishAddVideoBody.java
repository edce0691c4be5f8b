/*
 * Holds one entry of a video list: either an add button flagged by isAdd, or a video with local
 * file and thumbnail paths plus putFishId, cover and video strings. The accessors store and return
 * values unchanged.
 */
package cn.veldelin.home.body;

public class PublishAddVideoBody {
    //是否是添加按钮
    private boolean isAdd;
    //视频的本地路径
    private String videoPath;
    //视频缩略图的本地路径
    private String thumbPath;

    /**
     * Nothing here derives these three fields from the local paths above, so either group may be
     * null independently.
     */
    private String putFishId;
    private String videoCoverUri;
    private String videoUri;


    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getVideoCoverUri() {
        return videoCoverUri;
    }

    public void setVideoCoverUri(String videoCoverUri) {
        this.videoCoverUri = videoCoverUri;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}
