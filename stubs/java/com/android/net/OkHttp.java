// Stand-in for the helper library's HTTP client, over okhttp3.
package com.android.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the helper library's HTTP client, over okhttp3: a POST whose body is the raw
 * string body when one is set, else the fields as JSON ("json"), multipart when files are added,
 * or a url-encoded form. Answers reach the listener on the main thread: HTTP 200 as success,
 * anything else (and no answer) as failure.
 */
public class OkHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(String url, RequestParams params, final OnHttpListener listener) {
        final HttpResponse httpResponse = new HttpResponse(url, params);
        Request.Builder builder = new Request.Builder().url(url).post(body(params));
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpResponse.code(-1);
                httpResponse.body(String.valueOf(e.getMessage()));
                deliver(httpResponse, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpResponse.code(response.code());
                httpResponse.body(response.body() == null ? "" : response.body().string());
                deliver(httpResponse, listener);
            }
        });
    }

    private static RequestBody body(RequestParams params) {
        if (params.getStringBody() != null) {
            return RequestBody.create(TEXT, params.getStringBody());
        }
        if (!params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : params.getStringParams().entrySet()) {
                multipart.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
            }
            for (Map.Entry<String, File> file : params.getFileParams().entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            return multipart.build();
        }
        if ("json".equals(params.getBodyType())) {
            return RequestBody.create(JSON, new Gson().toJson(params.getStringParams()));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : params.getStringParams().entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey(), field.getValue());
            }
        }
        return form.build();
    }

    private static void deliver(final HttpResponse response, final OnHttpListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (response.code() == 200) {
                    listener.onHttpSucceed(response);
                } else {
                    listener.onHttpFailure(response);
                }
            }
        });
    }
}
