/*
 * One page of the coupon list. It loads the user's coupons of one status from PersonalApi, 10 at a
 * time, with pull-to-refresh and load-more. Load-more raises page before each request, and an
 * error or failure lowers it again; page 1 replaces the list and later pages append to it. In pick
 * mode a tap on an unused coupon can return it to the activity as the result.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineCouponsAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineCouponsBody;
import cn.veldelin.home.shop.CoupondsAty;
import cn.veldelin.home.shop.ShopAty;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    @ViewInject(R.id.tv_go)
    private TextView tv_go;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private MineCouponsAdapter mineCouponsAdapter;
    private List<MineCouponsBody> list;
    private PersonalApi personalApi;

    /**
     * Page size sent with every request; page is 1-based and changes only in the swipe handlers
     * and in the error rollbacks.
     */
    private int limit = 10;
    private int page = 1;

    private String type;
    private int position;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_mine_coupons;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        Log.e("price", getArguments().getDouble("price", 0) + "");
        personalApi = new PersonalApi();
        position = getArguments().getInt("position"); //position 0`未使用 1`已使用 2`已过期
        // The tab index maps to the server's status type: position 0 gives "1", 1 gives "2", 2
        // gives "3".
        type = String.valueOf(position + 1);
        list = new ArrayList<>();
        mineCouponsAdapter = new MineCouponsAdapter(this);
        mineCouponsAdapter.setType(String.valueOf(type));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(mineCouponsAdapter);
        mineCouponsAdapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
        mineCouponsAdapter.setOnItemClickListener((view, bodies, i) -> {
            // With startType 1 a tap on an unused coupon picks it for an order. The coupon is returned only if
            // the order price is at least its reach value; for example, price 50 with reach "60"
            // shows the toast instead. A reach value that is not a number makes parseDouble throw.
            if (getArguments().getInt("startType") == 1 && position == 0) {
                Log.e("reach", Double.parseDouble(bodies.get(i).getReach()) + "");
                if (getArguments().getDouble("price", 0) >= Double.parseDouble(bodies.get(i).getReach())) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bodies.get(i));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    showToast("您的订单金额不满足使用条件");
                }
            }
            // With startType 0, a tap on an unused coupon opens ShopAty; taps on used or expired
            // coupons do nothing in either mode.
            if (getArguments().getInt("position") == 0 && getArguments().getInt("startType") == 0) {
                startActivity(ShopAty.class);
            }
        });
    }

    @OnClick(R.id.tv_go)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go:
                startActivity(CoupondsAty.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelive() {
        super.onRelive();
        srl.setRefreshing(true);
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
        // Only a code of "0" counts as success; any other code shows the server message and undoes
        // a load-more.
        if (body.getCode().equals("0")) {
            // Only responses from the coupon list endpoint change the list.
            if (response.url().contains("listMyDiscountCoupon")) {
                // Page 1 replaces the list and later pages append, so after pages 1 and 2 with 10
                // items each the adapter holds 20.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MineCouponsBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(MineCouponsBody.class, body.getData()));
                }
                mineCouponsAdapter.setItems(list);
            }
        } else {
            showToast(body.getMsg());
            // Lowering page means the next load-more asks for the same page again; page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
        }
        // Both indicators are cleared whatever the outcome, so neither spinner stays on after an
        // error.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A transport failure rolls back a load-more the same way an error code does.
        if (page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        // Resetting to 1 makes the response replace the list rather than append to it.
        page = 1;
        personalApi.listMyDiscountCoupon(String.valueOf(page), String.valueOf(limit), type, this);
    }

    @Override
    public void onSwipeLoad() {
        // The page is raised before the request is sent, and the response handlers undo this if it
        // fails.
        page++;
        personalApi.listMyDiscountCoupon(String.valueOf(page), String.valueOf(limit), type, this);
    }
}
