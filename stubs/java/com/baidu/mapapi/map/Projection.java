/* Stand-in for the Baidu map SDK: turns screen points into map points (the plain map has none). */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public interface Projection {

    LatLng fromScreenLocation(Point point);
}
