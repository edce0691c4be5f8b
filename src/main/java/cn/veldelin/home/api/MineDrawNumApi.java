/*
 * Wraps the fishing-lottery endpoints under /appApi/dyCenter as POST calls whose results reach the
 * caller only through the OnHttpListener passed in. Every method builds a fresh RequestParams,
 * puts the current Token.value() in the token header, adds the (6, "json") entry and hands the
 * full URL to OkHttp.post. Three methods send no fields. noTransposition20200813 sends a plain
 * form field. The other three put their arguments in a HashMap, turn it into JSON text with
 * JsonParser.parseMap and send RSA.encrypt of that text as the string body. The class holds no
 * state, so it puts no order on calls.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.RSA;

import com.android.json.JsonParser;
import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的摸鱼抽奖模块接口引用
 */
public class MineDrawNumApi {

    /**
     * 摸鱼抽奖
     */
    public void lottery20200907(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        // Token.value() is read on each call, so a call sends whatever token is current at that
        // moment, not one captured earlier.
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/lottery20200907", params, onHttpListener);
    }

    /**
     * 我的摸鱼抽奖模块已开奖
     */
    public void listAlreadyLottery(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/listAlreadyLottery", params, onHttpListener);
    }

    /**
     * 我的摸鱼抽奖模块待开奖
     */
    public void listWaitLottery(final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/listWaitLottery", params, onHttpListener);
    }

    /**
     * 输入口令参与放鱼报名，请求体经RSA加密
     */
    public void inputCommandJoinPutFishSignUp(String lotteryCommand, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The command does not go out as a form field. For example, a command abc is put in the
        // map as lotteryCommand=abc, serialized, encrypted and sent only as the body. A null
        // command is still put in the HashMap, and how it serializes is left to
        // JsonParser.parseMap.
        Map<String, String> map = new HashMap<>();
        map.put("lotteryCommand", lotteryCommand);
        String string = JsonParser.parseMap(map);
        params.addStringBody(RSA.encrypt(string));
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/inputCommandJoinPutFishSignUp", params, onHttpListener);
    }

    /**
     * 抽奖生成序号，请求体经RSA加密
     */
    public void lotterySequenceNumber(String putFishSignUpId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        Map<String, String> map = new HashMap<>();
        // This call takes the same putFishSignUpId that noTransposition20200813 sends in plain
        // form, but here it goes out only inside the encrypted body.
        map.put("putFishSignUpId", putFishSignUpId);
        String string = JsonParser.parseMap(map);
        params.addStringBody(RSA.encrypt(string));
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/lotterySequenceNumber", params, onHttpListener);
    }

    /**
     * 我的摸鱼抽奖模块参与比赛抽奖，请求体经RSA加密
     */
    public void fishingLottery(String putFishSignUpId, String lotteryType, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        Map<String, String> map = new HashMap<>();
        // Both fields go into one JSON object, so the server gets a single encrypted string
        // holding putFishSignUpId and lotteryType together.
        map.put("putFishSignUpId", putFishSignUpId);
        map.put("lotteryType", lotteryType);
        String string = JsonParser.parseMap(map);
        params.addStringBody(RSA.encrypt(string));
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/fishingLottery", params, onHttpListener);
    }

    /**
     * 我的摸鱼抽奖不换位
     */
    public void noTransposition20200813(String putFishSignUpId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // This is the only method here that takes an argument and sends it as a named form
        // parameter instead of an encrypted body.
        params.add("putFishSignUpId", putFishSignUpId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/dyCenter/noTransposition20200813", params, onHttpListener);
    }
}
