/*
 * Describes one fishing session whose number draw has already happened: ground, start, draw and
 * swap times, stocked fish, head count and payment status, plus a list of DrawNumberDidChildBody
 * entries, one per person a number was drawn to. The getters return the stored string untouched,
 * except getIsBackFish, which passes its field through Null.value first. isExtend is a plain
 * boolean toggled through setExtend and starts false for a new instance.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;

import java.util.List;

public class DrawNumberDidBody {
    /** 回鱼情况：0未回鱼；1已回鱼 */
    private String isBackFish;
    /** 钓场id */
    private String fishingGroundId;
    /** 人数 */
    private String count;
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
    /** 上放钓场id */
    private String putFishId;
    /** 抽号到人 */
    private List<DrawNumberDidChildBody> list;
    /** 抽号信息展开/收 */
    private boolean isExtend;
    /** 抽号时间 */
    private String lotteryTime;
    /** 支付状态:0待支付,1，已支付，2，已受理，3，已退款 */
    private String payStatus;


    /**
     * Unlike the other getters here, this one passes the raw flag through Null.value, so callers
     * get that helper's result for a missing value rather than the bare field; compare it with "0"
     * or "1" only after this call.
     */
    public String getIsBackFish() {
        return Null.value(isBackFish);
    }

    public void setIsBackFish(String isBackFish) {
        this.isBackFish = isBackFish;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getPutFishSpecies() {
        return putFishSpecies;
    }

    public void setPutFishSpecies(String putFishSpecies) {
        this.putFishSpecies = putFishSpecies;
    }

    public String getTranspositionTime() {
        return transpositionTime;
    }

    public void setTranspositionTime(String transpositionTime) {
        this.transpositionTime = transpositionTime;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes an entry, such as a
     * child's extend flag, changes what this object holds.
     */
    public List<DrawNumberDidChildBody> getList() {
        return list;
    }

    public void setList(List<DrawNumberDidChildBody> list) {
        this.list = list;
    }

    /**
     * A boolean field defaults to false, so a new instance reads as collapsed until
     * setExtend(true) is called.
     */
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

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
