/*
 * Stand-in for the helper library's Alipay sign-in (service, not rebuilt): sign-in is refused;
 * build() reports failure (state 4000, no user) to the listener on the main thread.
 */
package com.android.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AliLogin {

    private AliLogin(final Builder builder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onAliLogin(4000, "Alipay sign-in is not available", null);
                }
            }
        });
    }

    public static class Builder {

        private OnAliLoginListener listener;

        public Builder(Context context) {
        }

        public Builder authInfo(String authInfo) {
            return this;
        }

        public Builder listener(OnAliLoginListener listener) {
            this.listener = listener;
            return this;
        }

        public AliLogin build() {
            return new AliLogin(this);
        }
    }
}
