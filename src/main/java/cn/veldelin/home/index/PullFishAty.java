/*
 * Shows a paged list of fish-release entries for the stored city. The filters are a sort menu, a
 * pond-category menu, two price toggles and a seven-day date strip. Each filter change resets page
 * to 1, sets its own field, clears the others and requests PULL_FISH_LIST. Swipe load and refresh
 * reuse whatever the filter fields hold, so those fields must match the last request.
 * onHttpSucceed routes replies by URL: list pages replace or extend the list, and the seven-day
 * counts fill the date strip.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPullFish;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PushFishInfoBody;
import cn.veldelin.home.body.SevenDaysBody;
import cn.veldelin.home.utils.GetJsonDataUtil;
import cn.veldelin.home.widget.SevenDayView;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.widget.Adapter;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：放鱼信息
 */
public class PullFishAty extends BaseAty implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.tv_sort)
    SuperTextView tvSort;
    @BindView(R.id.tv_all)
    SuperTextView tvAll;
    @BindView(R.id.tv_fishing)
    SuperTextView tvFishing;
    @BindView(R.id.tv_getback)
    SuperTextView tvGetback;
    @BindView(R.id.rv_backfish)
    ListView rvBackfish;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.sevenView)
    SevenDayView sevenView;

    private AdapterPullFish adapter;

    /**
     * One-based page number; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private String city;
    private List<PushFishInfoBody.DataBean> list;
    /**
     * Filter fields sent with every list request; an empty string means the filter is unset.
     * sortWay starts as "3".
     */
    private String pondCate = "";
    private String sortWay = "3";
    private String fishPrice = "";
    private String backPrice = "";
    private String queryDate = "";
    private IndexApi indexApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        getNavigationTitle().setText("放鱼信息");
        // City is read once here and used by every request from this screen.
        city = DataStorage.with(HKApplication.app).getString("city", "");
        list = new ArrayList<>();
        adapter = new AdapterPullFish(this);
        adapter.setOnItemClickListener(new Adapter.OnItemClickListener<PushFishInfoBody.DataBean>() {
            @Override
            public void onItemClick(View view, List<PushFishInfoBody.DataBean> items, int position) {
                Bundle bundle = new Bundle();
                // The ids are passed as strings by concatenating them with an empty string.
                bundle.putString("putFishId", "" + adapter.getItem(position).getPutFishId());
                bundle.putString("fishingGroundId", "" + adapter.getItem(position).getFishingGroundId());
                startActivity(PullFishDetailsAty.class, bundle);
            }
        });
        rvBackfish.setAdapter(adapter);
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);

        // Choosing a day clears the other filters, sortWay included, and keeps only queryDate. It
        // sends no request itself and only sets the refresh indicator.
        sevenView.setSevenSelectListener(new SevenDayView.SevenSelectListener() {
            @Override
            public void onSelectBody(SevenDaysBody body, String date) {
                pondCate = "";
                sortWay = "";
                fishPrice = "";
                backPrice = "";
                queryDate = date;
                page = 1;
                refresh.setRefreshing(true);
            }
        });

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_pullfish;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // Requests the seven-day counts for the city with "1" as the second argument; the list
        // itself is not requested here.
        indexApi.getCountInSevenDays(city, "1", this);
        refresh.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Both indicators stop on every success reply, the seven-day counts included.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listPutFishInfo")) {
                PushFishInfoBody body1 = gson.fromJson(response.body(), PushFishInfoBody.class);
                // Page 1 replaces list with the reply's own list object, so later pages are
                // appended to that object.
                if (page == 1) {
                    list = body1.getData();
                } else {
                    list.addAll(body1.getData());
                }
                adapter.setItems(list);
            } else if (response.url().contains("getCountInSevenDays")) {
                // This local list shadows the field; the day counts come from the data of the
                // generic Body parse.
                List<SevenDaysBody> list = GetJsonDataUtil.toArrayList(body.getData(), SevenDaysBody.class);
                sevenView.initData(list);
            }
        } else if (response.url().contains("listPutFishInfo") && page > 1) {
            page--;
        }

    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as in onHttpSucceed, so the next swipe load asks for the failed page
        // again.
        if (response.url().contains("listPutFishInfo") && page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    @Override
    public void onSwipeLoad() {
        // page is increased before the request, and the reply handlers move it back if that page
        // does not arrive.
        page++;
        // Argument order: city, page, backPrice, pondCate, an empty fifth value, sortWay,
        // fishPrice, lat, lng, queryDate. lat is read from the application's storage and lng from
        // this activity's, both defaulting to empty.
        indexApi.PULL_FISH_LIST(city, "" + page, backPrice, pondCate, "", sortWay, fishPrice, "" + DataStorage.with(HKApplication.app).getString("lat", ""),
                "" + DataStorage.with(this).getString("lng", ""), queryDate, this);
    }

    @Override
    public void onSwipeRefresh() {
        // Starts again at page 1 with the current filters; the reply replaces the list.
        page = 1;
        indexApi.PULL_FISH_LIST(city, "" + page, backPrice, pondCate, "", sortWay, fishPrice, "" + DataStorage.with(HKApplication.app).getString("lat", ""),
                "" + DataStorage.with(this).getString("lng", ""), queryDate, this);
    }

    @OnClick({R.id.tv_sort, R.id.tv_all, R.id.tv_fishing, R.id.tv_getback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                new MaterialDialog.Builder(PullFishAty.this)
                        .items(getResources().getStringArray(R.array.sortway))
                        .itemsCallback((dialog, view1, which, text) -> {
                            page = 1;
                            tvSort.setCenterString(text);
                            // The menu index is sent one-based: the first entry gives "1" and the
                            // third gives "3".
                            sortWay = "" + (which + 1);
                            backPrice = "";
                            fishPrice = "";
                            pondCate = "";
                            queryDate = "";
                            // backPrice is passed as a literal empty string, which matches the
                            // field just cleared.
                            indexApi.PULL_FISH_LIST(city, "" + page, "", pondCate, "", sortWay, fishPrice, "" + DataStorage.with(PullFishAty.this).getString("lat", ""),
                                    "" + DataStorage.with(PullFishAty.this).getString("lng", ""), queryDate, this);
                        })
                        .show();

                break;
            case R.id.tv_all:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback((dialog1, view1, which, text) -> {
                            page = 1;
                            tvAll.setCenterString(text);
                            // The first entry means all categories and sends an empty pondCate.
                            // Any other entry sends its index, so the third entry sends "2".
                            if (which == 0) {
                                pondCate = "";
                            } else {
                                pondCate = "" + which;
                            }
                            // sortWay and fishPrice are sent empty here, which matches the resets
                            // below.
                            indexApi.PULL_FISH_LIST(city, "" + page, "", pondCate, "", "", "", "" + DataStorage.with(PullFishAty.this).getString("lat", ""),
                                    "" + DataStorage.with(this).getString("lng", ""), queryDate, this);
                        })
                        .show();

                // These resets run as soon as the dialog is shown, before any choice, so they take
                // effect even when no entry is picked.
                sortWay = "";
                fishPrice = "";
                backPrice = "";
                queryDate = "";
                break;
            case R.id.tv_fishing:
                page = 1;
                // Toggle: empty becomes "desc", "desc" becomes "asc", and "asc" becomes "desc"
                // again; the arrow icon follows the new value.
                if (fishPrice.equals("asc")) {
                    fishPrice = "desc";
                    tvFishing.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    if (TextUtils.isEmpty(fishPrice)) {
                        fishPrice = "desc";
                        tvFishing.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                    } else {
                        fishPrice = "asc";
                        tvFishing.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                    }

                }
                // Only fishPrice is sent and the other filters go as empty strings. The fields are
                // cleared afterwards so swipe loads send the same set.
                indexApi.PULL_FISH_LIST(city, "" + page, "", "", "", "", fishPrice, "" + DataStorage.with(PullFishAty.this).getString("lat", ""),
                        "" + DataStorage.with(this).getString("lng", ""), "", this);
                sortWay = "";
                backPrice = "";
                pondCate = "";
                queryDate = "";
                break;
            case R.id.tv_getback:
                // Clears the date strip, since this sort drops queryDate.
                sevenView.clear();
                page = 1;
                // Same toggle as the fish price: empty or "asc" becomes "desc", and "desc" becomes
                // "asc".
                if (backPrice.equals("asc")) {
                    backPrice = "desc";
                    tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    if (TextUtils.isEmpty(backPrice)) {
                        backPrice = "desc";
                        tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                    } else {
                        backPrice = "asc";
                        tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                    }
                }
                sortWay = "";
                fishPrice = "";
                pondCate = "";
                queryDate = "";
                indexApi.PULL_FISH_LIST(city, "" + page, backPrice, "", "", "", "", "" + DataStorage.with(PullFishAty.this).getString("lat", ""),
                        "" + DataStorage.with(this).getString("lng", ""), "", this);
                break;
        }
    }
}
