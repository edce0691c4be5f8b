/*
 * Lists welfare goods from shopApi.queryWelfare in a vertical RecyclerView. onPrepare creates the
 * API helper and the adapter, which onHttpRequest then needs to send the query. onHttpSucceed
 * fills the adapter when the response code is "0", and tapping a row opens GoodsDetailsAty with
 * that row's goods SKU id.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SecKillAdapter;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SecKillGoodBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

public class ShopSecKillAty extends BaseAty {


    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private SecKillAdapter secKillAdapter;
    private ShopApi shopApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_seckill;
    }


    @Override
    protected void onPrepare() {
        super.onPrepare();
        shopApi = new ShopApi();
        getNavigationTitle().setText("商城福利");
        secKillAdapter = new SecKillAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(secKillAdapter);
        secKillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, and the id is passed under the
                // key "id", the same key ShopRushBuyAty uses.
                bundle.putString("id", secKillAdapter.getData().get(position).getGoodsSkuId());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.queryWelfare(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" leaves the list as it was; the response is parsed once for the
        // code and again as SecKillGoodBody for the items.
        if (body.getCode().equals("0")) {
            SecKillGoodBody secKillGoodBody = gson.fromJson(response.body(), SecKillGoodBody.class);
            secKillAdapter.setNewData(secKillGoodBody.getData());
        }
    }

    @Override
    public void onNavigationImageClick(ImageView v) {
        super.onNavigationImageClick(v);
        finish();
    }
}
