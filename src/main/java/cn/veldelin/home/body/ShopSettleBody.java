/*
 * Write-only settlement line: callers set goods id, SKU id, cart sub-id, amount, number and total,
 * and the class offers no getters.
 */
package cn.veldelin.home.body;

public class ShopSettleBody {
    private String goodsId;
    private String goodsSkuId;
    private String shoppingCartSubId;
    private String amount;
    private String number;
    /**
     * Nothing here derives the total from amount and number; with amount 10 and number 3, the
     * caller sets 30 itself.
     */
    private String totalAmount;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setShoppingCartSubId(String shoppingCartSubId) {
        this.shoppingCartSubId = shoppingCartSubId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
