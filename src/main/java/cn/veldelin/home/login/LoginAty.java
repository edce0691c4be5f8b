/*
 * Checks the phone field first, then the password or the SMS code depending on the button, and
 * sends the matching LoginApi call with the screen itself as callback. onHttpSucceed tells the
 * code request apart from the logins by the response URL.
 */
package cn.veldelin.home.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.body.Body;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

/**
 * 登录: by phone and password, or by phone and SMS code. A successful login stores the answer's
 * token, marks the user logged in and closes, back to the screen that asked for it.
 */
public class LoginAty extends BaseAty {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sms)
    EditText etSms;

    private LoginApi loginApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_login;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("登录");
        loginApi = new LoginApi();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Any getSmsVerifyCode answer only shows a toast, whatever its code, and never logs in.
        if (response.url().contains("getSmsVerifyCode")) {
            showToast(body.getMsg());
            return;
        }
        // A non-zero code shows the server message and keeps the screen open.
        if (body.getCode().equals("0")) {
            // The token is stored before finish, so whatever screen resumes next can already read
            // it.
            Token.put(body.dataMap().get("token"));
            setLogin(true);
            finish();
        } else {
            showToast(body.getMsg());
        }
    }

    @OnClick({R.id.bt_login, R.id.bt_sms, R.id.bt_sms_login})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        // An empty phone blocks all three buttons, the code request included.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The loading dialog is shown only after the checks pass, so an incomplete form
                // gets a toast and no dialog.
                showLoadingDialog(LoadingMode.DIALOG);
                loginApi.pwdLogin(phone, pwd, this);
                break;
            case R.id.bt_sms:
                // Requesting a code needs only the phone; no countdown is started on this screen,
                // unlike AliWithDrawAty.
                showLoadingDialog(LoadingMode.DIALOG);
                loginApi.getSms(phone, this);
                break;
            case R.id.bt_sms_login:
                String code = etSms.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                loginApi.smsLogin(phone, code, this);
                break;
        }
    }
}
