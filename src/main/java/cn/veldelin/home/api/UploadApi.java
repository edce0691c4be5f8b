/*
 * Uploads one file to the server. Each method puts the token in a header, adds the file under
 * "file" and posts to its own adminApi path, handing over the caller's listener.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.io.File;

public class UploadApi {

    public void uploadImage(File file, OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("file", file);
        // Here the add(6, ...) value is "form" instead of the "json" used by the JSON requests,
        // and the field is a File.
        params.add(6, "form");
        OkHttp.post(Constants.BASE_URL + "/adminApi/common/uploadImage", params, onHttpListener);
    }

    public void uploadVideo(File file, OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("file", file);
        params.add(6, "form");
        OkHttp.post(Constants.BASE_URL + "/adminApi/common/uploadVideo", params, onHttpListener);
    }
}
