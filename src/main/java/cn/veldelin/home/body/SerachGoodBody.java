/*
 * Wraps a list of search-result goods, each with SKU id, name, cover URI, sale and original prices
 * and actual sales volume.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SerachGoodBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsSkuId;
        private String goodsName;
        private String goodsCoverUri;
        /**
         * Price and volume fields use a goods prefix rather than the sku prefix of IndexGoodBody.
         * The two entry types therefore cannot be mapped onto each other by field name.
         */
        private String goodsSalesPrice;
        private String goodsOriginalPrice;
        private String goodsActualSalesVolume;

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCoverUri() {
            return goodsCoverUri;
        }

        public String getGoodsSalesPrice() {
            return goodsSalesPrice;
        }

        public String getGoodsOriginalPrice() {
            return goodsOriginalPrice;
        }

        public String getGoodsActualSalesVolume() {
            return goodsActualSalesVolume;
        }
    }
}
