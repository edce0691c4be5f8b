/*
 * Carries one hkCurrency record as five strings, with the same shape as MallCoinBody but with
 * fundFlowHkCurrencyId and hkCurrency in place of the mall-currency fields. Setters are listed
 * before getters, and none changes its value.
 */
package cn.veldelin.home.body;

import java.io.Serializable;

public class VeldeLinCoinBody implements Serializable {

    /**
     * All fields are Strings, so default Java serialization covers the whole object. Changing the
     * field set alters the derived version id and breaks reading of older serialized copies.
     */
    private String hkCurrency;
    private String createTime;
    private String fundFlowHkCurrencyId;
    private String type;
    private String incomeAndExpenses;

    public void setHkCurrency(String hkCurrency) {
        this.hkCurrency = hkCurrency;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFundFlowHkCurrencyId(String fundFlowHkCurrencyId) {
        this.fundFlowHkCurrencyId = fundFlowHkCurrencyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIncomeAndExpenses(String incomeAndExpenses) {
        this.incomeAndExpenses = incomeAndExpenses;
    }

    public String getHkCurrency() {
        return hkCurrency;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFundFlowHkCurrencyId() {
        return fundFlowHkCurrencyId;
    }

    public String getType() {
        return type;
    }

    public String getIncomeAndExpenses() {
        return incomeAndExpenses;
    }
}
