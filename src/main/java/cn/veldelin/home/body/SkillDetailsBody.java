/*
 * Wraps a single skill detail object, not a list, holding title, like count, like status and
 * content as read-only strings. data starts null, so check it before reading any field.
 */
package cn.veldelin.home.body;

public class SkillDetailsBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String skillTitle;
        private String likeNum;
        private String likeStatus;
        private String skillContent;

        public String getSkillTitle() {
            return skillTitle;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getSkillContent() {
            return skillContent;
        }
    }
}
