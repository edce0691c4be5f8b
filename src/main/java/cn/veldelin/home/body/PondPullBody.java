/*
 * Holds a response whose data is a list of DataBean records, one per release, each with its
 * ground, timing, amounts, media links and lottery settings, all as strings. Most members are
 * plain getters and setters, but two getters apply defaults. getLotteryTime returns a fixed label
 * when Null.isNull flags the stored time. getNeedLottery writes Y into its field the first time it
 * finds null, so calling it changes the object's state.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.util.List;

public class PondPullBody {

    private String msg;
    private String code;
    private String count;
    /**
     * data is a list here, unlike the detail response's single record, and it stays null until
     * setData runs. count is a separate string that nothing ties to the list size.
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
     * Every field is a String, so flags such as isBackFish and enableOnlinePayment and numbers
     * such as putFishNumber or distance must be parsed by callers.
     */
    public static class DataBean {

        private String fishingGroundName;
        private String fishingGroundId;
        private String end;
        private String distance;
        private String videoUri;
        private String putFishTime;
        private String putFishNumber;
        private String videoCoverUri;
        private String putFishSpecies;
        private String transpositionTime;
        private String putFishHours;
        private String fishingGroundDynamic;
        private String fishingStartTime;
        /**
         * Read through a getter that may substitute a label, so the raw field and getLotteryTime
         * can differ.
         */
        private String lotteryTime;
        private String backFishAmount;
        private String putFishId;
        private String putFishAmount;
        private String isBackFish;
        private String enableOnlinePayment;
        //发布方式
        private String releaseMethod;
        //线下开奖方式
        private String offlineLotteryWay;
        //线下开奖时间
        private String offlineLotteryTime;
        //人数限制
        private String limitPeopleNum;
        //该放流是否需要开奖，为空时按 Y 处理
        private String needLottery;
        //线上摇号方式
        private String lotteryWay;

        public String getReleaseMethod() {
            return releaseMethod;
        }

        public void setReleaseMethod(String releaseMethod) {
            this.releaseMethod = releaseMethod;
        }

        public String getOfflineLotteryTime() {
            return offlineLotteryTime;
        }

        public void setOfflineLotteryTime(String offlineLotteryTime) {
            this.offlineLotteryTime = offlineLotteryTime;
        }

        public String getOfflineLotteryWay() {
            return offlineLotteryWay;
        }

        public void setOfflineLotteryWay(String offlineLotteryWay) {
            this.offlineLotteryWay = offlineLotteryWay;
        }

        public String getLimitPeopleNum() {
            return limitPeopleNum;
        }

        public void setLimitPeopleNum(String limitPeopleNum) {
            this.limitPeopleNum = limitPeopleNum;
        }

        /**
         * When Null.isNull flags the stored value, this returns the fixed label 不抽号 in place of a
         * time; otherwise it returns the stored value as is. Callers therefore get a display
         * string, not a guaranteed time, and must compare the result against that label before
         * parsing it as a time. The field itself is left untouched.
         */
        public String getLotteryTime() {
            if (Null.isNull(lotteryTime)) return "不抽号";
            return lotteryTime;
        }

        /**
         * Unlike a plain getter this one writes: a null field is set to Y before being returned,
         * so the result is never null and later reads of the field also see Y. The check is a
         * plain null test, so a stored "" comes back as "", while a stored null returns "Y" and
         * leaves "Y" in the field.
         */
        public String getNeedLottery() {
            if (needLottery == null) needLottery = "Y";
            return needLottery;
        }

        /**
         * Setting null here puts the object back in the state where the next getNeedLottery call
         * writes Y again.
         */
        public void setNeedLottery(String needLottery) {
            this.needLottery = needLottery;
        }

        /**
         * Stores the raw value; the fallback label is applied only on read.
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

        public String getLotteryWay() {
            return lotteryWay;
        }

        public void setLotteryWay(String lotteryWay) {
            this.lotteryWay = lotteryWay;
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

        public String getFishingStartTime() {
            return fishingStartTime;
        }

        public void setFishingStartTime(String fishingStartTime) {
            this.fishingStartTime = fishingStartTime;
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

        public String getPutFishNumber() {
            return putFishNumber;
        }

        public void setPutFishNumber(String putFishNumber) {
            this.putFishNumber = putFishNumber;
        }

        public String getPutFishSpecies() {
            return putFishSpecies;
        }

        public void setPutFishSpecies(String putFishSpecies) {
            this.putFishSpecies = putFishSpecies;
        }

        public String getPutFishTime() {
            return putFishTime;
        }

        public void setPutFishTime(String putFishTime) {
            this.putFishTime = putFishTime;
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
         * This record gives isBackFish no default, so the stored value is returned as is, null
         * included.
         */
        public String getIsBackFish() {
            return isBackFish;
        }

        public void setIsBackFish(String isBackFish) {
            this.isBackFish = isBackFish;
        }

        public String getFishingGroundName() {
            return fishingGroundName;
        }

        public void setFishingGroundName(String fishingGroundName) {
            this.fishingGroundName = fishingGroundName;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        /**
         * A string flag returned as stored; callers decide which values count as enabled.
         */
        public String getEnableOnlinePayment() {
            return enableOnlinePayment;
        }

        public void setEnableOnlinePayment(String enableOnlinePayment) {
            this.enableOnlinePayment = enableOnlinePayment;
        }
    }
}
