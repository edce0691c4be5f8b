/*
 * Wrapper for a details answer whose data object carries only the fishing ground name.
 */
package cn.veldelin.home.body;

public class ApplyPayDetailsBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fishingGroundName;

        public String getFishingGroundName() {
            return fishingGroundName;
        }
    }
}
