/*
 * Describes one position as string number, status, cancel reason, district and id, plus a checked
 * flag and an isHttp flag, all set through plain accessors.
 */
package cn.veldelin.home.body;

public class SelectFishPositionChildBody {

    private String number;
    private String fishingPositionStatus;
    /**
     * The cancel reason starts as an empty string, so a fresh instance reads back "" rather than
     * null, though setCancelFishingPositionReason(null) still stores null.
     */
    private  String cancelFishingPositionReason="" ;
    private String district;
    private String putFishFishingPositionId;
    private boolean isCheck ;

    /**
     * isHttp starts true, unlike isCheck, which starts false, and it changes only through setHttp.
     */
    private boolean isHttp =true ;


    public void setNumber(String number) {
        this.number = number;
    }

    public void setFishingPositionStatus(String fishingPositionStatus) {
        this.fishingPositionStatus = fishingPositionStatus;
    }

    public void setCancelFishingPositionReason(String cancelFishingPositionReason) {
        this.cancelFishingPositionReason = cancelFishingPositionReason;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPutFishFishingPositionId(String putFishFishingPositionId) {
        this.putFishFishingPositionId = putFishFishingPositionId;
    }

    public String getNumber() {
        return number;
    }

    public String getFishingPositionStatus() {
        return fishingPositionStatus;
    }

    public String getCancelFishingPositionReason() {
        return cancelFishingPositionReason;
    }

    public String getDistrict() {
        return district;
    }

    public String getPutFishFishingPositionId() {
        return putFishFishingPositionId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isHttp() {
        return isHttp;
    }

    public void setHttp(boolean http) {
        isHttp = http;
    }
}
