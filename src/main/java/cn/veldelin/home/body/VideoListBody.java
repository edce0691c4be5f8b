/*
 * Holds a list of video entries, each a DataBean of seven string values read only through getters.
 */
package cn.veldelin.home.body;

import java.util.List;

public class VideoListBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No field here has a setter and nothing in the class assigns one, so a value absent from
     * whatever fills the object reads as null. The like and forward counts are strings, so a
     * caller that needs numbers must parse them itself.
     */
    public static class DataBean {
        private String videoId;
        private String videoTitle;
        private String videoUri;
        private String videoUrl;
        private String likeStatus;
        private String likeNum;
        private String forwardNum;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUri() {
            return videoUri;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getForwardNum() {
            return forwardNum;
        }
    }
}
