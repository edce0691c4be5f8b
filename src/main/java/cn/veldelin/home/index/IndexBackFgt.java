/*
 * Drives a home screen that shows banners, weather, a guidance theme id and a paged list of
 * fishing-ground entries, all fetched through IndexApi and PostApi with the fragment itself passed
 * as the reply listener. Replies arrive in onHttpSucceed or onHttpFailure, which tell them apart
 * by URL substring and update adapters, views and the paging counter. The filter and sort choices
 * live in string fields (area, pondCate, sortWay, sortPrice, the three amount fields, page), and
 * every list request rereads them all, so each UI handler first rewrites these fields and then
 * reissues the request. City and coordinates come from two paths: startLocation takes one location
 * fix and may ask the user to switch back to the located city, and onActivityResult geocodes a
 * city picked by hand before reloading. Both paths persist city and coordinates in DataStorage,
 * which onPrepare and onRelive read back.
 */
package cn.veldelin.home.index;

import android.Manifest;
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
import cn.veldelin.home.body.WeatherBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.mine.MineDrawNumNewAty;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.shop.ShopAty;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.ListHelper;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.android.view.BannerPager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every request is issued with this fragment as its listener, so the URL checks in onHttpSucceed
 * are the only thing that routes each reply to its handling code.
 */
public class IndexBackFgt extends BaseFgt {

    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_tl)
    TextView tvTl;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_dt)
    TextView tvDt;
    @BindView(R.id.tv_areasort)
    SuperTextView tvAreasort;
    @BindView(R.id.tv_catesort)
    SuperTextView tvCatesort;
    @BindView(R.id.tv_sortway)
    SuperTextView tvSortway;
    @BindView(R.id.tv_pricesort)
    SuperTextView tvPricesort;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    private IndexApi indexApi;
    @BindView(R.id.iv_ascdesc)
    ImageView ivAscdesc;
    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.srl)
    SwipeRequestLayout srl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    private MaterialDialog materialDialog;

    private IndexAdapter indexAdapter;
    private IndexBannerAdapter bannerAdapter;
    private HeKengListAdapter heKengListAdapter;

    private boolean isDownSort;
    private String backFishSort = "asc";
    private String noPutFishSort = "";
    private String putFishSort = "asc";
    private LocationClient mLocationClient = null;
    /**
     * District filter sent with list requests; "" means all districts. It is set from the district
     * dialog and cleared whenever a new city is picked.
     */
    private String area = "";
    private String orderByType = "1";
    private String priceSort = "";
    private String sortCate = "";
    /**
     * One-based page number shared by refresh, load-more and the reply handler. Every filter
     * change resets it to 1, load-more raises it, and a failed list reply with page > 1 lowers it
     * again.
     */
    private int page = 1;

    /**
     * Coordinates sent as text with each list request. They stay at the double default until a
     * location fix or geocode sets them, so an early request sends "0.0".
     */
    private double latitude;
    private double longitude;
    /**
     * City used by most list requests. It is set by a location fix or by a hand-picked city and is
     * null until one of these happens.
     */
    private String city;
    /**
     * Current price direction: "asc", "desc" or "" for none. Each of the three amount fields below
     * is either "" or a copy of this value, and the price dialog leaves only one of them
     * non-empty.
     */
    private String sortPrice = "";
    private String backFishAmount = "";
    private String noPutFishAmount = "";
    private String putFishAmount = "";
    /**
     * Pond category filter: "" for all, or else the chosen dialog index as text, so the third item
     * (which 2) sends "2".
     */
    private String pondCate = "";
    /**
     * "1" requests distance ordering. The category and price dialogs clear it to "", and the
     * distance sort button sets it back to "1".
     */
    private String sortWay = "1";

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_index_back;
    }

    private PostApi postApi;

    Unbinder unbinder;
    /**
     * City that was stored in DataStorage when the latest location fix arrived; it is compared
     * with the located city to decide whether to prompt.
     */
    private String cacheCity;
    /**
     * Filled from the getThemeId reply and passed to GuidanceAty; it stays null if that reply has
     * not arrived yet.
     */
    private String themeId;

    @Override
    protected void onPrepare() {
        // Creates the two API helpers and the adapters, then wires up the list and the swipe
        // listeners; the list itself is filled later by replies.
        super.onPrepare();

        postApi = new PostApi();

        indexApi = new IndexApi();

        indexAdapter = new IndexAdapter(getContext());
        bannerAdapter = new IndexBannerAdapter(getContext());

        rvIndex.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // NestedScrollView rather than on its own.
        rvIndex.setNestedScrollingEnabled(false);
        heKengListAdapter = new HeKengListAdapter(getContext());
        rvIndex.setAdapter(heKengListAdapter);
        // A tap copies the tapped entry's identifiers and texts into a Bundle for FishPondAty, and
        // the ground name is also sent as the page title.
        heKengListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("distance", heKengListAdapter.getData().get(position).getDistance());
                bundle.putString("putFishId", heKengListAdapter.getData().get(position).getPutFishId());
                bundle.putString("fishingGroundId", heKengListAdapter.getData().get(position).getFishingGroundId());
                bundle.putString("fishingGroundDynamic", heKengListAdapter.getData().get(position).getFishingGroundDynamic());
                bundle.putString("fishingGroundName", heKengListAdapter.getData().get(position).getFishingGroundName());
                bundle.putString("fishingGroundDynamicId", heKengListAdapter.getData().get(position).getFishingGroundDynamicId());
                bundle.putString("title", heKengListAdapter.getData().get(position).getFishingGroundName());
                startActivity(FishPondAty.class, bundle);
            }
        });
        // Shows the last stored city at once, before any location fix or reply arrives.
        if (!TextUtils.isEmpty(DataStorage.with(getContext()).getString("city", ""))) {
            tvLocate.setText(DataStorage.with(getContext()).getString("city", ""));
        }

        srl.setOnSwipeRefreshListener(new SwipeRequestLayout.OnSwipeRefreshListener() {
            @Override
            public void onSwipeRefresh() {
                // Refresh goes back to page 1 and takes a new location fix. Passing false skips
                // the switch-city prompt, and the fix callback then sends the list request.
                page = 1;
                Log.i("RRL", "->SwipeRefreshListener");
                startLocation(false);
            }
        });
        srl.setOnSwipeLoadListener(new SwipeRequestLayout.OnSwipeLoadListener() {
            @Override
            public void onSwipeLoad() {
                // Load-more raises the page before the fix, so the reply handler appends rather
                // than replaces. On failure the page is lowered again.
                page++;
                startLocation(false);
            }
        });
    }


    @Override
    public void onRelive() {
        super.onRelive();

        // The stored city is reread here rather than taken from the city field, so this reload
        // follows what DataStorage holds.
        String string = DataStorage.with(getContext()).getString("city", "");

        if (!TextUtils.isEmpty(string)) {
            tvLocate.setText(string);
        }
        indexApi.banner("", "1", this);
        indexApi.INDEX_WEATHER(string, this);


        page = 1;
        // Always asks for page 1, so coming back to the screen replaces any pages that were loaded
        // before.
        indexApi.VELDELIN_LIST(backFishAmount, string, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, this);

        // A fresh fix with the switch-city prompt runs only when the stored isLauncher flag is
        // true.
        if (DataStorage.with(getContext().getApplicationContext()).getBoolean("isLauncher", false)) {
            startLocation(true);
        }

    }

    @OnClick({R.id.et_search, R.id.tv_lb, R.id.tv_hy, R.id.iv_ascdesc, R.id.tv_sc, R.id.tv_pricesort, R.id.tv_zd, R.id.tv_video, R.id.tv_tl, R.id.tv_jq, R.id.tv_rank, R.id.ll_weather, R.id.tv_dt, R.id.tv_areasort, R.id.tv_locate, R.id.tv_catesort, R.id.tv_sortway, R.id.tv_fy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_locate:
                // onActivityResult does not check this request code.
                startActivityForResult(SelectCityAty.class, null, Constants.SELECT_CITY_CODE);
                break;
            case R.id.et_search:
                startActivity(SearchAty.class);
                break;
            case R.id.ll_weather:
                startActivity(WeatherAty.class);
                break;
            case R.id.tv_video:
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                startActivity(MineDrawNumNewAty.class, bundle);
                break;
            case R.id.tv_lb:
                startActivity(HeKengListAty.class);
                break;
            case R.id.tv_hy:
                startActivity(BackFishAty.class);
                break;
            case R.id.tv_sc:
                startActivity(ShopAty.class);
                break;
            case R.id.tv_zd:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", themeId);
                bundle1.putString("title", "求指导");
                startActivity(GuidanceAty.class, bundle1);
                break;
            case R.id.tv_tl:
                startActivity(TlAty.class);
                break;
            case R.id.tv_jq:
                startActivity(SkillAty.class);
                break;
            case R.id.tv_rank:
                startActivity(RankAty.class);
                break;
            case R.id.tv_dt:
                startActivity(TrendsAty.class);
                break;
            case R.id.tv_fy:
                startActivity(PullFishAty.class);
                break;
            case R.id.iv_ascdesc:
                // Toggles the direction: "desc" becomes "asc", and anything else, including "",
                // becomes "desc", so the first tap always yields "desc".
                if (sortPrice.equals("desc")) {
                    sortPrice = "asc";

                    ivAscdesc.setImageResource(R.mipmap.ic_upsort);
                } else {
                    sortPrice = "desc";
                    ivAscdesc.setImageResource(R.mipmap.ic_downsort);
                }
                // Only an amount field that is already active takes the new direction, so the
                // chosen price kind is kept. If none is active, the request goes out with all
                // three empty and only the icon changes.
                if (!TextUtils.isEmpty(putFishAmount)) {
                    putFishAmount = sortPrice;
                }
                if (!TextUtils.isEmpty(noPutFishAmount)) {
                    noPutFishAmount = sortPrice;
                }
                if (!TextUtils.isEmpty(backFishAmount)) {
                    backFishAmount = sortPrice;
                }
                page = 1;
                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, this);
                break;
            case R.id.tv_areasort:
                // Asks for the districts of the displayed city; the dialog that sets area is built
                // when that reply arrives in onHttpSucceed.
                indexApi.indexAreaList(tvLocate.getText().toString(), this);
                break;
            case R.id.tv_catesort:
                // Choosing a category clears price sorting and distance ordering, resets their
                // labels, and reloads page 1.
                new MaterialDialog.Builder(getContext())
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                tvCatesort.setCenterString(text);
                                tvSortway.setCenterString("距离最近");
                                tvPricesort.setCenterString("按价格");

                                sortPrice = "";
                                backFishAmount = "";
                                noPutFishAmount = "";
                                putFishAmount = "";
                                sortWay = "";
                                // Item 0 means all categories, which is sent as ""; any other
                                // index is sent as its own number.
                                if (which == 0) {
                                    pondCate = "";
                                } else {
                                    pondCate = which + "";
                                }
                                page = 1;
                                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                            }
                        })
                        .show();
                break;
            case R.id.tv_sortway:
                // Distance ordering clears the category and all price sorting, then reloads page 1
                // with sortWay "1".
                sortPrice = "";
                backFishAmount = "";
                noPutFishAmount = "";
                putFishAmount = "";
                pondCate = "";
                sortWay = "1";
                tvPricesort.setCenterString("按价格");
                tvCatesort.setCenterString("类型");

                page = 1;
                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                break;
            case R.id.tv_pricesort:
                // Choosing a price kind clears the category and distance ordering, forces the
                // direction to "desc" with the matching icon, and sets only one amount field.
                new MaterialDialog.Builder(getContext())
                        .items(getResources().getStringArray(R.array.sortprice))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                tvPricesort.setCenterString(text);
                                tvSortway.setCenterString("距离最近");
                                tvCatesort.setCenterString("类型");

                                pondCate = "";
                                sortWay = "";
                                sortPrice = "desc";
                                ivAscdesc.setImageResource(R.mipmap.ic_downsort);
                                // Item 0 goes to putFishAmount, item 1 to noPutFishAmount, and any
                                // later item to backFishAmount; for example, item 1 sends
                                // noPutFishAmount "desc" and the other two as "".
                                if (which == 0) {
                                    putFishAmount = sortPrice;
                                    noPutFishAmount = "";
                                    backFishAmount = "";
                                } else if (which == 1) {
                                    putFishAmount = "";
                                    noPutFishAmount = sortPrice;
                                    backFishAmount = "";
                                } else {
                                    putFishAmount = "";
                                    noPutFishAmount = "";
                                    backFishAmount = sortPrice;
                                }
                                page = 1;
                                indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for an OK result that carries data. The district filter is reset because
        // districts belong to the old city, and the new city is stored before geocoding starts.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Log.i("RRL", "--> onActivityResult city:" + data.getStringExtra("city"));
            tvAreasort.setCenterString("区域");
            area = "";
            city = data.getStringExtra("city");
            DataStorage.with(HKApplication.app).put("city", city);

            GeoCoder geoCoder = GeoCoder.newInstance();
            // Geocoding runs asynchronously, so the list request is sent from this callback once
            // coordinates are known, while the weather request below goes out at once.
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // For three fixed region names the geocode result is given hard-coded
                    // coordinates before they are read.
                    if (city.contains("香港")) {
                        result.setLocation(new LatLng(22.279139, 114.173189));
                    }
                    if (city.contains("澳门")) {
                        result.setLocation(new LatLng(22.144427, 113.576023));
                    }
                    if (city.contains("台湾")) {
                        result.setLocation(new LatLng(24.103568, 121.139902));
                    }
                    // A city the geocoder cannot find keeps the last coordinates.
                    if (result.getLocation() != null) {
                    latitude = result.getLocation().latitude;
                    longitude = result.getLocation().longitude;
                    DataStorage.with(HKApplication.app).put("lat", result.getLocation().latitude + "");
                    DataStorage.with(HKApplication.app).put("lng", result.getLocation().longitude + "");
                    }
                    // The list reload happens whether or not geocoding found a location; without a
                    // location it uses the previous coordinates.
                    page = 1;
                    indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                    // A new geocoder is created for each selection and released here after its
                    // single use.
                    geoCoder.destroy();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });

            // The picked name is passed both as address and as city for the lookup.
            geoCoder.geocode(new GeoCodeOption().address(data.getStringExtra("city")).city(data.getStringExtra("city")));

            tvLocate.setText(data.getStringExtra("city"));

            // The city was just written to DataStorage above, so this weather request uses the new
            // city.
            indexApi.INDEX_WEATHER(DataStorage.with(getContext()).getString("city", ""), this);
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // Asks for location and storage permissions; when they are granted,
        // onRequestPermissionsSucceed starts a fix.
        checkRunTimePermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        indexApi.banner("", "1", this);
        // Fetches the theme id that the guidance entry later passes to GuidanceAty.
        postApi.guidanceId(this);
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        // Passes true so a located city that differs from the stored one brings up the switch-back
        // prompt.
        startLocation(true);
    }

    @Override
    public void onRequestPermissionsFailed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsFailed(requestCode, permissions, grantResults);
        showToast("您已拒绝权限，不能正常使用APP");
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onHttpSucceed(HttpResponse httpResponse) {
        super.onHttpSucceed(httpResponse);
        Gson gson = new Gson();
        // An empty body returns here, before the refresh state and loading dialog at the end are
        // reset.
        if (TextUtils.isEmpty(httpResponse.body())) {
            return;
        }

        // The common envelope is parsed first to read the code; "0" means success, and each branch
        // then parses the whole body again with Gson into its own type.
        Body body = JsonParser.parseJSONObject(Body.class, httpResponse.body());

        if (body.getCode().equals("0") ) {
            // The URL checks are separate ifs, not else-ifs, so a URL that contains more than one
            // of the substrings runs each matching branch.
            if (httpResponse.url().contains("/appApi/banner/queryJumpWay")) {
                IndexBannerBean indexBannerBean = gson.fromJson(httpResponse.body(), IndexBannerBean.class);
                if (indexBannerBean == null) {
                    bannerAdapter.setItems(null);
                } else {
                    bannerAdapter.setItems(indexBannerBean.getData());
                }
                // Each banner reply sets the adapter again and registers a new page click
                // listener.
                if (banner != null && bannerAdapter != null) {
                    banner.setAdapter(bannerAdapter);
                    banner.setOnPageClickListener(position -> {
                        // The clicked item is read at position + 1. jumpWay "1" opens goods
                        // details, "2" opens the external link in WebAty, "3" opens a post, and
                        // any other value does nothing.
                        int index = position + 1;
                        if (bannerAdapter.getItem(index).getJumpWay().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", bannerAdapter.getItem(index).getSourceId() + "");
                            startActivity(GoodsDetailsAty.class, bundle);
                        } else if (bannerAdapter.getItem(index).getJumpWay().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "网页");
                            bundle.putString("url", bannerAdapter.getItem(index).getOuterChainAddr());
                            startActivity(WebAty.class, bundle);
                        } else if (bannerAdapter.getItem(index).getJumpWay().equals("3")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("postsId", bannerAdapter.getItem(index).getSourceId() + "");
                            startActivity(PostDetailsAty.class, bundle);
                        }
                    });
                }

            }
            if (httpResponse.url().contains("weatherInfoHomePage")) {
                WeatherBody weatherBody = gson.fromJson(httpResponse.body(), WeatherBody.class);
                if (weatherBody == null) {
                    return;
                }
                // The weather line is built only when the title is present, as title-weather
                // temperature℃, so title T, weather W and temperature 25 give "T-W 25℃".
                if (tvWeather != null && weatherBody != null && weatherBody.getData().getIndexTitle() != null) {
                    tvWeather.setText(weatherBody.getData().getIndexTitle() + "-" + weatherBody.getData().getWeather() + " " + weatherBody.getData().getTemperature() + "℃");
                    ImageLoader.show(getContext(), weatherBody.getData().getWeatherPic(), ivWeather);
                }
            }
            if (httpResponse.url().contains("DistrictSelect")) {
                // Builds the district names with the all-districts entry first, and passes the
                // list through ListHelper.removeDuplicate before it is shown.
                List listFgt = JsonParser.parseJSONArray(body.getData());

                List strings = new ArrayList<>();
                strings.add("全部");
                for (int i = 0; i < listFgt.size(); i++) {
                    strings.add(((Map) listFgt.get(i)).get("district"));
                }
                ListHelper.removeDuplicate(strings);

                new MaterialDialog.Builder(getContext())
                        .items(strings)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                tvAreasort.setCenterString(text);
                                // The name is read from the same list the dialog shows, so which
                                // and the entry line up. Picking the first entry sends area "" for
                                // all districts.
                                String string = (String) strings.get(which);
                                if (text.equals("全部")) {
                                    string = "";
                                }
                                area = string;
                                page = 1;
                                indexApi.VELDELIN_LIST(backFishAmount, city, string, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                            }
                        })
                        .show();
            }
            if (httpResponse.url().contains("/appApi/communityCircle/getThemeId")) {
                Map map = JsonParser.parseJSONObject(body.getData());
                themeId = (String) map.get("themeId");
            }
            if (httpResponse.url().contains("listPutFishHomePage")) {
                // The entries are loaded into indexAdapter only when the request carried a
                // priceType parameter.
                if (httpResponse.requestParams().getStringParams().get("priceType") != null) {
                    PushFishInfoBody pushFishInfoBody = gson.fromJson(httpResponse.body(), PushFishInfoBody.class);
                    indexAdapter.setNewData(pushFishInfoBody.getData());
                }
                nsv.smoothScrollBy(0, 0);
            }
            if (httpResponse.url().contains("/appApi/hkList/listHkInfo")) {
                VeldeLinListBody veldeLinListBody = gson.fromJson(httpResponse.body(), VeldeLinListBody.class);
                // Page 1 replaces the list and later pages append, so load-more from page 1
                // fetches page 2 and adds it below.
                if (page == 1) {
                    heKengListAdapter.setNewData(veldeLinListBody.getData());
                } else {
                    heKengListAdapter.addData(veldeLinListBody.getData());
                }
            }
        } else {
            if (body != null) {
                body.getMsg();
            }
            // A rejected list request past page 1 lowers the page, so the next load-more asks for
            // the same page again; a failure on page 3 leaves page 2, and the retry requests page
            // 3.
            if (httpResponse.url().contains("/appApi/hkList/listHkInfo") && page > 1) {
                page--;
            }
        }
        // Both swipe indicators are cleared after any reply, whichever request it answers.
        if (srl != null) {
            srl.setRefreshing(false);
            srl.setLoading(false);
        }

        dismissLoadingDialog();
    }

    @Override
    public void onHttpFailure(HttpResponse httpResponse) {
        super.onHttpFailure(httpResponse);
        // Same rollback as for a rejected reply: a failed load-more leaves page pointing at the
        // last page that loaded.
        if (httpResponse.url().contains("/appApi/hkList/listHkInfo") && page > 1) {
            page--;
        }
        if (srl != null) {
            srl.setRefreshing(false);
            srl.setLoading(false);
        }

        dismissExceptionDialog();
        dismissLoadingDialog();
    }

    /**
     * Stops any earlier client and builds a new one with a single listener, so only one client and
     * one callback are active at a time. The callback uses the first non-null fix and then stops
     * the client. isSwitchLocation decides whether a city change brings up the prompt.
     */
    private void startLocation(boolean isSwitchLocation) {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getContext());

        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setIsNeedAddress(true);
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

        //可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);

        // A scan span of 1000 ms asks for repeated fixes, but the callback stops the client after
        // the first non-null one.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // The fix overwrites coordinates and city before any prompt, so cancelling the
                // prompt restores only city; the new coordinates remain.
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                city = bdLocation.getCity();
                cacheCity = DataStorage.with(getContext()).getString("city", "");
                //检测到切换城市，跳出选择用户是否切回
                if (isSwitchLocation && bdLocation != null && bdLocation.getCity() != null) {
                    // The prompt appears only when a stored city exists and differs from the
                    // located one. Any prompt still showing is dismissed first so that at most one
                    // is on screen.
                    if (!Null.isNull(cacheCity) && !cacheCity.equals(bdLocation.getCity())) {
                        if (materialDialog != null && materialDialog.isShowing()) {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                        if (getContext() != null) {
                            materialDialog = new MaterialDialog.Builder(getContext())
                                    .content("是否切回当前城市")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            // Confirming adopts the located city: it stores the
                                            // location fields and reloads weather and the list for
                                            // it, using the current page.
                                            tvLocate.setText(bdLocation.getCity());
                                            DataStorage.with(HKApplication.app).put("lat", latitude + "");
                                            DataStorage.with(HKApplication.app).put("lng", longitude + "");
                                            DataStorage.with(HKApplication.app).put("city", bdLocation.getCity());
                                            DataStorage.with(HKApplication.app).put("province", bdLocation.getProvince() + "");
                                            DataStorage.with(HKApplication.app).put("cityCode", bdLocation.getCityCode() + "");
                                            DataStorage.with(HKApplication.app).put("locate", bdLocation.getCity() + "-" + bdLocation.getDistrict());
                                            DataStorage.with(HKApplication.app).put("address", bdLocation.getAddrStr());

                                            indexApi.INDEX_WEATHER(DataStorage.with(getContext()).getString("city", ""), IndexBackFgt.this);
                                            indexApi.VELDELIN_LIST(backFishAmount, city, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            city = cacheCity;
                                        }
                                    })
                                    .show();
                        }
                    }
                }
                //首次打开app
                if (Null.isNull(cacheCity)) {
                    // With no stored city, the located city is adopted at once and persisted
                    // without asking.
                    cacheCity = bdLocation.getCity();
                    if (tvLocate != null) {
                        tvLocate.setText(bdLocation.getCity());
                    }
                    DataStorage.with(HKApplication.app).put("lat", latitude + "");
                    DataStorage.with(HKApplication.app).put("lng", longitude + "");
                    if (bdLocation != null) {
                        DataStorage.with(HKApplication.app).put("city", bdLocation.getCity());
                        DataStorage.with(HKApplication.app).put("province", bdLocation.getProvince() + "");
                        DataStorage.with(HKApplication.app).put("cityCode", bdLocation.getCityCode() + "");
                        DataStorage.with(HKApplication.app).put("locate", bdLocation.getCity() + "-" + bdLocation.getDistrict());
                        DataStorage.with(HKApplication.app).put("address", bdLocation.getAddrStr());
                    }
                }
                // When the located city matches the stored one, only the stored coordinates are
                // refreshed; after the first-open branch above, the two always match.
                if (cacheCity != null && cacheCity.equals(bdLocation.getCity())) {
                    DataStorage.with(HKApplication.app).put("lat", latitude + "");
                    DataStorage.with(HKApplication.app).put("lng", longitude + "");
                }
                // These requests use the stored city, not the located one. With stored city A and
                // located city B, the list for A is requested with B's coordinates while the
                // prompt waits for an answer.
                if (!TextUtils.isEmpty(cacheCity)) {
                    indexApi.INDEX_WEATHER(cacheCity, IndexBackFgt.this);
                    indexApi.VELDELIN_LIST(backFishAmount, cacheCity, area, pondCate, noPutFishAmount, sortWay, page + "", latitude + "", longitude + "", putFishAmount, IndexBackFgt.this);
                }
                // Stops after the first usable fix so the one-second updates do not keep reloading
                // the list.
                mLocationClient.stop();
            }
        });

        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stops the location client so no fix callback runs after the fragment is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
