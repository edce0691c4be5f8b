/* Stand-in for the Tencent IM SDK (imsdk) profile manager: a profile change always succeeds (nothing is sent). */
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        TIMManager.succeed(callBack);
    }
}
