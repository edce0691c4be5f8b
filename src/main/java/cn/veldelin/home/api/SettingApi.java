/*
 * Sends authenticated POST requests for account settings: sign-out, SMS code, phone and password
 * change, agreement text, update check, account cancellation and a config fetch. Each method
 * builds a new RequestParams with a token header from Token.value(), adds its arguments and the
 * (6, "json") entry, and posts to Constants.BASE_URL plus a path under personalCenterSetup or
 * loginRegisterMgt. Only modifyPwdSecond changes its arguments, encrypting both passwords with
 * AesUtils before sending.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.AesUtils;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

public class SettingApi {

	public void appSignOut( OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/appSignOut", params, listener);
	}

	/**
	 * Nothing in this class links this call to the code parameters of the modify methods; the
	 * caller has to carry the code from one to the other.
	 */
	public void getSmsVerifyCode(String phone,OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("phone",phone);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/getSmsVerifyCode", params, listener);
	}


	/**
	 * Sends only the code; this method and modifyPhoneSecond are separate calls, so the two-step
	 * order is kept only by the caller.
	 */
	public void modifyPhoneFirst(String code,OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("code",code);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/modifyPhoneFirst", params, listener);
	}

	/**
	 * Sends code and phone together in one request, both exactly as given.
	 */
	public void modifyPhoneSecond(String code,String phone,OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("code",code);
		params.add("phone",phone);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/modifyPhoneSecond", params, listener);
	}


	public void modifyPwdFirst(String code,OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("code",code);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/modifyPwdFirst", params, listener);
	}

	public void modifyPwdSecond(String password,String confirmPassword,OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		// Each password is encrypted on its own, then trim() strips leading and trailing
		// whitespace from the encrypted text; a null result from AesUtils.encrypt would throw
		// NullPointerException at trim before any request is made.
		params.add("password",AesUtils.encrypt(password).trim());
		params.add("confirmPassword",AesUtils.encrypt(confirmPassword).trim());
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/modifyPwdSecond", params, listener);
	}

	public void userAgreement( OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/userAgreement", params, listener);
	}

	public void checkForUpdates(String type, OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("type",type);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/checkForUpdates", params, listener);
	}

	/**
	 * force is forwarded as a String; this method checks no allowed values.
	 */
	public void cancellationAccount(String force, OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add("force",force);
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/cancellationAccount", params, listener);
	}

	/**
	 * Like appSignOut and userAgreement, sends nothing beyond the token header and the json entry.
	 */
	public void getConfigF(OnHttpListener listener) {
		RequestParams params = new RequestParams();
		params.addHeader("token", Token.value());
		params.add(6, "json");
		OkHttp.post(Constants.BASE_URL + "/appApi/loginRegisterMgt/getConfigF", params, listener);
	}
}
