/*
 * Lists the draw numbers that have already been drawn and reloads them through listAlreadyLottery
 * on pull-to-refresh. onRelive and onHttpRequest only put the SwipeRequestLayout into its
 * refreshing state; the request itself is sent only from onSwipeRefresh. Each successful list
 * answer builds a new adapter, so dialogs left open by the previous one are dismissed first, here
 * as well as in onRelive and onDestroyView.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineDrawNunDidAdapter;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineDrawNumDidBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MineDrawNumDidFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;

    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private List<MineDrawNumDidBody> list;

    private MineDrawNumApi drawNumApi;

    private MineDrawNunDidAdapter adapter;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_mine_draw_num_did;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        drawNumApi = new MineDrawNumApi();
        srl.setRefreshEnable(true);
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        if (adapter != null) adapter.dismissDialogs();
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        drawNumApi.listAlreadyLottery(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" falls to the else branch and only shows the server's msg.
        if (body.getCode().equals("0")) {
            if (response.url().contains("listAlreadyLottery")) {
                // The old adapter's dialogs are closed before it is replaced. The empty view,
                // layout manager and adapter are attached anew on every successful list answer.
                if (adapter != null) adapter.dismissDialogs();
                adapter = new MineDrawNunDidAdapter(this);
                adapter.setEmptyView(ll_empty);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                rv_content.setLayoutManager(manager);
                rv_content.setAdapter(adapter);
                // The parsed array replaces the previous list reference and is handed to the new
                // adapter whole, with no merge.
                list = JsonParser.parseJSONArray(MineDrawNumDidBody.class, body.getData());
                adapter.setItems(list);
            }
            // Answers to lotterySequenceNumber, fishingLottery and noTransposition20200813 are
            // handled here as well. Each sets refreshing on, and the first two toast the server's
            // msg.
            if (response.url().contains("lotterySequenceNumber")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            if (response.url().contains("fishingLottery")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            if (response.url().contains("noTransposition20200813")) {
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
        }
        // Runs after every branch, success or not, including the branches that have just set
        // refreshing on.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failed request also leaves the layout out of its refreshing state.
        srl.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Dialogs opened through the adapter are closed before the fragment's view is torn down.
        if (adapter != null) adapter.dismissDialogs();
        super.onDestroyView();
    }
}
