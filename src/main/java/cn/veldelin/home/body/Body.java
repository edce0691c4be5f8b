package cn.veldelin.home.body;

import com.android.json.JsonParser;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * The envelope of every answer: {"code": ..., "msg": ..., "data": ...}. getData gives "data" as
 * JSON text (a plain value as itself), for the screens to parse into their own body classes;
 * dataMap gives the fields of an object "data" as text, nested ones as JSON text.
 */
public class Body {

    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public Map<String, String> dataMap() {
        return JsonParser.parseJSONObject(getData());
    }
}
