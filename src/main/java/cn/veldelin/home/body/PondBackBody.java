/*
 * Wraps a list of per-ground entries. Each entry has a fishing ground id, a date time, and a rank
 * list of user name, head portrait URI and back-fish total.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PondBackBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fishingGroundId;
        private String dateTime;
        private List<RankListBean> rankList;

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class RankListBean {
            private String userName;
            private String headPortraitUri;
            /**
             * The total is a string, so ranking by it needs parsing to a number first; as text,
             * "100" would sort before "20".
             */
            private String backFishTotalNum;

            public String getUserName() {
                return userName;
            }

            public String getHeadPortraitUri() {
                return headPortraitUri;
            }

            public String getBackFishTotalNum() {
                return backFishTotalNum;
            }
        }
    }
}
