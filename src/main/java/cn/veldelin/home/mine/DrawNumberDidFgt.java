/*
 * Shows one category of already-drawn entries, picked by the position argument the host activity
 * passes in. A refresh sends two requests: the personal centre info, whose hkCurrency value is
 * pushed into the adapter, and the drawn list, whose first entry is marked expanded. Responses are
 * told apart by a URL substring. The same handler also covers consumption creation, which shows a
 * toast and turns the indicator on, and consumption lookup, which opens a dialog with the
 * sub-items and their total. type is set from position both in setArguments and again on each
 * refresh.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.DrawNumberDidAdapter;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ConsumptionsBody;
import cn.veldelin.home.body.DrawNumberDidBody;
import cn.veldelin.home.body.MineCenterBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawNumberDidFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {
    @ViewInject(R.id.mlv_content)
    private ListView mlv_content;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    private DrawNumberDidAdapter adapter;
    private String hkCurrency;
    private PersonalApi personalApi;
    private DrawNumApi drawNumApi;
    private List<DrawNumberDidBody> list;

    private String type;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_draw_number_did;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The empty view starts hidden; the adapter controls it once it has items.
        ll_empty.setVisibility(View.GONE);

        list = new ArrayList<>();
        drawNumApi = new DrawNumApi();
        personalApi = new PersonalApi();
        adapter = new DrawNumberDidAdapter(this);
        // At this point hkCurrency holds the value copied in setArguments, and a later personal
        // centre response replaces it.
        adapter.setHkCurrency(hkCurrency);
        adapter.setEmptyView(ll_empty);
        mlv_content.setAdapter(adapter);
        adapter.setItems(list);
        // Shows the refresh indicator as soon as the page is prepared.
        srl.setRefreshing(true);
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Position 0 gives type "1" and position 2 gives "2"; any other position leaves type
        // unchanged, which is null on a new fragment. args must not be null.
        int position = args.getInt("position", 0);

        hkCurrency = args.getString("hkCurrency");
        if (position == 0) {

            type = "1";
        }
        if (position == 2) {
            type = "2";
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        // Reads position again from the arguments bundle at refresh time instead of reusing the
        // value seen in setArguments.
        int position = getArguments().getInt("position", 0);
        if (position == 0) {
            type = "1";
        }
        if (position == 2) {
            type = "2";
        }
        personalApi.personalCenterHomePageInfo(this);
        adapter.setType(com.android.utils.Number.formatInt(type));
        // Both requests are in flight at once with no fixed reply order; the currency reply calls
        // notifyDataSetChanged so rows already shown are redrawn.
        drawNumApi.putFishAlreadyLottery(type, this);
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
        if (body.getCode().equals("0")) {
            if (response.url().contains("personalCenterHomePageInfo")) {
                MineCenterBody mineCenterBody = JsonParser.parseJSONObject(MineCenterBody.class, body.getData());
                String hkCurrency = mineCenterBody.getHkCurrency();
                this.hkCurrency = hkCurrency;
                adapter.setHkCurrency(hkCurrency);
                adapter.notifyDataSetChanged();
            }
            if (response.url().contains("putFishAlreadyLottery")) {//已抽号报钩
                // The list is replaced on every reply; there is no paging here.
                list = JsonParser.parseJSONArray(DrawNumberDidBody.class, body.getData());
                if (list != null && list.size() > 0) {
                    // Only the first entry starts expanded, and a null or empty list skips this
                    // step.
                    list.get(0).setExtend(true);
                }
                adapter.setItems(list);
            }
            if (response.url().contains("createConsumption")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
            if (response.url().contains("getConsumption")) {
                Log.i("RRL", "----------->");
                ConsumptionsBody data = JsonParser.parseJSONObject(ConsumptionsBody.class, body.getData());
                if (data == null) {
                    showToast("未查询到消费信息");
                    // Returning here skips the indicator reset at the end of this method.
                    return;
                }
                HKDialog.with(this).showConsumption(data.getSubs(), data.getSumMoney());
            }

        } else {
            showToast(body.getMsg());
        }
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failure only stops the indicator and leaves the current list in place.
        srl.setRefreshing(false);
    }

}
