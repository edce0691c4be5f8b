/* Stand-in for the Baidu map SDK: a map state, its centre in target (the plain map never changes state). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public LatLng target;
}
