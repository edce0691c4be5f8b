/*
 * Mutable holder for the summary values of one fish-release announcement, with every value kept as
 * a String exactly as set. Each field has a plain getter and setter with no conversion, validation
 * or defaulting. A field that is never set therefore reads back as null, and counts or times such
 * as the release number stay unparsed text that callers must convert themselves. The setters need
 * no particular call order.
 */
package cn.veldelin.home.body;

public class PublishManagementBody {

    private String fishingGroundName;          //垂钓园名称
    private String putFishId;                  //放鱼公告id
    private String putFishNumber;              //放鱼数量
    private String putFishTime;                //放鱼时间
    private String putFishSpecies;             //放鱼品种
    /**
     * Held as text, so the two codes in its comment are the strings "0" and "1", not integers.
     */
    private String type;                       //公告类型 0正常   1取消放鱼
    private String needLottery;               //需要抽签使用
    /**
     * fishingStartTime, status and lotteryTime carry no format rule here; whatever string is set
     * is returned unchanged by the matching getter.
     */
    private String fishingStartTime;
    private String status;
    private String lotteryTime;

    public void setPutFishTime(String putFishTime) {
        this.putFishTime = putFishTime;
    }

    public void setPutFishNumber(String putFishNumber) {
        this.putFishNumber = putFishNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public void setPutFishSpecies(String putFishSpecies) {
        this.putFishSpecies = putFishSpecies;
    }


    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getPutFishTime() {
        return putFishTime;
    }

    public String getPutFishNumber() {
        return putFishNumber;
    }

    public String getType() {
        return type;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getPutFishSpecies() {
        return putFishSpecies;
    }


    public String getPutFishId() {
        return putFishId;
    }

    public String getNeedLottery() {
        return needLottery;
    }

    public void setNeedLottery(String needLottery) {
        this.needLottery = needLottery;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }
}
