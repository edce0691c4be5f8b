/*
 * Helpers for a Baidu TextureMapView: one drops a location-dot marker at a point, and the other
 * animates the map centre to a point.
 */
package cn.veldelin.home.utils;

import cn.veldelin.home.R;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

public class BaiDuMapHelper {
    /**
     * 添加标记
     */
    public static void addMark(TextureMapView mapView, LatLng latLng, boolean visible) {
        // Every call limits zoom to between 17 and 20 and adds another marker overlay; nothing
        // here removes earlier markers.
        mapView.getMap().setMaxAndMinZoomLevel(20f, 17f);
        //准备 marker 覆盖物
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_dot);

        //准备 marker option 添加 marker 使用
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap)
                .position(latLng).visible(visible).rotate(0).perspective(true);

        //往地图上添加 marker
        mapView.getMap().addOverlay(markerOptions);

    }

    /**
     * 设置中心点
     */
    public static void center(TextureMapView mapView, LatLng latLng) {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        // newLatLng keeps the current zoom and moves only the centre, with an animated transition.
        mapView.getMap().animateMapStatus(msu);
    }
}
