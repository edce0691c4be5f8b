/*
 * Holds one sign-up entry as fifteen strings covering countdown, lottery, sequence and smoke
 * values, numbers, district, ground name and fishing start and end times, plus a timer reference.
 * The strings are stored and returned untouched. The timer is attached with setTimer and read back
 * with getTimer, so one object carries both the data and the timer tied to it.
 */
package cn.veldelin.home.body;

import cn.veldelin.home.adapter.MineDrawNunDidAdapter;

public class MineDrawNumDidBody {

    /**
     * countDown is text, so any timer driven by it must parse it first; null or non-numeric text
     * reaches the parser unchanged.
     */
    private String countDown;
    private String countDownType;
    private String district;
    private String fishingGroundName;
    /**
     * The is-prefixed fields (isNumber, isSequence, isSmoke) and noTransposition are kept as
     * Strings, not booleans. Checks on them must compare against the exact strings the data
     * supplies, and null means unset.
     */
    private String isNumber;
    private String lotteryWay;
    private String lotteryType;
    private String isSequence;
    private String isSmoke;
    private String sequenceNum;
    private String putFishSignUpId;
    private String number;
    private String noTransposition;
    private String fishingStartTime;
    private String fishingEndTime;
    /**
     * transient tells serializers that honour the modifier to skip this field, so it is never
     * filled from incoming data and stays null until setTimer is called. It is only a stored
     * reference; starting or stopping it happens outside this class.
     */
    private transient MineDrawNunDidAdapter.DownTimer timer;

    public String getFishingEndTime() {
        return fishingEndTime;
    }

    public void setFishingEndTime(String fishingEndTime) {
        this.fishingEndTime = fishingEndTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIsSequence() {
        return isSequence;
    }

    public void setIsSequence(String isSequence) {
        this.isSequence = isSequence;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getIsSmoke() {
        return isSmoke;
    }

    public void setIsSmoke(String isSmoke) {
        this.isSmoke = isSmoke;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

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

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getLotteryWay() {
        return lotteryWay;
    }

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getIsNumber() {
        return isNumber;
    }

    public void setIsNumber(String isNumber) {
        this.isNumber = isNumber;
    }

    public String getCountDownType() {
        return countDownType;
    }

    public String getNoTransposition() {
        return noTransposition;
    }

    public void setNoTransposition(String noTransposition) {
        this.noTransposition = noTransposition;
    }

    public void setCountDownType(String countDownType) {
        this.countDownType = countDownType;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public MineDrawNunDidAdapter.DownTimer getTimer() {
        return timer;
    }

    public void setTimer(MineDrawNunDidAdapter.DownTimer timer) {
        this.timer = timer;
    }
}
