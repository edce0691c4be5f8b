/*
 * Shows a paged, sortable list and a seven-day selector, and sends a tap on a list row to either a
 * payment screen or a detail screen. onHttpRequest first asks for the seven-day counts.
 * onHttpSucceed tells responses apart by URL: list pages go to the adapter and other successful
 * responses feed the seven-day view. Swipe refresh, swipe load, the four header buttons and the
 * day selection all change shared query state (page, two sort directions, type filter, order type
 * and date), and every later list request reads that state.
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
import cn.veldelin.home.adapter.AdapterStealLv;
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

public class TlAty extends BaseAty implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {


    @BindView(R.id.tv_all)
    SuperTextView tvAll;

    @BindView(R.id.tv_tl)
    SuperTextView tvTl;

    @BindView(R.id.tv_getback)
    SuperTextView tvGetback;
    @BindView(R.id.tv_sort)
    SuperTextView tvSort;
    private IndexApi indexApi;
    /**
     * City read once in onPrepare from DataStorage, defaulting to an empty string; every request
     * sends this same value.
     */
    private String city;


    @BindView(R.id.rv_backfish)
    ListView rvBackfish;

    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_tl;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        indexApi = new IndexApi();
        getNavigationTitle().setText("偷驴信息");
        list = new ArrayList<>();
        city = DataStorage.with(HKApplication.app).getString("city", "");
        adapter = new AdapterStealLv(this);
        rvBackfish.setAdapter(adapter);


        adapter.setOnItemClickListener(new Adapter.OnItemClickListener<PushFishInfoBody.DataBean>() {
            @Override
            public void onItemClick(View view, List<PushFishInfoBody.DataBean> items, int position) {
                // A click on the row's payment button opens ApplyPayAty with the row's ground and
                // activity fields; any other click on the row opens TlDetailsAty. Each value is
                // read again from the adapter by position.
                if (view.getId() == R.id.bt_payment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getItem(position).getFishingGroundId());
                    bundle.putString("random", adapter.getItem(position).getRandomMaximumReduction());
                    bundle.putString("name", adapter.getItem(position).getFishingGroundName());
                    bundle.putString("flag", adapter.getItem(position).getFlag());
                    bundle.putString("activityOver", adapter.getItem(position).getActivityOver());
                    startActivity(ApplyPayAty.class, bundle);


                } else {

                    /**
                     * 跳转到会钓地的详情
                     */
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getItem(position).getPutFishId() + "");
                    bundle.putString("fishingGroundId", adapter.getItem(position).getFishingGroundId() + "");
                    startActivity(TlDetailsAty.class, bundle);


                }


            }
        });


        //设置加载数据

        refresh.setOnSwipeLoadListener(this);
        // Pull-down restarts the list at page 1 and pull-up asks for the next page.
        refresh.setOnSwipeRefreshListener(this);


        sevenView.setSevenSelectListener(new SevenDayView.SevenSelectListener() {
            @Override
            public void onSelectBody(SevenDaysBody body, String queryDates) {
                // Choosing a day clears both column sorts and restarts at page 1. No request is
                // sent here, so the new date is used by the next onSwipeRefresh or onSwipeLoad.
                backFish = "";
                noPutFish = "";
                queryDate = queryDates;
                page = 1;
                refresh.setRefreshing(true);
            }
        });
    }


    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        //7天的数据


        indexApi.getCountInSevenDays(city, "2", this);
        refresh.setRefreshing(true);

    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Both indicators are cleared before any parsing, so they stop whatever the response
        // holds.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Only code "0" counts as success. A response whose URL contains listNoPutFishInfo is a
        // list page; any other successful one is seven-day data.
        if (body.getCode().equals("0")) {
            if (response.url().contains("listNoPutFishInfo")) {
                PushFishInfoBody tlbody = gson.fromJson(response.body(), PushFishInfoBody.class);
                // Page 1 replaces the list with the response's own list object, and later pages
                // append to it. After pages 1, 2 and 3 the adapter shows the rows of all three.
                if (page == 1) {
                    list = tlbody.getData();
                } else {
                    list.addAll(tlbody.getData());
                }
                adapter.setItems(list);
            } else {
                List<SevenDaysBody> sevenDaysBodies = (List<SevenDaysBody>) GetJsonDataUtil.toArrayList(body.getData(), SevenDaysBody.class);
                sevenView.initData(sevenDaysBodies);
            }
        } else if (response.url().contains("listNoPutFishInfo") && page > 1) {
            page--;
        }

    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as a rejected list page; a failed seven-day request leaves page unchanged.
        if (response.url().contains("listNoPutFishInfo") && page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    private AdapterStealLv adapter;

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }

    /**
     * Type filter set from the tv_all dialog: empty for the first entry, otherwise the entry's
     * index as text.
     */
    private String fishingGroundType = "";


    /**
     * Order type sent with every list request; the tv_sort dialog sets it to "1", "2" or "5".
     */
    private String orderByType = "5";
    /**
     * Direction of the noPutFish sort: empty, "asc" or "desc". At most one of noPutFish and
     * backFish is non-empty, because setting either sort clears the other and the other actions
     * clear both or neither.
     */
    private String noPutFish = "";
    private String backFish = "";
    private List<PushFishInfoBody.DataBean> list;
    /**
     * 1-based list page; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;

    /**
     * Date from the seven-day selector. Only onSwipeLoad and onSwipeRefresh send it; every header
     * action clears it and sends an empty date.
     */
    private String queryDate = "";

    @OnClick({R.id.tv_all, R.id.tv_tl, R.id.tv_getback, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.sortcate))
                        .itemsCallback((dialog, v, pos, content) -> {
                            // Picking a type restarts at page 1 and drops the date but keeps the
                            // sort directions. For example, the entry at index 2 sends
                            // fishingGroundType "2".
                            page = 1;
                            tvAll.setCenterString(content);
                            if (pos == 0) {
                                fishingGroundType = "";
                            } else {
                                fishingGroundType = "" + pos;
                            }
                            queryDate = "";
                            indexApi.NOPULL_FISH_LIST(city, "" + page, backFish, fishingGroundType, noPutFish, orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""),"", this);

                        })
                        .show();

                break;
            case R.id.tv_tl:
                // Each tap cycles the direction: empty goes to "asc", "asc" to "desc" and "desc"
                // back to "asc". The backFish sort is cleared and sent as empty.
                page = 1;
                if (TextUtils.isEmpty(noPutFish)) {
                    noPutFish = "asc";
                    tvTl.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                } else if (noPutFish.equals("asc")) {
                    noPutFish = "desc";
                    tvTl.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    noPutFish = "asc";
                    tvTl.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                }
                backFish = "";
                queryDate = "";
                indexApi.NOPULL_FISH_LIST(city, "" + page, "", fishingGroundType, noPutFish, orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""),"", this);

                break;
            case R.id.tv_getback:
                // Same cycle as tv_tl, applied to backFish, with noPutFish cleared and sent as
                // empty.
                page = 1;
                if (backFish.equals("asc")) {
                    backFish = "desc";
                    tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else if (TextUtils.isEmpty(backFish)) {
                    backFish = "asc";
                    tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                } else {
                    backFish = "asc";
                    tvGetback.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                }
                noPutFish = "";
                queryDate = "";
                indexApi.NOPULL_FISH_LIST(city, "" + page, backFish, fishingGroundType, "", orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""), "",this);

                break;
            case R.id.tv_sort:
                new MaterialDialog.Builder(this)
                        .items(getResources().getStringArray(R.array.tlsortway))
                        .itemsCallback((dialog, v, pos, content) -> {
                            page = 1;
                            tvSort.setCenterString(content);
                            orderByType = "" + (pos + 1);

                            // The chosen index decides the order type: 0 gives "1", 1 gives "2"
                            // and any later entry gives "5". Both column sorts and the date are
                            // reset, so this order is the only sort sent.
                            if (pos == 0) {

                                orderByType = "1";

                            } else if (pos == 1) {

                                orderByType = "2";

                            } else {
                                orderByType = "5";
                            }
                            backFish = "";
                            noPutFish = "";
                            queryDate = "";
                            indexApi.NOPULL_FISH_LIST(city, "" + page, "", fishingGroundType, "", orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""), "",this);

                        })
                        .show();

                break;
        }
    }

    /**
     * 7天内的视图
     */
    @BindView(R.id.sevenView)
    SevenDayView sevenView;


    @Override
    public void onSwipeLoad() {
        // The page advances before the request; onHttpSucceed or onHttpFailure step it back if
        // that page fails.
        page++;
        indexApi.NOPULL_FISH_LIST(city, "" + page, backFish, fishingGroundType, noPutFish, orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""),queryDate, this);

    }

    @Override
    public void onSwipeRefresh() {
        // Restarts at page 1 with the current sorts, filter and date, so the response replaces the
        // whole list.
        page = 1;

        indexApi.NOPULL_FISH_LIST(city, "" + page, backFish, fishingGroundType, noPutFish, orderByType, "", "" + DataStorage.with(TlAty.this).getString("lat", ""), "" + DataStorage.with(TlAty.this).getString("lng", ""),queryDate, this);
    }
}
