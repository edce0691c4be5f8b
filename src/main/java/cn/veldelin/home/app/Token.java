/*
 * Saves and reads the login token in DataStorage under a fixed private key; value() returns ""
 * before any put.
 */
package cn.veldelin.home.app;

import com.android.utils.DataStorage;

public class Token {
    private final static String token = "hei_keng_token";

    public static String value() {
        return DataStorage.with(HKApplication.app).getString(token, "");
    }

    public static void put(String newToken) {
        DataStorage.with(HKApplication.app).put(token, newToken);
    }
}
