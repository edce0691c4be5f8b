/*
 * Holds four strings for one banner entry: an image URI, a jumpWay value, an outer address and a
 * source id. Nothing is parsed or checked here, and each getter returns null until its setter
 * runs.
 */
package cn.veldelin.home.body;

public class IndexBannerBody {

    private String carouselImgUri;
    private String jumpWay;
    private String outerChainAddr;
    private String sourceId;

    public String getCarouselImgUri() {
        return carouselImgUri;
    }

    public void setCarouselImgUri(String carouselImgUri) {
        this.carouselImgUri = carouselImgUri;
    }

    public String getJumpWay() {
        return jumpWay;
    }

    public void setJumpWay(String jumpWay) {
        this.jumpWay = jumpWay;
    }

    public String getOuterChainAddr() {
        return outerChainAddr;
    }

    public void setOuterChainAddr(String outerChainAddr) {
        this.outerChainAddr = outerChainAddr;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
