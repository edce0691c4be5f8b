/*
 * Shows one fishing ground's details and offers payment, draw-number, dial and map navigation
 * actions. onPrepare reads the "distance" argument, wires the navigation dialog back to this
 * fragment and starts a one-shot device location fix. onHttpRequest sends three requests for the
 * "fishingGroundId" argument, and onHttpSucceed routes each reply by its URL: overview data fills
 * the labels, status data sets the name and badges, and the payment flag attaches the pay and draw
 * click handlers. onClick later combines the stored pond record with the located
 * latitude/longitude to open an external map app.
 */
package cn.veldelin.home.fishpond;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondInfoBody;
import cn.veldelin.home.index.ApplyPayAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.mine.MineDrawNumNewAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.MapUtil;
import cn.veldelin.home.widget.DialogNavi;
import cn.veldelin.home.widget.OnBottomClickListener;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.text.DecimalFormat;
import java.util.Map;

public class BasicFgt extends BaseFgt implements OnBottomClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_opening)
    ImageView ivOpening;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.bt_pay)
    SuperButton btPay;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_backprice)
    TextView tvBackprice;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_setnum)
    TextView tvSetnum;
    @BindView(R.id.tv_deep)
    TextView tvDeep;
    @BindView(R.id.tv_opentime)
    TextView tvOpentime;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_navi)
    TextView tvNavi;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.bt_draw)
    TextView btDraw;
    /**
     * Stays null until the overview reply arrives; onClick and the call button check it first.
     */
    private PondInfoBody pondInfoBody;
    /**
     * Also receives the replies of every request, since each call passes this fragment as the
     * callback.
     */
    private PondApi pondApi;
    /**
     * Distance to the ground in meters, as a string; it is converted to km only when the overview
     * reply is shown.
     */
    private String distance;
    private DialogNavi dialogNavi;

    public static BasicFgt newInstance(Bundle bundle) {

        BasicFgt fragment = new BasicFgt();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_basic;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Read here, before any reply arrives, so the overview branch can use it later.
        distance = getArguments().getString("distance");
        pondApi = new PondApi();
        dialogNavi = new DialogNavi();
        // The dialog's map buttons call back into onClick(int) below.
        dialogNavi.setOnBottomClickListener(this);


        // Starts now so coordinates are ready by the time the user opens navigation; until the
        // first fix they stay 0.0.
        startLocation();
    }


    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Appending "" turns a missing id into the text "null" rather than passing null.
        pondApi.PONG_INFO(getArguments().getString("fishingGroundId") + "", this);
        pondApi.fishingGrountDynamic(getArguments().getString("fishingGroundId") + "", this);
        pondApi.isOnlinePayOpen(getArguments().getString("fishingGroundId") + "", this);
    }


    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // Only the common code field is checked here; each branch below parses the body further as
        // it needs.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Branches are picked by URL substring, so one callback serves all three requests and
            // a reply falls into only the branch whose path it contains.
            if (response.url().contains("/appApi/hkList/fishingGroundOverview")) {
                pondInfoBody = new Gson().fromJson(response.body(), PondInfoBody.class);
                // Meters to km with two decimals, e.g. distance "1530" gives 1530 / 1000 = 1.53,
                // shown as "1.53km".
                int meter = com.android.utils.Number.formatInt(distance);
                DecimalFormat df = new DecimalFormat("0.00");
                tvAddress.setText(pondInfoBody.getData().getFishingGroundLocation() + "\n距您" + df.format((double) meter / 1000) + "km  ");
                tvPhone.setText("联系电话：" + pondInfoBody.getData().getFishingGroundPhone());
                tvPrice.setText("垂钓价格：" + "正钓" + pondInfoBody.getData().getPutFishAmount() + "元/" + pondInfoBody.getData().getPutFishHours() + "小时    偷驴" + pondInfoBody.getData().getNoPutFishAmount() + "元/" + pondInfoBody.getData().getNoPutFish() + "小时");
                // An empty return amount means fish are not bought back, so a fixed label replaces
                // the price.
                tvBackprice.setText("回鱼价格：" + (Null.isNull(pondInfoBody.getData().getBackFishAmount()) ? "不回鱼" : pondInfoBody.getData().getBackFishAmount() + "元/斤"));
                tvCate.setText("鱼种：" + pondInfoBody.getData().getFishingGroundFishSpecies());
                tvArea.setText("面积：" + trimPoint(pondInfoBody.getData().getFishingGroundArea()) + "亩");
                StringBuffer sb = new StringBuffer();
                // Joins each zone as "<district>区<count>个钓位", comma-separated, e.g.
                // "A区10个钓位,B区8个钓位"; no comma follows the last zone.
                for (int i = 0; i < pondInfoBody.getData().getDistributionDtos().size(); i++) {
                    sb.append(pondInfoBody.getData().getDistributionDtos().get(i).getDistrict() + "区" + pondInfoBody.getData().getDistributionDtos().get(i).getTotalNumberOfFishing() + "个钓位");
                    if (i != pondInfoBody.getData().getDistributionDtos().size() - 1) {
                        sb.append(",");
                    }
                }
                tvSetnum.setText("钓位：" + sb.toString());
                tvDeep.setText("水深：" + trimPoint(pondInfoBody.getData().getStartDepthOfWater()) + "米至" + trimPoint(pondInfoBody.getData().getEndDepthOfWater()) + "米");
                tvOpentime.setText("营业时间：" + pondInfoBody.getData().getBusinessHoursStart() + "-" + pondInfoBody.getData().getBusinessHoursEnd());
                tvRule.setText("规则：" + pondInfoBody.getData().getFishingGroundRule());
            }


            if (response.url().contains("/appApi/hkList/fishingGrountDynamic")) {
                Map<String, String> map = JsonParser.parseJSONObject(body.getData());
                tvName.setText(map.get("fishingGroundName"));
                String status = map.get("fishingGroundDynamic");
                // Status "1" only makes the badge visible; "2" and "3" swap its image but leave
                // visibility as the layout set it, and any other value changes nothing.
                if (status.equals("1")) {
                    ivOpening.setVisibility(View.VISIBLE);
                } else if (status.equals("2")) {
                    ivOpening.setImageResource(R.mipmap.ic_xiuzhengzhong);
                } else if (status.equals("3")) {
                    ivOpening.setImageResource(R.mipmap.ic_stoping);
                }
                if (map.get("isVip").equals("Y")) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
            }



            if (response.url().contains("/appApi/hkList/enableOnlinePayment")) {

                // Both click handlers are attached only here, so until this reply arrives the pay
                // and draw buttons do nothing.
                if (btPay != null && body.getData() != null) {
                    btPay.setOnClickListener(view -> {
                        // Login is checked at click time, not when the handler is attached, so
                        // logging in later takes effect without reloading.
                        if (!isLogin()) {
                            startActivity(LoginAty.class);
                            return;
                        }
                        // Uses the flag captured from this reply: "Y" opens the payment screen for
                        // this ground, any other value shows the not-opened dialog.
                        if (body.getData().equals("Y")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", getArguments().getString("fishingGroundId") + "");
                            startActivity(ApplyPayAty.class, bundle);
                        } else {
                            HKDialog.with(this).notOpenedPay();
                        }
                    });
                    btDraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!isLogin()) {
                                startActivity(LoginAty.class);
                                return;
                            }

                            Bundle bundle = new Bundle();
                            // Asks the draw-number screen to start at position 1.
                            bundle.putInt("position", 1);
                            startActivity(MineDrawNumNewAty.class, bundle);
                        }
                    });

                }
            }
        }
    }


    /**
     * 去除小数点后无用的0
     */
    private String trimPoint(String str) {
        // Null becomes an empty label instead of the text "null".
        if (str == null) {
            return "";
        }
        // 去掉后面无用的零
        if (str.contains(".") && str.endsWith("0") && !str.endsWith("00")) {
            str = str.substring(0, str.lastIndexOf("0"));
            if (str.endsWith(".")) str = str.substring(0, str.length() - 1);
        }
        // Strips any remaining trailing zeros and a bare point, e.g. "2.00" becomes "2"; the dot
        // check keeps integers like "10" unchanged.
        if (str.contains(".")) str = str.replaceAll("\\.?0+$", "");
        return str;
    }


    private LocationClient mLocationClient = null;


    /**
     * Start point for navigation, filled by the location listener in BD-09 coordinates ("bd09ll");
     * 0.0 until the first fix.
     */
    private double latitude, longitude;
    /**
     * Empty until the first fix, then the text address reported with it.
     */
    private String address = "";

    /**
     * 初始化定位模块
     */
    private void startLocation() {
        mLocationClient = new LocationClient(getContext());
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true); // 需要地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度定位模式
        option.setCoorType("bd09ll"); // 返回百度经纬度坐标
        // Requests a fix every 1000 ms, but the listener stops the client after the first result,
        // so effectively one fix is taken.
        option.setScanSpan(1000); // 连续定位间隔1000ms
        option.setOpenGps(true); // 使用GPS
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // 注册监听函数，拿到一次定位结果后停止定位
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddrStr();
                Log.i("RRL", "->lat:" + latitude + ",lng：" + longitude);
                // Stopping here makes later fixes stop; the start point is never refreshed while
                // the fragment lives.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Null only if onPrepare never ran; stopping again releases the client if no fix ever
        // arrived.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(int id) {
        DataStorage.with(HKApplication.app).getString("lat", "0.0");
        DataStorage.with(HKApplication.app).getString("lng", "0.0");
        // Without the pond record there is no destination, so navigation is ignored until the
        // overview reply has arrived.
        if (pondInfoBody == null || pondInfoBody.getData() == null) {
            return;
        }
        Log.i("RRL", "->start lat:" + latitude + ",lng：" + longitude);
        Log.i("RRL", "->end lat:" + pondInfoBody.getData().getFishingGroundLat() + ",lng：" + pondInfoBody.getData().getFishingGroundLon());


        switch (id) {
            case R.id.tv_navi_tengxun:
                // Tencent and Gaode take GCJ-02, so both start and end are converted from BD-09;
                // index 0 of the result is latitude, index 1 longitude.
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(getContext(),
                            bd09_To_Gcj02(latitude, longitude)[0],
                            bd09_To_Gcj02(latitude, longitude)[1],
                            address,
                            bd09_To_Gcj02(pondInfoBody.getData().getFishingGroundLat(), pondInfoBody.getData().getFishingGroundLon())[0],
                            bd09_To_Gcj02(pondInfoBody.getData().getFishingGroundLat(), pondInfoBody.getData().getFishingGroundLon())[1],
                            pondInfoBody.getData().getFishingGroundLocation()
                    );
                } else {
                    showToast("尚未安装腾讯地图");
                    // Without the app installed, the vendor's web page is opened in a browser
                    // instead.
                    intentBrowser("https://map.qq.com/mobile/");
                }
                break;
            case R.id.tv_navi_gaode:

                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(getContext(),
                            bd09_To_Gcj02(latitude, longitude)[0],
                            bd09_To_Gcj02(latitude, longitude)[1],
                            null,
                            bd09_To_Gcj02(pondInfoBody.getData().getFishingGroundLat(), pondInfoBody.getData().getFishingGroundLon())[0],
                            bd09_To_Gcj02(pondInfoBody.getData().getFishingGroundLat(), pondInfoBody.getData().getFishingGroundLon())[1],
                            pondInfoBody.getData().getFishingGroundLocation());
                } else {
                    showToast("尚未安装高德地图");
                    intentBrowser("https://mobile.amap.com/#/");
                }
                break;
            case R.id.tv_navi_baidu:
                // 打开百度地图
                if (MapUtil.isBaiduMapInstalled()) {
                    // Baidu takes BD-09 directly, matching the location option, so no conversion
                    // is applied.
                    MapUtil.openBaiDuNavi(getContext(), latitude,
                            longitude,
                            address,
                            pondInfoBody.getData().getFishingGroundLat(),
                            pondInfoBody.getData().getFishingGroundLon(),
                            pondInfoBody.getData().getFishingGroundLocation()
                    );
                } else {
                    showToast("尚未安装百度地图");
                    intentBrowser("http://map.baidu.com/zt/client/index/");
                }
                break;

        }
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; the chooser is left to the system.
     */
    private void intentBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri
                .parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }


    /**
     * Frequency factor of the sine and cosine correction terms shared by both conversion methods.
     */
    public static double x_pi = 52.35987755982988;

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     */
    public static double[] bd09_To_Gcj02(double bd_lat, double bd_lon) {
        // Removes the fixed BD-09 offset (0.0065 lng, 0.006 lat), then corrects radius and angle
        // in polar form; e.g. input (0.006, 0.0065) gives x = y = 0, so z = 0 and the result is
        // (0, 0).
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        // Order is latitude first, then longitude, which callers rely on when indexing [0] and
        // [1].
        return new double[]{gg_lat, gg_lng};
    }


    /**
     * BD09 坐标转高德坐标
     */
    public static LatLng BD09ToGCJ02(LatLng point) {
        // Same math as bd09_To_Gcj02, but takes and returns a LatLng instead of an array.
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    @OnClick({R.id.tv_call, R.id.tv_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                // The toast covers both a reply not yet loaded and an empty phone field.
                if (pondInfoBody == null || pondInfoBody.getData() == null || Null.isNull(pondInfoBody.getData().getFishingGroundPhone())) {
                    showToast("电话号未配置");
                    return;
                }
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + pondInfoBody.getData().getFishingGroundPhone());
                intent.setData(data);
                startActivity(intent);
                break;

            case R.id.tv_navi:
                // The dialog's buttons report back through onClick(int id).
                dialogNavi.show(getFragmentManager(), "");
                break;
        }
    }
}
