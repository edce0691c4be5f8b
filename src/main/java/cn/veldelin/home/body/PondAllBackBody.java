/*
 * Wraps a single data object, not a list. That object holds one date time string plus a list of
 * per-user entries. Each entry gives user id, head portrait, nickname, sex, back-fish total,
 * district, number and fishing start time.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PondAllBackBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dateTime;
        /**
         * The field starts null and the class never fills it, so guard against null before
         * iterating.
         */
        private List<PutFishId1DtosBean> putFishId1Dtos;

        public String getDateTime() {
            return dateTime;
        }

        public List<PutFishId1DtosBean> getPutFishId1Dtos() {
            return putFishId1Dtos;
        }

        public static class PutFishId1DtosBean {
            private String userId;
            private String headPortraitUri;
            private String nickname;
            private String sex;
            private String backFishTotalNum;
            private String district;
            /**
             * number and backFishTotalNum are strings like every other field here, so ordering by
             * them needs numeric parsing; as text, "10" sorts before "9".
             */
            private String number;
            private String fishingStartTime;

            public String getUserId() {
                return userId;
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
}
