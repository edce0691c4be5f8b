/*
 * First step of changing either the phone number or the password, both confirmed by an SMS code.
 * The intent extra "type" picks the mode: "0" means phone, any other value means password. It is
 * read both for the title and again when the code is submitted, and it must be present because
 * equals is called on it directly. The SMS button asks the server to send a code to the full
 * number from the intent, and the next button submits the typed code. Successful responses, told
 * apart by URL, start the countdown on the SMS button or open BindNewPhoneAty or ResetPwdAty.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.SettingApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.SMSTimer;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * 修改手机号、密码
 * */
public class ModifyPhonePwdAty extends BaseAty {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_sms)
    SuperButton btSms;
    @BindView(R.id.bt_next)
    SuperButton btNext;

    private SettingApi settingApi;
    /**
     * Counts down on btSms once a code has been sent; created in onPrepare and cancelled in
     * onDestroy.
     */
    private SMSTimer timer;

    /**
     * phone is the full number that the SMS request is sent to, while securePhone is only
     * displayed.
     */
    private String phone;
    private String securePhone;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_modifyphone;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The timer is tied to the SMS button so the countdown shows on the button itself.
        timer = new SMSTimer(btSms);
        settingApi = new SettingApi();

        phone = getIntent().getStringExtra("phone");
        securePhone = getIntent().getStringExtra("securePhone");
        tvPhone.setText(securePhone);

        // "0" titles the screen for a phone change; any other value titles it for a password
        // change.
        if (getIntent().getStringExtra("type").equals("0"))
            getNavigationTitle().setText("修改手机号");
        else
            getNavigationTitle().setText("修改密码");
    }

    @Override
    public void onNavigationImageClick(ImageView targetView) {
        super.onNavigationImageClick(targetView);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from going on updating the button after the activity is
        // gone.
        timer.cancel();
    }

    @OnClick({R.id.bt_sms, R.id.bt_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_sms:
                showLoadingDialog(LoadingMode.DIALOG);
                settingApi.getSmsVerifyCode(phone, this);
                break;
            case R.id.bt_next:
                String sms = etSms.getText().toString();
                // An empty code is rejected locally with a toast, and no request is sent.
                if (TextUtils.isEmpty(sms)) {
                    showToast("请输入验证码");
                    return;
                }

                // The same "type" test as in onPrepare picks which first-step request receives the
                // code.
                if (getIntent().getStringExtra("type").equals("0")) {
                    settingApi.modifyPhoneFirst(sms, this);
                } else {
                    settingApi.modifyPwdFirst(sms, this);
                }
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // The countdown starts only after the server accepts the request, so a refused send
            // leaves the button ready to try again.
            if (response.url().contains("getSmsVerifyCode")) {
                timer.start();
            }
            if (response.url().contains("modifyPhoneFirst")) {
                startActivity(BindNewPhoneAty.class);
            }
            if (response.url().contains("modifyPwdFirst")) {
                startActivity(ResetPwdAty.class);
            }
        } else {
            // Any code other than "0" shows the server's message and stays on this screen.
            showToast(body.getMsg());
        }
    }
}
