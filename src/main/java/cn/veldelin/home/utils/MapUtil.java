/*
 * Checks whether each of three navigation apps is installed, then builds a route URI in that app's
 * own scheme and opens it with an intent bound to the app's package. Names are URI-encoded, and
 * coordinates are written in Double's string form.
 */
package cn.veldelin.home.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.veldelin.home.app.HKApplication;

/**
 * Finds the installed navigation apps and opens a driving route in the one chosen.
 */
public class MapUtil {

    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false. It
     * uses the application object, so no caller context is needed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            HKApplication.app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tencent Map route from the start to the destination, both in GCJ-02.
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Example: sname "Home", slat 31.2 and slon 121.5 give from=Home&fromcoord=31.2,121.5,
        // with latitude before longitude.
        String uri = "qqmap://map/routeplan?type=drive"
                + "&from=" + encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + encode(dname) + "&tocoord=" + dlat + "," + dlon
                + "&referer=" + context.getPackageName();
        open(context, uri, PN_TENCENT_MAP);
    }

    /**
     * Gaode (Amap) route from the start to the destination, both in GCJ-02.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + encode(dname)
                + "&dev=0&t=0";
        open(context, uri, PN_GAODE_MAP);
    }

    /**
     * Baidu Map route from the start to the destination, both in BD-09.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Each end packs coordinates and name into one value. For example, sname "A B" at 39.9,
        // 116.4 gives origin=latlng:39.9,116.4|name:A%20B.
        String uri = "baidumap://map/direction?origin=latlng:" + slat + "," + slon + "|name:" + encode(sname)
                + "&destination=latlng:" + dlat + "," + dlon + "|name:" + encode(dname)
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        open(context, uri, PN_BAIDU_MAP);
    }

    private static String encode(String name) {
        // A null name becomes empty so the URI never contains the text null.
        return name == null ? "" : Uri.encode(name);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage lets the URI open only in that app; if the app is absent, startActivity
        // throws ActivityNotFoundException. Call the matching installed check first. NEW_TASK lets
        // a non-activity context start it.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
