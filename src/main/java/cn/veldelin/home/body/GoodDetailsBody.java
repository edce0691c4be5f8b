/*
 * JSON shape of the goods details answer. data holds the goods fields plus one sample comment, the
 * picture list, recommended goods and the SKU list, each as a nested static bean. Nearly every
 * value is a string straight from the server; limitNumber is an int and skuSalesPrice a double, so
 * those two are converted during parsing. Only type and commentStatus have setters, so a screen
 * can change them after parsing.
 */
package cn.veldelin.home.body;

import java.util.List;
import java.io.Serializable;

public class GoodDetailsBody {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The goods fields themselves sit inside this bean rather than at the top level of the answer.
     */
    public static class DataBean {
        private String goodsId;
        private String goodsName;
        private String goodsCoverUri;
        private String goodsVideoUri;
        private String goodsBriefIntroduction;
        /**
         * Sales and original prices are strings, so format or parse them before doing arithmetic.
         */
        private String goodsSalesPrice;
        private String goodsOriginalPrice;
        private String goodsActualSalesVolume;
        private String content;
        private String type;
        /**
         * Activity start and end times are kept as raw strings; this bean does no time parsing.
         */
        private String activityStartTime;
        private String activityEndTime;
        /**
         * As a primitive int, a missing key leaves 0 rather than null.
         */
        private int limitNumber;
        /**
         * Inventory at goods level, held separately from the per-SKU inventory in skuList.
         */
        private String skuInventory;
        private String commentStatus;
        /**
         * The two mall-currency return fields are both strings, and this bean does not relate them
         * to each other.
         */
        private String returnMallCurrency;
        private String returnMallCurrencyImmediately;
        /** The goods pictures; each has the same "img" key as a comment picture. */
        private List<CommentBean.ImageListBean> imageList;
        /**
         * A single comment object, not a list; CommentListBody reuses this bean for full comment
         * lists.
         */
        private CommentBean comment;
        /**
         * The getter returns whatever parsing produced here, which is null when the key is absent.
         */
        private List<RecommendListBean> recommendList;
        private List<SkuListBean> skuList;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCoverUri() {
            return goodsCoverUri;
        }

        public String getGoodsVideoUri() {
            return goodsVideoUri;
        }

        public String getGoodsBriefIntroduction() {
            return goodsBriefIntroduction;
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

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public int getLimitNumber() {
            return limitNumber;
        }

        public String getSkuInventory() {
            return skuInventory;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getReturnMallCurrency() {
            return returnMallCurrency;
        }

        public String getReturnMallCurrencyImmediately() {
            return returnMallCurrencyImmediately;
        }

        public List<CommentBean.ImageListBean> getImageList() {
            return imageList;
        }

        public CommentBean getComment() {
            return comment;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * The comment as shown on the details page: author avatar and nickname, time, chosen SKU
         * name, text and pictures.
         */
        public static class CommentBean {
            private String headPortraitUri;
            private String nickname;
            private String createTime;
            private String skuName;
            private String content;
            private List<ImageListBean> imageList;

            public String getHeadPortraitUri() {
                return headPortraitUri;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getContent() {
                return content;
            }

            public List<ImageListBean> getImageList() {
                return imageList;
            }

            /**
             * Serializable: AdapterCommentPhoto hands the image list to PhotoAty as an intent extra.
             */
            public static class ImageListBean implements Serializable {
                /**
                 * Picture address under the key img, kept exactly as given.
                 */
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * One purchasable SKU. skuSalesPrice is a double while skuOriginalPrice and skuInventory
         * stay strings, so compare prices only after parsing the latter.
         */
        public static class SkuListBean {
            private String goodsSkuId;
            private String skuName;
            private String goodsSkuUri;
            /**
             * As a primitive double, a missing value reads as 0.0, not null.
             */
            private double skuSalesPrice;
            private String skuOriginalPrice;
            private String skuInventory;
            private String returnMallCurrency;

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getGoodsSkuUri() {
                return goodsSkuUri;
            }

            public double getSkuSalesPrice() {
                return skuSalesPrice;
            }

            public String getSkuOriginalPrice() {
                return skuOriginalPrice;
            }

            public String getSkuInventory() {
                return skuInventory;
            }

            public String getReturnMallCurrency() {
                return returnMallCurrency;
            }
        }

        /**
         * Recommended goods entry keyed by SKU id. Its sales price is a string here, unlike the
         * double in SkuListBean.
         */
        public static class RecommendListBean {
            private String goodsSkuId;
            private String goodsName;
            private String goodsSkuUri;
            private String skuSalesPrice;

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
        }
    }
}
