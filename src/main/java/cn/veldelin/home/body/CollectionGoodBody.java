/*
 * Holds one favourited product: cover URI, favourite id, product id, SKU id, original and sale
 * prices, sales volume and name. Every value is a String with plain get and set methods, and
 * nothing here converts prices or counts to numbers.
 */
package cn.veldelin.home.body;

/**
 * The Javadoc below lists six of the fields; goodsId and goodsSkuId carry their own trailing
 * comments instead.
 */
public class CollectionGoodBody {
    /**
     * goodsCoverUri 商品封面
     * goodsFavoriteId 商品收藏ID
     * goodsOriginalPrice 商品原价
     * goodsActualSalesVolume 商品销售量
     * goodsName 商品名称
     * goodsSalesPrice 商品价格
     */
    private String goodsCoverUri;
    /**
     * The favourite-record id is separate from goodsId, so removing a favourite and opening the
     * product use different keys.
     */
    private String goodsFavoriteId;
    private String goodsId;//商品ID
    /**
     * Set independently of goodsId; nothing here checks that the SKU belongs to that product.
     */
    private String goodsSkuId;//sku_id
    /**
     * Prices and volume are text; to show a discount, parse both prices first, e.g. "99.00" minus
     * "79.00" gives 20.00.
     */
    private String goodsOriginalPrice;
    private String goodsActualSalesVolume;
    private String goodsName;
    private String goodsSalesPrice;

    /**
     * The SKU and product id accessors sit first, ahead of the setter block; the order does not
     * matter.
     */
    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsCoverUri(String goodsCoverUri) {
        this.goodsCoverUri = goodsCoverUri;
    }

    public void setGoodsFavoriteId(String goodsFavoriteId) {
        this.goodsFavoriteId = goodsFavoriteId;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public void setGoodsActualSalesVolume(String goodsActualSalesVolume) {
        this.goodsActualSalesVolume = goodsActualSalesVolume;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSalesPrice(String goodsSalesPrice) {
        this.goodsSalesPrice = goodsSalesPrice;
    }

    public String getGoodsCoverUri() {
        return goodsCoverUri;
    }

    public String getGoodsFavoriteId() {
        return goodsFavoriteId;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public String getGoodsActualSalesVolume() {
        return goodsActualSalesVolume;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSalesPrice() {
        return goodsSalesPrice;
    }
}
