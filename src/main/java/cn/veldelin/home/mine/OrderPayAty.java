/*
 * Pays for an existing order whose id arrives in the "orderId" intent extra. onHttpRequest loads
 * the order detail, which fills in the consignee, goods list, amounts, order number and creation
 * time. The pay button requests a trade for the chosen method from PayApi, and the response then
 * drives either the AliPay or the WeChatPay builder with parameters from the server. payType
 * follows the radio group and is 0 for Alipay or 1 for WeChat. A payment the SDK callback reports
 * as successful closes the activity.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.OrderPayAdapter;
import cn.veldelin.home.api.MineOrderApi;
import cn.veldelin.home.api.PayApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.OrderDetailBody;
import cn.veldelin.home.body.WeChatPayBody;
import cn.veldelin.home.utils.BigDecimalUtils;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.alipay.AliPay;
import com.android.pay.wechat.WeChatPay;
import com.android.utils.Price;
import com.android.view.MeasureListView;

/**
 * 订单付款
 * */
public class OrderPayAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.mlv_good)
    private MeasureListView mlv_good;
    @ViewInject(R.id.rg_pay_type)
    private RadioGroup rg_pay_type;


    @ViewInject(R.id.tv_name_tel)
    private TextView tv_name_tel;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;

    @ViewInject(R.id.tv_freight)
    private TextView tv_freight;
    @ViewInject(R.id.tv_coupons)
    private TextView tv_coupons;
    @ViewInject(R.id.tv_mall_coin)
    private TextView tv_mall_coin;
    @ViewInject(R.id.tv_hk_coin)
    private TextView tv_hk_coin;
    @ViewInject(R.id.tv_real_pay)
    private TextView tv_real_pay;


    @ViewInject(R.id.tv_order_sn)
    private TextView tv_order_sn;
    @ViewInject(R.id.tv_create_time)
    private TextView tv_create_time;
    @ViewInject(R.id.tv_pay_price)
    private TextView tv_pay_price;

    private MineOrderApi mineOrderApi;
    private PayApi payApi;
    private OrderPayAdapter adapter;
    /**
     * Set in onHttpRequest and reused by both payment requests, so a tap on pay before the detail
     * is requested sends a null id.
     */
    private String orderId;

    // 0支付宝支付  1微信支付
    private int payType = 0;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_order_pay;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("订单付款");

        payApi = new PayApi();
        mineOrderApi = new MineOrderApi();
        adapter = new OrderPayAdapter(this);
        mlv_good.setAdapter(adapter);
        // The radio group keeps payType in step with the selected method.
        rg_pay_type.setOnCheckedChangeListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        orderId = getIntent().getStringExtra("orderId");
        mineOrderApi.orderDetail(orderId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("orderDetail")) {
                OrderDetailBody item = JsonParser.parseJSONObject(OrderDetailBody.class, body.getData());
                tv_name_tel.setText(item.getConsigneeName() + "     " + item.getConsigneePhone());
                tv_address.setText("收货地址：" + item.getConsigneeAddr());
                // The goods list from the detail response goes straight to the adapter behind the
                // measured list view.
                adapter.setItems(item.getGoodsList());

                tv_freight.setText("¥ " + Price.format(item.getFreight()));
                tv_coupons.setText("-¥ " + Price.format(item.getDiscountAmount()));
                // The mall coin deduction goes through BigDecimalUtils.div with "100" and scale 2,
                // unlike the other amounts, which use Price.format.
                tv_mall_coin.setText("-¥ " + BigDecimalUtils.div(item.getMallCurrencyDeduction(), "100", 2));
                tv_hk_coin.setText("-¥ " + Price.format(item.getHkCurrencyDeduction()));
                tv_real_pay.setText("¥ " + Price.format(item.getPayTotalAmount()));

                tv_order_sn.setText(item.getOrderNo());
                tv_create_time.setText(item.getCreateTime());

                // The bottom pay price shows the same payTotalAmount as the real-pay line above
                // it.
                tv_pay_price.setText("¥ " + Price.format(item.getPayTotalAmount()));
            }
            if (response.url().contains("goodsOrderAliPayTradeRequest")) {
                AliPay.Builder builder = new AliPay.Builder(this);
                // The "body" entry of the data map is passed unchanged as the order info string
                // for the Alipay request.
                builder.orderInfo(body.dataMap().get("body"));
                builder.listener((resultStatus, result, memo) -> {
                    // Status "9000" counts as paid and closes the screen, "6001" as cancelled by
                    // the user, and any other status as a failure; the screen stays open in the
                    // last two cases.
                    if (resultStatus.equals("9000")) {
                        showToast(ToastMode.SUCCEED, "支付成功");
                        finish();
                    } else if (resultStatus.equals("6001")) {
                        showToast(ToastMode.FAILURE, "用户取消");
                    } else
                        showToast(ToastMode.FAILURE, "支付失败");
                });
                builder.build();
            }
            if (response.url().contains("goodsOrderWechatPayTradeRequest")) {
                // The signed WeChat parameters come from the server response; only packageValue
                // and extData are fixed here.
                WeChatPayBody item = JsonParser.parseJSONObject(WeChatPayBody.class, body.getData());
                WeChatPay.Builder builder = new WeChatPay.Builder(this);
                builder.appId(item.getAppid());
                builder.partnerId(item.getPartnerid());
                builder.prepayId(item.getPrepayid());
                builder.nonceStr(item.getNoncestr());
                builder.timeStamp(item.getTimestamp());
                builder.packageValue("Sign=WXPay");
                builder.sign(item.getSign());
                builder.extData("订单支付");
                // err_code 1 is treated as paid and closes the screen, -2 as cancelled and -1 as
                // failed; any other code shows no toast.
                builder.listener((err_code, err_str) -> {
                    // 支付成功
                    if (err_code == 1) {
                        showToast(ToastMode.SUCCEED, "支付成功");
                        finish();
                    }
                    // 用户点击取消
                    if (err_code == -2)
                        showToast(ToastMode.FAILURE, "用户取消");
                    // 支付失败
                    if (err_code == -1)
                        showToast(ToastMode.FAILURE, "支付失败");
                });
                builder.build();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @OnClick({R.id.tv_pay})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Exactly one trade request follows, since payType is only ever set to 0 or 1.
                showLoadingDialog(LoadingMode.DIALOG);
                if (payType == 0)
                    payApi.goodsOrderAliPayTradeRequest(orderId, this);
                if (payType == 1)
                    payApi.goodsOrderWechatPayTradeRequest(orderId, this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id that matches neither radio button leaves payType as it was, so Alipay stays
        // the default until WeChat is picked.
        if (checkedId == R.id.rb_zfb)
            payType = 0;
        if (checkedId == R.id.rb_wx)
            payType = 1;
    }
}
