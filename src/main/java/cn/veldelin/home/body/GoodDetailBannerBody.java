/*
 * One carousel banner item made of carouselImgUri, jumpWay, outerChainAddr and sourceId, all
 * strings stored and returned as given. Nothing here checks jumpWay or chooses between
 * outerChainAddr and sourceId; that choice is left to the caller.
 */
package cn.veldelin.home.body;

public class GoodDetailBannerBody {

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
