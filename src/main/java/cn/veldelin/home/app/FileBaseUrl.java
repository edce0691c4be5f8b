/*
 * Stores the picture base URL in DataStorage under BASE_PIC_URL; joint prepends it with no
 * separator, returning url alone if unset.
 */
package cn.veldelin.home.app;

import com.android.utils.DataStorage;

public class FileBaseUrl {


    public static void put(String base_url) {
        DataStorage.with(HKApplication.app).put(Constants.BASE_PIC_URL, base_url);
    }

    public static String value() {
        return DataStorage.with(HKApplication.app).getString(Constants.BASE_PIC_URL, "");
    }


    public static String joint(String url) {
        return value() + url;
    }

}
