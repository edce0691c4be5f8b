/*
 * Home screen fragment that shows a banner, the weather, a seven-day count strip, a pond list with
 * sort and filter controls, and a paged list of fish-release entries for one city. The city comes
 * from storage, from a Baidu location fix, or from the city picker, which is geocoded into
 * coordinates. Lifecycle hooks, taps and swipes call IndexApi and PostApi with this fragment as
 * callback. Every reply then arrives in onHttpSucceed, which picks branches by URL substring and
 * fills the adapters, or in onHttpFailure. Mutable fields such as page, city, cacheCity, latitude,
 * longitude, queryDate and the filter strings are shared by all these paths, and each filter
 * change resets page to 1.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPullFish;
import cn.veldelin.home.adapter.HeKengListAdapter;
import cn.veldelin.home.adapter.IndexAdapter;
import cn.veldelin.home.adapter.IndexBannerAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VeldeLinListBody;
import cn.veldelin.home.body.IndexBannerBean;
import cn.veldelin.home.body.PushFishInfoBody;
import cn.veldelin.home.body.SevenDaysBody;
import cn.veldelin.home.body.WeatherBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.mine.MineDrawNumNewAty;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.shop.ShopAty;
import cn.veldelin.home.utils.GetJsonDataUtil;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.ListHelper;
import cn.veldelin.home.widget.SevenDayView;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.android.view.BannerPager;
import com.android.view.MeasureListView;
import com.android.widget.Adapter;
import com.android.widget.SwipeRequestLayout;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseFgt, whose hooks drive this class: onPrepare, onRelive, onHttpRequest, the
 * permission callbacks and the HTTP callbacks.
 */
