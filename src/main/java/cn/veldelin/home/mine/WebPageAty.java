/*
 * Shows web content on one screen, with the source chosen by the type extra. For the user
 * agreement and for withdrawal instructions, it requests HTML from the server and renders the
 * returned value through WebLoader. For logistics, it loads a parcel-tracking page on an external
 * site directly, built from the carrier-code and tracking-number extras. The title also comes from
 * the intent, and the fields read in onPrepare decide what onHttpRequest does.
 */
package cn.veldelin.home.mine;

import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.veldelin.home.R;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.api.SettingApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.WebLoader;

public class WebPageAty extends BaseAty {

    /**
     * Values for the type extra. The string keys below name the extras that onPrepare reads.
     */
    public static final int TYPE_USER_PROTOCOL = 0;
    public static final int TYPE_LOGISTICS = 1;
    public static final int TYPE_WITHDRAWAL_INSTRUCTIONS = 2;
    public static final String TYPE = "type";
    public static final String LOGISTICS_NU = "nu";
    public static final String LOGISTICS_COM = "com";
    public static final String TITLE = "title";
    private int type;
    private String nu, com;

    @ViewInject(R.id.web_content)
    private WebView web_content;

    private SettingApi settingApi;
    private CoinApi coinApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_web_page;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The type is -1 when the extra is missing. That value matches no type, so onHttpRequest
        // then loads nothing.
        type = getIntent().getIntExtra(TYPE, -1);
        nu = getIntent().getStringExtra(LOGISTICS_NU);
        com = getIntent().getStringExtra(LOGISTICS_COM);
        // A missing or empty carrier code falls back to a fixed default, so the tracking URL
        // always carries a com value.
        if (TextUtils.isEmpty(com)) {
            com = "shengtong";
        }
        setNavigationTitle(getIntent().getStringExtra(TITLE));
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The three checks are separate ifs, but the type values are distinct, so at most one
        // branch runs.
        if (type == TYPE_USER_PROTOCOL) {
            settingApi = new SettingApi();
            settingApi.userAgreement(this);
        }
        if (type == TYPE_WITHDRAWAL_INSTRUCTIONS) {
            coinApi = new CoinApi();
            coinApi.getConfigByType("A", this);
        }

        if (type == TYPE_LOGISTICS) {
            // Only this branch configures the WebView. The other two branches rely on WebLoader in
            // onHttpSucceed.
            String url = "https://www.kuaidi100.com/chaxun?com=" + com + "&nu=" + nu;
            Log.i("RRL", "->url:" + url);
            web_content.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling the handler stops any page load whose certificate fails
                    // validation, instead of letting it proceed.
                    handler.cancel();
                }
            });
            WebSettings settings = web_content.getSettings();
            //自适应屏幕
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true); //支持js
            settings.setGeolocationEnabled(true);//当前位置必备
            settings.setDomStorageEnabled(true);//DOM存储API是新的
            settings.setAllowFileAccess(true);//支持文件读取
            settings.setAppCacheEnabled(true);//支持缓存
            settings.setDatabaseEnabled(true);//启用数据库
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Cached copies are used whenever they exist, even if expired, and the network is used
            // only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            web_content.getSettings().setDefaultTextEncodingName("UTF-8"); //设置默认为utf-8
            web_content.requestFocus();
            web_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            web_content.loadUrl(url);
        }

    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Both server responses carry the HTML under the value key of data and are rendered
            // the same way. The url check only tells which request this was.
            if (response.url().contains("userAgreement")) {
                WebLoader.Builder builder = new WebLoader.Builder(web_content);
                builder.data(body.dataMap().get("value"));
                builder.build();
            }
            if (response.url().contains("getConfigByType")) {
                WebLoader.Builder builder = new WebLoader.Builder(web_content);
                builder.data(body.dataMap().get("value"));
                builder.build();
            }
        } else {
            // On an error code the WebView stays blank and only the server message appears.
            showToast(body.getMsg());
        }
    }
}
