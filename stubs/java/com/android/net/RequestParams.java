// Stand-in for the helper library's request parameters.
package com.android.net;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the helper library's request parameters: headers, string fields, files, a raw
 * string body and the body kind, set by add(6, "json" | "form").
 */
public class RequestParams {

    /**
     * Key of add(int, String) that chooses how the fields are sent.
     */
    public static final int BODY_TYPE = 6;

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> stringParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();
    private String stringBody;
    private String bodyType = "form";

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void add(String key, String value) {
        stringParams.put(key, value);
    }

    public void add(String key, File file) {
        fileParams.put(key, file);
    }

    public void add(int key, String value) {
        if (key == BODY_TYPE) {
            bodyType = value;
        }
    }

    public void addStringBody(String body) {
        stringBody = body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    public String getStringBody() {
        return stringBody;
    }

    public String getBodyType() {
        return bodyType;
    }
}
