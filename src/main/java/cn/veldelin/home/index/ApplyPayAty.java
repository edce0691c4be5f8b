/*
 * Runs the registration payment screen: on start it requests the registration details, a config
 * text shown in a web view and the user's balance, then lets the user pick an activity project,
 * which loads its fee and fish amount. The entered amount, the balance and the deduction checkbox
 * feed showPrice, which derives the deduction and the sum still to pay into shared fields. Tapping
 * apply creates an order with those values, and its reply goes to showPay, which either confirms
 * the registration directly when nothing is left to pay or opens WeChat Pay or Alipay, whose
 * success triggers the same confirmation request. All server replies arrive in onHttpSucceed and
 * are told apart by URL.
 */
package cn.veldelin.home.index;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.ActiveBody;
import cn.veldelin.home.body.ApplyPayDetailsBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FishAmountPriceBody;
import cn.veldelin.home.body.PayCostBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.alipay.AliPay;
import com.android.pay.wechat.WeChatPay;
import com.android.utils.Null;
import com.android.utils.Price;
import com.android.utils.WebLoader;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyPayAty extends BaseAty {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.bt_apply)
    SuperButton btApply;
    @BindView(R.id.tv_need_price)
    TextView tv_need_price;
    @BindView(R.id.cb_current_deduction)
    CheckBox cb_current_deduction;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.web)
    WebView web;
    //当前余额
    private double balance = 0;
    //金额
    private double applyMoney;
    //实际支付
    private double actualPayment = 0;

    /**
     * Part of the balance applied to this payment; it stays 0 while the deduction box is
     * unchecked.
     */
    private double deduction = 0.00;
    /**
     * Amount the user settled on, parsed when the amount field loses focus, or copied from
     * applyMoney when a balance reply arrives.
     */
    private double editMoneyPrice = 0.00;

    private IndexApi indexApi;
    private ShopApi shopApi;
    //活动项目id
    private String putFishId;
    //支付方式
    private int payType = 2;

    /**
     * Order data from the last successful create-order reply, handed to showPay.
     */
    private PayCostBody payCostBody;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("报名缴费");
        indexApi = new IndexApi();
        shopApi = new ShopApi();
        // Toggling the box only recomputes the figures; editMoneyPrice is left as it is.
        cb_current_deduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showPrice();
        });
        tvMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits input to two decimals: for 12.345 the dot is at index 2 and 6 - 1 - 2 = 3
                // > 2, so the text is cut to 12.34 and the cursor is moved to the end. Setting the
                // text fires this watcher again, but the new text passes the check, so it does not
                // loop.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tvMoney.setText(s);
                        tvMoney.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String etString = s.toString();
                // A lone dot becomes 0., so the amount never starts with a bare point.
                if (!etString.isEmpty() && etString.length() == 1 && etString.equals(".")) {
                    tvMoney.setText("0.");
                    tvMoney.setSelection(tvMoney.getText().length());
                }
            }
        });
        tvMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The amount is read back only when the field loses focus, and focus is also
                // cleared before an order is sent.
                if (!hasFocus) {
                    String edString = tvMoney.getText().toString();
                    if (!edString.isEmpty()) {
                        if (edString.contains(".")) {
                            if (edString.indexOf(".") == edString.length()) {
                                editMoneyPrice = Double.parseDouble(Price.format(edString.replace(".", " ").trim()));
                            } else {
                                editMoneyPrice = Double.parseDouble(Price.format(edString).trim());
                            }
                        } else {
                            editMoneyPrice = Double.parseDouble(Price.format(edString).trim());
                        }
                        // The entered amount must be at least the registration fee (applyMoney); a
                        // lower one is replaced by the fee, which is then shown and sent.
                        if (editMoneyPrice < applyMoney) {
                            showToast("缴费金额需大于等于报名费用");
                            editMoneyPrice = applyMoney;
                            tvMoney.setText(Price.format(editMoneyPrice + ""));
                            showPrice();
                        } else {
                            showPrice();
                        }
                    } else {
                        // An empty field resets all three amounts to zero and refreshes the
                        // labels.
                        showToast("请输入缴费金额");
                        deduction = 0.00;
                        actualPayment = 0.00;
                        editMoneyPrice = 0;
                        showPrice();
                    }
                }
            }
        });

        rg_pay.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other id leaves payType unchanged; showPay treats 1 as WeChat Pay and 2 as
            // Alipay.
            switch (checkedId) {
                case R.id.rb_wx:
                    payType = 1;
                    break;
                case R.id.rb_zfb:
                    payType = 2;
                    break;
            }

        });
    }

    /**
     * Derives deduction and actualPayment from editMoneyPrice and balance, then updates both
     * labels. With the box checked the deduction is the smaller of the two and the rest is rounded
     * to cents: balance 30 and amount 100 give deduction 30 and 70 to pay, while balance 150 gives
     * deduction 100 and 0 to pay. Unchecked, the whole amount is due.
     */
    private void showPrice() {
        if (cb_current_deduction.isChecked()) {
            deduction = editMoneyPrice >= balance ? balance : editMoneyPrice;
            actualPayment = editMoneyPrice > deduction ? Math.round((editMoneyPrice - deduction) * 100) / 100.0 : 0.00;
        } else {
            deduction = 0.00;
            actualPayment = editMoneyPrice;
        }
        cb_current_deduction.setText("您的余额：" + Price.format(balance + "") + "元      本次已抵扣：" + Price.format(deduction + "") + "元");
        // Whole sums are printed without a fraction: 70.0 leaves no remainder after the int cast,
        // so 70 is formatted, while 70.5 keeps its decimals.
        if (actualPayment - (int) actualPayment > 0) {
            tv_need_price.setText("需支付：" + Price.format(actualPayment + "") + "元");
        } else {
            tv_need_price.setText("需支付：" + Price.format((int) actualPayment + "") + "元");
        }
    }

    @Override
    public void onNavigationImageClick(ImageView it) {
        super.onNavigationImageClick(it);
        // The navigation image closes the screen.
        finish();
    }

    @OnClick({R.id.tv_project, R.id.bt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // Fetches the selectable projects; the reply opens a choice dialog in
                // onHttpSucceed.
                indexApi.ACTIVITY_SELECT(getIntent().getStringExtra("id"), this);
                break;
            case R.id.bt_apply:
                if (TextUtils.isEmpty(putFishId)) {
                    showToast("请选择消费项目");
                    return;
                }
                if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                    showToast("请输入缴费金额");
                    return;
                }
                // Clearing focus runs the focus listener first, so the typed amount is parsed and
                // raised to the fee if lower, and actualPayment and deduction are current before
                // they are sent.
                if (tvMoney.hasFocus()) {
                    tvMoney.clearFocus();
                }
                // Stays disabled until the create-order reply re-enables it, whether that reply
                // succeeds or fails, which blocks a second order in the meantime.
                btApply.setEnabled(false);
                // The deduction is sent only when the box is checked and "0" otherwise; amounts go
                // as the string form of the double.
                indexApi.CREATE_FISH_ORDER("" + actualPayment, cb_current_deduction.isChecked() ? "" + deduction : "0", "" + payType, putFishId, ApplyPayAty.this);
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Three independent requests; onHttpSucceed handles their replies by URL, in whatever
        // order they arrive.
        indexApi.APPLY_PAY_DETAILS(getIntent().getStringExtra("id"), this);
        shopApi.configByType(this);
        indexApi.getMyHkCurrentyBalance(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse it) {
        super.onHttpSucceed(it);
        Gson gson = new Gson();
        final Body object = JsonParser.parseJSONObject(Body.class, it.body());
        // A code of "0" means success; any other code shows the server message.
        if (object.getCode().equals("0")) {
            if (it.url().contains("/appApi/putFishInfo/activitySelect")) {
                final ActiveBody info = gson.fromJson(it.body(), ActiveBody.class);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < info.getData().size(); i++) {
                    list.add(info.getData().get(i).getText());
                }
                if (list.size() > 0) {
                    // Skips the dialog if the screen is already closing.
                    if (isFinishing())
                        return;
                    new MaterialDialog.Builder(this)
                            .items(list)
                            .itemsCallback((dialog, itemView, which, text) -> {
                                tvProject.setText(text);
                                // The chosen project's value becomes putFishId, which apply
                                // requires, and that project's fee is requested.
                                putFishId = info.getData().get(which).getValue();
                                indexApi.ACCTIVE_AMOUNT_PRICE(info.getData().get(which).getValue(), ApplyPayAty.this);
                            })
                            .show();
                } else {
                    showToast("暂无活动项目");
                }
            }
            if (it.url().contains("/appApi/putFishInfo/putSomeFishAndAmount")) {
                FishAmountPriceBody info = gson.fromJson(it.body(), FishAmountPriceBody.class);
                // The fee becomes the prefilled amount and the amount due. The balance is
                // requested again, so its reply sets editMoneyPrice to this fee and recalculates.
                applyMoney = com.android.utils.Number.formatDouble(info.getData().getAmount());
                if (null != tvMoney) {
                    tvMoney.setText(Price.format(applyMoney + ""));
                }
                actualPayment = applyMoney;
                if (null != tvNumber) {
                    tvNumber.setText(info.getData().getPutFishNumber() + "斤");
                }
                indexApi.getMyHkCurrentyBalance(this);
            }
            if (it.url().contains("getMyHkCurrentyBalance")) {
                balance = com.android.utils.Number.formatDouble(JsonParser.parseJSONObject(object.getData()).get("balance"));
                // Every balance reply resets the amount to the fee, so an amount typed before this
                // reply is replaced. On the first reply after start no project is chosen yet, so
                // applyMoney is still 0.
                editMoneyPrice = applyMoney;
                showPrice();
            }

            if (it.url().contains("/appApi/putFishInfo/registrationDetails")) {
                // A reply without data leaves the name empty and ends handling.
                if (Null.isNull(object.getData())) {
                    return;
                }
                final ApplyPayDetailsBody info = gson.fromJson(it.body(), ApplyPayDetailsBody.class);
                if (null != tvName)
                    tvName.setText(info.getData().getFishingGroundName());
            }
            if (it.url().contains("createOrderForPutFishFishing")) {
                // Re-enabled on every successful reply for this URL, before the body is checked.
                btApply.setEnabled(true);
                if (!Null.isNull(object.getData())) {
                    payCostBody = JsonParser.parseJSONObject(PayCostBody.class, object.getData());
                }
                // Stops when no order body is available.
                if (payCostBody == null) {
                    return;
                }
                showPay(payCostBody);
            }
            if (it.url().contains("zhengdiaoRegistrationPaymentCallback")) {
                // The two values from the confirmation reply are passed to the success dialog.
                if (object.dataMap() != null) {
                    final Map<String, String> map = object.dataMap();
                    String numOne = map.get("numOne");
                    String numTwo = map.get("numTwo");
                    HKDialog.with(this).applyForSuc(ApplyPayAty.this, numOne, numTwo);
                }
            }
            if (it.url().contains("/appApi/shopping/cart/getConfigByType")) {
                // Loads the config value into the web view.
                final WebLoader.Builder builder = new WebLoader.Builder(web);
                builder.data(object.dataMap().get("value"));
                builder.build();
            }
        } else {
            showToast(object.getMsg());
            // A rejected order also re-enables the button so the user can try again.
            if (it.url().contains("createOrderForPutFishFishing")) {
                if (null == btApply) return;
                btApply.setEnabled(true);
            }
        }
    }

    /**
     * 支付
     *
     * @param body
     */
    private void showPay(PayCostBody body) {
        // Nothing is left to pay, for example when the balance covers the whole amount, so no
        // payment app is opened and the registration is confirmed at once.
        if (actualPayment <= 0) {
            indexApi.zhengdiaoRegistrationPaymentCallback(body.getPutFishSignUpId(), ApplyPayAty.this);
        } else {
            switch (payType) {
                case 1://微信
                    WeChatPay.Builder builder = new WeChatPay.Builder(this);
                    builder.appId(body.getAppid());
                    builder.partnerId(body.getPartnerid());
                    builder.prepayId(body.getPrepayid());
                    builder.nonceStr(body.getNoncestr());
                    builder.timeStamp(body.getTimestamp());
                    builder.packageValue("Sign=WXPay");
                    builder.sign(body.getSign());
                    // errCode 1 confirms the registration with the server; -2 shows the cancel
                    // toast and -1 the failure toast, and other codes do nothing.
                    builder.listener((errCode, errStr) -> {
                        if (errCode == 1) {
                            indexApi.zhengdiaoRegistrationPaymentCallback(body.getPutFishSignUpId(), ApplyPayAty.this);
                        }
                        if (errCode == -2) {
                            showToast(ToastMode.FAILURE, "用户取消");
                        }
                        if (errCode == -1) {
                            showToast(ToastMode.FAILURE, "充值失败");
                        }
                    });
                    builder.extData(getString(R.string.app_name) + "报名缴费");
                    builder.build();
                    break;
                case 2://支付宝
                    AliPay.Builder builder2 = new AliPay.Builder(this);
                    builder2.orderInfo(body.getBody());
                    // Status 9000 confirms the registration; 6001 shows the cancel toast and any
                    // other status the failure toast.
                    builder2.listener((resultStatus, memo, result) -> {
                        if (resultStatus.equals("9000")) {
                            indexApi.zhengdiaoRegistrationPaymentCallback(body.getPutFishSignUpId(), ApplyPayAty.this);
                        } else {
                            if (resultStatus.equals("6001")) {
                                showToast(ToastMode.FAILURE, "用户取消");
                            } else {
                                showToast(ToastMode.FAILURE, "充值失败");
                            }
                        }
                    });
                    builder2.build();
                    break;
            }
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_applypay;
    }
}
