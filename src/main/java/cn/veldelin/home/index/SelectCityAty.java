/*
 * Lets the user pick a city, either from a server-supplied list or from a Baidu location fix, and
 * returns it to the caller as the "city" extra with RESULT_OK. onPrepare wires up the list, the
 * search box and the location client. onHttpRequest asks IndexApi.selectCity for the full list
 * with an empty query, and every edit of the search box issues another query. Each successful
 * response passes through onHttpSucceed, which rebuilds the sorted list, its group headers and
 * dividers, and the side-bar index. The location listener writes each fix's city into tvLocate
 * until onDestroy unregisters it and stops the client.
 */
package cn.veldelin.home.index;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ItemData;
import cn.veldelin.home.adapter.MyAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.SelectCityBody;
import cn.veldelin.home.utils.SortHelper;

import com.android.net.HttpResponse;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.othershe.groupindexlib.decoration.DivideItemDecoration;
import com.othershe.groupindexlib.decoration.GroupHeaderItemDecoration;
import com.othershe.groupindexlib.listener.OnSideBarTouchListener;
import com.othershe.groupindexlib.weiget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAty extends BaseAty {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    /**
     * Shared with the side-bar listener, which scrolls through it rather than through the
     * RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    private IndexApi indexApi;
    private MyAdapter myAdapter;
    /**
     * Both decorations are kept in fields so the next response can remove them before adding fresh
     * ones built from the new tags.
     */
    private GroupHeaderItemDecoration groupHeaderItemDecoration;
    private DivideItemDecoration divideItemDecoration;

    //用于判断GPS是否开启
    private LocationManager lm;


    //百度定位客户端
    private LocationClient mLocationClient = null;
    /**
     * Kept so onDestroy can unregister exactly the instance that was registered.
     */
    private BDAbstractLocationListener mLocationListener = null;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_selectcity;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("选择城市");
        getNavigationImage().setOnClickListener(view -> {
            finish();
        });
        indexApi = new IndexApi();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        list.setAdapter(myAdapter);
        // position indexes the adapter's current data, which onHttpSucceed has already sorted, so
        // the title returned is the one the user sees at that row.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent();
                i.putExtra("city", ((ItemData) myAdapter.getData().get(position)).getTitle());
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches hit the same endpoint, and cleared text sends "", the same query
                // onHttpRequest uses for the full list. Every keystroke sends a request, and
                // whichever response is handled last decides what the list shows.
                if (!TextUtils.isEmpty(s)) {
                    indexApi.selectCity(s.toString(), SelectCityAty.this);
                } else {
                    indexApi.selectCity("", SelectCityAty.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // setScanSpan(1000) asks for a fix every 1000 ms, so onReceiveLocation keeps firing and
        // refreshing tvLocate until the client is stopped in onDestroy.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
        option.setCoorType("bd09ll"); //设置返回的定位结果坐标系
        option.setScanSpan(1000); //设置连续定位请求的间隔(ms)
        option.setOpenGps(true); //设置使用gps
        option.setLocationNotify(true); //设置GPS有效时输出GPS结果
        option.setIgnoreKillProcess(true); //设置在stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000); //设置WiFi缓存有效期
        option.setEnableSimulateGps(false); //设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);

        // 注册监听函数
        mLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                tvLocate.setText(location.getCity());
            }
        };
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.start();
        // An empty tvLocate means no fix has set a city yet, so the user gets a hint instead of an
        // empty city being returned.
        tvLocate.setOnClickListener(v -> {
            if (tvLocate.getText().toString().length() < 1) {
                showToast("请先打开手机定位权限");
            } else {
                Intent intent = new Intent();
                intent.putExtra("city", tvLocate.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before the client is stopped, and each step is guarded in case
        // onPrepare did not get far enough to assign it.
        if (mLocationClient != null) {
            if (mLocationListener != null) {
                mLocationClient.unRegisterLocationListener(mLocationListener);
            }
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.selectCity("", this);
    }

    @Override
    public void onHttpSucceed(HttpResponse myHttpResponse) {
        super.onHttpSucceed(myHttpResponse);
        Gson gs = new Gson();
        SelectCityBody body = gs.fromJson(myHttpResponse.body(), SelectCityBody.class);
        // A code of "0" counts as success; any other code only shows the server's msg, and the
        // current list stays as it is.
        if (body.getCode().equals("0")) {
            //初始化数据
            if (groupHeaderItemDecoration != null) {
                list.removeItemDecoration(groupHeaderItemDecoration);
            }
            if (divideItemDecoration != null) {
                list.removeItemDecoration(divideItemDecoration);
            }
            // This local list shadows the RecyclerView field, which is why the view is reached
            // through this.list further down.
            List<ItemData> list = new ArrayList<>();
            for (int i = 0; i < body.getData().size(); i++) {
                ItemData itemData = new ItemData(body.getData().get(i).getCityName());
                itemData.setTag(body.getData().get(i).getAlphabet());
                list.add(itemData);
            }
            // The tags are taken after sorting, so the header decoration, the dividers and the
            // side bar all work from the same order the adapter receives.
            SortHelper sortHelper = new SortHelper();
            sortHelper.sortByLetter(list);
            List<String> tags = sortHelper.getTags(list);
            groupHeaderItemDecoration = new GroupHeaderItemDecoration(this).setTags(tags).setGroupHeaderHeight(30).setGroupHeaderLeftPadding(20);
            divideItemDecoration = new DivideItemDecoration().setTags(tags);
            this.list.addItemDecoration(groupHeaderItemDecoration);
            this.list.addItemDecoration(divideItemDecoration);
            myAdapter.setNewData(list);
            // Re-registered on every response so the side bar uses the tags of the list now shown.
            sideBar.setOnSideBarTouchListener(tags, new OnSideBarTouchListener() {
                @Override
                public void onTouch(String tag, int position) {
                    tip.setVisibility(View.VISIBLE);
                    tip.setText(tag);
                    // "↑" jumps to the first row. Any other tag scrolls its position to the top
                    // with offset 0; for example, a position of 12 puts item 12 at the top. A
                    // position of -1 leaves the scroll where it is.
                    if ("↑".equals(tag)) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        if (position != -1) {
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }

                @Override
                public void onTouchEnd() {
                    tip.setVisibility(View.GONE);
                }
            });
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * Request codes that tell apart the permission request and the location-settings screen when
     * results come back.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;//开启GPS权限

    /**
     * Coarse and fine location are requested together, while showGPSContacts checks only the fine
     * permission before asking.
     */
    static final String[] LOCATIONGPS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * If the GPS provider is off, it shows a toast and opens the system location settings under
     * PRIVATE_CODE. If GPS is on and the device runs API 23 or later, it requests LOCATIONGPS when
     * fine location has not been granted. Below API 23, location permissions are granted at
     * install, so no request is made.
     */
    public void showGPSContacts() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有则开启
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检查权限
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                }
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on its own request code, and only when results are non-empty; Android can
        // deliver an empty array when the request is interrupted.
        if (requestCode == BAIDU_READ_PHONE_STATE && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            } else {
                for (int i : grantResults) {
                }
            }
        }
    }

}
