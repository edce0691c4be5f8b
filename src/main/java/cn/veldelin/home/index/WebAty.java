package cn.veldelin.home.index;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;

import com.android.annotation.ViewInject;

/**
 * Shows the page given by the "url" extra in a WebView, under the "title" extra.
 */
public class WebAty extends BaseAty {

    @ViewInject(R.id.web)
    private WebView web;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_web;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle(getIntent().getStringExtra("title"));
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
