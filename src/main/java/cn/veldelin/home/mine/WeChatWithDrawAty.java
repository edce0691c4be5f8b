/*
 * Collects the details for withdrawing an amount to a WeChat account and submits them. The amount,
 * the withdrawal type and the phone number arrive as intent extras. The phone is shown masked but
 * is used unmasked to request an SMS code. Submitting needs a name, a WeChat ID and that code, and
 * withdrawWechatSave sends them together with the amount and type. A successful SMS request starts
 * the countdown on the code button; a successful withdrawal shows the server message and closes
 * the screen.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Phone;
import com.android.utils.SMSTimer;
import com.android.view.ShapeButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class WeChatWithDrawAty extends BaseAty {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_sms)
    ShapeButton btSms;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.bt_withdraw)
    SuperButton btWithdraw;
    /**
     * Set once from the intent in onPrepare. A missing extra leaves the field null, and phone is
     * checked before the SMS request uses it.
     */
    private String withdrawAmount, withdrawType, phone;
    private LoginApi loginApi;
    private CoinApi coinApi;
    private SMSTimer smsTimer;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_withdraw_wechat;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("微信提现");
        withdrawAmount = getIntent().getStringExtra("withdrawAmount");
        withdrawType = getIntent().getStringExtra("withdrawType");
        phone = getIntent().getStringExtra("phone");
        tvMoney.setText(withdrawAmount);//金额
        coinApi = new CoinApi();
        loginApi = new LoginApi();
        smsTimer = new SMSTimer(btSms);
        // The field shows only the masked form, so getSms receives the raw phone field, not the
        // text in etPhone.
        etPhone.setText(Phone.secure(phone));
    }

    @OnClick({R.id.bt_sms, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                // This check stops getSms from being called with no number when the phone extra
                // was absent or empty.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号为空");
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                loginApi.getSms(phone, this);
                break;
            case R.id.bt_withdraw:
                //姓名
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请填入提现人姓名");
                    return;
                }
                //微信号
                String wechat = etWechat.getText().toString();
                if (TextUtils.isEmpty(wechat)) {
                    showToast("请填入提现微信号");
                    return;
                }
                //验证码
                String sms = etSms.getText().toString();
                if (TextUtils.isEmpty(sms)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // withdrawAmount and withdrawType are sent as they arrived from the intent, with
                // no checks here.
                showLoadingDialog(LoadingMode.DIALOG);
                coinApi.withdrawWechatSave(sms, withdrawAmount, name, withdrawType, wechat, this);
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("getSms")) {
                // The countdown starts only after the server accepts the code request, so a failed
                // request does not start it.
                smsTimer.start();
            }
            if (response.url().contains("withdrawWechatSave")) {
                showToast(body.getMsg());
                finish();
            }
        } else {
            // Any code other than "0", from either request, only shows the server message and
            // keeps the screen open for another try.
            showToast(body.getMsg());
        }
    }
}
