/*
 * Two-level catalog: a list of classifications, each with a name and a list of encyclopedia
 * entries given as id and name pairs.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SkillIntroBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String encyclopediaClassificationName;
        /**
         * This nested list starts null, like data itself, so both levels need a null check before
         * iteration.
         */
        private List<CyclopediaListBean> cyclopediaList;

        public String getEncyclopediaClassificationName() {
            return encyclopediaClassificationName;
        }

        public List<CyclopediaListBean> getCyclopediaList() {
            return cyclopediaList;
        }

        public static class CyclopediaListBean {
            private String encyclopediaId;
            private String encyclopediaName;

            public String getEncyclopediaId() {
                return encyclopediaId;
            }

            public String getEncyclopediaName() {
                return encyclopediaName;
            }
        }
    }
}
