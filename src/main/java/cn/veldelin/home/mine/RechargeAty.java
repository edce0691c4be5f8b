/*
 * Recharge screen. The user picks a preset amount from a three-column grid or types one, and the
 * chosen amount is shown in tvMoney. The recharge button sends that amount to create an order. The
 * order reply starts a WeChat or Alipay trade request depending on payType. That reply in turn
 * launches the matching payment SDK, whose result callback shows a toast and closes the screen on
 * success. The grid and the input are kept exclusive: picking an item clears the input's focus,
 * and focusing the input unchecks every item. onHttpSucceed routes all three replies by matching
 * the request URL.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterRecharge;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.api.PayApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.RechargeBean;
import cn.veldelin.home.body.WeChatPayBody;

import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.alipay.AliPay;
import com.android.pay.wechat.OnWeChatPayListener;
import com.android.pay.wechat.WeChatPay;
import com.android.view.ShapeButton;

import java.util.ArrayList;
import java.util.List;

public class RechargeAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_list)
    RecyclerView rvList;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R.id.bt_recharge)
    ShapeButton btRecharge;

    private AdapterRecharge adapterRecharge;
    private CoinApi coinApi;
    private String money;
    /**
     * 0 means WeChat and 1 means Alipay, set in onCheckedChanged; it starts at 0, so WeChat is
     * used when no radio button has been checked.
     */
    private int payType=0;
    /**
     * Order id taken from the create-order reply and passed to whichever trade request payType
     * selects.
     */
    private String orderId;
    private PayApi payApi;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("充值");
        coinApi = new CoinApi();
        payApi = new PayApi();
        adapterRecharge = new AdapterRecharge();
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapterRecharge);
        adapterRecharge.setOnItemClickListener((adapter, view, position) -> {
            // Checks only the clicked item and unchecks the rest, so at most one preset is
            // selected.
            for (int i = 0; i < adapterRecharge.getData().size(); i++) {
                if (i == position) {
                    adapterRecharge.getData().get(i).setCheck(true);
                } else {
                    adapterRecharge.getData().get(i).setCheck(false);

                }
            }
            adapterRecharge.notifyDataSetChanged();
            // tvMoney is where the amount is read back on submit; for example, picking "200" shows
            // "200元" and submits "200".
            tvMoney.setText(adapterRecharge.getData().get(position).getMoney() + "元");
            // Clearing focus lets a later tap on the input fire the focus listener again, which
            // unchecks the grid.
            etNum.clearFocus();
        });
        initEditText();
        // Fixed preset amounts as strings, shown in the grid in this order.
        List<RechargeBean> list = new ArrayList<>();
        list.add(new RechargeBean("50"));
        list.add(new RechargeBean("100"));
        list.add(new RechargeBean("200"));
        list.add(new RechargeBean("500"));
        list.add(new RechargeBean("1000"));
        list.add(new RechargeBean("2000"));

        adapterRecharge.setNewData(list);
        rg_pay_type.setOnCheckedChangeListener(this);

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_recharge;
    }

    @OnClick(R.id.bt_recharge)
    public void onClick(View view) {
        // The amount comes from the displayed text with the "元" suffix removed, not from the
        // input, so it reflects whichever of grid or input set tvMoney last.
        money = tvMoney.getText().toString().replace("元", "");
        if (TextUtils.isEmpty(money)) {
            showToast("请输入金额");
            return;
        }
        showLoadingDialog(LoadingMode.DIALOG);
        // The reply is handled in onHttpSucceed, which continues with the trade request.
        coinApi.createOrderForRecharge(money,this);
    }
    /**
     * http请求成功
     * @param response
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("createOrderForRecharge")) {
                // For this request the data field is taken directly as the order id string.
                orderId = body.getData();
                // Only the values 0 and 1 lead to a trade request.
                if(payType==0){
                    payApi.rechargeWechatPayTradeRequest(orderId,this);
                }
                if(payType==1){
                    payApi.rechargeAliPayTradeRequest(orderId,this);
                }
            }
            if (response.url().contains("rechargeAliPayTradeRequest")) {
                AliPay.Builder builder = new AliPay.Builder(this);
                // The order string is read from the "body" key of the data map and passed
                // unchanged to the Alipay builder.
                builder.orderInfo(body.dataMap().get("body"));
                builder.listener((resultStatus, result, memo) -> {
                    // Status "9000" shows success and closes the screen, "6001" shows a cancel
                    // message, and every other status shows the failure toast.
                    if (resultStatus.equals("9000")) {
                        showToast(ToastMode.SUCCEED, "充值成功");
                        finish();
                    } else if (resultStatus.equals("6001")) {
                        showToast(ToastMode.FAILURE, "用户取消");
                    } else {
                        showToast(ToastMode.FAILURE, "充值失败");
                    }
                });
                builder.build();
            }

            if (response.url().contains("rechargeWechatPayTradeRequest")) {
                // Here the data field holds a nested JSON object whose values are copied one by
                // one into the WeChat builder.
                WeChatPayBody weChatPayBody = JsonParser.parseJSONObject(WeChatPayBody.class, body.getData());
                WeChatPay.Builder builder = new WeChatPay.Builder(this);
                builder.appId(weChatPayBody.getAppid());
                builder.partnerId(weChatPayBody.getPartnerid());
                builder.prepayId(weChatPayBody.getPrepayid());
                builder.nonceStr(weChatPayBody.getNoncestr());
                builder.timeStamp(weChatPayBody.getTimestamp());
                builder.packageValue("Sign=WXPay");
                builder.sign(weChatPayBody.getSign());
                builder.listener(new OnWeChatPayListener() {
                    @Override
                    public void onWeChatPay(int code, String message) {
                        // Code 1 shows success and closes the screen, -2 shows a cancel message,
                        // and -1 shows failure; any other code shows nothing.
                        if (code == 1) {
                            showToast(ToastMode.SUCCEED, "充值成功");
                            finish();
                        }
                        if (code == -2) {
                            showToast(ToastMode.FAILURE, "用户取消");
                        }
                        if (code == -1) {
                            showToast(ToastMode.FAILURE, "充值失败");
                        }
                    }
                });
                builder.extData("");
                builder.build();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * 禁止以0开头
     */
    private void initEditText() {
        // Focusing the input unchecks all presets and copies the typed amount into tvMoney, or "0"
        // when the input is empty.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                for (int i = 0; i < adapterRecharge.getData().size(); i++) {
                    adapterRecharge.getData().get(i).setCheck(false);
                }
                adapterRecharge.notifyDataSetChanged();
                tvMoney.setText(TextUtils.isEmpty(etNum.getText().toString()) ? "0" : etNum.getText().toString());
            }

        });
        // Each change mirrors the input into tvMoney with the "元" suffix.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                // Text of length 1 such as "0" is kept, and so is a decimal like "0.5". Only the
                // leading '0's are removed: "0105" becomes "105".
                if (s1.length() > 1 && s1.startsWith("0") && !s1.startsWith("0.")) {
                    //删除掉开头的0，重新给这个变量赋值，赋值完了就会再走这个方法，所以就到不了上边这个if语句了。
                    s1 = s1.replaceFirst("^0+", "");
                    etNum.setText(s1);
                    etNum.setSelection(s1.length());//重新设置光标在最后的位置。不然光标会在最前边。
                }
                // Runs on both the outer and the re-entered pass. For input "00", the stripped
                // text is empty, so tvMoney shows only "元", and a submit then asks for an amount.
                tvMoney.setText(s1 + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_wx selects 0 and rb_zfb selects 1; any other id leaves payType unchanged.
        if (checkedId == R.id.rb_wx) {
            payType = 0;
        }

        if (checkedId == R.id.rb_zfb) {
            payType = 1;
        }
    }
}
