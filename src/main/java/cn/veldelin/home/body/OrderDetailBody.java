/*
 * Read-only order detail holding consignee name, phone and address, and a list of OrderPayBody
 * goods lines. It also holds the money fields plus the order number and creation time.
 */
package cn.veldelin.home.body;

import java.util.List;

public class OrderDetailBody {
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddr;
    private List<OrderPayBody> goodsList;
    /**
     * Freight, discount, the two currency deductions and the payable total are strings, not
     * numbers. Any arithmetic needs them parsed first, and the class does not check that the total
     * matches the parts.
     */
    private String freight;
    private String discountAmount;
    private String mallCurrencyDeduction;
    private String hkCurrencyDeduction;
    private String payTotalAmount;
    private String orderNo;
    private String createTime;

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public List<OrderPayBody> getGoodsList() {
        return goodsList;
    }

    public String getFreight() {
        return freight;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getMallCurrencyDeduction() {
        return mallCurrencyDeduction;
    }

    public String getHkCurrencyDeduction() {
        return hkCurrencyDeduction;
    }

    public String getPayTotalAmount() {
        return payTotalAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
