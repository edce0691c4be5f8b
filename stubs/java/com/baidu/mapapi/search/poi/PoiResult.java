/* Stand-in for the Baidu map SDK: a place search answer; the stand-in's answer lists no place. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    public List<PoiInfo> getAllPoi() {
        return new ArrayList<>();
    }
}
