/*
 * Model of one good awaiting a comment, filled through its setters and read by the comment
 * adapter. It carries the order and goods ids, the display name, the model, the cover URI and a
 * list of photo tiles, where tiles flagged as add stand for the add button. evaluationState,
 * amount and number are only set and never read here.
 */
package cn.veldelin.home.body;

import java.util.List;

public class GoodCommentBody {
    private String orderId;
    private String goodsId;
    private String goodsName;
    private String skuName;
    private String goodsCoverUri;
    private String evaluationState;
    private String amount;
    private String number;
    /**
     * This list is read on every bind and when the JSON is built, so it must be non-null and
     * include the add tile whenever one should appear.
     */
    private List<MineOrderCommentImageBody> imageBodies;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setGoodsCoverUri(String goodsCoverUri) {
        this.goodsCoverUri = goodsCoverUri;
    }

    public void setEvaluationState(String evaluationState) {
        this.evaluationState = evaluationState;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<MineOrderCommentImageBody> getImageBodies() {
        return imageBodies;
    }

    public void setImageBodies(List<MineOrderCommentImageBody> imageBodies) {
        this.imageBodies = imageBodies;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getGoodsCoverUri() {
        return goodsCoverUri;
    }
}
