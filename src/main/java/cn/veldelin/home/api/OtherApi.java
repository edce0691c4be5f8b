/*
 * Wraps two personal-center endpoints under /appApi/personalCenterOther: saving a draw-lots count
 * for a user and triggering a lottery click. Each sends the token header, its fields and the (6,
 * "json") entry through OkHttp.post to the caller's listener.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 个人中心其他接口引用
 */
public class OtherApi {

    /**
     * 保存抽签数量
     *
     * @param userId 用户id
     * @param number 数量
     */
    public void fishDrawLotsNumberSave(String userId, String number, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The count is a string, so a count of 3 goes out as "3"; no range or number check happens
        // here.
        params.add("userId", userId);
        params.add("number", number);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterOther/fishDrawLotsNumberSave", params, onHttpListener);
    }

    /**
     * 点击抽奖
     *
     * @param fishDrawLotsMainId id
     */
    public void clickLottery(String fishDrawLotsMainId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // Only the single id is sent, together with the token header.
        params.add("fishDrawLotsMainId", fishDrawLotsMainId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterOther/clickLottery", params, onHttpListener);
    }
}
