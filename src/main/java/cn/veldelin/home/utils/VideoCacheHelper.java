/*
 * Static entry points to the video cache. add hands a URL to VideoCacheService, which downloads it
 * and records the local path in the SQLite table named after VideoCacheBody. queryList and
 * queryItem read those records back by URL. init creates the table, delete removes it through
 * SQLiteHelper.
 */
package cn.veldelin.home.utils;

import android.content.Intent;
import android.util.Log;

import cn.veldelin.home.app.HKApplication;

import com.android.app.BaseApplication;
import com.android.json.JsonParser;
import com.android.sqlite.SQLiteHelper;
import com.android.utils.ListUtils;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class VideoCacheHelper {
    public static final String TAG = "VideoCacheHelper";

    public static void init() {
        SQLiteHelper.with(HKApplication.app).createTable(VideoCacheBody.class);
    }

    /**
     * Only queues the URL in the service, so a record appears once its download completes and
     * queries made before then find nothing.
     */
    public static void add(String url) {
        Intent intent = new Intent(HKApplication.app, VideoCacheService.class);
        intent.putExtra("url", url);
        HKApplication.app.startService(intent);
    }

    /**
     * Quotes are doubled so they fit the SQL literal: a URL a'b is matched as 'a''b'.
     * String.valueOf turns a null URL into the text "null".
     */
    public static List<VideoCacheBody> queryList(String url) {
        SQLiteHelper database = SQLiteHelper.with(BaseApplication.app);
        String table = VideoCacheBody.class.getSimpleName();
        // 转义单引号，防止SQL注入
        String sql = "select * from " + table + " where url = '" + String.valueOf(url).replace("'", "''") + "'";
        List<VideoCacheBody> cacheList = database.query(VideoCacheBody.class, sql);
        Log.i(TAG, "->VideoCacheHelper queryCache size:" + ListUtils.getSize(cacheList) + "\n" + JsonParser.parseObject(cacheList));
        return cacheList;
    }

    /**
     * Returns the first matching record, or null when ListUtils reports no rows.
     */
    public static VideoCacheBody queryItem(String url) {
        List<VideoCacheBody> cacheList = queryList(url);
        if (ListUtils.getSize(cacheList) != 0) {
            return cacheList.get(0);
        } else {
            return null;
        }
    }

    public static void delete() {
        SQLiteHelper database = SQLiteHelper.with(HKApplication.app);
        String table = VideoCacheBody.class.getSimpleName();
        database.deleteTable(table);
    }

    /**
     * A standalone entry point that only parses two decimal strings into a LatLng and prints its
     * latitude.
     */
    public static void main(String[] args) {
        LatLng p = new LatLng(Double.parseDouble("29.55116473191233"), Double.parseDouble("106.56975535023562"));
        System.out.println("->" + p.latitude);
    }
}
