/*
 * Bank-card withdrawal form: it takes the amount, coin type and phone from the intent, shows the
 * fee and the net amount, and submits the name, card number, branch, SMS code and amounts.
 * onHttpRequest asks for the withdrawal count and refills the form from the last saved entries.
 * The count reply picks the fee rate, and priceCalculate stores the fee and net amount that the
 * submit sends. The SMS countdown starts only when the getSms reply succeeds, and a successful
 * submit saves the three text fields for next time and closes the screen.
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
import cn.veldelin.home.api.DocumentApi;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Phone;
import com.android.utils.SMSTimer;
import com.android.view.ShapeButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.math.BigDecimal;

/**
 *    description：银行卡提现界面
 */
public class WithDrawBankAty extends BaseAty{


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.bt_sms)
    ShapeButton btSms;
    @BindView(R.id.bt_withdraw)
    SuperButton btWithdraw;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_really_did)
    TextView tvReallyDid;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String withdrawAmount;
    private String withdrawPeopleBankCardNumber;
    private String branchBankAddress;
    private CoinApi coinApi;
    private SMSTimer smsTimer;
    private String withdrawType;
    /**
     * Holds the computed fee amount, not the rate, as arrivalAmount holds the net amount; both
     * stay null until the withdrawNumber reply runs priceCalculate.
     */
    private String serviceCharge;
    private String arrivalAmount;
    private String phone;
    private LoginApi loginApi;
    private DocumentApi documentApi;
    private String withdrawPersonName;


    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("银行卡提现");

        // These arrive as strings from WithDrawAty; BigDecimal later parses withdrawAmount and
        // throws NumberFormatException on text that is not a decimal number.
        withdrawAmount = getIntent().getStringExtra("withdrawAmount");
        withdrawType = getIntent().getStringExtra("withdrawType");
        phone = getIntent().getStringExtra("phone");
        tvMoney.setText(withdrawAmount);
        loginApi = new LoginApi();
        coinApi = new CoinApi();
        smsTimer = new SMSTimer(btSms);
        documentApi = new DocumentApi();

        // The field shows the phone through Phone.secure, while the SMS request uses the phone
        // field as received.
        if (phone.length() > 0) {
            etPhone.setText(Phone.secure(phone));
        }
    }

    @OnClick({R.id.bt_sms, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms:
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号为空");
                    return;
                }
                // The countdown starts on the getSms success reply, not here, so a failed request
                // does not start it.
                showLoadingDialog(LoadingMode.DIALOG);
                loginApi.getSms(phone, this);
                break;
            case R.id.bt_withdraw:
                // Fields are checked in the order name, card number, branch, SMS code; the first
                // empty one shows a toast and stops the submit.
                withdrawPersonName = etName.getText().toString();
                if (TextUtils.isEmpty(withdrawPersonName)) {
                    showToast("请填入提现人姓名");
                    return;
                }

                //银行卡卡号
                withdrawPeopleBankCardNumber = etCardnum.getText().toString();
                if (TextUtils.isEmpty(withdrawPeopleBankCardNumber)) {
                    showToast("请填入提现银行卡卡号");
                    return;
                }

                //开户行分行或支行
                branchBankAddress = etAddress.getText().toString();
                if (TextUtils.isEmpty(branchBankAddress)) {
                    showToast("请填入银行卡开户行分行或支行");
                    return;
                }

                //验证码
                String sms = etSms.getText().toString().toString();
                if (TextUtils.isEmpty(sms)) {
                    showToast("请填入短信验证码");
                    return;
                }

                showLoadingDialog(LoadingMode.DIALOG);
                // serviceCharge and arrivalAmount come from the latest priceCalculate run, so a
                // submit before the withdrawNumber reply sends them as null.
                coinApi.withdrawBankCardSave(sms, branchBankAddress, serviceCharge, withdrawAmount, arrivalAmount, withdrawPeopleBankCardNumber, withdrawPersonName, withdrawType, this);
                break;
        }
    }


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_withdraw_bank;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        coinApi.queryWithdrawNumber(this);

        // Refills name, card number and branch from what addCache saved after the last successful
        // submit.
        loadCache();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("getSms")) {
                smsTimer.start();
            }

            if (response.url().contains("withdrawBankCardSave")) {
                showToast(body.getMsg());
                // Saving happens only after the server accepts the request, so entries it rejects
                // are not offered next time.
                addCache(withdrawPersonName, withdrawPeopleBankCardNumber, branchBankAddress);
                finish();
            }

            if (response.url().contains("queryServiceCharge")) {
                String bankCardTheDailyLimit = body.dataMap().get("bankCardTheDailyLimit");
                String wxTheDailyLimit = body.dataMap().get("wxTheDailyLimit");
            }

            if (response.url().contains("withdrawNumber")) {

                // number picks the fee branch below; the rate arrives as a fraction, so "0.006"
                // times 100 gives "0.600", which is stripped to "0.6" for the "0.6%" tip.
                int withdrawNumber = Integer.parseInt(body.dataMap().get("number"));

                String serviceCharge = body.dataMap().get("serviceCharge");

                BigDecimal charge = new BigDecimal(serviceCharge);
                BigDecimal bigDecimal = new BigDecimal("100");
                BigDecimal multiply = charge.multiply(bigDecimal);
                //这样除去小数点最后的零
                String stripTrailingZeros = multiply.stripTrailingZeros().toPlainString();

                // At 4 the tip says one fee-free withdrawal is left and no fee is charged; at 5 or
                // more the rate applies; below 4 no fee is charged and the tip keeps its layout
                // text.
                if (withdrawNumber == 4) {
                    tvTip.setText("注:您还剩1次免手续费提现," + stripTrailingZeros + "%手续费,手续费由支付机构收取");
                    priceCalculate("0", "");
                } else if (withdrawNumber >= 5) {
                    tvTip.setText("注：" + stripTrailingZeros + "%手续费,手续费由支付机构收取");
                    priceCalculate(serviceCharge, "");
                } else {
                    priceCalculate("0", "");
                }
            }
        } else showToast(body.getMsg());
    }

    /**
     * The fee is the amount times the rate, rounded half-up to 2 places, and the net amount is the
     * amount minus that fee. Example: "100" at rate "0.006" gives a fee of 0.60 and a net of
     * 99.40; rate "0" gives 0.00 and 100.00.
     */
    private void priceCalculate(String serviceCharge, String wxTheDailyLimit) {
        //手续费率
        BigDecimal charge = new BigDecimal(serviceCharge);

        BigDecimal rmbDecimal = new BigDecimal(withdrawAmount);

        //手续费
        BigDecimal multiply = rmbDecimal.multiply(charge);
        multiply = multiply.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvCommission.setText(multiply.toString());

        //实际到账,四舍五入
        BigDecimal subtract = rmbDecimal.subtract(multiply);
        arrivalAmount = subtract.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        // The field gets the rounded fee, not the rate parameter of the same name, and this fee is
        // what withdrawBankCardSave sends.
        this.serviceCharge = multiply.toString();
        tvReallyDid.setText(arrivalAmount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the screen being destroyed before onPrepare created the timer.
        if (smsTimer != null) smsTimer.cancel();
    }

    /**
     * description：添加存留
     *
     * @param name         ：提现人名字
     * @param idNumbers    ：银行卡卡号
     * @param bankCardName ：开户行分行或支行
     */
    private void addCache(String name, String idNumbers, String bankCardName) {
        // Each value is stored through DataStorage with the application context, under the key
        // that loadCache reads.
        DataStorage.with(HKApplication.app).put("name", name);
        DataStorage.with(HKApplication.app).put("idNum", idNumbers);
        DataStorage.with(HKApplication.app).put("address", bankCardName);
    }

    /**
     * 回显上次填写的提现信息
     */
    private void loadCache() {
        etName.setText(DataStorage.with(HKApplication.app).getString("name", ""));
        etCardnum.setText(DataStorage.with(HKApplication.app).getString("idNum", ""));
        etAddress.setText(DataStorage.with(HKApplication.app).getString("address", ""));
    }
}
