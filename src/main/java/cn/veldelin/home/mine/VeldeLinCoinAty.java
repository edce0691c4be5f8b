/*
 * Shows paged income and expense records of the coin balance for the user given by the userId
 * extra, with a two-tab bar choosing which list is loaded. The tab sets type, and refresh and
 * load-more then call hkCurrencyIncome for type 1 or hkCurrencyExpend for type 2 with the current
 * page and a page size of 20. Responses replace or extend the list from the records entry of the
 * data map. An error code or a failure both roll back a load-more page.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterVeldeLinCoin;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VeldeLinCoinBody;
import cn.veldelin.home.utils.TabEntity;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.widget.SwipeRequestLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑坑币收入、支出
 */
public class VeldeLinCoinAty extends BaseAty implements OnTabSelectListener, SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    /**
     * These fields are package-private because VeldeLinCoinAty_ViewBinding assigns them directly
     * from the same package.
     */
    @BindView(R.id.srl)
    SwipeRequestLayout srl;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    private ArrayList<CustomTabEntity> tabEntities;
    private List<VeldeLinCoinBody> list;
    private AdapterVeldeLinCoin adapterVeldeLinCoin;
    private CoinApi coinApi;
    private String userId;
    private int page = 1, limit = 20;

    /**
     * 1 selects income records and 2 selects expense records; no other value is ever assigned.
     */
    private int type = 1;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        coinApi = new CoinApi();
        // Null if the extra is absent; it is passed as is to both coin calls.
        userId = getIntent().getStringExtra("userId");
        tabEntities = new ArrayList<>();
        list = new ArrayList<>();
        tabEntities.add(new TabEntity("收入"));
        tabEntities.add(new TabEntity("支出"));
        getNavigationTitle().setText("余额");
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterVeldeLinCoin = new AdapterVeldeLinCoin();
        rvList.setAdapter(adapterVeldeLinCoin);
        adapterVeldeLinCoin.setOnItemClickListener((adapter, view, position) -> {

        });
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_veldelin_coin;
    }

    @Override
    public void onNavigationImageClick(ImageView image) {
        super.onNavigationImageClick(image);
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        // Switching tabs resets paging and drops the old rows, so the other list starts again from
        // page 1 instead of mixing records.
        page = 1;
        if (position == 0) {
            type = 1;
            list = new ArrayList<>();
        } else {
            type = 2;
            list = new ArrayList<>();
        }
        srl.setRefreshing(true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Rows come from the records key of the data map; page 1 replaces the list and later
            // pages are appended.
            if (page == 1) {
                list = JsonParser.parseJSONArray(VeldeLinCoinBody.class, body.dataMap().get("records"));
            } else {
                list.addAll(JsonParser.parseJSONArray(VeldeLinCoinBody.class, body.dataMap().get("records")));
            }
            // The empty view follows the size of the merged list, so it shows only when no record
            // has been loaded at all.
            ll_empty.setVisibility(ListUtils.getSize(list) == 0 ? View.VISIBLE : View.GONE);
            adapterVeldeLinCoin.setNewData(list);
        } else {
            showToast(body.getMsg());
            // Unlike FocusFgt, a non-zero code also rolls back a load-more page: if page 4 fails,
            // page returns to 3 and the next load asks for 4 again.
            if (page > 1) {
                page--;
            }
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failure on page 1 leaves page at 1, so a later refresh or load starts from a valid
        // page.
        if (page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        // Only one branch runs, because type is always 1 or 2.
        if (type == 1) {
            coinApi.hkCurrencyIncome(userId, String.valueOf(page), String.valueOf(limit), this);
        }
        if (type == 2) {
            coinApi.hkCurrencyExpend(userId, String.valueOf(page), String.valueOf(limit), this);
        }
    }

    @Override
    public void onSwipeLoad() {
        page++;
        if (type == 1) {
            coinApi.hkCurrencyIncome(userId, String.valueOf(page), String.valueOf(limit), this);
        }
        if (type == 2) {
            coinApi.hkCurrencyExpend(userId, String.valueOf(page), String.valueOf(limit), this);
        }
    }
}
