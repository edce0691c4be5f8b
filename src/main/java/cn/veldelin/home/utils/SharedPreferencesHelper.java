package cn.veldelin.home.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps texts and string lists (as JSON) in the app's shared preferences.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";
    private SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the text value under key.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stores list under key as a JSON array.
     */
    public void setDataList(String key, List<String> list) {
        put(key, new Gson().toJson(list));
    }

    /**
     * The list stored under key; an empty list when none is stored.
     */
    public List<String> getDataList(String key) {
        String json = preferences.getString(key, "");
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
