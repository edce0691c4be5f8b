/*
 * Fragment that lists draw-number entries for one type, with pull-to-refresh, from the
 * noPutFishNoLottery endpoint. setArguments turns the tab position into a type string.
 * onSwipeRefresh hands that type to both the adapter and the API. onHttpSucceed sorts each reply
 * by a substring of its URL. The adapter and the empty view are wired once in onPrepare, and each
 * later load swaps in a new list reference that is handed to the adapter.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.DrawNumberUndoAdapter;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CreateTokenBody;
import cn.veldelin.home.body.DrawNumberUndoBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

//领取号(未出鱼) 放号
public class DrawNumberUndoFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.mlv_content)
    private ListView mlv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private DrawNumApi drawNumApi;
    private List<DrawNumberUndoBody> list;
    private DrawNumberUndoAdapter adapter;

    /**
     * Server-side type code: position 1 gives "1", position 3 gives "2", and any other position
     * leaves it unset.
     */
    private String type;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        drawNumApi = new DrawNumApi();
        ll_empty.setVisibility(View.GONE);
        list = new ArrayList<>();

        adapter = new DrawNumberUndoAdapter(this);
        adapter.setEmptyView(ll_empty);
        mlv_content.setAdapter(adapter);
        adapter.setItems(list);

        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A bundle without "position" falls back to 1, so the type becomes "1".
        int position = bundle.getInt("position", 1);
        if (1 == position) type = "1";
        if (3 == position) type = "2";
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        // The adapter gets the type as an int while the request keeps the string, so position 3
        // gives the adapter 2 and sends "2".
        adapter.setType(com.android.utils.Number.formatInt(type));
        drawNumApi.noPutFishNoLottery(type, this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" only shows the server message, and the refresh indicator is
        // cleared after either branch.
        if (body.getCode().equals("0")) {
            if (response.url().contains("noPutFishNoLottery")) {
                // Each load replaces the whole list because this screen has no paging.
                list = JsonParser.parseJSONArray(DrawNumberUndoBody.class, body.getData());
                adapter.setItems(list);
            }
            if (response.url().contains("modifyLotteryTime")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            if (response.url().contains("modifyLotteryWay")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            // This local list shadows the field and only feeds the token dialog that HKDialog
            // builds.
            if (response.url().contains("generateCommand")) {
                List<CreateTokenBody> list = JsonParser.parseJSONArray(CreateTokenBody.class, body.getData());
                HKDialog.with(this).createToken(list);
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
        }
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        srl.setRefreshing(false);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_draw_number_undo;
    }

}
