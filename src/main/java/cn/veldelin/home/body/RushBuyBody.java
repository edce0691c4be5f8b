/*
 * Wraps a list of rush-buy SKU entries. Each has the same string fields as IndexGoodBody's entries
 * plus an int limitNumber.
 */
package cn.veldelin.home.body;

import java.util.List;

public class RushBuyBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsSkuId;
        private String goodsName;
        private String goodsSkuUri;
        private String skuSalesPrice;
        private String skuOriginalPrice;
        private String skuActualSalesVolume;
        /**
         * limitNumber is the one int field here, so when absent it reads 0 rather than null. Code
         * that uses it as a cap must decide what 0 means.
         */
        private int limitNumber;
        /**
         * Start and end times are strings, so any countdown needs them parsed first.
         */
        private String activityStartTime;
        private String activityEndTime;

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSkuUri() {
            return goodsSkuUri;
        }

        public String getSkuSalesPrice() {
            return skuSalesPrice;
        }

        public String getSkuOriginalPrice() {
            return skuOriginalPrice;
        }

        public String getSkuActualSalesVolume() {
            return skuActualSalesVolume;
        }

        public int getLimitNumber() {
            return limitNumber;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }
    }
}
