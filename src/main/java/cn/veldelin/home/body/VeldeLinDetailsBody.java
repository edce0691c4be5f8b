/*
 * Wraps one reply made of code, count and msg strings and a single DataBean record. Callers reach
 * the record through getData() and read the display values from its getters. Only the two
 * normalised DataBean getters protect against null; the outer accessors and the remaining record
 * fields pass values through unchanged.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

public class VeldeLinDetailsBody {

    /**
     * code and count are Strings, so a status check compares text. Calling equals on a known
     * constant makes a null code yield false rather than a NullPointerException.
     */
    private String code;
    private String count;
    /**
     * data is the single record and stays null until setData is called, so a chained call such as
     * getData().getFishingGroundName() needs getData() checked first.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same fields as VeldeLinDetailBody plus transpositionTime. Only fishingStartTime and
     * limitPeopleNum are normalised on read; every other getter may return null.
     */
    public static class DataBean {

        private String distance;
        private String fishingGroundId;
        private String fishingGroundLocation;
        private String fishingGroundName;
        private String fishingGroundPhone;
        private String fishingGroundType;
        private String fishingStartTime;
        private String imgUri;
        private String limitPeopleNum;
        private String lotteryTime;
        private String putFishAmount;
        private String putFishHours;
        private String putFishId;
        private String putFishNumber;
        private String putFishTime;
        private String randomMaximumReduction;
        /**
         * This field exists only in this DataBean and in VeldeLinListBody.DataBean, not in
         * VeldeLinDetailBody.
         */
        private String transpositionTime;

        /**
         * lotteryTime gets no normalisation here, unlike VeldeLinListBody.DataBean.getLotteryTime,
         * so this can return null.
         */
        public String getLotteryTime() {
            return lotteryTime;
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        public String getFishingGroundLocation() {
            return fishingGroundLocation;
        }

        public void setFishingGroundLocation(String fishingGroundLocation) {
            this.fishingGroundLocation = fishingGroundLocation;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }

        public String getFishingGroundPhone() {
            return fishingGroundPhone;
        }

        public void setFishingGroundPhone(String fishingGroundPhone) {
            this.fishingGroundPhone = fishingGroundPhone;
        }

        public String getFishingGroundType() {
            return fishingGroundType;
        }

        public void setFishingGroundType(String fishingGroundType) {
            this.fishingGroundType = fishingGroundType;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so this returns "" for
         * either and the stored text otherwise. For example, null gives "", "" gives "", and
         * "06:30" comes back as "06:30". A value made only of spaces is not empty and is returned
         * as is.
         */
        public String getFishingStartTime() {
            if(TextUtils.isEmpty(fishingStartTime)){
                return "";
            }else {
                return fishingStartTime;
            }
        }

        /**
         * The setter keeps null as given; the "" substitution happens only when
         * getFishingStartTime reads the field, so the field itself can still hold null.
         */
        public void setFishingStartTime(String fishingStartTime) {
            this.fishingStartTime = fishingStartTime;
        }

        public String getImgUri() {
            return imgUri;
        }

        public void setImgUri(String imgUri) {
            this.imgUri = imgUri;
        }

        /**
         * Uses the same normalisation as getFishingStartTime, so callers never see null here. They
         * must still treat "" as unset before parsing, because Integer.parseInt("") throws
         * NumberFormatException.
         */
        public String getLimitPeopleNum() {
            if(TextUtils.isEmpty(limitPeopleNum)){
                return "";
            }else {
                return limitPeopleNum;
            }
        }

        public void setLimitPeopleNum(String limitPeopleNum) {
            this.limitPeopleNum = limitPeopleNum;
        }

        public String getPutFishAmount() {
            return putFishAmount;
        }

        public void setPutFishAmount(String putFishAmount) {
            this.putFishAmount = putFishAmount;
        }

        public String getPutFishHours() {
            return putFishHours;
        }

        public void setPutFishHours(String putFishHours) {
            this.putFishHours = putFishHours;
        }

        public String getPutFishId() {
            return putFishId;
        }

        public void setPutFishId(String putFishId) {
            this.putFishId = putFishId;
        }

        /**
         * putFishNumber is a String in this record but an int in VeldeLinListBody.DataBean, so
         * copying between them needs an explicit conversion.
         */
        public String getPutFishNumber() {
            return putFishNumber;
        }

        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getPutFishTime() {
            return putFishTime;
        }

        public void setPutFishTime(String putFishTime) {
            this.putFishTime = putFishTime;
        }

        public String getRandomMaximumReduction() {
            return randomMaximumReduction;
        }

        public void setRandomMaximumReduction(String randomMaximumReduction) {
            this.randomMaximumReduction = randomMaximumReduction;
        }

        /**
         * transpositionTime is returned raw and may be null.
         */
        public String getTranspositionTime() {
            return transpositionTime;
        }

        public void setTranspositionTime(String transpositionTime) {
            this.transpositionTime = transpositionTime;
        }
    }
}
