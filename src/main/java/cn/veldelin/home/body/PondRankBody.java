/*
 * Wraps a flat list of rank entries. Each entry combines user fields (id, head portrait, nickname,
 * sex, district) with put-fish and fishing ground ids, the ground name, back-fish total, number
 * and fishing start time.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PondRankBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Carries every field of PondAllBackBody's per-user entries plus putFishId and the fishing
     * ground id and name, so each row stands alone without a grouping parent.
     */
    public static class DataBean {
        private String userId;
        private String putFishId;
        private String fishingGroundId;
        private String fishingGroundName;
        private String headPortraitUri;
        private String nickname;
        private String sex;
        /**
         * Counts are strings here too, so sorting by them needs parsing to numbers first.
         */
        private String backFishTotalNum;
        private String district;
        private String number;
        private String fishingStartTime;

        public String getUserId() {
            return userId;
        }

        public String getPutFishId() {
            return putFishId;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getBackFishTotalNum() {
            return backFishTotalNum;
        }

        public String getDistrict() {
            return district;
        }

        public String getNumber() {
            return number;
        }

        public String getFishingStartTime() {
            return fishingStartTime;
        }
    }
}
