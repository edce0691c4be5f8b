/*
 * Holds the detail of one entry, tied to a fishingGroundId and a putFishId, as sixteen plain
 * strings, with a getter and a setter per field and no conversion either way. The fields match
 * VeldeLinDetailsBody.DataBean minus transpositionTime. Unlike that class, every getter here
 * returns exactly what was stored, null included, so callers moving between the two must do their
 * own null handling.
 */
package cn.veldelin.home.body;

public class VeldeLinDetailBody {

    /**
     * distance is text, so sorting or comparing by it needs parsing first; as strings, "10" sorts
     * before "9".
     */
    private String distance;
    private String fishingGroundId;
    private String fishingGroundLocation;
    private String fishingGroundName;
    private String fishingGroundPhone;
    /**
     * fishingGroundType is raw text, so any branching on it compares strings, and case and
     * whitespace in the stored value matter.
     */
    private String fishingGroundType;
    private String fishingStartTime;
    private String imgUri;
    /**
     * Kept as text, so it must be parsed before any arithmetic. This getter can return null,
     * unlike the DataBean getter in VeldeLinDetailsBody, which returns an empty string.
     */
    private String limitPeopleNum;
    /**
     * lotteryTime and putFishTime are stored unparsed with no format enforced, so parsing code
     * must accept whatever text arrives.
     */
    private String lotteryTime;
    private String putFishAmount;
    private String putFishHours;
    private String putFishId;
    /**
     * putFishNumber is a String here, while VeldeLinListBody.DataBean keeps the same name as an
     * int. Values cannot move between the two without Integer.parseInt or String.valueOf.
     */
    private String putFishNumber;
    private String putFishTime;
    /**
     * randomMaximumReduction, like every field here, comes back exactly as set, so numeric use
     * needs both a null check and parsing.
     */
    private String randomMaximumReduction;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public void setFishingGroundLocation(String fishingGroundLocation) {
        this.fishingGroundLocation = fishingGroundLocation;
    }

    public String getFishingGroundLocation() {
        return fishingGroundLocation;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public void setFishingGroundPhone(String fishingGroundPhone) {
        this.fishingGroundPhone = fishingGroundPhone;
    }

    public String getFishingGroundPhone() {
        return fishingGroundPhone;
    }

    public void setFishingGroundType(String fishingGroundType) {
        this.fishingGroundType = fishingGroundType;
    }

    public String getFishingGroundType() {
        return fishingGroundType;
    }

    /**
     * Stores whatever is passed, null included. Nothing here normalises it the way
     * VeldeLinDetailsBody.DataBean does for the same field.
     */
    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setLimitPeopleNum(String limitPeopleNum) {
        this.limitPeopleNum = limitPeopleNum;
    }

    public String getLimitPeopleNum() {
        return limitPeopleNum;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setPutFishAmount(String putFishAmount) {
        this.putFishAmount = putFishAmount;
    }

    public String getPutFishAmount() {
        return putFishAmount;
    }

    public void setPutFishHours(String putFishHours) {
        this.putFishHours = putFishHours;
    }

    public String getPutFishHours() {
        return putFishHours;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public void setPutFishNumber(String putFishNumber) {
        this.putFishNumber = putFishNumber;
    }

    public String getPutFishNumber() {
        return putFishNumber;
    }

    public void setPutFishTime(String putFishTime) {
        this.putFishTime = putFishTime;
    }

    public String getPutFishTime() {
        return putFishTime;
    }

    public void setRandomMaximumReduction(String randomMaximumReduction) {
        this.randomMaximumReduction = randomMaximumReduction;
    }

    public String getRandomMaximumReduction() {
        return randomMaximumReduction;
    }
}
