// Stand-in for the helper library's HTTP callback: receives every answer of OkHttp.post on the main thread.
package com.android.net;

/**
 * Stand-in for the helper library's HTTP callback: receives every answer of OkHttp.post on the
 * main thread.
 */
public interface OnHttpListener {

    void onHttpSucceed(HttpResponse response);

    void onHttpFailure(HttpResponse response);
}
