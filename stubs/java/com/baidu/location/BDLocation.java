/*
 * Stand-in for the Baidu location SDK: one location fix, made by the LocationClient stand-in from
 * the settings location.lat, location.lng, location.city and location.province.
 */
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String province;

    BDLocation(double latitude, double longitude, String city, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    /** Not among the settings: none. */
    public String getCityCode() {
        return null;
    }

    /** Not among the settings: none. */
    public String getDistrict() {
        return null;
    }

    /** The address as far as the settings give it: province and city. */
    public String getAddrStr() {
        return (province == null ? "" : province) + (city == null ? "" : city);
    }
}
