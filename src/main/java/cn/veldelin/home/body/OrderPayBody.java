/*
 * One goods line of an order: cover URI, goods name, SKU name, amount and number, all read-only
 * strings. OrderDetailBody holds a list of these.
 */
package cn.veldelin.home.body;

public class OrderPayBody {
    private String goodsCoverUri;
    private String goodsName;
    private String skuName;
    private String amount;
    private String number;

    public String getGoodsCoverUri() {
        return goodsCoverUri;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }
}
