/*
 * Shows a paged, filterable list of ponds for the stored city, with a banner and a weather header
 * above it. Filter and sort state lives in string fields. Each filter choice, refresh, swipe load
 * or city change first resets or advances page, then calls VELDELIN_LIST with the same arguments.
 * Every reply arrives in onHttpSucceed or onHttpFailure, which tell replies apart by URL
 * substring. The city and district dialogs are built only when their replies come back. Picking a
 * new city geocodes it first, so the weather and list requests that follow use the new
 * coordinates.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.HeKengListAdapter;
import cn.veldelin.home.adapter.IndexBannerAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VeldeLinListBody;
import cn.veldelin.home.body.IndexBannerBean;
import cn.veldelin.home.body.WeatherBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.view.BannerPager;
import com.android.widget.DividerItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 鱼塘列表
 */
public class HeKengListAty extends BaseAty
        implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner)
    BannerPager banner;
    @BindView(R.id.tv_sortway)
    SuperTextView tvSortway;
    @BindView(R.id.tv_pricesort)
    SuperTextView tvPricesort;
    @BindView(R.id.tv_catesort)
    SuperTextView tvCatesort;
    @BindView(R.id.tv_areasort)
    SuperTextView tvAreasort;
    @BindView(R.id.rv_liebiao)
    RecyclerView rvLiebiao;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_ascdesc)
    ImageView ivAscdesc;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    private IndexBannerAdapter bannerAdapter;
    private List<BannerItem> bannerItemList;
    private IndexApi indexApi;
    private PondApi pondApi;
    /**
     * One-based page of the list; onSwipeLoad raises it before requesting, and a rejected or
     * failed request for a later page lowers it again.
     */
    private int page = 1;
    private HeKengListAdapter heKengListAdapter;
    /**
     * Holds "asc", "desc" or ""; the iv_ascdesc click toggles it and copies it into whichever
     * amount filter is currently set.
     */
    private String sortPrice = "";//价格排序
    /**
     * The three amount filters are "" when unused. The price dialog sets exactly one of them to
     * the sort direction and clears the others, so at most one is ever non-empty.
     */
    private String backFishAmount = "";//回鱼多的鱼塘
    private String noPutFishAmount = "";//没放鱼的鱼塘
    private String putFishAmount = "";//放很多鱼的鱼塘
    /**
     * The category dialog stores the chosen index as text, e.g. the third item (position 2) gives
     * "2".
     */
    private String pondCate = "";//类型，空为全部
    /**
     * Set to "" when the price sort or a category is chosen.
     */
    private String sortWay = "1";//1距离
    private String city;
    /**
     * "" means no district filter; it is cleared when a new city is picked or when the "全部" entry
     * is chosen.
     */
    private String area="";
    /**
     * Read from storage in onPrepare and replaced by the geocoder result in onActivityResult; ""
     * when unknown.
     */
    private String latitude;
    private String longitude;
    private String[] sortArray = {"距离最近"};


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_liebiao;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi=new IndexApi();
        pondApi=new PondApi();
        bannerItemList=new ArrayList<>();
        bannerAdapter=new IndexBannerAdapter(this);
        getNavigationBar().setVisibility(View.GONE);
        refresh.setOnSwipeRefreshListener(this);
        refresh.setOnSwipeLoadListener(this);
        rvLiebiao.setLayoutManager(new LinearLayoutManager(this));
        rvLiebiao.addItemDecoration(new DividerItemDecoration(0));
        heKengListAdapter=new HeKengListAdapter(this);
        rvLiebiao.setAdapter(heKengListAdapter);
        // Copies five fields of the tapped row into the bundle for FishPondAty.
        heKengListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putString("putFishId",heKengListAdapter.getData().get(position).getPutFishId());
            bundle.putString("distance",heKengListAdapter.getData().get(position).getDistance());
            bundle.putString("fishingGroundId",heKengListAdapter.getData().get(position).getFishingGroundId());
            bundle.putString("fishingGroundDynamic",heKengListAdapter.getData().get(position).getFishingGroundDynamic());
            bundle.putString("title",heKengListAdapter.getData().get(position).getFishingGroundName());
            startActivity(FishPondAty.class,bundle);
        });

        tvLocate.setText(DataStorage.with(this).getString("city",""));
        city=DataStorage.with(this).getString("city","");
        latitude=DataStorage.with(this).getString("lat","");
        longitude=DataStorage.with(this).getString("lng","");
        indexApi.INDEX_WEATHER(city,this);


        // Shows the refresh indicator; the next HTTP reply, success or failure, hides it again.
        refresh.setRefreshing(true);
    }



    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.banner("","2",this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson=new Gson();
        Body body = JsonParser.parseJSONObject(Body.class,response.body());
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        // Only code "0" lets a reply update the screen.
        if (body.getCode().equals("0")){
            if (response.url().contains("/appApi/homePage/weatherInfoHomePage")){
                WeatherBody weatherBody=gson.fromJson(response.body(),WeatherBody.class);
                tvWeather.setText(weatherBody.getData().getIndexTitle()+"-"+weatherBody.getData().getWeather()+" "+weatherBody.getData().getTemperature()+"℃");
                ImageLoader.show(this,weatherBody.getData().getWeatherPic(),ivWeather);
            }
            if (response.url().contains("/appApi/hkList/listHkInfo")){
                VeldeLinListBody veldeLinListBody=gson.fromJson(response.body(),VeldeLinListBody.class);
                // Page 1 replaces the rows, after a refresh or a new filter; later pages are
                // appended.
                if (page==1){
                    heKengListAdapter.setNewData(veldeLinListBody.getData());
                }else {
                    heKengListAdapter.addData(veldeLinListBody.getData());
                }
            }
            if (response.url().contains("/appApi/banner/queryJumpWay")){
                IndexBannerBean bannerBody=gson.fromJson(response.body(),IndexBannerBean.class);
                bannerAdapter.setItems(bannerBody.getData());
                banner.setAdapter(bannerAdapter);
                // The listener reads the adapter item at position+1. It opens goods details for
                // jump way "1", a web page for "2" and post details for "3"; any other value does
                // nothing.
                banner.setOnPageClickListener(position -> {
                    Log.i("RRL", "-->setOnPageClickListener position:" + (position+1));
                    if (bannerAdapter.getItem((position+1)).getJumpWay().equals("1")){
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsId",""+bannerAdapter.getItem((position+1)).getSourceId());
                        startActivity(GoodsDetailsAty.class,bundle);
                    }else if (bannerAdapter.getItem((position+1)).getJumpWay().equals("2")){
                        Bundle bundle=new Bundle();
                        bundle.putString("title","网页");
                        bundle.putString("url",bannerAdapter.getItem((position+1)).getOuterChainAddr());
                        startActivity(WebAty.class,bundle);
                    }else if (bannerAdapter.getItem((position+1)).getJumpWay().equals("3")){
                        Bundle bundle=new Bundle();
                        bundle.putString("postsId",""+bannerAdapter.getItem((position+1)).getSourceId());
                        startActivity(PostDetailsAty.class,bundle);
                    }


                });
            }
            if (response.url().contains("/appApi/hkList/listCity")){
                // Each array element is read as a map, and its "text" entry becomes a dialog item.
                List<?> bannerBody=JsonParser.parseJSONArray(body.getData());
                final List<Object> list=new ArrayList<>();
                for (int i = 0; i <bannerBody.size() ; i++) {
                    list.add(((Map<?, ?>) bannerBody.get(i)).get("text"));
                }
                new MaterialDialog.Builder(this)
                        .items(list)
                        .itemsCallback((dialog, itemView, position, sequence) -> {
                            tvAreasort.setCenterString(sequence);
                            // A city chosen here restarts the list at page 1; the coordinates are
                            // not changed.
                            city=sequence.toString();
                            page=1;
                            indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
                        }).show();

            }
            if (response.url().contains("DistrictSelect")){
                List<?> bannerBody=JsonParser.parseJSONArray(body.getData());
                final List<Object> list=new ArrayList<>();
                // The "all" entry sits at index 0, so each district's dialog position is one more
                // than its index in the reply.
                list.add("全部");
                for (int i = 0; i <bannerBody.size() ; i++) {
                    list.add(((Map<?, ?>) bannerBody.get(i)).get("district"));
                }
                new MaterialDialog.Builder(this)
                        .items(list)
                        .itemsCallback((dialog, itemView, position, sequence) -> {
                            tvAreasort.setCenterString(sequence);
                            // Choosing "全部" then overwrites this with "", so the list is not
                            // filtered by district.
                            area=(String) list.get(position);
                            if (sequence.equals("全部")){
                                area="";
                            }

                            page=1;
                            indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
                        }).show();

            }

        } else if (response.url().contains("/appApi/hkList/listHkInfo") && page > 1) {
            // A rejected later page is given back, e.g. a rejected page 3 gives page 2, so the
            // next swipe load asks for page 3 again.
            page--;
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as for a rejected reply: a failed later page is retried by the next load.
        if (response.url().contains("/appApi/hkList/listHkInfo") && page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }

    @OnClick({R.id.back, R.id.tv_sortway, R.id.tv_areasort, R.id.iv_ascdesc, R.id.tv_pricesort, R.id.tv_search, R.id.tv_catesort, R.id.tv_locate,R.id.ll_weather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sortway://距离最近
                // The distance sort clears the amount filters, the category and the price
                // direction and restores their labels, but keeps the city and area.
                backFishAmount = "";//回鱼多的鱼塘
                noPutFishAmount = "";//没放鱼的鱼塘
                putFishAmount = "";//放很多鱼的鱼塘
                sortWay = "1";//1距离
                pondCate="";
                sortPrice = "";//价格排序
                tvPricesort.setCenterString("按价格");
                tvCatesort.setCenterString("类型");
                page=1;
                indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);

                break;
            case R.id.tv_areasort://区域排序


                // Only fetches the districts; the list reloads once one is picked in the dialog
                // built from the reply.
                indexApi.indexAreaList(city,this);

                break;
            case R.id.iv_ascdesc:
                // Starting from "", the first tap gives "desc"; later taps alternate between asc
                // and desc.
                if (sortPrice.equals("desc")) {
                    sortPrice = "asc";
                    ivAscdesc.setImageResource(R.mipmap.ic_upsort);
                } else {
                    sortPrice = "desc";
                    ivAscdesc.setImageResource(R.mipmap.ic_downsort);
                }
                // Only the active amount filter follows the new direction; if none is set, the
                // reload sends the same filters and only the icon changes.
                if (!TextUtils.isEmpty(putFishAmount)) {
                    putFishAmount = sortPrice;
                }
                if (!TextUtils.isEmpty(noPutFishAmount)) {
                    noPutFishAmount = sortPrice;
                }
                if (!TextUtils.isEmpty(backFishAmount)) {
                    backFishAmount = sortPrice;
                }
                page=1;
                indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);

                break;
            case R.id.tv_pricesort://价格
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.sortprice))
                        .itemsCallback((dialog, itemView, position, sequence) -> {
                            tvPricesort.setCenterString(sequence);
                            // The price sort turns off the distance sort and the category filter
                            // and always starts in descending order.
                            sortWay ="";
                            tvSortway.setCenterString("距离最近");
                            tvCatesort.setCenterString("类型");
                            pondCate="";
                            sortPrice = "desc";
                            ivAscdesc.setImageResource(R.mipmap.ic_downsort);

                            // Position 0 sets putFishAmount, 1 sets noPutFishAmount and any other
                            // position sets backFishAmount; the other two are cleared.
                            if (position==0){
                                backFishAmount = "";//回鱼多的鱼塘
                                noPutFishAmount = "";//没放鱼的鱼塘
                                putFishAmount = sortPrice;//放很多鱼的鱼塘
                            }else if (position==1){
                                backFishAmount = "";//回鱼多的鱼塘
                                noPutFishAmount = sortPrice;//没放鱼的鱼塘
                                putFishAmount = "";//放很多鱼的鱼塘
                            }else {
                                backFishAmount = sortPrice;//回鱼多的鱼塘
                                noPutFishAmount = "";//没放鱼的鱼塘
                                putFishAmount = "";//放很多鱼的鱼塘
                            }

                            page=1;
                            indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
                        }).show();

                break;
            case R.id.tv_catesort://类型
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback((dialog, itemView, position, sequence) -> {
                            // Choosing a category clears the distance sort, the price direction
                            // and all three amount filters.
                            tvCatesort.setCenterString(sequence);
                            tvSortway.setCenterString("距离最近");
                            tvPricesort.setCenterString("按价格");
                            sortPrice = "";
                            backFishAmount = "";
                            noPutFishAmount = "";
                            putFishAmount = "";
                            sortWay = "";
                            //第一项为全部，不传类型
                            if (position==0){
                                pondCate="";
                            }else {
                                pondCate=position+"";
                            }
                            page=1;
                            indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
                        }).show();

                break;
            case R.id.tv_locate://定位
                // The picked city comes back through onActivityResult.
                startActivityForResult(SelectCityAty.class,null,Constants.SELECT_CITY_CODE);
                break;
            case R.id.tv_search:
                Bundle bundle=new Bundle();
                bundle.putInt("position",3);
                startActivity(SearchAty.class,bundle);

                break;
            case R.id.ll_weather:
                startActivity(WeatherAty.class);
                break;
        }
    }

    @Override
    public void onSwipeLoad() {
        // Raised before the request; a rejection or failure lowers it again in onHttpSucceed or
        // onHttpFailure.
        page++;
        indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
    }

    @Override
    public void onSwipeRefresh() {
        // Pull-to-refresh reloads the first page with the current filters.
        page=1;
        indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves city, coordinates and
        // labels unchanged.
        if (resultCode==RESULT_OK&&data!=null){
            // The area of the old city does not apply to the new one.
            tvAreasort.setCenterString("区域");
            area="";

            // Saved so that onPrepare restores it on the next launch.
            city=data.getStringExtra("city");
            DataStorage.with(this).put("city",data.getStringExtra("city"));
            //根据城市地址转经纬度
            GeoCoder mSearch = GeoCoder.newInstance();
            // Geocoding is asynchronous. The weather and list requests are made inside the
            // callback so that they use the new coordinates.
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // For names containing these three strings, the result's location is replaced
                    // by fixed coordinates.
                    if (city.contains("香港")){
                        result.setLocation(new LatLng(22.279139,114.173189));
                    }
                    if (city.contains("澳门")){
                        result.setLocation(new LatLng(22.144427,113.576023));
                    }
                    if (city.contains("台湾")){
                        result.setLocation(new LatLng(24.103568,121.139902));
                    }
                    // With no location, the fields become "" but the stored lat and lng keep their
                    // old values.
                    if (result == null || result.getLocation() == null) {
                        latitude="";
                        longitude="";
                    }else {
                        Log.i("RRL", "-[onGetGeoCodeResult]->" + result.getLocation().latitude + "," + result.getLocation().longitude);
                        latitude=result.getLocation().latitude+"";
                        longitude=result.getLocation().longitude+"";
                        DataStorage.with(HeKengListAty.this).put("lat",result.getLocation().latitude+"");
                        DataStorage.with(HeKengListAty.this).put("lng",result.getLocation().longitude+"");
                    }


                    //获取当前地址天气
                    indexApi.INDEX_WEATHER(city,HeKengListAty.this);
                    //获取鱼塘列表
                    page=1;
                    indexApi.VELDELIN_LIST(backFishAmount,city,area,pondCate,noPutFishAmount,sortWay,page+"",latitude+"",longitude+"",putFishAmount,HeKengListAty.this);
                    // The coder is released after its single result.
                    mSearch.destroy();

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                }
            });
            // The city name serves as both the address and the city of the query.
            mSearch.geocode(new GeoCodeOption().address(data.getStringExtra("city")).city(data.getStringExtra("city")));

            // The label updates at once, before the geocode returns.
            tvLocate.setText(data.getStringExtra("city"));

        }
    }
}
