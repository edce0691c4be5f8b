/* Stand-in for the Baidu map SDK: a reverse geocoding answer; the stand-in's answer found nothing (no address). */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

    public String getAddress() {
        return null;
    }
}
