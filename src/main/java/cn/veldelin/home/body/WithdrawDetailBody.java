/*
 * Holds three string amounts, notRecorded, deposit and currencyCount, with plain setters and
 * getters; none is parsed or derived from another, and unset values read back as null.
 */
package cn.veldelin.home.body;

public class WithdrawDetailBody {

    private String notRecorded;
    private String deposit;
    private String currencyCount;

    public void setNotRecorded(String notRecorded) {
        this.notRecorded = notRecorded;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setCurrencyCount(String currencyCount) {
        this.currencyCount = currencyCount;
    }

    public String getNotRecorded() {
        return notRecorded;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getCurrencyCount() {
        return currencyCount;
    }
}
