/*
 * Holds one fee payment record: payer name and avatar, amount, pay time, end time, ground name, a
 * type with its name, and the sign-up id. All values are Strings with plain accessors.
 */
package cn.veldelin.home.body;

public class PayFeeInfoBody {

    private String fishingEndTime;
    private String realName;
    /**
     * The amount is text, so it must be parsed before any sum or comparison. This class does no
     * checking.
     */
    private String fishingAmount;
    private String payTime;
    private String putFishSignUpId;
    private String headPortraitUri;
    /**
     * type and typeName are independent fields: setting one does not update the other, so the
     * caller must keep them consistent.
     */
    private String typeName;
    private String type;
    private String fishingGroundName;

    public void setFishingEndTime(String fishingEndTime) {
        this.fishingEndTime = fishingEndTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setFishingAmount(String fishingAmount) {
        this.fishingAmount = fishingAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPutFishSignUpId(String putFishSignUpId) {
        this.putFishSignUpId = putFishSignUpId;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public String getFishingEndTime() {
        return fishingEndTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getFishingAmount() {
        return fishingAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getType() {
        return type;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }
}
