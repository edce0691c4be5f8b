/*
 * Holds one waiting draw-number record as String fields plus a transient countdown timer of the
 * adapter's DownTimer type. Every accessor stores or returns its field unchanged.
 */
package cn.veldelin.home.body;

import cn.veldelin.home.adapter.MineDrawNumWaitAdapter;

public class MineDrawNumWaitBody {
    //开竿时间
    private String fishingStartTime;
    /**
     * Time values here, including this one, stay as text. Nothing in this class parses them, so
     * checking their format falls to whoever reads them.
     */
    private String transpositionTime;
    private String putFishTime;

    public String getPutFishTime() {
        return putFishTime;
    }

    public void setPutFishTime(String putFishTime) {
        this.putFishTime = putFishTime;
    }

    public void setFishingStartTime(String fishingStartTime) {
        this.fishingStartTime = fishingStartTime;
    }

    /**
     * The countdown is kept as a String next to the timer field. Changing it does not touch the
     * timer, because the two are set independently.
     */
    private String countDown;

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    private String lotteryWay;

    //钓场名称
    private String fishingGroundName;

    public void setLotteryWay(String lotteryWay) {
        this.lotteryWay = lotteryWay;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public void setTranspositionTime(String transpositionTime) {
        this.transpositionTime = transpositionTime;
    }

    public String getFishingStartTime() {
        return fishingStartTime;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getType() {
        return type;
    }

    public String getLotteryWay() {
        return lotteryWay;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public String getTranspositionTime() {
        return transpositionTime;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    private String lotteryTime;


    /**
     * Transient, so standard Java serialization skips the timer, and a restored record has none
     * until setTimer is called again.
     */
    private transient MineDrawNumWaitAdapter.DownTimer timer;

    public MineDrawNumWaitAdapter.DownTimer getTimer() {
        return timer;
    }

    /**
     * Overwrites the previous reference without stopping it, since this class calls no method on
     * the timer.
     */
    public void setTimer(MineDrawNumWaitAdapter.DownTimer timer) {
        this.timer = timer;
    }
}
