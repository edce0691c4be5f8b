/*
 * Holds one draw entry: a sub-record id, a number and a hit flag, all Strings with plain
 * accessors.
 */
package cn.veldelin.home.body;

public class ClickDrawNumBody {
    private String fishDrawLotsSubId;//抽奖子表ID
    private String number;//放鱼号数
    /**
     * Because this is a String, test it with equals against the constant; == compares references
     * and can fail on equal text.
     */
    private String display;//该放鱼号中否 0 中 1 不中

    public void setFishDrawLotsSubId(String fishDrawLotsSubId) {
        this.fishDrawLotsSubId = fishDrawLotsSubId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getFishDrawLotsSubId() {
        return fishDrawLotsSubId;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplay() {
        return display;
    }
}
