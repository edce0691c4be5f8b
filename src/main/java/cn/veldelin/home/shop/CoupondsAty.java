/*
 * Shows the coupons not yet received in a list and lets the user claim one by tapping its button.
 * onPrepare builds the API client and the adapter, and onHttpRequest loads the list. onHttpSucceed
 * handles both replies: a successful claim reloads the list, and a successful list query replaces
 * the adapter's data.
 */
package cn.veldelin.home.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterCoupond;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CoupondsBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

/**
 * 领券中心
 */
public class CoupondsAty extends BaseAty {

    private AdapterCoupond adapterCoupond;
    private ShopApi shopApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_couponds;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Created here because onHttpRequest and the click handler below both use it.
        shopApi = new ShopApi();
        getNavigationTitle().setText("领券中心");
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapterCoupond = new AdapterCoupond();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapterCoupond);
        adapterCoupond.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_getcoupond) {
                // position indexes the adapter's current data, which the last list reply set.
                shopApi.recieveCouponds(adapterCoupond.getData().get(position).getDiscountCouponId(), this);
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.getQuan(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Parsed generically first so code and msg are read the same way for either URL.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (response.url().contains("/appApi/discount/Coupon/receive")) {
            showToast(body.getMsg());
            // Code "0" counts as success, and the list is then fetched again so it reflects the
            // claim.
            if (body.getCode().equals("0")) {
                shopApi.getQuan(this);
            }
        }
        if (body.getCode().equals("0") && response.url().contains("/appApi/discount/Coupon/queryNoReceive")) {
            CoupondsBody coupondsBody = new Gson().fromJson(response.body(), CoupondsBody.class);
            adapterCoupond.setNewData(coupondsBody.getData());
        }
    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }
}
