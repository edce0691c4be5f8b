/*
 * Holds a response envelope whose data is one record with a title, a name, content, a creation
 * time and forward, like and like-status values. Every value is a String, and the getters and
 * setters only read and write fields without conversion.
 */
package cn.veldelin.home.body;

public class BaiKeDetailsBody {

    /**
     * Status and count arrive as text; callers compare or parse them, since this class does
     * neither.
     */
    private String code;
    private String count;
    /**
     * One record, not a list; null until setData runs.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built and used without an outer BaiKeDetailsBody.
     */
    public static class DataBean {

        /**
         * createTime is stored as given; no formatting or time parsing happens here.
         */
        private String createTime;
        private String encyclopediaContent;
        private String encyclopediaId;
        private String encyclopediaName;
        private String encyclopediaTitle;
        /**
         * forwardNum and likeNum are text; incrementing a count after a like means parsing, adding
         * and setting it back, e.g. "7" becomes "8".
         */
        private String forwardNum;
        private String likeNum;
        /**
         * A text flag; nothing here maps it to a boolean, so callers compare it against the
         * expected string with equals.
         */
        private String likeStatus;

        public String getCreateTime() {
            return this.createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEncyclopediaContent() {
            return this.encyclopediaContent;
        }

        public void setEncyclopediaContent(String encyclopediaContent) {
            this.encyclopediaContent = encyclopediaContent;
        }

        public String getEncyclopediaId() {
            return this.encyclopediaId;
        }

        public void setEncyclopediaId(String encyclopediaId) {
            this.encyclopediaId = encyclopediaId;
        }

        public String getEncyclopediaName() {
            return this.encyclopediaName;
        }

        public void setEncyclopediaName(String encyclopediaName) {
            this.encyclopediaName = encyclopediaName;
        }

        public String getEncyclopediaTitle() {
            return this.encyclopediaTitle;
        }

        public void setEncyclopediaTitle(String encyclopediaTitle) {
            this.encyclopediaTitle = encyclopediaTitle;
        }

        public String getForwardNum() {
            return this.forwardNum;
        }

        public void setForwardNum(String forwardNum) {
            this.forwardNum = forwardNum;
        }

        public String getLikeNum() {
            return this.likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getLikeStatus() {
            return this.likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
