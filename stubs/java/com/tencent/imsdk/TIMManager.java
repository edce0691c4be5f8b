/*
 * Stand-in for the Tencent IM SDK (imsdk) entry point. The IM service is not rebuilt: storage, login
 * and logout succeed (the callback's onSuccess runs on the main thread), no conversation or message
 * ever arrives, so listeners are never called and the conversation list is empty.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    public static TIMManager getInstance() {
        return instance;
    }

    static void succeed(final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    public void initStorage(String identifier, TIMCallBack callBack) {
        succeed(callBack);
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        succeed(callBack);
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        // nothing is pushed
    }

    public void addMessageListener(TIMMessageListener listener) {
        // no message ever arrives
    }

    public void removeMessageListener(TIMMessageListener listener) {
        // no message ever arrives
    }

    public void addMessageUpdateListener(TIMMessageUpdateListener listener) {
        // no message ever arrives
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>();
    }
}
