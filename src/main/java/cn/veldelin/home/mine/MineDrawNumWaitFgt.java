/*
 * Lists draw entries still waiting for a draw and loads them through listWaitLottery on
 * pull-to-refresh. One adapter is built in onPrepare with ll_empty as its empty view and is kept
 * for the fragment's life, receiving new items on each successful answer. onRelive and
 * onHttpRequest only set the refreshing state; MineDrawNumAty calls onHttpRequest after a token is
 * accepted, and the request itself is sent from onSwipeRefresh.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineDrawNumWaitAdapter;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineDrawNumWaitBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MineDrawNumWaitFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private List<MineDrawNumWaitBody> list;

    private MineDrawNumApi drawNumApi;
    private MineDrawNumWaitAdapter adapter;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_mine_draw_num_wait;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        drawNumApi = new MineDrawNumApi();
        adapter = new MineDrawNumWaitAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Closes any dialogs opened from list items before the refreshing state is turned on.
        if (adapter != null) {
            adapter.dismissDialogs();
        }
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        drawNumApi.listWaitLottery(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listWaitLottery")) {
                // The parsed array replaces the list reference, and the adapter gets the new list
                // rather than a merge with the old items.
                list = JsonParser.parseJSONArray(MineDrawNumWaitBody.class, body.getData());
                adapter.setItems(list);
            }
        } else {
            // Any code other than "0" only shows the server's msg; the current items stay as they
            // were.
            showToast(body.getMsg());
        }
        // Runs after both branches, so every answer ends the refreshing state.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failed request also leaves the layout out of its refreshing state.
        srl.setRefreshing(false);
    }
}
