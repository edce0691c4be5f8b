/*
 * Posts a version check: the caller's no and type strings go to the checkVersion path with the
 * token header, and the listener is handed to OkHttp.post.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

public class VersionApi {
    public void checkVersion(String no, String type, OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("no", no);
        params.add("type", type);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/version/checkVersion", params, onHttpListener);
    }
}
