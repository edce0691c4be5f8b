/*
 * Mutable holder for a full fish-release record, covering the release itself, the fishing session,
 * lottery settings, fish return values and bookkeeping times. Every value is kept as a String.
 * Setters and getters pass values through unchanged, so an unset field reads back as null. The one
 * exception is the supplementary text, which is URL-decoded on each read and becomes an empty
 * string when absent. No setter depends on another, so the object can be filled in any order.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.net.URLDecoder;

public class PublishPutFishInfoBody {

    /**
     * isBackFish and backFishAmount are separate strings, and nothing here requires an amount to
     * be present only when isBackFish holds a particular value.
     */
    private String backFishAmount;
    /**
     * createTime and updateTime are stored as given; this class never stamps, parses or compares
     * them.
     */
    private String createTime;
    private String fishingAmount;
    /**
     * fishingGroundId and userId are identifiers alongside putFishId; unlike PublishMgrDetailBody,
     * this class has no ground name field.
     */
    private String fishingGroundId;
    private String fishingGroundType;
    private String fishingHours;
    private String fishingStartTime;
    private String isBackFish;
    private String limitLengthOfThePole;
    private String limitPeopleNum;
    /**
     * lotterySequenceEndTime, lotteryTime and lotteryWay are independent text values; no ordering
     * between the two times is checked here.
     */
    private String lotterySequenceEndTime;
    private String lotteryTime;
    private String lotteryWay;
    private String putFishId;
    private String putFishNumber;
    private String putFishSpecies;
    private String putFishTime;
    private String startFishingAfterReach;
    private String supplementaryInformation;
    /**
     * totalNumberOfFishing and fishingAmount are separate counts held as text, so any numeric
     * comparison between them needs parsing by the caller.
     */
    private String totalNumberOfFishing;
    private String transpositionTime;
    private String type;
    private String updateTime;
    private String userId;
    private String transpositionTimeLength;
    /**
     * needLottery is a text flag whose allowed values this class does not enforce.
     */
    private String needLottery;

    /**
     * The offline lottery settings sit apart from the online lottery fields, and their accessors
     * come at the end of the class.
     */
    private String offlineLotteryWay;
    private String offlineLotteryTime;

    public void setSupplementaryInformation(String supplementaryInformation) {
        this.supplementaryInformation = supplementaryInformation;
    }

    public void setNeedLottery(String needLottery) {
        this.needLottery = needLottery;
    }

    public void setPutFishNumber(String putFishNumber) {
        this.putFishNumber = putFishNumber;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public void setLimitLengthOfThePole(String limitLengthOfThePole) {
        this.limitLengthOfThePole = limitLengthOfThePole;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBackFishAmount(String backFishAmount) {
        this.backFishAmount = backFishAmount;
    }

    public void setFishingGroundType(String fishingGroundType) {
        this.fishingGroundType = fishingGroundType;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public void setTotalNumberOfFishing(String totalNumberOfFishing) {
        this.totalNumberOfFishing = totalNumberOfFishing;
    }

    public void setLotterySequenceEndTime(String lotterySequenceEndTime) {
        this.lotterySequenceEndTime = lotterySequenceEndTime;
    }

    public void setStartFishingAfterReach(String startFishingAfterReach) {
        this.startFishingAfterReach = startFishingAfterReach;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTranspositionTimeLength(String transpositionTimeLength) {
        this.transpositionTimeLength = transpositionTimeLength;
    }

    public void setLimitPeopleNum(String limitPeopleNum) {
        this.limitPeopleNum = limitPeopleNum;
    }

    public void setFishingHours(String fishingHours) {
        this.fishingHours = fishingHours;
    }

    public void setPutFishTime(String putFishTime) {
        this.putFishTime = putFishTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFishingAmount(String fishingAmount) {
        this.fishingAmount = fishingAmount;
    }

    public void setIsBackFish(String isBackFish) {
        this.isBackFish = isBackFish;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }

    public void setPutFishSpecies(String putFishSpecies) {
        this.putFishSpecies = putFishSpecies;
    }

    public void setTranspositionTime(String transpositionTime) {
        this.transpositionTime = transpositionTime;
    }

    /**
     * The absent test goes through Null.isNull rather than a plain null check, so whatever that
     * helper treats as null-like is also mapped to "".
     */
    public String getSupplementaryInformation() {
        // Returning "" lets callers use the value directly without a null check, unlike
        // PublishMgrDetailBody, which hands back the raw value in this case.
        if (Null.isNull(supplementaryInformation))
            return "";
        // Decoding is repeated on each call. For example "a%2Bb+c" reads as "a+b c". Malformed
        // escapes such as a lone "%" throw IllegalArgumentException out of this getter, and the
        // single-argument form uses the platform default charset.
        return URLDecoder.decode(supplementaryInformation);
    }

    public String getNeedLottery() {
        return needLottery;
    }

    public String getPutFishNumber() {
        return putFishNumber;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public String getLimitLengthOfThePole() {
        return limitLengthOfThePole;
    }

    public String getType() {
        return type;
    }

    public String getBackFishAmount() {
        return backFishAmount;
    }

    public String getFishingGroundType() {
        return fishingGroundType;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public String getTotalNumberOfFishing() {
        return totalNumberOfFishing;
    }

    public String getLotterySequenceEndTime() {
        return lotterySequenceEndTime;
    }

    public String getStartFishingAfterReach() {
        return startFishingAfterReach;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getTranspositionTimeLength() {
        return transpositionTimeLength;
    }

    public String getLimitPeopleNum() {
        return limitPeopleNum;
    }

    public String getFishingHours() {
        return fishingHours;
    }

    public String getPutFishTime() {
        return putFishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFishingAmount() {
        return fishingAmount;
    }

    public String getIsBackFish() {
        return isBackFish;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public String getLotteryWay() {
        return lotteryWay;
    }

    public String getPutFishSpecies() {
        return putFishSpecies;
    }

    public String getTranspositionTime() {
        return transpositionTime;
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
}
