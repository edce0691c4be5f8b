/*
 * Posts the account requests: password and SMS login, SMS code fetch, registration, a two-step
 * password reset, the user agreement, an IM signature, and three WeChat binding calls. Each method
 * fills a fresh RequestParams, adds the shared add(6, "json") entry, and posts to
 * Constants.BASE_URL plus a fixed loginRegisterMgt or IM path. The outcome comes back through the
 * caller's listener. pwdLogin, reg and forgetSecond run passwords through AesUtils.encrypt and
 * trim before sending. Only getUserSig and the three WeChat methods add the token header.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.AesUtils;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * Has no fields; every call builds its request from its arguments alone, plus Token.value() in the
 * calls that send it.
 */
public class LoginApi {

    public void pwdLogin(String phone, String pwd, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("phone", phone);
        // trim is called directly on the encrypt result, so that result must be non-null; trim
        // strips surrounding whitespace such as a trailing newline before the value is sent.
        requestParams.add("pwd", AesUtils.encrypt(pwd).trim());
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/appLogin", requestParams, onHttpListener);
    }

    public void smsLogin(String phone, String verifyCode, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("phone", phone);
        // The SMS code is sent as plain text alongside the phone, with no token header, so this
        // works before any login.
        requestParams.add("verifyCode", verifyCode);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/phoneFastLogin", requestParams, onHttpListener);
    }

    public void getSms(String phone, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("phone", phone);
        requestParams.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/getSmsVerifyCode", requestParams, onHttpListener);
    }

    public void reg(String phone, String pwd, String verifyCode, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("phone", phone);
        // Registration encrypts and trims the password the same way as pwdLogin, while verifyCode
        // goes as plain text.
        requestParams.add("pwd", AesUtils.encrypt(pwd).trim());
        requestParams.add("verifyCode", verifyCode);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/registerAccount", requestParams, onHttpListener);
    }

    //用户协议
    public void userAgreement(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/userAgreement", requestParams, onHttpListener);
    }

    public void forgetFirst(String phone, String verifyCode, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("phone", phone);
        requestParams.add("verifyCode", verifyCode);
        requestParams.add(6, "json");

        // Sends phone and verifyCode to forgetPwdFirst; forgetSecond then posts to forgetPwdSecond
        // with userId and both password fields.
        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/forgetPwdFirst", requestParams, onHttpListener);
    }

    public void forgetSecond(String pwd, String pwd1, String userId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("pwd", AesUtils.encrypt(pwd).trim());
        // pwd and pwd1 are each encrypted separately; this method does not check that they match.
        requestParams.add("pwd1", AesUtils.encrypt(pwd1).trim());
        requestParams.add("userId", userId);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/forgetPwdSecond", requestParams, onHttpListener);
    }

    //获取签名
    public void getUserSig(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");

        // This path sits under /appApi/IM and not loginRegisterMgt, and it sends only the token
        // header and the shared entry.
        OkHttp.post(Constants.BASE_URL + "/appApi/IM/getUserSig", requestParams, onHttpListener);
    }

    //绑定微信-判断unionID是否存在
    public void wechatUnionidExist(String unionid, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("unionid", unionid);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/wechatUnionidExist", requestParams, onHttpListener);
    }
    //绑定微信-用unionID微信登录
    public void wxLogin(String unionid,String openid, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // wxLogin sends both unionid and openid, while wechatUnionidExist above sends unionid
        // alone.
        requestParams.add("unionid", unionid);
        requestParams.add("openid", openid);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/wechatLogin", requestParams, onHttpListener);
    }
    //微信绑定到已有海客账户
    public void bindWx(String wechatHeadUrl,String wechatNickname,String unionid,String openid,String phone,String pwd, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // The WeChat ids, head image URL and nickname are sent together with the phone and
        // password given for the account being bound, all as plain params.
        requestParams.add("unionid", unionid);
        requestParams.add("openid", openid);
        requestParams.add("phone", phone);
        requestParams.add("pwd", pwd);
        requestParams.add("wechatHeadUrl", wechatHeadUrl);
        requestParams.add("wechatNickname", wechatNickname);
        requestParams.add(6, "json");

        OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/wechatUnionidBindExistAccount", requestParams, onHttpListener);
    }

}
