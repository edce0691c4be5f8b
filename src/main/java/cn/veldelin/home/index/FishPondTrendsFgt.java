/*
 * Shows a pull-to-refresh list of entries, each tied to a fishing ground by id, fetched for the
 * city stored at setup and the stored latitude and longitude. A swipe refresh resets the page
 * counter to 1 and a swipe load advances it; both send the same list request. The reply handlers
 * then replace or append adapter data depending on that counter, and step it back when a later
 * page fails. Tapping a row opens the detail screen, and tapping its subtitle opens the ground's
 * own screen, each with fields copied from the tapped entry.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FishPondAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.fishpond.FishPondAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.widget.SwipeRequestLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

public class FishPondTrendsFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    private FishPondAdapter fishPondAdapter;
    /**
     * Number of the last requested page, starting at 1; it moves before each request and steps
     * back on failure, so it stays ahead only when the page actually arrived.
     */
    private int page = 1;
    private IndexApi indexApi;
    /**
     * Read once in onPrepare, so a city stored later is not used until the fragment is prepared
     * again; an absent value becomes an empty string.
     */
    private String city;

    /**
     * Stores the given position in the arguments under the key "params".
     */
    public static FishPondTrendsFgt newInstance(int position) {
        FishPondTrendsFgt fragment = new FishPondTrendsFgt();
        Bundle args = new Bundle();
        args.putInt("params", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        refresh.setRefreshing(true);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        city = DataStorage.with(HKApplication.app).getString("city", "");
        indexApi = new IndexApi();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        fishPondAdapter = new FishPondAdapter(getContext());

        rvList.setAdapter(fishPondAdapter);
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);

        fishPondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_subtitle:
                        Bundle bundle = new Bundle();
                        // The ground id goes under both "putFishId" and "fishingGroundId", so the
                        // opened screen can read either key.
                        bundle.putString("putFishId", fishPondAdapter.getData().get(position).getFishingGroundId());
                        bundle.putString("distance", fishPondAdapter.getData().get(position).getDistance());
                        bundle.putString("fishingGroundId", fishPondAdapter.getData().get(position).getFishingGroundId());
                        bundle.putString("fishingGroundDynamic", fishPondAdapter.getData().get(position).getFishingGroundDynamic());
                        bundle.putString("title", fishPondAdapter.getData().get(position).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                        break;
                }
            }
        });
        fishPondAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen gets the entry's own dynamic id as "id", plus the same ground
            // fields the subtitle path sends.
            bundle.putString("id", fishPondAdapter.getData().get(position).getFishingGroundDynamicId());
            bundle.putString("fishingGroundName", fishPondAdapter.getData().get(position).getFishingGroundName());
            bundle.putString("putFishId", fishPondAdapter.getData().get(position).getFishingGroundId());
            bundle.putString("distance", fishPondAdapter.getData().get(position).getDistance());
            bundle.putString("fishingGroundId", fishPondAdapter.getData().get(position).getFishingGroundId());
            bundle.putString("fishingGroundDynamic", fishPondAdapter.getData().get(position).getFishingGroundDynamic());
            bundle.putString("title", fishPondAdapter.getData().get(position).getFishingGroundName());
            startActivity(FishPondTrendDetails.class, bundle);
        });
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Both indicators stop before parsing, so they clear even when the code is not "0".
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            TrendsInfoBody trendsInfoBody = gson.fromJson(response.body(), TrendsInfoBody.class);
            // Page 1 replaces the whole list and any later page is appended; with a non-"0" code
            // on page 1 the old rows stay as they are.
            if (page == 1) {
                fishPondAdapter.setNewData(trendsInfoBody.getData());
            } else {
                fishPondAdapter.addData(trendsInfoBody.getData());
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as a rejected reply; page never drops below 1.
        if (page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request so that it carries the next page number; lat and lng are
        // re-read on every request and default to empty strings.
        page++;
        String lat = DataStorage.with(HKApplication.app).getString("lat", "");
        String lng = DataStorage.with(HKApplication.app).getString("lng", "");
        indexApi.TRENDS_INFO_LIST(city, "10", "" + page, lat, lng, this);
    }

    @Override
    public void onSwipeRefresh() {
        // Resetting to the first page makes the reply replace the list instead of appending to it.
        page = 1;
        String lat = DataStorage.with(HKApplication.app).getString("lat", "");
        String lng = DataStorage.with(HKApplication.app).getString("lng", "");
        indexApi.TRENDS_INFO_LIST(city, "10", "" + page, lat, lng, this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_fishpond;
    }
}
