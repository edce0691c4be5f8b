/*
 * Holds a response envelope made of a status code, a count, a message and one nested data record.
 * The record describes a fishing ground and carries a list of per-user rows. Callers reach a row
 * through getData(), then getSubList(), then an element of type SubListBean. Every scalar,
 * including amounts, counts and times, is kept as a String. No member converts, checks or defaults
 * anything, so each field stays null until its setter runs.
 */
package cn.veldelin.home.body;

import java.util.List;

public class BackFishAllBody {

    /**
     * code and count are text, so checking a status or a total means comparing strings or parsing
     * them first; nothing in this class parses them.
     */
    private String code;
    private String count;
    /**
     * A single record, not a list, unlike envelopes whose data is a List; getData() returns null
     * until setData runs, so guard it before calling its getters.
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
     * Static nested, so a DataBean can be created and passed around without any enclosing
     * BackFishAllBody instance.
     */
    public static class DataBean {

        /**
         * The amount and number fields here are Strings, so parse them before any arithmetic or
         * ordering: as text "10".compareTo("9") is negative, although 10 is greater than 9.
         */
        private String backFishAmount;
        private String fishingGroundDynamic;
        /**
         * Stored apart from fishingGroundDynamic; nothing here derives one from the other, so each
         * must be set on its own.
         */
        private String fishingGroundDynamicTran;
        private String fishingGroundId;
        private String fishingGroundName;
        /**
         * Both list fields keep whatever reference the setter received, so changes through either
         * reference show in the other, and an unset list stays null rather than becoming empty.
         */
        private List<String> imgUriList;
        private String putFishAmount;
        private String putFishId;
        private String putFishNumber;
        private String randomMaximumReduction;
        /**
         * Same name as the field in SubListBean, but the two are separate values; setting one
         * never changes the other.
         */
        private String recentlyBackFishTime;
        private List<SubListBean> subList;

        public String getPutFishId() {
            return putFishId;
        }

        public void setPutFishId(String putFishId) {
            this.putFishId = putFishId;
        }

        public String getBackFishAmount() {
            return this.backFishAmount;
        }

        public void setBackFishAmount(String backFishAmount) {
            this.backFishAmount = backFishAmount;
        }

        public String getFishingGroundDynamic() {
            return this.fishingGroundDynamic;
        }

        public void setFishingGroundDynamic(String fishingGroundDynamic) {
            this.fishingGroundDynamic = fishingGroundDynamic;
        }

        public String getFishingGroundDynamicTran() {
            return this.fishingGroundDynamicTran;
        }

        public void setFishingGroundDynamicTran(String fishingGroundDynamicTran) {
            this.fishingGroundDynamicTran = fishingGroundDynamicTran;
        }

        public String getFishingGroundId() {
            return this.fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        public String getFishingGroundName() {
            return this.fishingGroundName;
        }

        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }
        public String getPutFishAmount() {
            return this.putFishAmount;
        }

        public void setPutFishAmount(String putFishAmount) {
            this.putFishAmount = putFishAmount;
        }

        public String getPutFishNumber() {
            return this.putFishNumber;
        }

        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getRandomMaximumReduction() {
            return this.randomMaximumReduction;
        }

        public void setRandomMaximumReduction(String randomMaximumReduction) {
            this.randomMaximumReduction = randomMaximumReduction;
        }

        public String getRecentlyBackFishTime() {
            return this.recentlyBackFishTime;
        }

        public void setRecentlyBackFishTime(String recentlyBackFishTime) {
            this.recentlyBackFishTime = recentlyBackFishTime;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getImgUriList() {
            return this.imgUriList;
        }

        public void setImgUriList(List<String> imgUriList) {
            this.imgUriList = imgUriList;
        }

        public List<SubListBean> getSubList() {
            return this.subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * Static nested row type; each element of subList is one of these, and it holds no link
         * back to its DataBean.
         */
        public static class SubListBean {

            private String backFishMainId;
            /**
             * A count kept as text, so summing rows means parsing each value, and one null or
             * non-numeric row breaks Integer.parseInt.
             */
            private String backFishTotalNum;
            private String district;
            private String fishingEndTime;
            private String headPortraitUri;
            private String nickname;
            private String number;
            private String recentlyBackFishTime;
            /**
             * sex and sexTran are independent fields; setting sex leaves sexTran unchanged, so
             * both must be filled when both are shown.
             */
            private String sex;
            private String sexTran;
            private String userId;

            public String getBackFishMainId() {
                return this.backFishMainId;
            }

            public void setBackFishMainId(String backFishMainId) {
                this.backFishMainId = backFishMainId;
            }

            public String getBackFishTotalNum() {
                return this.backFishTotalNum;
            }

            public void setBackFishTotalNum(String backFishTotalNum) {
                this.backFishTotalNum = backFishTotalNum;
            }

            public String getDistrict() {
                return this.district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getHeadPortraitUri() {
                return this.headPortraitUri;
            }

            public void setHeadPortraitUri(String headPortraitUri) {
                this.headPortraitUri = headPortraitUri;
            }

            public String getNickname() {
                return this.nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNumber() {
                return this.number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRecentlyBackFishTime() {
                return this.recentlyBackFishTime;
            }

            public void setRecentlyBackFishTime(String recentlyBackFishTime) {
                this.recentlyBackFishTime = recentlyBackFishTime;
            }

            public String getSex() {
                return this.sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSexTran() {
                return this.sexTran;
            }

            public void setSexTran(String sexTran) {
                this.sexTran = sexTran;
            }

            public String getUserId() {
                return this.userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * The accessors for fishingEndTime come last, even though the field is declared
             * fourth; their order has no effect.
             */
            public String getFishingEndTime() {
                return this.fishingEndTime;
            }

            public void setFishingEndTime(String fishingEndTime) {
                this.fishingEndTime = fishingEndTime;
            }
        }
    }
}
