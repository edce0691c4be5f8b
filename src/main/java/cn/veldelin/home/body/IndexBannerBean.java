/*
 * Wraps a list of banner entries. Each entry carries an image URI, a jump way, a source id and an
 * outer chain address, all as strings.
 */
package cn.veldelin.home.body;

import java.util.List;

public class IndexBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The image URI is the only entry field with a setter, so it is the one value the class lets
     * callers change after creation.
     */
    public static class DataBean {
        private String carouselImgUri;
        private String jumpWay;
        private String sourceId;
        private String outerChainAddr;

        public String getCarouselImgUri() {
            return carouselImgUri;
        }

        public void setCarouselImgUri(String carouselImgUri) {
            this.carouselImgUri = carouselImgUri;
        }

        public String getJumpWay() {
            return jumpWay;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getOuterChainAddr() {
            return outerChainAddr;
        }
    }
}
