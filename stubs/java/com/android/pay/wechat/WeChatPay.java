/*
 * Stand-in for the helper library's WeChat Pay (billing service, not rebuilt): every payment is
 * unpaid; build() reports failure (-1) to the listener on the main thread.
 */
package com.android.pay.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeChatPay {

    private WeChatPay(final Builder builder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onWeChatPay(-1, "WeChat Pay is not available");
                }
            }
        });
    }

    public static class Builder {

        private OnWeChatPayListener listener;

        public Builder(Context context) {
        }

        /**
         * Each of these setters drops its argument and only listener is kept, so build() never
         * sees an order; in the helper library these values make up the WeChat payment request.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder partnerId(String partnerId) {
            return this;
        }

        public Builder prepayId(String prepayId) {
            return this;
        }

        public Builder nonceStr(String nonceStr) {
            return this;
        }

        public Builder timeStamp(String timeStamp) {
            return this;
        }

        public Builder packageValue(String packageValue) {
            return this;
        }

        public Builder sign(String sign) {
            return this;
        }

        public Builder extData(String extData) {
            return this;
        }

        public Builder listener(OnWeChatPayListener listener) {
            this.listener = listener;
            return this;
        }

        public WeChatPay build() {
            return new WeChatPay(this);
        }
    }
}
