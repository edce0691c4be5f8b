/*
 * Holds one row of string fields: ids, a district and number, payment status and time, a
 * head-portrait URI, names and a fishing end time. Each has a plain getter and setter with no
 * checks, so unset values read back as null.
 */
package cn.veldelin.home.body;

public class ReturnFishBody {

    private String backFishApplyId;
    private String district;
    private String finalBackFish;

    private String fishingEndTime;
    private String headPortraitUri;
    private String hkzUserId;
    private String number;
    /**
     * payStatus and payTime are kept as raw text; any meaning given to status values comes from
     * callers.
     */
    private String payStatus;
    private String payTime;
    private String putFishSignUpId;
    private String realName;
    private String userId;
    /**
     * nickname and realName are independent fields, and neither getter falls back to the other
     * when its own value is null.
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFishingEndTime(String fishingEndTime) {
        this.fishingEndTime = fishingEndTime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPutFishSignUpId(String putFishSignUpId) {
        this.putFishSignUpId = putFishSignUpId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }




    public void setHeadPortraitUri(String headPortraitUri) {
        this.headPortraitUri = headPortraitUri;
    }



    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }



    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHkzUserId(String hkzUserId) {
        this.hkzUserId = hkzUserId;
    }


    public void setBackFishApplyId(String backFishApplyId) {
        this.backFishApplyId = backFishApplyId;
    }

    public String getFishingEndTime() {
        return fishingEndTime;
    }



    public String getNumber() {
        return number;
    }


    public String getRealName() {
        return realName;
    }



    public String getPayTime() {
        return payTime;
    }



    public String getPutFishSignUpId() {
        return putFishSignUpId;
    }



    public String getDistrict() {
        return district;
    }


    public String getHeadPortraitUri() {
        return headPortraitUri;
    }


    public String getPayStatus() {
        return payStatus;
    }



    public String getUserId() {
        return userId;
    }


    public String getHkzUserId() {
        return hkzUserId;
    }



    public String getBackFishApplyId() {
        return backFishApplyId;
    }


    public String getFinalBackFish() {
        return finalBackFish;
    }

    public void setFinalBackFish(String finalBackFish) {
        this.finalBackFish = finalBackFish;
    }
}
