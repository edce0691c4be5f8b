/*
 * Describes one fishing session whose number draw has not yet taken place: ground, start, draw and
 * swap times, stocked fish, people limit, registered count and lotteryWay, with a dtos list
 * holding one DrawNumberUndoChildBody per registrant. All getters return stored values unchanged,
 * with no conversion or null handling. limitPeopleNum and registeredNumber therefore stay strings,
 * and any comparison between them needs parsing first. The isExtend toggle starts false for a new
 * instance.
 */
package cn.veldelin.home.body;

import java.util.List;

public class DrawNumberUndoBody {
    /** 开钓时间 */
    private String fishingStartTime;
    /** 交换类型:2交换海 */
    private String type;
    /** 钓场名称 */
    private String fishingGroundName;
    /** 上放的鱼 */
    private String putFishSpecies;
    /** 交换海时间 */
    private String transpositionTime;
    /** 限制人数 */
    private String limitPeopleNum;
    /** 抽号时间 */
    private String lotteryTime;
    /** 上放钓场id */
    private String putFishId;
    /** 报名人数 */
    private String registeredNumber;
    /** 报名人信息 */
    private List<DrawNumberUndoChildBody> dtos;
    /** 抽号信息展开/收 */
    private boolean isExtend;
    /** 用户id */
    private String dyUserId;
    /** 抽号方式 */
    private String lotteryWay;


    /**
     * Returns the stored list itself, so a caller that edits it changes this object; a body whose
     * list was never set reads back null here, not an empty list.
     */
    public List<DrawNumberUndoChildBody> getDtos() {
        return dtos;
    }

    public void setDtos(List<DrawNumberUndoChildBody> dtos) {
        this.dtos = dtos;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public void setPutFishSpecies(String putFishSpecies) {
        this.putFishSpecies = putFishSpecies;
    }

    public void setTranspositionTime(String transpositionTime) {
        this.transpositionTime = transpositionTime;
    }

    public void setLimitPeopleNum(String limitPeopleNum) {
        this.limitPeopleNum = limitPeopleNum;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public void setRegisteredNumber(String registeredNumber) {
        this.registeredNumber = registeredNumber;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public String getType() {
        return type;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getPutFishSpecies() {
        return putFishSpecies;
    }

    public String getTranspositionTime() {
        return transpositionTime;
    }

    /**
     * Kept as text, like registeredNumber; compared as strings, "10" sorts before "9", so a check
     * on whether the limit is reached has to parse both numbers first.
     */
    public String getLimitPeopleNum() {
        return limitPeopleNum;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public String getRegisteredNumber() {
        return registeredNumber;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getDyUserId() {
        return dyUserId;
    }

    public void setDyUserId(String dyUserId) {
        this.dyUserId = dyUserId;
    }

    /**
     * Returned exactly as set; nothing here maps it to a fixed set of values.
     */
    public String getLotteryWay() {
        return lotteryWay;
    }

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }
}
