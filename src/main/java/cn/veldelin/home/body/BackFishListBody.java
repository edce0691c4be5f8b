/*
 * JSON shape of a list answer in which each data entry is one record for a fishing ground on a
 * date, with its own ranking of users. All values are strings, filled by parsing and read only
 * through getters.
 */
package cn.veldelin.home.body;

import java.util.List;

public class BackFishListBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String putFishId;
        private String fishingGroundId;
        private String fishingGroundName;
        private String dateTime;
        /**
         * Nested ranking entries, each giving a user's id, name, avatar URI and total.
         */
        private List<RankListBean> rankList;

        public String getPutFishId() {
            return putFishId;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class RankListBean {
            private String userId;
            private String userName;
            private String headPortraitUri;
            /**
             * The total is kept as text, so parse it before comparing or summing.
             */
            private String backFishTotalNum;

            public String getUserId() {
                return userId;
            }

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
