/*
 * Holds a response whose data is a list of DataBean records with release, timing, media and
 * lottery values, all kept as strings. Two getters supply defaults without writing to their
 * fields. getLotteryTime returns a fixed label when TextUtils.isEmpty is true for the stored time.
 * getIsBackFish returns Y when the stored flag is null. Every other member reads or writes its
 * field directly.
 */
package cn.veldelin.home.body;

import android.text.TextUtils;

import java.util.List;

public class PondStealBody  {

    private String msg;
    private String code;
    private String count;



     /**
      * Stays null until setData is called; count is a separate string that is not checked against
      * the list size.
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

    /**
     * Compared with the pull list's record, this one adds fishingGroundType, isVip and the
     * noPutFish pair, and has no needLottery, fishingGroundName or putFishSpecies.
     */
    public static class DataBean {

        private String backFishAmount;
        private String distance;
        private String fishingGroundId;
        private String fishingGroundType;
        private String fishingStartTime;
        /**
         * isVip and noPutFish are string flags, and the values meaning yes are not defined in this
         * class.
         */
        private String isVip;
        private String lotteryTime;
        private String noPutFish;
        private String noPutFishAmount;
        private String putFishId;
        private String transpositionTime;
        private String videoCoverUri;
        private String videoUri;
        private String isBackFish;
        private String end;
        private String enableOnlinePayment;

        //发布方式
        private String releaseMethod;
        //线下开奖方式
        private String offlineLotteryWay;
        //线下开奖时间
        private String offlineLotteryTime;
        //放流时间
        private String putFishTime;
        //人数限制
        private String limitPeopleNum;
        //放流数量
        private String putFishNumber;
        //线上摇号方式
        private String lotteryWay;

        public String getReleaseMethod() {
            return releaseMethod;
        }

        public void setReleaseMethod(String releaseMethod) {
            this.releaseMethod = releaseMethod;
        }

        public String getOfflineLotteryWay() {
            return offlineLotteryWay;
        }

        public void setOfflineLotteryWay(String offlineLotteryWay) {
            this.offlineLotteryWay = offlineLotteryWay;
        }

        public String getOfflineLotteryTime() {
            return offlineLotteryTime;
        }

        public void setOfflineLotteryTime(String offlineLotteryTime) {
            this.offlineLotteryTime = offlineLotteryTime;
        }

        public String getPutFishTime() {
            return putFishTime;
        }

        public void setPutFishTime(String putFishTime) {
            this.putFishTime = putFishTime;
        }

        public String getPutFishNumber() {
            return putFishNumber;
        }

        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getLimitPeopleNum() {
            return limitPeopleNum;
        }

        public void setLimitPeopleNum(String limitPeopleNum) {
            this.limitPeopleNum = limitPeopleNum;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either yields the fixed label 不抽号,
         * while any other text, even a single space, is returned as stored. For example,
         * lotteryTime = "" reads back as 不抽号, but lotteryTime = " " reads back as " ". The field
         * always keeps the raw value.
         */
        public String getLotteryTime() {
            if (TextUtils.isEmpty(lotteryTime)) return "不抽号";
            return lotteryTime;
        }

        /**
         * Stores the raw value, null included; the label substitution happens only on read.
         */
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

        public String getFishingGroundId() {
            return fishingGroundId;
        }

        public void setFishingGroundId(String fishingGroundId) {
            this.fishingGroundId = fishingGroundId;
        }

        public String getFishingGroundType() {
            return fishingGroundType;
        }

        public void setFishingGroundType(String fishingGroundType) {
            this.fishingGroundType = fishingGroundType;
        }

        public String getFishingStartTime() {
            return fishingStartTime;
        }

        public void setFishingStartTime(String fishingStartTime) {
            this.fishingStartTime = fishingStartTime;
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

        public String getPutFishId() {
            return putFishId;
        }

        public void setPutFishId(String putFishId) {
            this.putFishId = putFishId;
        }

        public String getTranspositionTime() {
            return transpositionTime;
        }

        public void setTranspositionTime(String transpositionTime) {
            this.transpositionTime = transpositionTime;
        }

        public String getVideoCoverUri() {
            return videoCoverUri;
        }

        public void setVideoCoverUri(String videoCoverUri) {
            this.videoCoverUri = videoCoverUri;
        }

        public String getVideoUri() {
            return videoUri;
        }

        public void setVideoUri(String videoUri) {
            this.videoUri = videoUri;
        }

        /**
         * A null flag reads as Y but is not written back, so the field stays null and each call
         * repeats the check. An empty string is not null, so it is returned as "". The pull
         * record's getIsBackFish, by contrast, returns null as is.
         */
        public String getIsBackFish() {
            return isBackFish == null ? "Y" : isBackFish;
        }

        public void setIsBackFish(String isBackFish) {
            this.isBackFish = isBackFish;
        }

        public String getLotteryWay() {
            return lotteryWay;
        }

        public void setLotteryWay(String lotteryWay) {
            this.lotteryWay = lotteryWay;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getEnableOnlinePayment() {
            return enableOnlinePayment;
        }

        public void setEnableOnlinePayment(String enableOnlinePayment) {
            this.enableOnlinePayment = enableOnlinePayment;
        }
    }
}