public class IndexFgt extends BaseFgt {

    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.tv_tl)
    TextView tvTl;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_dt)
    TextView tvDt;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_catesort)
    SuperTextView tvCatesort;
    @BindView(R.id.tv_sortway)
    SuperTextView tvSortway;
    @BindView(R.id.tv_pricesort)
    SuperTextView tvPricesort;
    @BindView(R.id.iv_ascdesc)
    ImageView ivAscdesc;
    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.tv_areasort)
    SuperTextView tvAreasort;
    @BindView(R.id.rv_backfish)
    MeasureListView rv_backfish;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.sevenView)
    SevenDayView sevenView;
    @BindView(R.id.srl)
    SwipeRequestLayout srl;
    private boolean isDownSort;
    private String backFishSort = "asc", noPutFishSort = "", putFishSort = "asc";
    /**
     * Holds the one active Baidu location client; startLocation stops any earlier client before
     * replacing it, and onDestroy stops it.
     */
    private LocationClient mLocationClient = null;

    private IndexApi indexApi;
    private PostApi postApi;

    /**
     * Filled from the getThemeId reply requested in onHttpRequest and passed to GuidanceAty on the
     * tv_zd tap, so it is still null if that reply has not arrived.
     */
    private String themeId;


    /**
     * Receives listPutFishHomePage data in onHttpSucceed.
     */
    private IndexAdapter indexAdapter;
    private IndexBannerAdapter bannerAdapter;

    /**
     * Backs rvIndex; in listHkInfo replies, page 1 replaces its data and later pages append.
     */
    private HeKengListAdapter heKengListAdapter;
    /**
     * Backs rv_backfish with the accumulated fish-release rows held in list.
     */
    private AdapterPullFish adapter;
    /**
     * The switch-city prompt, kept so that a newer location fix closes the previous prompt before
     * showing another.
     */
    private MaterialDialog materialDialog;


    Unbinder unbinder;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_index;
    }

    /**
     * Runs after the layout is bound: creates the API clients and adapters, wires the item, swipe
     * and day-picker listeners, and shows the stored city if there is one.
     */
    @Override
    protected void onPrepare() {
        super.onPrepare();
        postApi = new PostApi();
        indexApi = new IndexApi();
        indexAdapter = new IndexAdapter(getContext());
        bannerAdapter = new IndexBannerAdapter(getContext());
        rvIndex.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so this list scrolls as part of nsv instead of on its own.
        rvIndex.setNestedScrollingEnabled(false);
        heKengListAdapter = new HeKengListAdapter(getContext());
        rvIndex.setAdapter(heKengListAdapter);
        // Copies the tapped pond's fields into extras for FishPondAty; title and fishingGroundName
        // carry the same value.
        heKengListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("distance", heKengListAdapter.getData().get(position).getDistance());
            bundle.putString("putFishId", heKengListAdapter.getData().get(position).getPutFishId());
            bundle.putString("fishingGroundId", heKengListAdapter.getData().get(position).getFishingGroundId());
            bundle.putString("fishingGroundDynamic", heKengListAdapter.getData().get(position).getFishingGroundDynamic());
            bundle.putString("fishingGroundName", heKengListAdapter.getData().get(position).getFishingGroundName());
            bundle.putString("fishingGroundDynamicId", heKengListAdapter.getData().get(position).getFishingGroundDynamicId());
            bundle.putString("title", heKengListAdapter.getData().get(position).getFishingGroundName());
            startActivity(FishPondAty.class, bundle);
        });
        // Shows the stored city at once, before location or the network has answered.
        if (!TextUtils.isEmpty(DataStorage.with(getContext()).getString("city", "")))
            tvLocate.setText(DataStorage.with(getContext()).getString("city", ""));

        srl.setOnSwipeRefreshListener(new SwipeRequestLayout.OnSwipeRefreshListener() {
            @Override
            public void onSwipeRefresh() {
                // Pull-to-refresh goes back to page 1 and locates again without the switch prompt;
                // the location callback then requests the list with the fresh coordinates.
                page = 1;
                startLocation(false);
            }
        });
        srl.setOnSwipeLoadListener(new SwipeRequestLayout.OnSwipeLoadListener() {
            @Override
            public void onSwipeLoad() {
                // page is advanced before the request, and both HTTP callbacks step it back when a
                // listPutFishInfo20200813 request fails. A failed load-more therefore retries the
                // same page: at page 2, pulling up asks for 3, and a failure returns page to 2.
                page++;
                indexApi.listPutFishInfo20200813(cacheCity, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
            }
        });
        adapter = new AdapterPullFish(this);
        adapter.setOnItemClickListener(new Adapter.OnItemClickListener<PushFishInfoBody.DataBean>() {
            @Override
            public void onItemClick(View view, List<PushFishInfoBody.DataBean> list, int position) {
                Bundle bundle = new Bundle();
                // The ids are joined to an empty string, so a null id is sent as the text null
                // rather than as a null extra.
                bundle.putString("putFishId", "" + adapter.getItem(position).getPutFishId());
                bundle.putString("fishingGroundId", "" + adapter.getItem(position).getFishingGroundId());
                startActivity(PullFishDetailsAty.class, bundle);
            }
        });
        rv_backfish.setAdapter(adapter);
        sevenView.setSevenSelectListener(new SevenDayView.SevenSelectListener() {
            @Override
            public void onSelectBody(SevenDaysBody body, String date) {
                // Picking a day clears the category, sort and price filters, stores the day as
                // queryDate, and reloads page 1 under a loading dialog.
                pondCate = "";
                sortWay = "";
                fishPrice = "";
                backPrice = "";
                queryDate = date;
                page = 1;
                showLoadingDialog(LoadingMode.DIALOG);
                indexApi.listPutFishInfo20200813(cacheCity, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
            }
        });
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Re-reads the stored city, which onActivityResult or a location fix may have changed
        // since the last call.
        cacheCity = DataStorage.with(getContext()).getString("city", "");
        if (!TextUtils.isEmpty(cacheCity))
            tvLocate.setText(cacheCity);
        showLoadingDialog(LoadingMode.DIALOG);
        // Reloads the banner, weather and first list page for the stored city each time this hook
        // runs.
        indexApi.banner("", "1", this);
        indexApi.INDEX_WEATHER(cacheCity, this);
        page = 1;
        indexApi.listPutFishInfo20200813(cacheCity, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
        // A fresh location fix with the switch prompt is taken here only when the stored
        // isLauncher flag is true.
        if (DataStorage.with(getContext().getApplicationContext()).getBoolean("isLauncher", false))
            startLocation(true);
    }

    @OnClick({R.id.et_search, R.id.iv_ascdesc, R.id.tv_jq, R.id.tv_dt, R.id.tv_video, R.id.tv_hy, R.id.tv_lb, R.id.tv_zd, R.id.tv_locate, R.id.tv_catesort, R.id.tv_sortway, R.id.tv_pricesort, R.id.tv_areasort, R.id.tv_tl, R.id.tv_sc, R.id.tv_rank, R.id.tv_fy, R.id.ll_weather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zd:
                Bundle bundle = new Bundle();
                bundle.putString("id", themeId);
                bundle.putString("title", "求指导");
                startActivity(GuidanceAty.class, bundle);
                break;
            case R.id.tv_lb:
                startActivity(HeKengListAty.class);
                break;
            case R.id.tv_jq:
                startActivity(SkillAty.class);
                break;
            case R.id.tv_dt:
                startActivity(TrendsAty.class);
                break;
            case R.id.tv_sc:
                startActivity(ShopAty.class);
                break;
            case R.id.tv_rank:
                startActivity(RankAty.class);
                break;
            case R.id.tv_tl:
                startActivity(TlAty.class);
                break;
            case R.id.tv_locate:
                // The picked city is applied in onActivityResult.
                startActivityForResult(SelectCityAty.class, null, Constants.SELECT_CITY_CODE);
                break;
            case R.id.tv_fy:
                startActivity(PullFishAty.class);
                break;
            case R.id.tv_hy:
                startActivity(BackFishAty.class);
                break;
            case R.id.tv_video:
                // The video entry needs a login; without one, the login screen opens and the
                // handler returns.
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                Bundle b = new Bundle();
                b.putInt("position",1);
                startActivity(MineDrawNumNewAty.class,b);
                break;
            case R.id.et_search:
                startActivity(SearchAty.class);
                break;
            case R.id.tv_areasort:
                // Asks for the areas of the current city; the reply comes back to onHttpSucceed
                // because this fragment is the callback.
                indexApi.indexAreaList(city, this);
                break;
            case R.id.tv_catesort:
                // Choosing a category resets the other two sort labels and every amount filter.
                // Position 0 means all and sends an empty pondCate; any other position is sent as
                // its index, so the third item sends "2".
                new MaterialDialog.Builder(getContext())
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback((dialog, itemView, position, seq) -> {
                            tvCatesort.setCenterString(seq);
                            tvSortway.setCenterString("距离最近");
                            tvPricesort.setCenterString("按价格");
                            sortPrice = "";
                            backFishAmount = "";
                            noPutFishAmount = "";
                            putFishAmount = "";
                            sortWay = "";
                            if (position == 0)
                                pondCate = "";
                            else
                                pondCate = position + "";
                            page = 1;
                            indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, "" + page, latitude + "", longitude + "", putFishAmount, IndexFgt.this);
                        }).show();
                break;
            case R.id.tv_sortway:

                // Distance sort: clears the price and category filters, sets sortWay to "1", and
                // resets the other labels.
                sortPrice = "";
                backFishAmount = "";
                noPutFishAmount = "";
                putFishAmount = "";
                pondCate = "";
                sortWay = "1";
                tvPricesort.setCenterString("按价格");
                tvCatesort.setCenterString("类型");
                page = 1;
                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, "" + page, latitude + "", longitude + "", putFishAmount, IndexFgt.this);
                break;
            case R.id.tv_pricesort:
                // Choosing a price sort always starts descending and puts "desc" into exactly one
                // amount field by position: 0 sets putFishAmount, 1 sets noPutFishAmount, any
                // other sets backFishAmount. For example, position 1 gives noPutFishAmount =
                // "desc" with the other two empty.
                new MaterialDialog.Builder(getContext())
                        .items(getResources().getStringArray(R.array.sortprice))
                        .itemsCallback((dialog, itemView, position, seq) -> {
                            tvPricesort.setCenterString(seq);
                            tvSortway.setCenterString("距离最近");
                            tvCatesort.setCenterString("类型");
                            pondCate = "";
                            sortWay = "";
                            sortPrice = "desc";
                            ivAscdesc.setImageResource(R.mipmap.ic_downsort);
                            if (position == 0) {
                                putFishAmount = sortPrice;
                                noPutFishAmount = "";
                                backFishAmount = "";
                            } else if (position == 1) {
                                putFishAmount = "";
                                noPutFishAmount = sortPrice;
                                backFishAmount = "";
                            } else {
                                putFishAmount = "";
                                noPutFishAmount = "";
                                backFishAmount = sortPrice;
                            }
                            page = 1;
                            indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, "" + page, latitude + "", longitude + "", putFishAmount, IndexFgt.this);
                        }).show();
                break;
            case R.id.iv_ascdesc:
                // Flips the direction; an empty sortPrice counts as ascending, so the first tap
                // gives "desc".
                if (sortPrice.equals("desc")) {
                    sortPrice = "asc";
                    ivAscdesc.setImageResource(R.mipmap.ic_upsort);
                } else {
                    sortPrice = "desc";
                    ivAscdesc.setImageResource(R.mipmap.ic_downsort);
                }
                // Only the amount field that is already non-empty takes the new direction, so the
                // chosen price column stays and only its order changes. If no price sort was
                // picked, just sortPrice and the icon change.
                if (!TextUtils.isEmpty(putFishAmount))
                    putFishAmount = sortPrice;
                if (!TextUtils.isEmpty(noPutFishAmount))
                    noPutFishAmount = sortPrice;
                if (!TextUtils.isEmpty(backFishAmount))
                    backFishAmount = sortPrice;
                page = 1;
                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, "" + page, latitude + "", longitude + "", putFishAmount, IndexFgt.this);
                break;
            case R.id.ll_weather:
                startActivity(WeatherAty.class);
                break;
        }
    }

    /**
     * Filter and paging state shared by the click handlers, the location callback and the HTTP
     * callbacks.
     */
    private String area = "";
    private String orderByType = "1";
    private String priceSort = "", sortCate = "";
    /**
     * 1-based page number. onHttpSucceed treats 1 as replace and any higher page as append.
     */
    private int page = 1;
    /**
     * sortWay starts at "1", the same value the distance-sort tap sets.
     */
    private String sortPrice = "", backFishAmount = "", noPutFishAmount = "", putFishAmount = "", pondCate = "", sortWay = "1";
    /**
     * queryDate holds the day chosen in sevenView; it is cleared on a city pick and on each
     * location fix that loads a city.
     */
    private String fishPrice = "", backPrice = "", queryDate = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK && data != null) {
            queryDate = "";
            // The old day strip is removed; the getCountInSevenDays reply refills it.
            sevenView.removeAllViews();
            Log.i("RRL", "--> onActivityResult city:" + data.getStringExtra("city"));
            tvAreasort.setCenterString("区域");
            area = "";
            city = data.getStringExtra("city");
            // Stored so that later onRelive calls and the weather request below read the new city.
            DataStorage.with(HKApplication.app).put("city", city);
            GeoCoder mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    // For these three region names, fixed coordinates replace the geocoded point
                    // before it is used.
                    if (city.contains("香港")) {
                        geoCodeResult.setLocation(new LatLng(22.279139, 114.173189));
                    }
                    if (city.contains("澳门")) {
                        geoCodeResult.setLocation(new LatLng(22.144427, 113.576023));
                    }
                    if (city.contains("台湾")) {
                        geoCodeResult.setLocation(new LatLng(24.103568, 121.139902));
                    }
                    // If no point came back, latitude and longitude keep their previous values and
                    // the requests still go out with them.
                    if (geoCodeResult.getLocation() != null) {
                        latitude = geoCodeResult.getLocation().latitude;
                        longitude = geoCodeResult.getLocation().longitude;

                        DataStorage.with(HKApplication.app).put("lat", geoCodeResult.getLocation().latitude + "");
                        DataStorage.with(HKApplication.app).put("lng", geoCodeResult.getLocation().longitude + "");
                    }
                    // page is reset here, inside the callback, so the list request below always
                    // asks for the first page.
                    page = 1;
                    //获取城市七天数量
                    indexApi.getCountInSevenDays(city, "1", IndexFgt.this);
                    indexApi.listPutFishInfo20200813(city, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
                    // The GeoCoder is released after its single answer.
                    mSearch.destroy();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
            mSearch.geocode(new GeoCodeOption().address(data.getStringExtra("city")).city(data.getStringExtra("city")));
            tvLocate.setText(data.getStringExtra("city"));
            // Reads back the city just stored, so it matches the picked name.
            indexApi.INDEX_WEATHER(DataStorage.with(getContext()).getString("city", ""), this);
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        checkRunTimePermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        indexApi.banner("", "1", this);
        postApi.guidanceId(this);
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] explainsSelfDenied) {
        super.onRequestPermissionsSucceed(requestCode, permissions, explainsSelfDenied);
        // Locates with the switch prompt enabled, so a fix in a different city from the stored one
        // asks the user.
        startLocation(true);
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] refusedRequestPermission) {
        super.onRequestPermissionsFailed(requestCode, permissions, refusedRequestPermission);
        showToast("您已拒绝权限，不能正常使用APP");
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // An empty body stops the spinners and dismisses the loading dialog, then returns here.
        if (TextUtils.isEmpty(response.body())) {
            if (srl != null) {
                srl.setRefreshing(false);
                srl.setLoading(false);
            }
            dismissLoadingDialog();
            return;
        }
        // The envelope is parsed first so that its code and data fields can be read before any
        // typed parse.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/banner/queryJumpWay")) {
                IndexBannerBean feedsBody = gson.fromJson(response.body(), IndexBannerBean.class);
                if (feedsBody == null)
                    bannerAdapter.setItems(null);
                else
                    bannerAdapter.setItems(feedsBody.getData());
                if (banner != null && bannerAdapter != null) {
                    banner.setAdapter(bannerAdapter);
                    banner.setOnPageClickListener((position) -> {
                        // The pager's page index is shifted by one before lookup, so page 0 reads
                        // adapter item 1. A jumpWay of "1" opens goods, "2" a web page and "3" a
                        // post; any other value does nothing.
                        int pos = position + 1;
                        if (bannerAdapter.getItem(pos).getJumpWay().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", bannerAdapter.getItem(pos).getSourceId() + "");
                            startActivity(GoodsDetailsAty.class, bundle);
                        } else if (bannerAdapter.getItem(pos).getJumpWay().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "网页");
                            bundle.putString("url", bannerAdapter.getItem(pos).getOuterChainAddr());
                            startActivity(WebAty.class, bundle);
                        } else if (bannerAdapter.getItem(pos).getJumpWay().equals("3")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("postsId", bannerAdapter.getItem(pos).getSourceId() + "");
                            startActivity(PostDetailsAty.class, bundle);
                        }
                    });
                }

            }
            if (response.url().contains("weatherInfoHomePage")) {
                WeatherBody weatherBody = gson.fromJson(response.body(), WeatherBody.class);
                if (weatherBody == null)
                    return;
                if (tvWeather != null && weatherBody != null && weatherBody.getData().getIndexTitle() != null) {
                    tvWeather.setText(weatherBody.getData().getIndexTitle() + "-" + weatherBody.getData().getWeather() + " " + weatherBody.getData().getTemperature() + "℃");
                    ImageLoader.show(getContext(), weatherBody.getData().getWeatherPic(), ivWeather);
                }
            }
            if (response.url().contains("DistrictSelect")) {
                // Builds the area menu with "全部" first, then each record's district, and removes
                // duplicates through ListHelper.
                List list = JsonParser.parseJSONArray(body.getData());
                List list1 = new ArrayList<>();
                list1.add("全部");
                for (int i = 0; i < list.size(); i++) {
                    list1.add(((Map) list.get(i)).get("district"));
                }
                ListHelper.removeDuplicate(list1);
                new MaterialDialog.Builder(getContext())
                        .items(list1)
                        .itemsCallback((dialog, itemView, position, seq) -> {
                            tvAreasort.setCenterString(seq);
                            String s = (String) list1.get(position);
                            // Picking "全部" clears area; any other entry sets area to that
                            // district. Page 1 then reloads.
                            area = seq.equals("全部") ? "" : s;
                            page = 1;
                            indexApi.listPutFishInfo20200813(city, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
                        }).show();
            }
            if (response.url().contains("/appApi/communityCircle/getThemeId")) {
                // Stores the theme id later passed to the guidance screen.
                themeId = (String) JsonParser.parseJSONObject(body.getData()).get("themeId");
            }


            if (response.url().contains("listPutFishHomePage")) {
                // The home list updates only when the request carried a priceType parameter; the
                // zero-distance scroll runs either way.
                if (response.requestParams().getStringParams().get("priceType") != null) {
                    PushFishInfoBody feedsBody = gson.fromJson(response.body(), PushFishInfoBody.class);
                    indexAdapter.setNewData(feedsBody.getData());
                }
                nsv.smoothScrollBy(0, 0);
            }
            if (response.url().contains("/appApi/hkList/listHkInfo")) {//黑坑信息
                VeldeLinListBody feedsBean = gson.fromJson(response.body(), VeldeLinListBody.class);
                // Page 1 replaces the pond list and later pages append to it.
                if (page == 1)
                    heKengListAdapter.setNewData(feedsBean.getData());
                else
                    heKengListAdapter.addData(feedsBean.getData());
            }
            if (response.url().contains("listPutFishInfo20200813")) {//放鱼信息
                PushFishInfoBody feedsBean = gson.fromJson(response.body(), PushFishInfoBody.class);
                // Page 1 replaces list with the new rows. Later pages append to it, but the append
                // is skipped while list is still null, and the adapter is then given the whole
                // list.
                if (page == 1)
                    list = feedsBean.getData();
                else {
                    if (list != null)
                        list.addAll(feedsBean.getData());
                }
                adapter.setItems(list);
            }
            if (response.url().contains("getCountInSevenDays")) {
                // Converts the data array into SevenDaysBody items and hands them to the day
                // strip, if the view is still bound.
                List<SevenDaysBody> sevenDaysList = GetJsonDataUtil.toArrayList(body.getData(), SevenDaysBody.class);
                if (sevenView != null) {
                    sevenView.initData(sevenDaysList);
                }
            }
        } else {
            if (body != null)
                body.getMsg();
            // On a non-zero code, a failed list page is stepped back so the next load-more asks
            // for it again; for example, page 3 failing returns page to 2.
            if (response.url().contains("listPutFishInfo20200813") && page > 1)
                page--;
        }
        if (srl != null) {
            srl.setRefreshing(false);
            srl.setLoading(false);
        }
        dismissLoadingDialog();
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (response.url().contains("listPutFishInfo20200813") && page > 1)
            page--;
        if (srl != null) {
            srl.setRefreshing(false);
            srl.setLoading(false);
        }
        dismissExceptionDialog();
        dismissLoadingDialog();
    }


    /**
     * City last read from storage; each location fix is compared with it to decide whether to
     * prompt.
     */
    private String cacheCity;
    /**
     * Coordinates sent with every list request; they stay 0.0 until a fix or a geocode sets them.
     */
    private double latitude;
    private double longitude;
    /**
     * City from the latest fix, picker or cancelled prompt; the category, price and area requests
     * use it.
     */
    private String city;
    /**
     * Fish-release rows accumulated across pages and handed to adapter.
     */
    private List<PushFishInfoBody.DataBean> list;

    /**
     * Starts a new Baidu location client. The first non-null fix updates the coordinates, may
     * prompt to switch city when isSwitchLocation is true, reloads weather, seven-day counts and
     * the list, and then stops the client.
     */
    private void startLocation(boolean isSwitchLocation) {
        if (mLocationClient != null)
            mLocationClient.stop();
        mLocationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);

        //可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);


        //可选，设置是否开启可以模拟位置过滤，默认关闭，建议开启。
        //Android 6.0以上需要动态申请权限 Manifest.permission.ACCESS_MOCK_LOCATION
        option.setEnableSimulateGps(false);
        // Options are applied before the listener is registered and before start is called at the
        // end of this method.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }

                latitude = location.getLatitude();    //获取纬度信息
                longitude = location.getLongitude();    //获取经度信息
                city = location.getCity();
                // Read fresh from storage on every fix because the picker or an earlier fix may
                // have changed it.
                cacheCity = DataStorage.with(HKApplication.app).getString("city", "");
                Log.i("RRL", "->latitude:" + latitude + ",longitude:" + longitude + ",isSwitchLocation：" + isSwitchLocation + ",city = " + city + ",cacheCity = " + cacheCity);

                //是否是重新定位
                if (isSwitchLocation && location != null && location.getCity() != null && !Null.isNull(cacheCity) && !cacheCity.equals(location.getCity())) {
                    // The prompt appears only when switching is enabled, a city is stored and the
                    // fix names a different city; any earlier prompt is closed first so only one
                    // is on screen.
                    if (materialDialog != null) {
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                    Log.i("RRL", "->地址和定位地址不一样");
                    if (getContext() != null)
                        materialDialog = new MaterialDialog.Builder(getContext())
                                .content("是否切回当前城市")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive((dialog, which) -> {
                                    // Confirming stores the fix as the current location, then
                                    // reloads weather, seven-day counts and the list for the new
                                    // city using the current page.
                                    dialog.dismiss();
                                    // 定位到当前城市
                                    tvLocate.setText(location.getCity());
                                    DataStorage.with(HKApplication.app).put("lat", latitude + "");//纬度
                                    DataStorage.with(HKApplication.app).put("lng", longitude + "");//经度
                                    DataStorage.with(HKApplication.app).put("city", location.getCity());//城市名称
                                    DataStorage.with(HKApplication.app).put("province", location.getProvince() + "");
                                    DataStorage.with(HKApplication.app).put("cityCode", location.getCityCode() + "");
                                    DataStorage.with(HKApplication.app).put("locate", location.getCity() + "-" + location.getDistrict());
                                    DataStorage.with(HKApplication.app).put("address", location.getAddrStr());

                                    // 刷新天气：
                                    indexApi.INDEX_WEATHER(DataStorage.with(getContext()).getString("city", ""), IndexFgt.this);

                                    // 在七天内的数据，刷新请求
                                    indexApi.getCountInSevenDays(city, "1", IndexFgt.this);

                                    // 根据城市刷新，放鱼列表
                                    indexApi.listPutFishInfo20200813(city, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
                                })
                                .onNegative((dialog, which) -> {
                                    dialog.dismiss();
                                    // Cancelling points city back at the stored city so later
                                    // filter requests keep using it.
                                    city = cacheCity;
                                })
                                .show();
                }

                //显示定位城市
                if (Null.isNull(cacheCity)) {
                    // With no stored city, the fix is adopted and stored without asking.
                    cacheCity = location.getCity();
                    if (tvLocate != null)
                        tvLocate.setText(location.getCity());
                    DataStorage.with(HKApplication.app).put("lat", latitude + "");//纬度
                    DataStorage.with(HKApplication.app).put("lng", longitude + "");//经度
                    DataStorage.with(HKApplication.app).put("city", location.getCity());//城市名称
                    DataStorage.with(HKApplication.app).put("province", location.getProvince() + "");
                    DataStorage.with(HKApplication.app).put("cityCode", location.getCityCode() + "");
                    DataStorage.with(HKApplication.app).put("locate", location.getCity() + "-" + location.getDistrict());
                    DataStorage.with(HKApplication.app).put("address", location.getAddrStr());
                }


                if (!Null.isNull(cacheCity) && cacheCity.equals(location.getCity())) {
                    // When the fix is in the stored city, only the stored coordinates are
                    // refreshed.
                    DataStorage.with(HKApplication.app).put("lat", latitude + "");//纬度
                    DataStorage.with(HKApplication.app).put("lng", longitude + "");//经度
                }
                // Runs for any stored or newly adopted city, so after a mismatch the stored city
                // is loaded here while the prompt waits; confirming the prompt then loads the new
                // one.
                if (!TextUtils.isEmpty(cacheCity)) {
                    // 刷新天气：
                    indexApi.INDEX_WEATHER(cacheCity, IndexFgt.this);

                    //获取城市七天
                    if (sevenView != null) {
                        sevenView.clear();
                    }

                    indexApi.getCountInSevenDays(cacheCity, "1", IndexFgt.this);

                    //首页列表请求
                    queryDate = "";
                    // Uses the current page rather than 1; queryDate was cleared just above.
                    indexApi.listPutFishInfo20200813(cacheCity, page + "", "", pondCate, "", "", "", latitude + "", longitude + "", queryDate, IndexFgt.this);
                }
                // The 1000 ms scan span would keep delivering fixes, but stopping here means each
                // startLocation call handles a single fix.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stops the location client so no further fixes arrive after the fragment is destroyed.
        if (mLocationClient != null)
            mLocationClient.stop();
        super.onDestroy();
    }


}
