/*
 * Shows a paged list of recent fish-return entries for the city saved in DataStorage, ten entries
 * per request. Pull-to-refresh resets page to 1 and swipe-load advances it. Both call
 * IndexApi.BACKFISH_LIST with this activity as the callback, so results arrive in onHttpSucceed or
 * onHttpFailure. Page 1 results replace the adapter data and later pages append to it, while a
 * failed or rejected load-more steps page back. Tapping an entry opens its detail screen, and
 * tapping one of its ranked users or its pond name opens a profile or the pond.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.BackFishAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.BackFishListBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.mine.PersonalHomePageAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.widget.SwipeRequestLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

public class BackFishAty extends BaseAty implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.rv_backfish)
    RecyclerView rvBackfish;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    private BackFishAdapter backFishAdapter;
    /**
     * Holds the page last requested. It starts at 1 and changes before each request, so the
     * callbacks read it to choose between replacing and appending.
     */
    private int page = 1;
    private IndexApi indexApi;
    private String city;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_backfish;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("最新回鱼");
        // Read only here, so every request from this screen sends the same city. It is empty when
        // no city is stored.
        city = DataStorage.with(HKApplication.app).getString("city", "");
        indexApi = new IndexApi();
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);
        rvBackfish.setLayoutManager(new LinearLayoutManager(this));
        backFishAdapter = new BackFishAdapter(this);
        rvBackfish.setAdapter(backFishAdapter);
        // Passes the entry's fishing ground id and date under the keys id and date, which
        // BackFishInfoAty reads back from its intent.
        backFishAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",backFishAdapter.getData().get(position).getFishingGroundId());
            bundle.putString("date",backFishAdapter.getData().get(position).getDateTime());
            startActivity(BackFishInfoAty.class,bundle);
        });
        backFishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String userId = "";
                Bundle bundle = new Bundle();
                // The avatar and name of each rank slot share a case. Slot 1 reads rank list entry
                // 0, slot 2 reads entry 1 and slot 3 reads entry 2.
                switch (view.getId()) {
                    case R.id.iv_no1:
                    case R.id.tv_name1:
                        userId = backFishAdapter.getData().get(position).getRankList().get(0).getUserId();
                        bundle.putString("userId", userId);
                        startActivity(PersonalHomePageAty.class, bundle);
                        break;
                    case R.id.iv_no2:
                    case R.id.tv_name2:
                        userId = backFishAdapter.getData().get(position).getRankList().get(1).getUserId();
                        bundle.putString("userId", userId);
                        startActivity(PersonalHomePageAty.class, bundle);
                        break;
                    case R.id.iv_no3:
                    case R.id.tv_name3:
                        userId = backFishAdapter.getData().get(position).getRankList().get(2).getUserId();
                        bundle.putString("userId", userId);
                        startActivity(PersonalHomePageAty.class, bundle);
                        break;
                    // The pond name opens FishPondAty with the put-fish id, the ground id, and the
                    // ground name as its title.
                    case R.id.tv_name:
                        bundle.putString("putFishId", backFishAdapter.getData().get(position).getPutFishId());
                        bundle.putString("fishingGroundId", backFishAdapter.getData().get(position).getFishingGroundId());
                        bundle.putString("title", backFishAdapter.getData().get(position).getFishingGroundName());
                        startActivity(FishPondAty.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        finish();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Runs before every request, so the refresh spinner also shows during a load-more.
        refresh.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        Gson gson = new Gson();
        // Parses the body twice: first as the generic Body to check that code is "0", then as
        // BackFishListBody to read its data.
        if (JsonParser.parseJSONObject(Body.class, response.body()).getCode().equals("0")) {
            BackFishListBody backFishListBody = gson.fromJson(response.body(), BackFishListBody.class);
            if (page == 1) {
                backFishAdapter.setNewData(backFishListBody.getData());
            } else {
                backFishAdapter.addData(backFishListBody.getData());
            }
        } else if (page > 1) {
            page--;
        }

        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Uses the same rollback as a rejected reply. If loading page 3 fails, page returns to 2
        // and the next swipe requests page 3 again.
        if (page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request, because the response callbacks use this value to decide
        // whether to append and whether to roll back.
        page++;
        indexApi.BACKFISH_LIST(city, page + "", "10", this);
    }

    @Override
    public void onSwipeRefresh() {
        // Resets to page 1 so the reply replaces the whole list instead of being appended.
        page = 1;
        indexApi.BACKFISH_LIST(city, page + "", "10", this);
    }
}
