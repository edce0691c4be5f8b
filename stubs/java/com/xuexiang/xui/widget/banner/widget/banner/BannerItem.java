// Stand-in for com.xuexiang.xui.widget.banner.widget.banner.BannerItem (XUI), written from this
// app's callers: one banner page, named by its picture address.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}
