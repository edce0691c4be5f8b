/*
 * Holds one order line: SKU id, cart sub-entry id, SKU name, unit sale price, selection flag,
 * quantity, cover URI, a return value, product name and id, and stock. It implements Serializable
 * so whole instances can be written and restored through Java serialization. Unlike the other
 * bodies, price, quantity and stock are numeric types.
 */
package cn.veldelin.home.body;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and older serialized instances then fail to deserialize.
 */
public class ConfirmOrderBody implements Serializable {
    private String goodsSkuId;
    private String shoppingCartSubId;
    private String skuName;
    /**
     * Stored as a double, so a line total of price times quantity can show binary rounding: 0.1 *
     * 3 gives 0.30000000000000004.
     */
    private double skuSalesPrice;
    /**
     * Defaults to false; the boolean bean pattern gives isSelect() with setSelect().
     */
    private boolean isSelect;
    /**
     * Any int is accepted, including zero or negative values; nothing ties this quantity to
     * skuInventory.
     */
    private int goodsSkuNum;
    private String goodsCoverUri;
    /**
     * Kept as text, unlike the numeric price, so parse it before adding it to any total.
     */
    private String returnMallCurrencyImmediately;
    private String goodsName;
    private String goodsId;

    /**
     * Defaults to 0 when never set; code that caps goodsSkuNum at stock must do the comparison
     * itself, since no setter enforces it.
     */
    private int skuInventory;

    public int getSkuInventory() {
        return skuInventory;
    }

    public void setSkuInventory(int skuInventory) {
        this.skuInventory = skuInventory;
    }

    public int getGoodsSkuNum() {
        return goodsSkuNum;
    }

    public void setGoodsSkuNum(int goodsSkuNum) {
        this.goodsSkuNum = goodsSkuNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsCoverUri() {
        return goodsCoverUri;
    }

    public void setGoodsCoverUri(String goodsCoverUri) {
        this.goodsCoverUri = goodsCoverUri;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getShoppingCartSubId() {
        return shoppingCartSubId;
    }

    public void setShoppingCartSubId(String shoppingCartSubId) {
        this.shoppingCartSubId = shoppingCartSubId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getSkuSalesPrice() {
        return skuSalesPrice;
    }

    public void setSkuSalesPrice(double skuSalesPrice) {
        this.skuSalesPrice = skuSalesPrice;
    }

    public String getReturnMallCurrencyImmediately() {
        return returnMallCurrencyImmediately;
    }

    public void setReturnMallCurrencyImmediately(String returnMallCurrencyImmediately) {
        this.returnMallCurrencyImmediately = returnMallCurrencyImmediately;
    }
}
