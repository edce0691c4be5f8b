/*
 * Pairs a PoiInfo map search result with a selection flag, which starts false until setCheck(true)
 * is called.
 */
package cn.veldelin.home.body;

import com.baidu.mapapi.search.core.PoiInfo;

public class MapAddressBody {

    private PoiInfo info;
    private boolean isCheck;
    public PoiInfo getInfo() {
        return info;
    }

    public void setInfo(PoiInfo info) {
        this.info = info;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
