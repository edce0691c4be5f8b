/*
 * Wraps a list reply: code, count and msg strings plus a List of DataBean records, each describing
 * one fishing-ground entry with location, VIP and put-fish values. Callers take getData() and walk
 * its items. The list is returned by reference, so changes made through it show in this object.
 * Within a record, lotteryTime and putFishTime turn null or "" into "" on read, and putFishNumber
 * is an int that reads 0 when never set.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.util.List;

public class VeldeLinListBody {

    private String code;
    /**
     * count is its own String and is not derived from data.size(), so the two can disagree.
     */
    private String count;
    private String msg;
    /**
     * Null until setData is called. A null list and an empty list are different states, and
     * iterating getData() without a null check throws when the list was never set.
     */
    private List<DataBean> data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String backFishAmount;
        private String distance;
        private String fishingGroundDynamic;
        private String fishingGroundId;
        /**
         * fishingGroundLat and fishingGroundLon are Strings, so map or distance code must parse
         * them. Double.parseDouble throws NullPointerException on null and NumberFormatException
         * on bad text.
         */
        private String fishingGroundLat;
        private String fishingGroundLocation;
        private String fishingGroundLon;
        private String fishingGroundName;
        private String fishingGroundPhone;
        private String imgUri;
        /**
         * isVip and vipEndTime are both stored as text, and nothing here checks that they agree.
         */
        private String isVip;
        private String noPutFish;
        private String noPutFishAmount;
        private String putFishAmount;
        private String putFishHours;
        private String putFishId;
        /**
         * putFishNumber is the only numeric field. As a primitive int it defaults to 0, so an
         * unset count and a real 0 look the same.
         */
        private int putFishNumber;
        private String putFishTime;
        private String randomMaximumReduction;
        private String lotteryTime;
        private String transpositionTime;
        private String fishingGroundDynamicId;

        public String getFishingGroundDynamicId() {
            return fishingGroundDynamicId;
        }

        public void setFishingGroundDynamicId(String fishingGroundDynamicId) {
            this.fishingGroundDynamicId = fishingGroundDynamicId;
        }

        /**
         * Turns null or "" into "" via TextUtils.isEmpty, so list rows can show the text directly.
         * For example, null yields "" and "20:00" stays "20:00". The same field in
         * VeldeLinDetailsBody.DataBean has no such fallback.
         */
        public String getLotteryTime() {
            if(TextUtils.isEmpty(lotteryTime)){
                return "";
            }else {
                return lotteryTime;
            }
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getBackFishAmount() {
            return backFishAmount;
        }

        public void setBackFishAmount(String backFishAmount) {
            this.backFishAmount = backFishAmount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFishingGroundDynamic() {
            return fishingGroundDynamic;
        }

        public void setFishingGroundDynamic(String fishingGroundDynamic) {
            this.fishingGroundDynamic = fishingGroundDynamic;
        }

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        public String getFishingGroundLat() {
            return fishingGroundLat;
        }

        public void setFishingGroundLat(String fishingGroundLat) {
            this.fishingGroundLat = fishingGroundLat;
        }

        public String getFishingGroundLocation() {
            return fishingGroundLocation;
        }

        public void setFishingGroundLocation(String fishingGroundLocation) {
            this.fishingGroundLocation = fishingGroundLocation;
        }

        public String getFishingGroundLon() {
            return fishingGroundLon;
        }

        public void setFishingGroundLon(String fishingGroundLon) {
            this.fishingGroundLon = fishingGroundLon;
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

        public String getImgUri() {
            return imgUri;
        }

        public void setImgUri(String imgUri) {
            this.imgUri = imgUri;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getNoPutFish() {
            return noPutFish;
        }

        public void setNoPutFish(String noPutFish) {
            this.noPutFish = noPutFish;
        }

        public String getNoPutFishAmount() {
            return noPutFishAmount;
        }

        public void setNoPutFishAmount(String noPutFishAmount) {
            this.noPutFishAmount = noPutFishAmount;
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

        public int getPutFishNumber() {
            return putFishNumber;
        }

        public void setPutFishNumber(int putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        /**
         * Uses the same fallback as getLotteryTime: unset or "" gives "", and anything else gives
         * the stored text. putFishAmount and putFishHours get no fallback and may return null.
         */
        public String getPutFishTime() {
            if(TextUtils.isEmpty(putFishTime)){
                return "";
            }else {
                return putFishTime;
            }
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
         * transpositionTime is returned as stored, so, unlike lotteryTime, it can be null.
         */
        public String getTranspositionTime() {
            return transpositionTime;
        }

        public void setTranspositionTime(String transpositionTime) {
            this.transpositionTime = transpositionTime;
        }


        /**
         * Declared after the accessors, which changes nothing in Java; it is an ordinary instance
         * field, null until setVipEndTime runs.
         */
        private String vipEndTime;

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

    }
}
