/*
 * Carries one mall-currency record as five strings, among them an id, a creation time and an
 * incomeAndExpenses value, as a Serializable object. Each getter hands back the stored value
 * unchanged.
 */
package cn.veldelin.home.body;

import java.io.Serializable;

/**
 * Serializable, with the same field shape as VeldeLinCoinBody but for the mall currency. Keep every
 * field serializable, or serialization throws.
 */
public class MallCoinBody implements Serializable {

    /**
     * The serialization version id is derived from the class shape, so adding, removing or
     * retyping a field makes copies serialized before the change unreadable.
     */
    private String fundFlowMallCurrencyId;
    private String createTime;
    private String mallCurrency;
    private String type;
    private String incomeAndExpenses;
    public String getFundFlowMallCurrencyId() {
        return fundFlowMallCurrencyId;
    }

    public void setFundFlowMallCurrencyId(String fundFlowMallCurrencyId) {
        this.fundFlowMallCurrencyId = fundFlowMallCurrencyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMallCurrency() {
        return mallCurrency;
    }

    public void setMallCurrency(String mallCurrency) {
        this.mallCurrency = mallCurrency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIncomeAndExpenses() {
        return incomeAndExpenses;
    }

    public void setIncomeAndExpenses(String incomeAndExpenses) {
        this.incomeAndExpenses = incomeAndExpenses;
    }
}
