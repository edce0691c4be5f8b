/*
 * Holds one lottery command record as plain strings, linking a command id and its text to a
 * fishing ground and to a stocking user's sign-up record, with creation and update times. Each
 * field is filled through its setter and read back unchanged through its getter, with no
 * validation, conversion or defaulting, so a field never set reads back as null.
 */
package cn.veldelin.home.body;

public class CreateTokenBody {

    /** 任务id */
    private String lotteryCommandId;

    /** 任务标识 */
    private String lotteryCommand;

    /** 创建时间 */
    private String createTime;

    /** 修改时间 */
    private String updateTime;

    /** 钓场id */
    private String fishingGroundId;

    /** 是否被使用：0未被使用；1已被使用 */
    private String isused;

    /** 上放用户的报名表id */
    private String putFishId;

    public void setLotteryCommandId(String lotteryCommandId) {
        this.lotteryCommandId = lotteryCommandId;
    }

    public void setLotteryCommand(String lotteryCommand) {
        this.lotteryCommand = lotteryCommand;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    /**
     * Stores the flag exactly as given; nothing here rejects values other than "0" or "1", so code
     * comparing against those strings must also expect null.
     */
    public void setIsused(String isused) {
        this.isused = isused;
    }

    public void setPutFishId(String putFishId) {
        this.putFishId = putFishId;
    }

    public String getLotteryCommandId() {
        return lotteryCommandId;
    }

    public String getLotteryCommand() {
        return lotteryCommand;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public String getIsused() {
        return isused;
    }

    public String getPutFishId() {
        return putFishId;
    }
}
