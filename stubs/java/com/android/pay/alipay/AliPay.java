/*
 * Stand-in for the helper library's Alipay (billing service, not rebuilt): every payment is unpaid;
 * build() reports failure (status "4000") to the listener on the main thread.
 */
package com.android.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AliPay {

    private AliPay(final Builder builder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onAliPay("4000", "", "Alipay is not available");
                }
            }
        });
    }

    public static class Builder {

        private OnAliPayListener listener;

        public Builder(Context context) {
        }

        public Builder orderInfo(String orderInfo) {
            return this;
        }

        public Builder loading(boolean loading) {
            return this;
        }

        public Builder listener(OnAliPayListener listener) {
            this.listener = listener;
            return this;
        }

        public AliPay build() {
            return new AliPay(this);
        }
    }
}
