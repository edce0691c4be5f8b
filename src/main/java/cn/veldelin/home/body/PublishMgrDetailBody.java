/*
 * Mutable holder for the full detail of one fish-release announcement, with every value stored as
 * a String. Setters store values unchanged and nearly every getter returns them unchanged, so
 * unset fields read back as null. The one exception is the supplementary text. It is treated as
 * URL-encoded and decoded on every read rather than once at set time. A plain value set through
 * the setter that contains '%' or '+' is therefore altered or rejected when read back.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.net.URLDecoder;

public class PublishMgrDetailBody {

    /**
     * Counts such as fishingAmount, limitPeopleNum and putFishNumber are kept as text, so no range
     * or numeric check happens here and callers must parse them before any arithmetic.
     */
    private String fishingAmount;             //报名人数
    /**
     * fishingEndTime is not computed from fishingStartTime plus fishingHours; all three are set
     * independently, and nothing here checks that they agree or that the end follows the start.
     */
    private String fishingEndTime;                  //钓鱼结束时间
    private String fishingGroundName;             //鱼塘名
    private String fishingHours;             //钓鱼小时
    private String limitLengthOfThePole;             //限制竿
    private String limitPeopleNum;             //限制人数
    private String lotteryWay;                  //摇号方式
    private String putFishId;               //放鱼id
    private String putFishNumber;           //放鱼数量
    private String putFishSpecies;              //放鱼品种
    private String putFishTime;             //放鱼时间
    private String supplementaryInformation;                //补充说明
    private String transpositionTime;               //换位时间
    private String transpositionTimeLength;             //换位时间间隔
    private String fishingStartTime;       //钓鱼开始时间
    private String fishingGroundType;              //类型
    private String lotteryTime;
    private String startFishingAfterReach;

    /**
     * The offline lottery pair is independent of lotteryWay and lotteryTime; nothing here links or
     * checks one against the other.
     */
    private String offlineLotteryWay;
    private String offlineLotteryTime;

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

    public void setFishingEndTime(String fishingEndTime) {
        this.fishingEndTime = fishingEndTime;
    }

    public void setSupplementaryInformation(String supplementaryInformation) {
        this.supplementaryInformation = supplementaryInformation;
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

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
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

    public void setFishingAmount(String fishingAmount) {
        this.fishingAmount = fishingAmount;
    }

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }

    public void setFishingGroundType(String fishingGroundType) {
        this.fishingGroundType = fishingGroundType;
    }

    public void setPutFishSpecies(String putFishSpecies) {
        this.putFishSpecies = putFishSpecies;
    }

    public void setTranspositionTime(String transpositionTime) {
        this.transpositionTime = transpositionTime;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getFishingEndTime() {
        return fishingEndTime;
    }

    /**
     * When Null.isNull reports the field as null-like, the stored value is handed back as is, and
     * that value can itself be null, so callers of this getter must still guard against null.
     * PublishPutFishInfoBody returns "" in the same case.
     */
    public String getSupplementaryInformation() {
        if (Null.isNull(supplementaryInformation))
            return supplementaryInformation;
        // Decoding runs on every call and the result is not cached. For example "extra+info%21"
        // reads as "extra info!". A malformed escape such as a trailing "%" or "%zz" throws
        // IllegalArgumentException out of this getter, and the single-argument form uses the
        // platform default charset.
        return URLDecoder.decode(supplementaryInformation);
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

    public String getFishingGroundName() {
        return fishingGroundName;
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

    public String getFishingAmount() {
        return fishingAmount;
    }

    public String getLotteryWay() {
        return lotteryWay;
    }

    public String getFishingGroundType() {
        return fishingGroundType;
    }

    public String getPutFishSpecies() {
        return putFishSpecies;
    }

    public String getTranspositionTime() {
        return transpositionTime;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getStartFishingAfterReach() {
        return startFishingAfterReach;
    }

    public void setStartFishingAfterReach(String startFishingAfterReach) {
        this.startFishingAfterReach = startFishingAfterReach;
    }
}
