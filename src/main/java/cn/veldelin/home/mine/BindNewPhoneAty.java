/*
 * Moves the account to a new phone number in two server calls: the entered number first gets an
 * SMS code, then the code and number go to modifyPhoneSecond. Both buttons run through
 * onViewClicked, which checks the inputs, shows a loading dialog and sends the request with this
 * screen as the callback. Replies come back to onHttpSucceed, which tells the calls apart by URL.
 * The SMSTimer on the SMS button is created in onPrepare, started only after a successful code
 * request and cancelled in onDestroy.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.SettingApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.app.manager.ActivityManager;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.SMSTimer;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * 修改手机号
 */
public class BindNewPhoneAty extends BaseAty {
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_sms)
    SuperButton btSms;
    @BindView(R.id.bt_bind)
    SuperButton btBind;

    private SettingApi settingApi;
    /**
     * Drives the countdown on btSms; it is created in onPrepare, so onDestroy relies on onPrepare
     * having run.
     */
    private SMSTimer timer;
    /**
     * Overwritten from tvPhone on each button press, so the bind request sends whatever the field
     * holds at that moment.
     */
    private String phone;
    @Override
    protected void onPrepare() {
        super.onPrepare();
        timer=new SMSTimer(btSms);
        getNavigationTitle().setText("修改手机号");
        settingApi = new SettingApi();
    }

    @Override
    public void onNavigationImageClick(ImageView leftImage) {
        super.onNavigationImageClick(leftImage);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the screen is gone.
        timer.cancel();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Code "0" means success; any other code only shows the server message, so a failed SMS
        // request leaves the timer idle and the button usable.
        if (body.getCode().equals("0")) {
            // Responses are told apart by URL substring. Only the SMS request starts the
            // countdown; a changed phone shows the server's message and, as ResetPwdAty does,
            // closes ModifyPhonePwdAty and this screen.
            if (response.url().contains("getSmsVerifyCode")) {
                timer.start();
            }
            if (response.url().contains("modifyPhoneSecond")) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                ActivityManager.getInstance().removeActivity(ModifyPhonePwdAty.class);
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_bindnewphone;
    }

    @OnClick({R.id.bt_bind, R.id.bt_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                phone = tvPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only input of exactly 11 characters is accepted.
                if (phone.length() != 11) {
                    showToast("手机号位数不对");
                    return;
                }
                // The callback is this activity, so the reply, or the server's error message,
                // arrives in onHttpSucceed.
                showLoadingDialog(LoadingMode.DIALOG);
                settingApi.getSmsVerifyCode(phone, this);
                break;
            case R.id.bt_bind:
                String smscode = etSms.getText().toString();
                // The code is checked before the number, so when both are empty only the code
                // prompt appears.
                if (TextUtils.isEmpty(smscode)) {
                    showToast("请输入验证码");
                    return;
                }

                // The number is read from the field again and checked as for the SMS request.
                phone = tvPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("手机号位数不对");
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                settingApi.modifyPhoneSecond(smscode, phone, this);
                break;
        }
    }
}
