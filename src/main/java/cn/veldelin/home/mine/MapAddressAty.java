/*
 * Lets the user pick an address on a Baidu map and hands it back to the calling screen. On resume
 * it reads a stored lat, lng and address, centres the map there and runs a nearby POI search. When
 * the map stops moving, the new centre is reverse-geocoded, and that address becomes the keyword
 * for a fresh nearby search. Typing in the search box re-runs the search around the current point.
 * latLng and originAddress are shared state that resume, list taps, search results and the
 * geocoder all overwrite, and the confirm button returns whatever they hold at that moment.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MapAddressAdapter;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.MapAddressBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.view.ShapeButton;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class MapAddressAty extends BaseAty {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_back)
    private TextView tv_back;
    @ViewInject(R.id.btn_ok)
    private ShapeButton btn_ok;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;

    @ViewInject(R.id.iv_location)
    private ImageView iv_location;

    @ViewInject(R.id.map_view)
    private MapView map_view;

    /**
     * Current centre point, used both as the search centre and as the coordinates returned on
     * confirm; set in onResume, when a map move ends, and when a list item is tapped.
     */
    private LatLng latLng;

    private MapAddressAdapter adapter;

    /**
     * Address text returned on confirm and used as the fallback search keyword; overwritten in
     * onResume, by the first hit of every POI search, by each reverse geocode, and by list taps.
     */
    private String originAddress;


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_map_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView gets the activity's lifecycle calls here and in onResume, onPause and
        // onDestroy, so the map follows the activity's state.
        map_view.onCreate(this, savedInstanceState);

        //搜索框变化监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box falls back to originAddress rather than an empty keyword, so
                // clearing the text searches for the last known address around latLng.
                if (s.toString().length() == 0) {
                    searchNearInfo(latLng, originAddress);
                } else {
                    searchNearInfo(latLng, s.toString());
                }
            }
        });
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        //限制缩放级别
        map_view.getMap().setMaxAndMinZoomLevel(20, 15);
        getNavigationBar().setVisibility(View.GONE);
        setStatusBarColor(R.color.color_white);

        adapter = new MapAddressAdapter(this);
        // A tap only records the tapped POI's location and its city, area and name joined without
        // separators (city "A", area "B", name "C" gives "ABC") as the pending result; it neither
        // moves the map nor searches again.
        adapter.setOnItemClickListener((view, obj, i) -> {
            latLng = ((MapAddressBody) obj.get(i)).getInfo().getLocation();
            originAddress = ((MapAddressBody) obj.get(i)).getInfo().getCity() + ((MapAddressBody) obj.get(i)).getInfo().getArea() + ((MapAddressBody) obj.get(i)).getInfo().getName();
        });
        lv_content.setAdapter(adapter);
        map_view.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.i("RRL", "->onMapStatusChangeFinish lat:" + mapStatus.target.latitude + ",lng:" + mapStatus.target.longitude);
                // The finished centre is reverse-geocoded, and the geocode result in turn starts a
                // nearby search, so each finished map move refreshes the list.
                geoCoderAddress(mapStatus.target);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.btn_ok})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_ok:
                Intent intent = new Intent();
                // Coordinates are sent as strings built by concatenation, so a latitude of 31.2
                // arrives as "31.2"; latLng is set in onResume before this button can be used.
                intent.putExtra("lat", latLng.latitude + "");
                intent.putExtra("lng", latLng.longitude + "");
                intent.putExtra("address", originAddress);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();

        // Missing values default to "0.0", "0.0" and "", so with nothing stored the map centres on
        // 0,0 and the first search uses an empty keyword; a stored value that is not a number
        // makes parseDouble throw.
        String lat = DataStorage.with(getApplicationContext()).getString("lat", "0.0");
        String lng = DataStorage.with(getApplicationContext()).getString("lng", "0.0");
        originAddress = DataStorage.with(getApplicationContext()).getString("address", "");
        Log.i("RRL", "->onResume lat:" + lat + ",lng:" + lng + ",address:" + originAddress);
        latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        //设置地图位置
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        map_view.getMap().animateMapStatus(mapStatusUpdate);

        // The first search runs right away with the stored address as keyword, without waiting for
        // the map animation to finish.
        searchNearInfo(latLng, originAddress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map_view.onDestroy();
    }

    //根据关键词搜索附近地点
    private void searchNearInfo(LatLng latLng, String keyword) {
        // A new PoiSearch is created on each call; the result listener destroys that same
        // instance.
        final PoiSearch poiSearch = PoiSearch.newInstance();
        // The search covers 1000 * 5 = 5000 metres around latLng and asks for at most 12 results
        // per page; no page number is set.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(latLng);//设置中心点
        nearbySearchOption.keyword(Null.value(keyword));//必填，用于搜索得关键字
        nearbySearchOption.radius(1000 * 5);//必填，设置半径
        nearbySearchOption.pageCapacity(12);//设置每页容量
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Log.i("RRL", "->onGetPoiResult " + ListUtils.getSize(poiResult.getAllPoi()));
                List<PoiInfo> poiInfos = poiResult.getAllPoi();
                List<MapAddressBody> list = new ArrayList<>();
                for (int i = 0; i < ListUtils.getSize(poiInfos); i++) {
                    MapAddressBody body = new MapAddressBody();
                    // The first result is marked checked, and its city, area and name replace
                    // originAddress, so confirming without a tap returns the top hit's address;
                    // latLng stays at the search centre in that case.
                    if (i == 0) {
                        body.setCheck(true);
                        originAddress = poiInfos.get(i).getCity() + poiInfos.get(i).getArea() + poiInfos.get(i).getName();
                    } else {
                        body.setCheck(false);
                    }
                    body.setInfo(poiInfos.get(i));
                    list.add(body);
                }
                adapter.setItems(list);
                // The PoiSearch made for this call is destroyed only here, once its POI result has
                // been delivered.
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                Log.i("RRL", "->onGetPoiDetailResult");
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                Log.i("RRL", "->onGetPoiDetailResult");
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Log.i("RRL", "->onGetPoiIndoorResult");
            }
        });
        // The search is asynchronous; the list and originAddress change only when onGetPoiResult
        // runs.
        poiSearch.searchNearby(nearbySearchOption);
    }

    //根据坐标获取地址信息
    private void geoCoderAddress(LatLng latLng) {
        // The new centre is stored before the geocode returns, so a confirm during the lookup
        // pairs the new coordinates with the previous address.
        this.latLng = latLng;
        GeoCoder geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
        geoCodeOption.location(latLng);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                Log.i("RRL", "[fishPlaceLocation]->[onGetGeoCodeResult]->address:" + geoCodeResult.getAddress());
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                Log.i("RRL", "[fishPlaceLocation]->[onGetReverseGeoCodeResult]->address:" + reverseGeoCodeResult.getAddress());
                // The full reverse-geocoded address becomes both the returned address and the
                // keyword for the nearby search that follows.
                originAddress = reverseGeoCodeResult.getAddress();
                //根据关键词搜索
                searchNearInfo(latLng, originAddress);
                // The per-call GeoCoder is destroyed once the reverse result has been handled; a
                // forward geocode result only logs.
                geoCoder.destroy();
            }
        });
        geoCoder.reverseGeoCode(geoCodeOption);
    }

    //添加地址图标
    private void addAddressMark(LatLng latLng, boolean isVisible) {
        // Adds a location-dot marker at the given point, rotated 180 degrees and shown or hidden
        // by isVisible; each call adds a new overlay and leaves earlier ones in place.
        OverlayOptions overlayOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_dot))
                .position(latLng)
                .visible(isVisible)
                .rotate(180f)
                .perspective(true);
        map_view.getMap().addOverlay(overlayOptions);
    }
}
