package cn.veldelin.home.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of strings, such as the image list text ["a.jpg","b.jpg"] the server keeps
 * for a fishing ground.
 */
public class ListStrJson {

    /**
     * The strings of the JSON array json. Empty, null or non-array text gives an empty list.
     */
    public static List<String> parse(String json) {
        List<String> list = null;
        if (json != null && json.trim().startsWith("[")) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }
}
