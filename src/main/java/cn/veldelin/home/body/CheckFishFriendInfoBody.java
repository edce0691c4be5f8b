/*
 * Holds the details shown when checking one user: avatar URI, current amount, review id, mid-way
 * amount and count, and real name. All values are Strings, stored and returned unchanged by plain
 * accessors.
 */
package cn.veldelin.home.body;

public class CheckFishFriendInfoBody {
    private String headPortraitUri;//头像uri
    private String backFishAmount;//当前金额
    private String backFishApplyId;//审核id
    /**
     * The amount and the count are separate text fields; nothing here links or validates them, so
     * parse both before comparing or adding.
     */
    private String midWayBackFishAmount;//中途放鱼金额
    private String midWayBackFishCount;//中途放鱼（次）
    /**
     * Stored and returned as given; a null stays null.
     */
    private String realName;
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The setters come before the getters here, and midWayBackFishAmount's pair sits last; this
     * order has no effect on behaviour.
     */
    public void setMidWayBackFishCount(String midWayBackFishCount) {
        this.midWayBackFishCount = midWayBackFishCount;
    }

    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }

    public void setBackFishAmount(String backFishAmount) {
        this.backFishAmount = backFishAmount;
    }

    public void setBackFishApplyId(String backFishApplyId) {
        this.backFishApplyId = backFishApplyId;
    }

    public String getRealName() {
        return realName;
    }

    public String getMidWayBackFishCount() {
        return midWayBackFishCount;
    }

    public String getHeadPortraitUri() {
        return headPortraitUri;
    }

    public String getBackFishAmount() {
        return backFishAmount;
    }

    public String getBackFishApplyId() {
        return backFishApplyId;
    }

    public String getMidWayBackFishAmount() {
        return midWayBackFishAmount;
    }

    public void setMidWayBackFishAmount(String midWayBackFishAmount) {
        this.midWayBackFishAmount = midWayBackFishAmount;
    }
}
