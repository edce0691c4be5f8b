// Stand-in for the helper library's key-value storage, over one SharedPreferences file.
package com.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the helper library's key-value storage, over one SharedPreferences file.
 */
public class DataStorage {

    private static final String NAME = "data_storage";
    private final SharedPreferences preferences;

    private DataStorage(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static DataStorage with(Context context) {
        return new DataStorage(context);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
