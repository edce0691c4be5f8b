// Stand-in for the helper library's WebView loader.
package com.android.utils;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the helper library's WebView loader: shows HTML text in a WebView, optionally with
 * images fitted to the width, a page-finished callback and the caller's WebViewClient.
 */
public class WebLoader {

    /**
     * Called when the page has finished loading.
     */
    public interface OnPageLoadListener {
        void onPageFinished(WebView view, String url);
    }

    public static class Builder {

        private final WebView webView;
        private String data;
        private boolean imageFit;
        private WebViewClient client;
        private OnPageLoadListener pageLoadListener;

        public Builder(WebView webView) {
            this.webView = webView;
        }

        /**
         * The HTML text to show.
         */
        public Builder data(String data) {
            this.data = data;
            return this;
        }

        /**
         * Whether images are scaled down to the page width.
         */
        public Builder imageFit(boolean imageFit) {
            this.imageFit = imageFit;
            return this;
        }

        public Builder webViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder pageLoadListener(OnPageLoadListener listener) {
            this.pageLoadListener = listener;
            return this;
        }

        /**
         * Loads the text into the WebView.
         */
        public void build() {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            final WebViewClient delegate = client != null ? client : new WebViewClient();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return delegate.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    delegate.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    delegate.onPageFinished(view, url);
                    if (pageLoadListener != null) {
                        pageLoadListener.onPageFinished(view, url);
                    }
                }
            });
            String html = Null.value(data);
            if (imageFit) {
                html = "<style>img{max-width:100%;height:auto;}</style>" + html;
            }
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
