/*
 * The withdrawal amount and account arrive in the intent. onHttpRequest asks queryWithdrawNumber,
 * whose answer sets the fee and the arrival amount. The SMS button requests a code and starts a
 * countdown once it is sent. The withdraw button sends both computed strings with the code through
 * withdrawAlibabaSave, and is refused while they are still unset.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Phone;
import com.android.utils.SMSTimer;

import java.math.BigDecimal;

import cn.veldelin.home.R;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

/**
 * 支付宝提现界面: started by WithDrawAty after the Alipay authorisation with phone, withdrawAmount,
 * withdrawType, ishkz, nickName and aliUserId; SMS code, fee from the withdraw count, then
 * withdrawAlibabaSave.
 */
public class AliWithDrawAty extends BaseAty {

    @ViewInject(R.id.tv_money)
    private TextView tv_money;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_sms)
    private EditText et_sms;
    @ViewInject(R.id.bt_sms)
    private TextView bt_sms;
    @ViewInject(R.id.tv_commission)
    private TextView tv_commission;
    @ViewInject(R.id.tv_really_did)
    private TextView tv_really_did;
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;

    private CoinApi coinApi;
    private LoginApi loginApi;
    private SMSTimer smsTimer;
    /**
     * phone is kept unmasked for the requests; only et_phone shows the value passed through
     * Phone.secure.
     */
    private String phone, withdrawAmount, withdrawType, nickName, aliUserId;
    /**
     * Both stay null until the count answer arrives; while either is null, the withdraw button
     * sends the query again.
     */
    private String serviceCharge, arrivalAmount;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_withdraw_ali;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("支付宝提现");
        phone = getIntent().getStringExtra("phone");
        withdrawAmount = getIntent().getStringExtra("withdrawAmount");
        withdrawType = getIntent().getStringExtra("withdrawType");
        nickName = getIntent().getStringExtra("nickName");
        aliUserId = getIntent().getStringExtra("aliUserId");
        coinApi = new CoinApi();
        loginApi = new LoginApi();
        // The timer is started only after a successful SMS answer and is cancelled in onDestroy.
        smsTimer = new SMSTimer(bt_sms);
        tv_money.setText(withdrawAmount);
        tv_name.setText(nickName);
        et_phone.setText(Phone.secure(phone));
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        coinApi.queryWithdrawNumber(this);
    }

    @OnClick({R.id.bt_sms, R.id.bt_withdraw})
    private void onClick(View view) {
        if (view.getId() == R.id.bt_sms) {
            // Checks the phone from the intent, not the field, because the intent's phone is what
            // gets sent.
            if (TextUtils.isEmpty(phone)) {
                showToast("手机号为空");
                return;
            }
            showLoadingDialog(LoadingMode.DIALOG);
            loginApi.getSms(phone, this);
        }
        if (view.getId() == R.id.bt_withdraw) {
            String sms = et_sms.getText().toString();
            if (TextUtils.isEmpty(sms)) {
                showToast("请填入短信验证码");
                return;
            }
            // Instead of sending, this shows a toast and queries again; the user taps once more
            // after the fee appears.
            if (serviceCharge == null || arrivalAmount == null) {
                showToast("手续费信息获取中,请稍后重试");
                coinApi.queryWithdrawNumber(this);
                return;
            }
            showLoadingDialog(LoadingMode.DIALOG);
            coinApi.withdrawAlibabaSave(aliUserId, arrivalAmount, sms, phone, serviceCharge, withdrawAmount, nickName, withdrawType, this);
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // A failed SMS answer falls to the else branch, which shows the message without
            // starting the countdown.
            if (response.url().contains("getSms")) {
                smsTimer.start();
            }
            if (response.url().contains("withdrawNumber")) {
                // The same rule as the bank withdrawal: free up to the 4th withdrawal, then the rate.
                int number = Integer.parseInt(body.dataMap().get("number"));
                String charge = body.dataMap().get("serviceCharge");
                // percent is the rate times 100 without trailing zeros: a charge of "0.006" shows
                // as "0.6", and "0.10" as "10".
                String percent = new BigDecimal(charge).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
                // With a count below 4 the tip keeps its layout text; 4 shows the one-free-left
                // wording; 5 and above show only the rate.
                if (number == 4) {
                    tv_tip.setText("注:您还剩1次免手续费提现," + percent + "%手续费,手续费由支付机构收取");
                }
                if (number >= 5) {
                    tv_tip.setText("注：" + percent + "%手续费,手续费由支付机构收取");
                }
                BigDecimal amount = new BigDecimal(withdrawAmount);
                // The rate applies only from a count of 5: for 100.00 at 0.006 the fee is 0.600,
                // rounded to 0.60, and the arrival is 99.40. At 4 or less the fee is 0.00 and the
                // arrival equals the amount at two places.
                BigDecimal fee = amount.multiply(new BigDecimal(number >= 5 ? charge : "0")).setScale(2, BigDecimal.ROUND_HALF_UP);
                serviceCharge = fee.toString();
                arrivalAmount = amount.subtract(fee).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tv_commission.setText(serviceCharge);
                tv_really_did.setText(arrivalAmount);
            }
            if (response.url().contains("withdrawAlibabaSave")) {
                showToast(body.getMsg());
                // Closes only after a successful save; an error keeps the screen open with the
                // server message.
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onPrepare has created the timer.
        if (smsTimer != null) smsTimer.cancel();
    }
}
