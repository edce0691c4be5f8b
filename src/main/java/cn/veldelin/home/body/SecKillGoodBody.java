/*
 * Wraps a list of SKU entries with id, name, image URI, mall-currency return, sale and original
 * prices and month sales volume, all read-only strings.
 */
package cn.veldelin.home.body;

import java.util.List;

public class SecKillGoodBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsSkuId;
        private String goodsName;
        private String goodsSkuUri;
        /**
         * Unlike IndexGoodBody's entries, these carry a mall-currency return and a month sales
         * volume instead of actual volume and activity times.
         */
        private String returnMallCurrency;
        private String skuSalesPrice;
        private String skuOriginalPrice;
        private String skuMonthSalesVolume;

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSkuUri() {
            return goodsSkuUri;
        }

        public String getReturnMallCurrency() {
            return returnMallCurrency;
        }

        public String getSkuSalesPrice() {
            return skuSalesPrice;
        }

        public String getSkuOriginalPrice() {
            return skuOriginalPrice;
        }

        public String getSkuMonthSalesVolume() {
            return skuMonthSalesVolume;
        }
    }
}
