/*
 * Holds one record of string fields (ids, fishing ground, district and number, amounts, counts,
 * times and type text) plus a nested ConsumptionsBody and a summed consumption string. Every
 * accessor passes its field through unchanged except getSumConsumption, which routes the stored
 * value through Null.value before returning it.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

public class TodoReturnFishBody {

    /**
     * hkzUserId, putFishSignUpId, number and district share names with fields in ReturnFishBody,
     * and fishingGroundId and fishingGroundName with ReturnFishSearchBody, all as strings.
     */
    private String hkzUserId;
    /**
     * backFishTotalAmount, backFishAmount and backFishNum are separate text fields; none is
     * computed from the others here, so callers must keep them consistent.
     */
    private String backFishTotalAmount;
    private String backFishTime;
    private String backFishSubId;
    private String backFishMainId;
    private String fishingGroundName;
    /**
     * backFishType and backFishTypeTran are stored independently, and setting one never updates
     * the other.
     */
    private String backFishType;
    private String number;
    private String putFishSignUpId;
    private String district;
    private String fishingGroundId;
    private String backFishAmount;
    private String backFishNum;
    private String backFishTypeTran;
    private String putFishId;
    private String sumConsumption  ;
    /**
     * consumptions is a single nested object, not a list, and stays null until setConsumptions is
     * called.
     */
    private ConsumptionsBody consumptions   ;

    public void setBackFishTotalAmount(String backFishTotalAmount) {
        this.backFishTotalAmount = backFishTotalAmount;
    }

    public void setBackFishTime(String backFishTime) {
        this.backFishTime = backFishTime;
    }

    public void setBackFishSubId(String backFishSubId) {
        this.backFishSubId = backFishSubId;
    }

    public void setBackFishMainId(String backFishMainId) {
        this.backFishMainId = backFishMainId;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public void setHkzUserId(String hkzUserId) {
        this.hkzUserId = hkzUserId;
    }

    public void setBackFishType(String backFishType) {
        this.backFishType = backFishType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPutFishSignUpId(String putFishSignUpId) {
        this.putFishSignUpId = putFishSignUpId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public void setBackFishAmount(String backFishAmount) {
        this.backFishAmount = backFishAmount;
    }

    public void setBackFishNum(String backFishNum) {
        this.backFishNum = backFishNum;
    }

    public void setBackFishTypeTran(String backFishTypeTran) {
        this.backFishTypeTran = backFishTypeTran;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getBackFishTotalAmount() {
        return backFishTotalAmount;
    }

    public String getBackFishTime() {
        return backFishTime;
    }

    public String getBackFishSubId() {
        return backFishSubId;
    }

    public String getBackFishMainId() {
        return backFishMainId;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getHkzUserId() {
        return hkzUserId;
    }

    public String getBackFishType() {
        return backFishType;
    }

    public String getNumber() {
        return number;
    }

    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }

    public String getDistrict() {
        return district;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public String getBackFishAmount() {
        return backFishAmount;
    }

    public String getBackFishNum() {
        return backFishNum;
    }

    public String getBackFishTypeTran() {
        return backFishTypeTran;
    }

    public String getPutFishId() {
        return putFishId;
    }

    /**
     * The result comes from Null.value rather than straight from the field, so it can differ from
     * what setSumConsumption stored.
     */
    public String getSumConsumption() {
        return Null.value(sumConsumption);
    }

    public void setSumConsumption(String sumConsumption) {
        this.sumConsumption = sumConsumption;
    }

    public ConsumptionsBody getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(ConsumptionsBody consumptions) {
        this.consumptions = consumptions;
    }
}
