/*
 * Recharge option: money is fixed at construction with no setter. Only the check flag, which
 * starts false, changes afterwards.
 */
package cn.veldelin.home.body;

public class RechargeBean {
    private String money;
    private boolean isCheck;

    public RechargeBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
