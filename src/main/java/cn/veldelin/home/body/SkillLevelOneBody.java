/*
 * List of skill classifications, each a name and an int id.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SkillLevelOneBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String skillClassificationName;
        /**
         * This id is an int, while SkillLevelTwoBody stores its classification id as a string, so
         * matching the two needs conversion, e.g. "3" to 3.
         */
        private int skillClassificationId;

        public String getSkillClassificationName() {
            return skillClassificationName;
        }

        public int getSkillClassificationId() {
            return skillClassificationId;
        }
    }
}
