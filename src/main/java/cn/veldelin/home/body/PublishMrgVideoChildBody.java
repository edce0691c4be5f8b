/*
 * Holds one release video entry: the release id it belongs to, its own video id and its address,
 * all Strings passed through unchanged. PublishMrgVideoBody collects these per date in its
 * subList.
 */
package cn.veldelin.home.body;

public class PublishMrgVideoChildBody {

    private String putFishId;                       //放鱼id
    private String putFishVideoId;                  //视频id
    private String videoUri;                        //视频地址

    public String getPutFishId() {
        return putFishId;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getPutFishVideoId() {
        return putFishVideoId;
    }

    public void setPutFishVideoId(String putFishVideoId) {
        this.putFishVideoId = putFishVideoId;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }


}
