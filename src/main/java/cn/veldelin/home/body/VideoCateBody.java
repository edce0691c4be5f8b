/*
 * Wraps a list of video columns, each with an id, a name and a cover URI. All are strings exposed
 * only through getters and are null until filled.
 */
package cn.veldelin.home.body;

import java.util.List;

public class VideoCateBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String videoColumnId;
        private String videoColumnName;
        private String videoCoverUri;

        public String getVideoColumnId() {
            return videoColumnId;
        }

        public String getVideoColumnName() {
            return videoColumnName;
        }

        public String getVideoCoverUri() {
            return videoCoverUri;
        }
    }
}
