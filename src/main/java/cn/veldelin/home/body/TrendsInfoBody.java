/*
 * Response wrapper with a code string and a list of dynamic entries for fishing grounds. Each
 * entry carries ids, ground name, distance, title, content, creation time, and image and video
 * URIs.
 */
package cn.veldelin.home.body;

import java.io.Serializable;
import java.util.List;

public class TrendsInfoBody {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: the screens pass the list to VideoListAty as an intent extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field is a String, which is Serializable, so the whole entry serializes without
         * extra work. Adding a field of a non-serializable type would make serialization fail at
         * runtime.
         */
        private String fishingGroundDynamicId;
        private String fishingGroundDynamic;
        private String fishingGroundId;
        private String fishingGroundName;
        private String distance;
        private String title;
        private String content;
        private String createTime;
        private String imgUri;
        private String videoUri;

        public String getFishingGroundDynamicId() {
            return fishingGroundDynamicId;
        }

        public String getFishingGroundDynamic() {
            return fishingGroundDynamic;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        /**
         * Ground name, image URI and video URI are the only fields with setters. These three can
         * be replaced on an existing entry, for example before it is passed on.
         */
        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }

        public String getDistance() {
            return distance;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgUri() {
            return imgUri;
        }

        public void setImgUri(String imgUri) {
            this.imgUri = imgUri;
        }

        public String getVideoUri() {
            return videoUri;
        }

        public void setVideoUri(String videoUri) {
            this.videoUri = videoUri;
        }
    }
}
