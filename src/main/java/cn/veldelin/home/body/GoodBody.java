/*
 * One purchased goods line: name, cover image, goods and goodsSkuId ids, skuName, quantity, unit
 * and total amounts, and an evaluation state. All values are strings returned as stored, and
 * nothing here computes totalAmount from amount and number, so the three can disagree if they are
 * set inconsistently. It implements Serializable, and every field is a String.
 */
package cn.veldelin.home.body;

import java.io.Serializable;

public class GoodBody implements Serializable {

    /**
     * 规格
     */
    private String skuName;

    /** 评论状态，默认 "0" */
    private String evaluationState = "0";

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoodsCoverUri(String goodsCoverUri) {
        this.goodsCoverUri = goodsCoverUri;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getNumber() {
        return number;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsCoverUri() {
        return goodsCoverUri;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * 购买数量
     */
    private String number;

    /**
     * 总金额
     */
    private String totalAmount;
    /**
     * 金额
     */
    private String amount;
    /**
     * 商品封面地址
     */
    private String goodsCoverUri;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * Reads "0" on a new instance because of the field initializer; setEvaluationState(null)
     * replaces that with null rather than restoring "0".
     */
    public String getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(String evaluationState) {
        this.evaluationState = evaluationState;
    }

    /** 商品规格id */
    private  String goodsSkuId;

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }
}
