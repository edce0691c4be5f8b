// Stand-in for the helper library's JSON helper, over Gson.
package com.android.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the helper library's JSON helper, over Gson. Untyped parsing gives a map (or a list
 * of maps) whose values are strings: plain values as text, nested objects and arrays as their JSON
 * text. Text that is not JSON of the asked shape gives null.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static <T> T parseJSONObject(Class<T> cls, String json) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> parseJSONObject(String json) {
        JsonElement element = parse(json);
        return element != null && element.isJsonObject() ? (Map<String, T>) toValue(element) : null;
    }

    public static <T> List<T> parseJSONArray(Class<T> cls, String json) {
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (JsonParseException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJSONArray(String json) {
        JsonElement element = parse(json);
        return element != null && element.isJsonArray() ? (List<T>) toValue(element) : null;
    }

    public static String parseMap(Map<?, ?> map) {
        return GSON.toJson(map);
    }

    public static String parseObject(Object object) {
        return GSON.toJson(object);
    }

    private static JsonElement parse(String json) {
        try {
            return json == null ? null : new com.google.gson.JsonParser().parse(json);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, String> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), text(entry.getValue()));
            }
            return map;
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement item : (JsonArray) element) {
            list.add(item.isJsonObject() || item.isJsonArray() ? toValue(item) : text(item));
        }
        return list;
    }

    private static String text(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
