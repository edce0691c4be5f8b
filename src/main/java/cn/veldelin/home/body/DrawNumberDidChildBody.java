/*
 * One entry in the drawn list of a DrawNumberDidBody: a drawn person's number, profile, district,
 * catch weight, payment state and fish-return totals. Setters store strings as given, but four
 * getters reshape on read: nickname and dyUserId go through Null.value, backFishTotalNum falls
 * back to "0", and sumConsumption is formatted by Price.format. A value read back can therefore
 * differ from the one set. Each entry's isExtend flag starts false and is toggled on its own.
 */
package cn.veldelin.home.body;

import com.android.utils.Null;
import com.android.utils.Price;

public class DrawNumberDidChildBody {
    /** 海号 */
    private String number;
    /** 最终放鱼 */
    private String finalBackFish;
    /** 抽号到人的报名时间 */
    private String createTime;
    /** 渔获重量 */
    private String fishingAmount;
    /** 抽号到人的区 */
    private String district;
    /** 抽号到人的头像 */
    private String headPortraitUri;
    /** 抽号到人的昵称 */
    private String nickname;
    /** 支付状态:0待支付,1，已支付，2，已受理，3，已退款 */
    private String payStatus;
    /** 是否展开 */
    private boolean isExtend;
    /** 回鱼申请表 id */
    private String backFishApplyId;
    /** 抽号到人的dyUserId */
    private String dyUserId;
    /** 报名表id */
    private String putFishSignUpId;
    /** 放鱼总数量 */
    private String backFishTotalNum;
    /** 总消费 */
    private String sumConsumption;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFinalBackFish() {
        return finalBackFish;
    }

    public void setFinalBackFish(String finalBackFish) {
        this.finalBackFish = finalBackFish;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFishingAmount() {
        return fishingAmount;
    }

    public void setFishingAmount(String fishingAmount) {
        this.fishingAmount = fishingAmount;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    /**
     * Routed through Null.value, so display code gets that helper's result for a missing nickname
     * rather than the raw field.
     */
    public String getNickname() {
        return Null.value(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public String getBackFishApplyId() {
        return backFishApplyId;
    }

    public void setBackFishApplyId(String backFishApplyId) {
        this.backFishApplyId = backFishApplyId;
    }

    /**
     * Also routed through Null.value, so any comparison made on this result sees that helper's
     * output rather than the raw field when no id was set.
     */
    public String getDyUserId() {
        return Null.value(dyUserId);
    }

    public void setDyUserId(String dyUserId) {
        this.dyUserId = dyUserId;
    }

    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }

    public void setPutFishSignUpId(String putFishSignUpId) {
        this.putFishSignUpId = putFishSignUpId;
    }

    /**
     * Returns "0" whenever Null.isNull reports the stored value, so a count that was never set
     * reads as "0" and still parses as a number; any other value is returned unchanged.
     */
    public String getBackFishTotalNum() {
        return Null.isNull(backFishTotalNum) ? "0" : backFishTotalNum;
    }

    public void setBackFishTotalNum(String backFishTotalNum) {
        this.backFishTotalNum = backFishTotalNum;
    }

    /**
     * Applies Null.value first and then Price.format on every read; the raw string stays in the
     * field, so setting "12.5" stores "12.5" and each call returns whatever Price.format makes of
     * it.
     */
    public String getSumConsumption() {
        return Price.format(Null.value(sumConsumption));
    }

    public void setSumConsumption(String sumConsumption) {
        this.sumConsumption = sumConsumption;
    }
}
