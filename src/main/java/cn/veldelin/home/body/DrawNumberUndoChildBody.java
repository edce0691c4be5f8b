/*
 * One registrant in a DrawNumberUndoBody's dtos list: catch weight, payment time and status,
 * avatar, nickname and user id, all stored and returned as plain strings with no null handling or
 * formatting.
 */
package cn.veldelin.home.body;

public class DrawNumberUndoChildBody {
    /** 渔获重量 */
    private String fishingAmount;
    /** 支付时间 */
    private String payTime;
    /** 支付状态:0待支付,1，已支付，2，已受理，3，已退款 */
    private String payStatus;
    /** 用户头像 */
    private String headPortraitUri;
    /** 用户昵称 */
    private String nickname;
    /** 用户id */
    private String userId;

    public void setFishingAmount(String fishingAmount) {
        this.fishingAmount = fishingAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFishingAmount() {
        return fishingAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returned raw, with no Null.value step as in DrawNumberDidChildBody, so a missing status
     * reads as null and a switch on it throws NullPointerException unless it is checked first.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
