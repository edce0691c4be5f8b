/*
 * Shows the shop's purchase instructions: it requests them through ShopApi and, when the reply's
 * code is "0", renders the "content" entry of its data map in the WebView; any other code leaves
 * the page empty.
 */
package cn.veldelin.home.shop;

import android.webkit.WebView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.WebLoader;

/**
 * 商品购买说明
 */
public class ShopExplainAty extends BaseAty {
    @BindView(R.id.web)
    WebView web;

    private ShopApi shopApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // shopApi is created here, so onHttpRequest depends on onPrepare having run first.
        shopApi = new ShopApi();

        getNavigationTitle().setText("商品购买说明");
        // The navigation image acts as a back button and closes this screen.
        getNavigationImage().setOnClickListener(view -> finish());
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            WebLoader.Builder builder = new WebLoader.Builder(web);
            builder.data(body.dataMap().get("content"));
            builder.build();
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.shopExpain(this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_shopexplain;
    }
}
