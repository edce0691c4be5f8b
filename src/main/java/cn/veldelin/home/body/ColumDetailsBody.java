/*
 * Details answer for a video column: its name, short description and cover URI, held in data and
 * read only through getters.
 */
package cn.veldelin.home.body;

public class ColumDetailsBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoColumnName;
        private String videoColumnShortDesc;
        private String videoCoverUri;

        public String getVideoColumnName() {
            return videoColumnName;
        }

        public String getVideoColumnShortDesc() {
            return videoColumnShortDesc;
        }

        public String getVideoCoverUri() {
            return videoCoverUri;
        }
    }
}
