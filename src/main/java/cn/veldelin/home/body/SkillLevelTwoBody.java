/*
 * Wraps a list of skills. Each skill holds its id, owning classification id and name, title, name,
 * cover URI and creation time as strings.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SkillLevelTwoBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String skillId;
        /**
         * Each skill names its classification by id and name, so skills of several classifications
         * can share one list and be split by this field.
         */
        private String skillClassificationId;
        private String skillClassificationName;
        private String skillTitle;
        private String skillName;
        private String skillCoverUri;
        private String createTime;

        public String getSkillId() {
            return skillId;
        }

        public String getSkillClassificationId() {
            return skillClassificationId;
        }

        public String getSkillClassificationName() {
            return skillClassificationName;
        }

        public String getSkillTitle() {
            return skillTitle;
        }

        public String getSkillName() {
            return skillName;
        }

        public String getSkillCoverUri() {
            return skillCoverUri;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
