/*
 * Lists the mall-coin records for the user id passed in the intent, split into an income tab and
 * an expense tab, with pull-to-refresh and paging. The selected tab sets type, and the swipe
 * callbacks send a request for that type and page with the activity itself as callback.
 * onHttpSucceed or onHttpFailure then fold the reply into list and the adapter. All these
 * callbacks share page, type and list, so a tab change resets page and list before refreshing.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterMallCoin;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MallCoinBody;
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
 * 商城币
 */

public class MallCoinAty extends BaseAty implements OnTabSelectListener, SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @BindView(R.id.srl)
    SwipeRequestLayout srl;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    private ArrayList<CustomTabEntity> tabEntities;
    private List<MallCoinBody> list;
    private AdapterMallCoin adapter;

    private CoinApi coinApi;
    private String userId;
    /**
     * One-based number of the last requested page. onSwipeLoad raises it before asking, and a
     * failed reply lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private int type = 1;//1 ==》 收入，2==》 支出

    @Override
    protected void onPrepare() {
        super.onPrepare();
        coinApi = new CoinApi();
        // Null if the caller left out the extra. It is passed unchanged to every request.
        userId = getIntent().getStringExtra("userId");
        tabEntities = new ArrayList<>();
        list = new ArrayList<>();

        // The order of these tabs fixes the positions tested in onTabSelect: 0 is income and 1 is
        // expense.
        tabEntities.add(new TabEntity("收入"));
        tabEntities.add(new TabEntity("支出"));
        getNavigationTitle().setText("商城币");
        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterMallCoin();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_veldelin_coin;
    }

    @Override
    public void onTabSelect(int position) {
        // Reset so the next reply replaces rather than appends. list is emptied so that a switch
        // returning no data leaves the empty view showing instead of the other tab's rows.
        page = 1;
        if (position == 0) {
            list = new ArrayList<>();
            type = 1;
        } else {
            list = new ArrayList<>();
            type = 2;

        }
        // No request is sent here; the API is called only from onSwipeRefresh and onSwipeLoad.
        srl.setRefreshing(true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // As on a tab change, only the refreshing state is set here.
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // "0" is the only success code. Any other code shows the server message instead.
        if (body.getCode().equals("0")) {
            // An empty or "{}" data string leaves list unchanged, so the adapter is refreshed with
            // whatever list already held.
            if (!body.getData().equals("") && !body.getData().equals("{}")) {
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MallCoinBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(MallCoinBody.class, body.getData()));
                }
            }
            // ListUtils.getSize is used for the empty check, so the empty view appears whenever
            // list has no rows.
            ll_empty.setVisibility(ListUtils.getSize(list) == 0 ? View.VISIBLE : View.GONE);
            adapter.setNewData(list);
        } else {
            showToast(body.getMsg());
            // Undoes the increment from onSwipeLoad so the next load asks for the same page again.
            // For example, a failed page 3 sets page back to 2, and the next swipe requests 3
            // again.
            if (page > 1) {
                page--;
            }
        }
        // Both indicators stop whether the reply answered a refresh or a load.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        if (type == 1) {
            // Requests page 1 directly; page was just set to 1, so this matches the expense
            // branch.
            coinApi.mallCurrencyIncome(userId, String.valueOf(1), String.valueOf(limit), this);
        }
        if (type == 2) {
            coinApi.mallCurrencyExpend(userId, String.valueOf(page), String.valueOf(limit), this);
        }
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request so that onHttpSucceed, seeing page above 1, appends to
        // list.
        page++;
        if (type == 1) {
            coinApi.mallCurrencyIncome(userId, String.valueOf(page), String.valueOf(limit), this);
        }
        if (type == 2) {
            coinApi.mallCurrencyExpend(userId, String.valueOf(page), String.valueOf(limit), this);
        }
    }
}
