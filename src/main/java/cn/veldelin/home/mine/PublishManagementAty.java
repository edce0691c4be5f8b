/*
 * Lists the user's published put-fish entries in a RecyclerView inside a SwipeRequestLayout.
 * onSwipeRefresh, called through the listener registered here, requests kzListPutFishInfo. The
 * reply replaces the adapter's items with the whole parsed list. Each reply, successful, rejected
 * or failed, ends by turning off the refreshing and loading indicators.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PublishManagementAdapter;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishManagementBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishManagementAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;
    @ViewInject(R.id.iv_empty)
    private ImageView iv_empty;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;

    private List<PublishManagementBody> list;
    private PublishManagementAdapter adapter;
    private PublishApi publishApi;
    private int page = 1, limit = 10;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("管理放鱼／偷驴信息");
        list = new ArrayList<>();
        // The empty layout starts hidden and is then handed to the adapter as its empty view, with
        // a fish image and a hint set here.
        ll_empty.setVisibility(View.GONE);
        tv_empty_hint.setText("您当前没有发布放鱼信息");
        publishApi = new PublishApi();
        adapter = new PublishManagementAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_content.setLayoutManager(llm);
        rv_content.setAdapter(adapter);
        iv_empty.setImageResource(R.mipmap.ic_fish_empty);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Only the refresh indicator is switched on here. The list request itself is sent from
        // onSwipeRefresh.
        srl.setRefreshing(true);
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        // Returning to the screen switches the refresh indicator on, as the first request does.
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        publishApi.kzListPutFishInfo(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("kzListPutFishInfo")) {
                // The parsed array replaces the list wholesale. No page or limit is sent, so every
                // refresh loads the full set in one reply.
                list = JsonParser.parseJSONArray(PublishManagementBody.class, body.getData());
                adapter.setItems(list);
            }
            // Replies to deletePutFishNeedLottery are also handled here, and this handler sets
            // refreshing for them.
            if (response.url().contains("deletePutFishNeedLottery")) {
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
        }
        // Runs after both success and non-zero codes, so the indicators never stay on after a
        // reply.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Transport failures clear the same indicators, leaving the current items unchanged.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_management;
    }
}
