/*
 * Holds a single upload base URL string behind a plain getter and setter.
 */
package cn.veldelin.home.body;

public class BaseUrlPicBody {

    private String baseUplaodUrl;
    public String getBaseUplaodUrl() {
        return this.baseUplaodUrl;
    }
    public void setBaseUplaodUrl(String baseUplaodUrl) {
        this.baseUplaodUrl = baseUplaodUrl;
    }
}
