/*
 * Holds one draw-number record as String fields plus a countdown timer object of the adapter's
 * DownTimer type. Each getter returns exactly what its setter stored, with no parsing, defaults or
 * checks. Times, the countdown and the flag-like fields all stay text, so any conversion is done
 * by the code that reads them. The timer field lets a record and its countdown object be passed
 * around together.
 */
package cn.veldelin.home.body;

import cn.veldelin.home.adapter.MineDrawNunNewAdapter;

public class MineDrawNumNewBody {
    private String putFishSignUpId;
    //开竿时间
    private String fishingStartTime;
    //开竿地点
    private String fishingGroundName;
    private String lotteryType;
    /**
     * Flag-like fields such as this one, isSmoke and noTransposition are Strings, not booleans, so
     * a check must compare text, and an unset value is null rather than false.
     */
    private String isLottery;
    private String district;
    private String number;
    private String type;
    private String sequenceNum;
        private String noTransposition;
    private String isSmoke;

    private String lotteryTime;

    /**
     * The countdown is stored as text with a separate type string beside it. Neither is parsed
     * here, so the reader of these getters converts and interprets the pair.
     */
    private String countDown;
    private String countDownType;
    private String releaseMethod;
    /**
     * Marked transient, so standard Java serialization leaves it out, and a deserialized record
     * has no timer until setTimer is called.
     */
    private transient MineDrawNunNewAdapter.DownTimer timer;
    private String lotteryWay;

    public String getReleaseMethod() {
        return releaseMethod;
    }

    public void setReleaseMethod(String releaseMethod) {
        this.releaseMethod = releaseMethod;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getCountDownType() {
        return countDownType;
    }

    public void setCountDownType(String countDownType) {
        this.countDownType = countDownType;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public String getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(String isLottery) {
        this.isLottery = isLottery;
    }

    public String getIsSmoke() {
        return isSmoke;
    }

    public void setIsSmoke(String isSmoke) {
        this.isSmoke = isSmoke;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getLotteryWay() {
        return lotteryWay;
    }

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }

    /**
     * Declared among the methods rather than with the other fields, which Java allows. Like every
     * field here it is per instance and starts as null.
     */
    private String putFishTime;

    public String getPutFishTime() {
        return putFishTime;
    }

    public void setPutFishTime(String putFishTime) {
        this.putFishTime = putFishTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getFishingEndTime() {
        return fishingEndTime;
    }

    public void setFishingEndTime(String fishingEndTime) {
        this.fishingEndTime = fishingEndTime;
    }

    private String fishingEndTime;


    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }

    public void setPutFishSignUpId(String putFishSignUpId) {
        this.putFishSignUpId = putFishSignUpId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNoTransposition() {
        return noTransposition;
    }

    public void setNoTransposition(String noTransposition) {
        this.noTransposition = noTransposition;
    }

    public MineDrawNunNewAdapter.DownTimer getTimer() {
        return timer;
    }

    /**
     * Replaces any timer already held without stopping it. This class calls no method on the
     * timer, so starting or cancelling it is up to the caller.
     */
    public void setTimer(MineDrawNunNewAdapter.DownTimer timer) {
        this.timer = timer;
    }
}
