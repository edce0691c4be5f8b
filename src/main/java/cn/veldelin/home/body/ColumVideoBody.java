/*
 * Paged video list answer. count comes as a string beside data, and each entry has a title.
 */
package cn.veldelin.home.body;

import java.util.List;

public class ColumVideoBody {
    private String count;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String videoTitle;
        /**
         * Each entry carries both an uploaded URI and an external URL, and the bean does not
         * choose between them.
         */
        private String uploadVideoUri;
        private String externalVideoUrl;

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getUploadVideoUri() {
            return uploadVideoUri;
        }

        public String getExternalVideoUrl() {
            return externalVideoUrl;
        }
    }
}
