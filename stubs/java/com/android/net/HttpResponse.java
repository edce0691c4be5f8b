// Stand-in for the helper library's HTTP answer.
package com.android.net;

/**
 * Stand-in for the helper library's HTTP answer: the request's url and params, the HTTP code and
 * the body text, which a listener may replace.
 */
public class HttpResponse {

    private final String url;
    private final RequestParams requestParams;
    private int code;
    private String body;

    public HttpResponse(String url, RequestParams requestParams) {
        this.url = url;
        this.requestParams = requestParams;
    }

    public String url() {
        return url;
    }

    public RequestParams requestParams() {
        return requestParams;
    }

    public int code() {
        return code;
    }

    public void code(int code) {
        this.code = code;
    }

    public String body() {
        return body;
    }

    public void body(String body) {
        this.body = body;
    }
}
