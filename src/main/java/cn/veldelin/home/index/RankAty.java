/*
 * Shows a city leaderboard in three time ranges: year, season and month. Entries come from the
 * server as a list of users with a catch total and a fishing ground. onPrepare wires the views and
 * listeners, and onHttpRequest sends the first request for the stored city and the current range.
 * Every reply lands in onHttpSucceed, which fills three podium slots from entries 0 to 2 and hands
 * the whole list to the adapter. Choosing a new range or a new city sends a fresh request through
 * the same path, and a new city is also geocoded so its coordinates can be stored.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.RankAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondRankBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.StatusBar;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class RankAty extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rb_season)
    RadioButton rbSeason;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.tv_no2)
    ButtonView tvNo2;
    @BindView(R.id.tv_no1)
    ButtonView tvNo1;
    @BindView(R.id.tv_no3)
    ButtonView tvNo3;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_locate2)
    TextView tvLocate2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_locate1)
    TextView tvLocate1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_locate3)
    TextView tvLocate3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv3)
    ImageView iv3;
    /**
     * Holds the same list that the podium is filled from, so the podium click listeners can read
     * entries 0 to 2 back out of it by index.
     */
    private RankAdapter rankAdapter;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.rg_rank)
    RadioGroup rgRank;
    @BindView(R.id.iv_header2)
    RadiusImageView ivHeader2;
    @BindView(R.id.iv_header1)
    RadiusImageView ivHeader1;
    @BindView(R.id.iv_header3)
    RadiusImageView ivHeader3;


    /**
     * Range code sent with every rank request: the year, season and month buttons set "1", "2" and
     * "3". It starts as "1", so the first request asks for that range.
     */
    private String type = "1";
    /**
     * City used for range-change requests. It starts from the stored "city" value and is replaced
     * when a city is picked.
     */
    private String mSelectCity;
    /**
     * Each rank request passes this activity, so all replies come back through onHttpSucceed.
     */
    private IndexApi indexApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_rank;
    }


    /**
     * Runs before onHttpRequest. It sets up the list and listeners, but the first request is sent
     * later in onHttpRequest.
     */
    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        StatusBar.setColor(this, Color.parseColor("#30A0F6"));
        // The base navigation bar is hidden, so its title and menu text are set but not seen. The
        // bound title row and the tvLocate view are what appear on screen.
        getNavigationBar().setVisibility(View.GONE);
        getNavigationTitle().setText("排行榜");


        // If no city has been stored, the empty string is shown and also sent as the city.
        mSelectCity = DataStorage.with(HKApplication.app).getString("city", "");
        getNavigationMenuText().setText(mSelectCity);
        tvLocate.setText(mSelectCity);
        getNavigationMenuText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_locate), null, null, null);


        rankAdapter = new RankAdapter(this);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankAdapter);

        // Each button sets the range code and re-requests with the current city. The reply
        // replaces the podium and the list together.
        rgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves the range and the data as they are.
                switch (checkedId) {
                    case R.id.rb_year:
                        type = "1";
                        indexApi.rankList(mSelectCity, type, RankAty.this);
                        break;
                    case R.id.rb_season:
                        type = "2";
                        indexApi.rankList(mSelectCity, type, RankAty.this);

                        break;
                    case R.id.rb_month:
                        type = "3";
                        indexApi.rankList(mSelectCity, type, RankAty.this);
                        break;
                }
            }
        });

        // Clicks inside a row open one of two screens. Tapping the avatar opens the user's home
        // page with the user's id and nickname. Tapping the address opens the fishing-ground
        // screen with the put-fish id, the ground id and the ground name as its title.
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", rankAdapter.getData().get(position).getUserId());
                        bundle.putString("userNickname", rankAdapter.getData().get(position).getNickname());
                        startActivity(PersonalHomePageAty.class, bundle);
                        break;
                    case R.id.tv_address:
                        bundle = new Bundle();
                        bundle.putString("putFishId", rankAdapter.getData().get(position).getPutFishId());
                        bundle.putString("fishingGroundId", rankAdapter.getData().get(position).getFishingGroundId());
                        bundle.putString("title", rankAdapter.getData().get(position).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Reads the city straight from storage rather than from mSelectCity, together with the current
     * range code.
     */
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.rankList(DataStorage.with(HKApplication.app).getString("city", ""), type, this);
    }

    /**
     * Parses the body twice: once as a generic envelope to read the code, then with Gson as the
     * typed rank body. Any code other than "0" leaves the screen unchanged.
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body1 = JsonParser.parseJSONObject(Body.class, response.body());
        if (body1.getCode().equals("0")) {
            PondRankBody body = gson.fromJson(response.body(), PondRankBody.class);
            // Slots 1 to 3 are filled only when the list has more than 0, 1 or 2 entries. With two
            // entries, for example, slots 1 and 2 are filled and slot 3 is cleared to the default
            // avatar with empty text.
            if (body.getData().size() > 0) {
                tvName1.setText(body.getData().get(0).getNickname());
                tvTime1.setText(body.getData().get(0).getFishingStartTime());
                // The line combines the catch total, the weight unit and the ground name coloured
                // by createHtml. A total of 12 at ground "Lake" gives "12斤  <font
                // color="#5896F4">Lake</font>", which fromHtml turns into styled text.
                tvLocate1.setText(Html.fromHtml(body.getData().get(0).getBackFishTotalNum() + "斤  " + createHtml(body.getData().get(0).getFishingGroundName())));
                // The relative avatar path is appended to the file base URL. ic_header is passed
                // as the fallback image.
                ImageLoader.show(this, FileBaseUrl.value() + body.getData().get(0).getHeadPortraitUri(), ivHeader1, R.mipmap.ic_header);
                tvLocate1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("putFishId", rankAdapter.getData().get(0).getPutFishId());
                        bundle.putString("fishingGroundId", rankAdapter.getData().get(0).getFishingGroundId());
                        bundle.putString("title", rankAdapter.getData().get(0).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                    }
                });
            } else {
                // Clearing the listener stops a tap on an empty slot from opening a ground left
                // over from an earlier, longer list.
                ivHeader1.setImageResource(R.mipmap.ic_head_default);
                tvName1.setText("");
                tvLocate1.setText("");
                tvLocate1.setOnClickListener(null);
                tvTime1.setText("");
            }
            if (body.getData().size() > 1) {
                tvName2.setText(body.getData().get(1).getNickname());
                tvTime2.setText(body.getData().get(1).getFishingStartTime());
                tvLocate2.setText(Html.fromHtml(body.getData().get(1).getBackFishTotalNum() + "斤  " + createHtml(body.getData().get(1).getFishingGroundName())));
                ImageLoader.show(this, FileBaseUrl.value() + body.getData().get(1).getHeadPortraitUri(), ivHeader2, R.mipmap.ic_header);

                tvLocate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("putFishId", rankAdapter.getData().get(1).getPutFishId());
                        bundle.putString("fishingGroundId", rankAdapter.getData().get(1).getFishingGroundId());
                        bundle.putString("title", rankAdapter.getData().get(1).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                    }
                });
            }else{
                ivHeader2.setImageResource(R.mipmap.ic_head_default);
                tvName2.setText("");
                tvTime2.setText("");
                tvLocate2.setText("");
                tvLocate2.setOnClickListener(null);
            }
            if (body.getData().size() > 2) {
                tvName3.setText(body.getData().get(2).getNickname());
                tvLocate3.setText(Html.fromHtml(body.getData().get(2).getBackFishTotalNum() + "斤  " + createHtml(body.getData().get(2).getFishingGroundName())));
                tvTime3.setText(body.getData().get(2).getFishingStartTime());
                ImageLoader.show(this, FileBaseUrl.value() + body.getData().get(2).getHeadPortraitUri(), ivHeader3, R.mipmap.ic_header);
                tvLocate3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("putFishId", rankAdapter.getData().get(2).getPutFishId());
                        bundle.putString("fishingGroundId", rankAdapter.getData().get(2).getFishingGroundId());
                        bundle.putString("title", rankAdapter.getData().get(2).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                    }
                });
            }else{
                ivHeader3.setImageResource(R.mipmap.ic_head_default);
                tvName3.setText("");
                tvLocate3.setText("");
                tvLocate3.setOnClickListener(null);
                tvTime3.setText("");
            }
            // The full list, top three included, goes to the adapter. This replaces the rows of
            // the previous range or city.
            rankAdapter.setNewData(body.getData());

        }
    }


    /**
     * Both clicks pass through the debounced listeners installed by the view binding.
     */
    @OnClick({R.id.back, R.id.tv_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_locate:
                // The picked city comes back in onActivityResult under the "city" extra.
                startActivityForResult(SelectCityAty.class, null, Constants.SELECT_CITY_CODE);
                break;
        }
    }


    /**
     * Any result with RESULT_OK and non-null data is treated as a city pick; the request code is
     * not checked. The city is shown, saved in mSelectCity and re-requested with the current
     * range, then geocoded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            tvLocate.setText(data.getStringExtra("city"));
            mSelectCity = data.getStringExtra("city");
            indexApi.rankList(data.getStringExtra("city"), type, this);
            //获取经纬度
            GeoCoder geoCoderSearch = GeoCoder.newInstance();
            // The listener is called once for the geocode request. It destroys the geocoder itself
            // after storing the result.
            geoCoderSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    String city = data.getStringExtra("city");
                    // If the name contains either of these two place names, the returned location
                    // is replaced with a fixed coordinate pair before it is checked and stored.
                    if (city.contains("香港")) {
                        LatLng point1 = new LatLng(22.279139, 114.173189);
                        geoCodeResult.setLocation(point1);
                    }
                    if (city.contains("澳门")) {
                        LatLng point1 = new LatLng(22.144427, 113.576023);
                        geoCodeResult.setLocation(point1);
                    }
                    // A city the geocoder cannot find keeps the last coordinates.
                    if (geoCodeResult.getLocation() != null) {
                    Log.i("RRL", "-[onGetGeoCodeResult]->" + geoCodeResult.getLocation().latitude + "," +
                            geoCodeResult.getLocation().longitude);

                    // Latitude and longitude are stored as strings under "lat" and "lng", not as
                    // numbers.
                    DataStorage.with(RankAty.this).put("lat", geoCodeResult.getLocation().latitude + "");
                    DataStorage.with(RankAty.this).put("lng", geoCodeResult.getLocation().longitude + "");
                    }
                    geoCoderSearch.destroy();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
            // The city name is passed as both the address and the city. The result arrives later
            // through the listener above.
            geoCoderSearch.geocode(new GeoCodeOption().address(data.getStringExtra("city")).city(data.getStringExtra("city")));
            tvLocate.setText(data.getStringExtra("city"));

        }
    }

    /**
     * Wraps the text in a font tag with a fixed colour for Html.fromHtml. The text is appended as
     * it is, with no escaping.
     */
    private String createHtml(String address) {
        StringBuffer sb = new StringBuffer();
        sb.append("<font color=\"#5896F4\">").append(address).append("</font>");
        return sb.toString();
    }

}
