/*
 * Holds one record entry: two ids, the ground name, a district, a number, two time values, a total
 * count and a list of image URI objects. Every value except the image list is a String passed
 * through unchanged.
 */
package cn.veldelin.home.body;

import java.util.List;

public class PersonalRecordChildBody {
    private String fishingGroundId;
    private String putFishId;

    public String getSwitchRecord() {
        return switchRecord;
    }

    public String getBackFishTotalNumSum() {
        return backFishTotalNumSum;
    }

    public void setBackFishTotalNumSum(String backFishTotalNumSum) {
        this.backFishTotalNumSum = backFishTotalNumSum;
    }

    /**
     * switchRecord and backFishTotalNumSum are declared after the methods that use them, which
     * Java allows. Like the rest, they start as null.
     */
    private String switchRecord;
    /**
     * A total count kept as text. It is not derived from imgUri or any other field, and it must be
     * parsed before arithmetic.
     */
    private String backFishTotalNumSum;
    private String number;
    private String recentlyBackFishTime;
    private String district;
    private String fishingGroundName;
    private String fishingStartTime;
    /**
     * A list of ImgUriBody objects, stored and returned by reference, and null until setImgUri is
     * called.
     */
    private List<ImgUriBody> imgUri;

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public String getPutFishId() {
        return putFishId;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public void setSwitchRecord(String switchRecord) {
        this.switchRecord = switchRecord;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRecentlyBackFishTime(String recentlyBackFishTime) {
        this.recentlyBackFishTime = recentlyBackFishTime;
    }


    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }


    public String getNumber() {
        return number;
    }

    public String getRecentlyBackFishTime() {
        return recentlyBackFishTime;
    }

    public String getDistrict() {
        return district;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public List<ImgUriBody> getImgUri() {
        return imgUri;
    }

    public void setImgUri(List<ImgUriBody> imgUri) {
        this.imgUri = imgUri;
    }
}
