/*
 * Describes one purchasable option along with a selection flag that lists of options can toggle.
 * Price, duration and description are text, and the id identifies the option.
 */
package cn.veldelin.home.body;

public class BuyVipBody {
    /**
     * Defaults to false, so a fresh option starts unselected.
     */
    private boolean isCheck;//是否选中
    private String amount;//价格
    private String vipMonths;//时间
    private String describe;//描述
    private String vipSetupId;//预制充值项id

    /**
     * Follows the boolean bean pattern, isCheck() with setCheck(), so the property is named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setVipMonths(String vipMonths) {
        this.vipMonths = vipMonths;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setVipSetupId(String vipSetupId) {
        this.vipSetupId = vipSetupId;
    }

    public String getAmount() {
        return amount;
    }

    public String getVipMonths() {
        return vipMonths;
    }

    public String getDescribe() {
        return describe;
    }

    public String getVipSetupId() {
        return vipSetupId;
    }
}
