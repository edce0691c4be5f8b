/*
 * Holds one order with its shipping details, money figures, status and the list of goods in it.
 * Every scalar is a String and each accessor passes values through unchanged, so amounts are never
 * added up or checked here.
 */
package cn.veldelin.home.body;

import java.util.List;

public class MineOrderBody {

//物流公司
    private String expressCompany;
    /**
     * Stored and returned by reference: the getter hands back the same list object, so changes to
     * it show up in this order. It is null until set.
     */
    private List<GoodBody> goodsList;

    private String expressNumber;
    private String orderNo;
    private String orderId;
    /**
     * Freight and the payable total are text, so they must be parsed before they are added or
     * compared. An unset value is null.
     */
    private String freight;
    private String payTotalAmount;
    /**
     * The status is a String code. The class defines no allowed values, so any check must compare
     * text.
     */
    private String orderStatus;
    /**
     * Two separate deduction figures, each kept as its own String. This class does not combine
     * them with the total.
     */
    private String hkCurrencyDeduction;
    private String mallCurrencyDeduction;

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public List<GoodBody> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBody> goodsList) {
        this.goodsList = goodsList;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setPayTotalAmount(String payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFreight() {
        return freight;
    }

    public String getPayTotalAmount() {
        return payTotalAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getHkCurrencyDeduction() {
        return hkCurrencyDeduction;
    }

    public void setHkCurrencyDeduction(String hkCurrencyDeduction) {
        this.hkCurrencyDeduction = hkCurrencyDeduction;
    }

    public String getMallCurrencyDeduction() {
        return mallCurrencyDeduction;
    }

    public void setMallCurrencyDeduction(String mallCurrencyDeduction) {
        this.mallCurrencyDeduction = mallCurrencyDeduction;
    }
}
