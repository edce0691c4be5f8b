/*
 * Fetches region lists from /appApi/homePage in three steps: by province name, by province and
 * city name, and by city and district name. Each call sends the token header, the names as given
 * and the integer-keyed "json" entry, then posts and reports through the listener. No state links
 * the three calls.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

public class ProvinceCityApi {

    //省份
    public void provinceList(String provinceName, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("provinceName", provinceName);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/homePage/provinceList";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //市区
    public void cityProvinceList(String provinceName, String cityName, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Both names are sent even when one is empty; no isEmpty filtering is done here.
        requestParams.add("provinceName", provinceName);
        requestParams.add("cityName", cityName);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/homePage/cityProvinceList";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //区域
    public void districtCityList(String cityName, String districtName, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Keyed by city and district only; no province is sent.
        requestParams.add("cityName", cityName);
        requestParams.add("districtName", districtName);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/homePage/districtCityList";
        OkHttp.post(url, requestParams, onHttpListener);

    }
}
