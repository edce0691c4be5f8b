/*
 * Wraps a list of goods categories with id, name, image URI, parent id and a select flag. The
 * select flag starts false, and it and the name can be changed in place.
 */
package cn.veldelin.home.body;

import java.util.List;

public class ShopCateBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsClassifyId;
        private String goodsClassifyName;
        private String goodsClassifyImgUri;
        /**
         * parentId ties a category to its parent, so one flat list can hold more than one level.
         */
        private String parentId;
        private boolean isSelect;

        public String getGoodsClassifyId() {
            return goodsClassifyId;
        }

        public String getGoodsClassifyName() {
            return goodsClassifyName;
        }

        public void setGoodsClassifyName(String goodsClassifyName) {
            this.goodsClassifyName = goodsClassifyName;
        }

        public String getGoodsClassifyImgUri() {
            return goodsClassifyImgUri;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
