/*
 * Runs the order confirmation screen: it totals the cart items passed in the launching intent,
 * then fills in address, freight, coin balances and coupon count from server replies. All replies
 * arrive in onHttpSucceed and are told apart by request URL, so they can come in any order. The
 * amount to pay comes from the shared fields originPrice, couponMoney, freight and the two coin
 * deductions. calculateDeduction recomputes that amount when a coin checkbox changes or a coupon
 * is picked. Submitting sends the settlement, and the reply either ends the purchase or starts
 * WeChat Pay or Alipay, then opens MineOrderAty.
 */
package cn.veldelin.home.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterConfirmOrder;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ConfirmOrderBody;
import cn.veldelin.home.body.DefaultAddressBody;
import cn.veldelin.home.body.MineCouponsBody;
import cn.veldelin.home.body.ShopHkCoinBody;
import cn.veldelin.home.body.ShopSettleBody;
import cn.veldelin.home.mine.MineCouponsAty;
import cn.veldelin.home.mine.MineOrderAty;
import cn.veldelin.home.utils.BigDecimalUtils;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.alipay.AliPay;
import com.android.pay.wechat.WeChatPay;
import com.android.utils.ListUtils;
import com.android.utils.Price;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderAty extends BaseAty {
    @BindView(R.id.ll_empty_address)
    LinearLayout        ll_empty_address;
    @BindView(R.id.cl_address)
    RelativeLayout      clAddress;
    @BindView(R.id.iv_default)
    ImageView           ivDefault;
    @BindView(R.id.tv_name)
    TextView            tvName;
    @BindView(R.id.tv_phone)
    TextView            tvPhone;
    @BindView(R.id.tv_address)
    TextView            tvAddress;
    @BindView(R.id.rv_goodlist)
    RecyclerView        rvGoodlist;
    @BindView(R.id.et_remark)
    EditText            etRemark;
    @BindView(R.id.tv_good_summoney)
    SuperTextView       tvGoodSummoney;
    @BindView(R.id.tv_quan)
    SuperTextView       tvQuan;
    @BindView(R.id.tv_quanmoney)
    SuperTextView       tvQuanmoney;
    @BindView(R.id.tv_yunfei)
    SuperTextView       tvYun;
    @BindView(R.id.cb_heikenbidikou)
    CheckBox            cbHeikenbidikou;
    @BindView(R.id.tv_heikengbidikoumoney)
    SuperTextView       tvHeikengbidikoumoney;
    @BindView(R.id.cb_shangchengbidikou)
    CheckBox            cbShangchengbidikou;
    @BindView(R.id.tv_shangchengbidikoumoney)
    SuperTextView       tvShangchengbidikoumoney;
    @BindView(R.id.tv_money)
    TextView            tvMoney;
    @BindView(R.id.iv_wechat)
    ImageView           ivWechat;
    @BindView(R.id.rl_wechatpay)
    RelativeLayout      rlWechatpay;
    @BindView(R.id.iv_ali)
    ImageView           ivAli;
    @BindView(R.id.rl_alipay)
    RelativeLayout      rlAlipay;
    @BindView(R.id.ll_bottom)
    LinearLayout        llBottom;
    @BindView(R.id.tv_submit)
    TextView            tvSubmit;
    /**
     * Read from the intent in onPrepare. When true, the mall coin checkbox is hidden, but its
     * checked state is still passed to calculateDeduction.
     */
    private boolean             isReturnMallCoinGood;
    /**
     * Filled either by the default-address reply or by the address picker result in
     * onActivityResult.
     */
    private String              addrManagementId; //收货地址id
    /**
     * Taken from the freight reply and set to 0.00 when the goods total reaches fullReduction; it
     * is shown in tvYun and sent with the order.
     */
    private double              freight; //运费
    private double              fullReduction; //满多少包邮的金额
    /**
     * Both deductions are rounded at the end of each calculateDeduction pass; mallDiKou is sent as
     * a coin count, so 2.50 goes out as 250.
     */
    private double              hkDiKou = 0.00; //使用嘿币抵扣了多少钱
    private double              mallDiKou = 0.00; //使用商城币抵扣了多少钱
    /**
     * Starts as the sum of quantity times unit price of the items and grows by freight once the
     * freight reply arrives; each later reader sees whichever of the two values it holds at that
     * moment.
     */
    private double              originPrice; //原价
    /**
     * Set only when a coupon comes back from MineCouponsAty; it stays 0 otherwise.
     */
    private double              couponMoney; //优惠券减免的金额
    /**
     * 1 selects the WeChat Pay branch of the settlement reply; any other value, set to 2 by
     * rl_alipay, selects Alipay.
     */
    private int                 payType = 1; //支付方式
    private AdapterConfirmOrder adapterConfirmOrder;
    /**
     * Created empty in onPrepare so that submit can read getMinus and getDiscountCouponUserId even
     * when no coupon was picked; a coupon chosen in MineCouponsAty replaces it.
     */
    private MineCouponsBody     mineCouponsBody;
    private int                 canUseCoupond; //可用优惠券
    private double              mallCoinMoney; //可用商城币金额 (可用商城币 * 0.01)
    private double              hkCoinMoney; //可用嘿币可抵扣的金额 (1:1的关系)
    /**
     * Reset to originPrice by the freight reply; calculateDeduction only recomputes it while it is
     * not negative.
     */
    private double              actureMoney; //实际支付的金额 = (原价 + 运费) - 优惠券 - 商城币抵扣 - 嘿币抵扣
    private Gson                gson;
    private ShopApi             shopApi;
    private PersonalApi         personalApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_confirmorder;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("确认订单");
        // Missing extras fall back to false here, so the mall coin box is shown by default.
        isReturnMallCoinGood = getIntent().getBooleanExtra("isReturnMallCoinGood", false);
        cbShangchengbidikou.setVisibility(isReturnMallCoinGood ? View.GONE : View.VISIBLE);
        gson = new Gson();
        shopApi = new ShopApi();
        personalApi = new PersonalApi();
        mineCouponsBody = new MineCouponsBody();
        clAddress.setBackgroundColor(Color.parseColor("#FFFFFF"));
        adapterConfirmOrder = new AdapterConfirmOrder(this);
        rvGoodlist.setLayoutManager(new LinearLayoutManager(this));
        rvGoodlist.addItemDecoration(new SpaceItemDecoration(0, 2));
        rvGoodlist.setAdapter(adapterConfirmOrder);
        // The "data" extra is cast unchecked to a list of ConfirmOrderBody; the total loop below
        // and submit both read this adapter list.
        adapterConfirmOrder.setNewData((List<ConfirmOrderBody>) getIntent().getSerializableExtra("data"));
        for (int i = 0; i < adapterConfirmOrder.getData().size(); i++) {
            // Each line adds quantity times unit price, both steps rounded to 2 places; for
            // example 2 × 19.90 and 1 × 5.00 give 39.80 + 5.00 = 44.80.
            originPrice = BigDecimalUtils.add(originPrice, BigDecimalUtils
                    .mul(adapterConfirmOrder.getData().get(i).getGoodsSkuNum(), adapterConfirmOrder.getData().get(i).getSkuSalesPrice(), 2), 2);
        }
        tvGoodSummoney.setRightString("￥" + originPrice);
        // The coupon reply is matched by the "listMyDiscountCoupon" fragment of its URL in
        // onHttpSucceed.
        personalApi.listMyDiscountCoupon("1", "999999", "1", this);
        // Both listeners pass the current state of both boxes, not just the one that changed, so
        // every path through calculateDeduction sees the full selection.
        cbShangchengbidikou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            calculateDeduction(cbHeikenbidikou.isChecked(), cbShangchengbidikou.isChecked());
        });
        cbHeikenbidikou.setOnCheckedChangeListener((buttonView, isChecked) -> {
            calculateDeduction(cbHeikenbidikou.isChecked(), cbShangchengbidikou.isChecked());
        });
    }

    /**
     * 计算嘿币抵扣金额和商城币抵扣金额
     * @param isChecked1 嘿币抵扣被勾上
     * @param isChecked2 商城币抵扣被勾上
     */
    private void calculateDeduction(boolean isChecked1, boolean isChecked2) {
        // Re-enabling first lets a box that a previous full cover disabled become usable again,
        // unless this pass disables it once more.
        cbHeikenbidikou.setEnabled(true);
        cbShangchengbidikou.setEnabled(true);
        // For example, originPrice 50.80 with a 6.00 coupon gives price 44.80.
        double price = BigDecimalUtils.sub(originPrice, couponMoney, 2);
        // A negative actureMoney skips every branch, leaving both deductions unchanged before the
        // rounding and display below.
        if (actureMoney >= 0.00) {
            //两个未被勾选
            if (!isChecked2 && !isChecked1) {
                hkDiKou = 0.00;
                mallDiKou = 0.00;
                actureMoney = price;
            }
            //未选中1，选中2
            if (isChecked2 && !isChecked1) {
                //商城币抵扣如果超过价格
                if (mallCoinMoney >= price) {
                    mallDiKou = price;
                    hkDiKou = 0.00;
                    actureMoney = 0.00;
                    // setChecked fires the hk checkbox listener, which calls calculateDeduction
                    // again with that box now clear; that inner pass lands in the mall-only branch
                    // and gives the same result.
                    cbHeikenbidikou.setChecked(false);
                    cbHeikenbidikou.setEnabled(false);
                } else {
                    mallDiKou = mallCoinMoney;
                    hkDiKou = 0.00;
                    actureMoney = price - mallCoinMoney;
                }
            }
            //选中1，未选中2
            if (!isChecked2 && isChecked1) {
                //嘿币抵扣如果超过价格
                if (hkCoinMoney >= price) {
                    hkDiKou = price;
                    mallDiKou = 0.00;
                    actureMoney = 0.00;
                    cbShangchengbidikou.setChecked(false);
                    cbShangchengbidikou.setEnabled(false);
                } else {
                    hkDiKou = hkCoinMoney;
                    mallDiKou = 0.00;
                    actureMoney = price - hkCoinMoney;
                }
            }
            //两个都选中
            if (isChecked2 && isChecked1) {
                //商城币抵扣如果超过价格
                if (mallCoinMoney >= price) {
                    mallDiKou = price;
                    hkDiKou = 0.00;
                    actureMoney = 0.00;
                    cbHeikenbidikou.setChecked(false);
                    cbHeikenbidikou.setEnabled(false);
                } else {
                    cbHeikenbidikou.setEnabled(true);
                    //用原价减去抵扣价
                    mallDiKou = mallCoinMoney;
                    // Example: price 44.80 and mall coin money 2.50 leave 42.30; with 50.00
                    // in veldelin coins, hkDiKou becomes 42.30 and actureMoney 0.
                    double subMoney = BigDecimalUtils.sub(price, mallDiKou, 2);
                    //如果用原价减去抵扣价后的价格小于等于可抵扣的嘿币金额
                    if (subMoney <= hkCoinMoney) {
                        hkDiKou = subMoney;
                        actureMoney = 0.00;
                    } else {
                        hkDiKou = hkCoinMoney;
                        actureMoney = subMoney - hkCoinMoney;
                    }
                }
            }
        }
        // Each amount goes through Price.format as a string and back to double, so raw double
        // results such as price - mallCoinMoney are shown and sent in the rounded form.
        hkDiKou = com.android.utils.Number.formatDouble(Price.format(hkDiKou + ""));
        mallDiKou = com.android.utils.Number.formatDouble(Price.format(mallDiKou + ""));
        actureMoney = com.android.utils.Number.formatDouble(Price.format(actureMoney + ""));
        tvHeikengbidikoumoney.setRightString("-￥" + hkDiKou);
        tvShangchengbidikoumoney.setRightString("-￥" + mallDiKou);
        //如果实际支付金额小于0，不允许为负数
        tvMoney.setText(actureMoney <= 0.00 ? "￥0" : "￥" + actureMoney);
    }

    @Override
    public void onHttpRequest() {
        // The three requests run independently, and their replies reach onHttpSucceed in whatever
        // order the server answers.
        super.onHttpRequest();
        shopApi.defaultAddress(this);
        shopApi.getCoin(this);
        shopApi.postMoney(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson      gson = new Gson();
        // The reply is first parsed as a generic Body to read code and data; a reply that cannot
        // be parsed is dropped with no UI change.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body == null) return;
        // Only code "0" counts as success; any other code shows the server message in the else
        // branch.
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/personalCenterSetup/queryDefault")) { //查询默认地址
                Log.i("RRL", "->queryDefault");
                ll_empty_address.setVisibility(View.GONE);
                clAddress.setVisibility(View.VISIBLE);
                // The same reply body is parsed again into DefaultAddressBody to reach the address
                // fields.
                DefaultAddressBody defaultAddressBody = gson.fromJson(response.body(), DefaultAddressBody.class);
                tvName.setText(defaultAddressBody.getData().getConsigneeName());
                tvPhone.setText(defaultAddressBody.getData().getPhone());
                tvAddress.setText("收货地址：" + defaultAddressBody.getData().getProvince() + defaultAddressBody
                        .getData().getCity() + defaultAddressBody.getData().getDistrict() + defaultAddressBody.getData().getDetailAddr());
                addrManagementId = defaultAddressBody.getData().getAddrManagementId();
                // Only the exact string "Y" shows the default-address badge.
                ivDefault.setVisibility(defaultAddressBody.getData().getIsDefault().equals("Y") ? View.VISIBLE : View.GONE);
            }
            if (response.url().contains("/appApi/shopping/cart/getFreight")) { //获取运费
                Map<String,String> map = JsonParser.parseJSONObject(body.getData());
                // Both map values are parsed with Double.parseDouble, so a missing key or a
                // non-numeric value throws here.
                freight = Double.parseDouble(map.get("freight"));
                fullReduction = Double.parseDouble(map.get("fullReduction"));
                Log.i("Relin", "->freight = " + freight + ",fullReduction=" + fullReduction);
                // The comparison uses originPrice before freight is added; for example, goods at
                // 88.00 with fullReduction 99 keep a 6.00 freight, while goods at 120.00 ship for
                // 0.00.
                freight = originPrice >= fullReduction ? 0.00 : freight;
                tvYun.setLeftString("运费  (满" + map.get("fullReduction") + "包邮)");
                // From here on, originPrice includes freight, and the amount to pay is reset to it
                // with no deductions applied.
                originPrice = BigDecimalUtils.add(freight, originPrice, 2);
                actureMoney = originPrice;
                tvMoney.setText("￥" + actureMoney);
                tvYun.setRightString("￥" + freight);
            }
            if (response.url().contains("/appApi/shopping/cart/getCurrency")) { //获取可用的商城币和嘿币
                ShopHkCoinBody shopHkCoinBody = gson.fromJson(response.body(), ShopHkCoinBody.class);
                // The veldelin label shows the same amount twice because of the 1:1 rate.
                cbHeikenbidikou.setText(shopHkCoinBody.getData().getHkCurrency() + "元可抵扣" + shopHkCoinBody.getData().getHkCurrency() + "元");
                cbShangchengbidikou.setText(shopHkCoinBody.getData().getMallCurrency() + "商城币可抵扣" + BigDecimalUtils
                        .mul(shopHkCoinBody.getData().getMallCurrency(), 0.01, 2) + "元");
                // Mall coins count at 0.01 each, for example 250 coins give 2.50; veldelin coins
                // count 1:1.
                mallCoinMoney = shopHkCoinBody.getData().getMallCurrency() * 0.01;
                // Neither amount triggers calculateDeduction here, so new balances only take
                // effect on the next checkbox change or coupon pick.
                hkCoinMoney = shopHkCoinBody.getData().getHkCurrency();
            }
            if (response.url().contains("listMyDiscountCoupon")) { //优惠券
                List<MineCouponsBody> mineCouponsBodies = JsonParser.parseJSONArray(MineCouponsBody.class, body.getData());
                // ListUtils.getSize is used for the loop bound; the "张" label shows the coupons
                // usable at originPrice.
                int                   size              = ListUtils.getSize(mineCouponsBodies);
                for (int i = 0; i < size; i++) {
                    // Each coupon's reach is parsed as a number and compared to originPrice; for
                    // example, reach "50" against 44.80 is not counted, while reach "40" is.
                    if (Double.parseDouble(mineCouponsBodies.get(i).getReach()) <= originPrice) {
                        canUseCoupond = canUseCoupond + 1;
                    }
                }
                // canUseCoupond is added to, never reset, before being shown.
                tvQuan.setRightString(canUseCoupond + "张");
            }
            // The loading dialog shown on submit is closed here, before the data is checked.
            if (response.url().contains("/appApi/shopping/cart/settleAccounts")) { //立即付款
                dismissLoadingDialog();
                // Empty data or the literal text "null" is treated as a finished purchase with no
                // payment step, and it opens MineOrderAty with position 2.
                if (TextUtils.isEmpty(body.getData()) || body.getData().equals("null")) {
                    showToast("购买成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 2);
                    startActivity(MineOrderAty.class, bundle);
                    finish();
                } else {
                    // The data field holds a JSON object whose keys feed the payment builders
                    // below.
                    Map<String, String> map = JsonParser.parseJSONObject(body.getData());
                    if (payType == 1) { //微信
                        // Every WeChat parameter comes from the reply map under its lowercase key;
                        // only packageValue is fixed as "Sign=WXPay".
                        new WeChatPay.Builder(this)
                                .appId(map.get("appid"))
                                .partnerId(map.get("partnerid"))
                                .prepayId(map.get("prepayid"))
                                .nonceStr(map.get("noncestr"))
                                .timeStamp(map.get("timestamp"))
                                .packageValue("Sign=WXPay")
                                .sign(map.get("sign"))
                                .listener((code, message) -> {
                                    // Code 1 opens MineOrderAty with position 2, codes -2 and -1
                                    // open it with position 1, and any other code leaves this
                                    // screen open.
                                    if (code == 1) {
                                        showToast("支付成功");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 2);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    }
                                    if (code == -2) {
                                        showToast("取消支付");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 1);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    }
                                    if (code == -1) {
                                        showToast("支付失败");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 1);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    }
                                })
                                .extData("")// optional
                                .build();
                    } else { //支付宝
                        // Alipay takes the whole order string from the "body" key of the reply
                        // map.
                        new AliPay.Builder(this)
                                .orderInfo(map.get("body"))
                                .listener((resultStatus, memo, result) -> {
                                    // Only "9000" counts as success and "6001" as cancel; every
                                    // other status is shown as a failure and opens position 1.
                                    if (resultStatus.equals("9000")) {
                                        showToast("支付成功");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 2);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    } else if (resultStatus.equals("6001")) {
                                        showToast("取消支付");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 1);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    } else {
                                        showToast("支付失败");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 1);
                                        startActivity(MineOrderAty.class, bundle);
                                        finish();
                                    }
                                })
                                .loading(true)// 调用时是否需要加载弹出框
                                .build();
                    }
                }
            }
        } else {
            // A failed default-address query swaps the address card for the empty placeholder,
            // whose click opens the address picker.
            showToast(body.getMsg());
            if (response.url().contains("/appApi/personalCenterSetup/queryDefault")) { //查询默认地址
                ll_empty_address.setVisibility(View.VISIBLE);
                clAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        finish();
    }

    @OnClick({R.id.tv_submit, R.id.ll_empty_address, R.id.tv_quan, R.id.rl_wechatpay, R.id.rl_alipay, R.id.cl_address})
    public void onViewClicked(View view) {
        // The address, coupon and submit cases start other screens or requests; the two pay cases
        // only switch payType and the selection icons.
        switch (view.getId()) {
            case R.id.ll_empty_address:
            case R.id.cl_address:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                // Request code 1 routes the picked address back through onActivityResult; a result
                // that is not OK re-queries the default address.
                startActivityForResult(MineAdderssAty.class, bundle, 1);
                break;
            case R.id.tv_quan:
                bundle = new Bundle();
                bundle.putInt("startType", 1);
                // originPrice is passed under "price", and request code 0 routes the chosen coupon
                // back into couponMoney.
                bundle.putDouble("price", originPrice);
                startActivityForResult(MineCouponsAty.class, bundle, 0);
                break;
            case R.id.rl_wechatpay:
                payType = 1;
                ivAli.setImageResource(R.mipmap.ic_shopcar_u);
                ivWechat.setImageResource(R.mipmap.ic_shopcar_s);
                break;
            case R.id.rl_alipay:
                payType = 2;
                ivAli.setImageResource(R.mipmap.ic_shopcar_s);
                ivWechat.setImageResource(R.mipmap.ic_shopcar_u);
                break;
            case R.id.tv_submit:
                // The loading dialog is closed in the settleAccounts branch of onHttpSucceed.
                showLoadingDialog(LoadingMode.DIALOG);
                List<ShopSettleBody> shopSettleBodies = new ArrayList<>();
                for (int i = 0; i < adapterConfirmOrder.getData().size(); i++) {
                    ShopSettleBody shopSettleBody = new ShopSettleBody();
                    // amount is the unit price and totalAmount is quantity times unit price
                    // rounded to 2 places, so 3 × 12.50 gives 37.50.
                    shopSettleBody.setAmount(adapterConfirmOrder.getData().get(i).getSkuSalesPrice() + "");
                    shopSettleBody.setGoodsId(adapterConfirmOrder.getData().get(i).getGoodsId());
                    shopSettleBody.setGoodsSkuId(adapterConfirmOrder.getData().get(i).getGoodsSkuId());
                    shopSettleBody.setNumber(adapterConfirmOrder.getData().get(i).getGoodsSkuNum() + "");
                    shopSettleBody.setShoppingCartSubId(adapterConfirmOrder.getData().get(i).getShoppingCartSubId());
                    double num         = adapterConfirmOrder.getData().get(i).getGoodsSkuNum();
                    double skuPrice    = adapterConfirmOrder.getData().get(i).getSkuSalesPrice();
                    double totalAmount = BigDecimalUtils.mul(num, skuPrice, 2);
                    shopSettleBody.setTotalAmount(totalAmount + "");
                    shopSettleBodies.add(shopSettleBody);
                }
                String remark = etRemark.getText().toString();
                String phone  = tvPhone.getText().toString();
                // The address is sent as its shown text without the prefix, and the coupon fields
                // come from whatever MineCouponsBody is held. The mall deduction becomes a coin
                // count, for example 2.50 → 250. An amount to pay of zero or below is sent as "0".
                shopApi.settleAccounts(tvAddress.getText().toString().replace("收货地址：", ""), tvName.getText().toString().toString(), mineCouponsBody.getMinus() + "",
                        mineCouponsBody.getDiscountCouponUserId(), hkDiKou + "", Math.round(mallDiKou * 100) + "", actureMoney <= 0.00 ? "0" : actureMoney + "", gson.toJson(shopSettleBodies),
                        originPrice + "", freight + "", payType + "", remark, phone, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("RRL", "->onActivityResult requestCode=" + requestCode);
        if (resultCode == RESULT_OK) {
            // The coupon's minus text is parsed into couponMoney, and the deductions are
            // recomputed against the new price.
            if (requestCode == 0) {
                mineCouponsBody = (MineCouponsBody) data.getSerializableExtra("data");
                tvQuan.setRightString("-￥" + mineCouponsBody.getMinus());
                tvQuanmoney.setRightString("-￥" + Double.parseDouble(mineCouponsBody.getMinus()));
                couponMoney = Double.parseDouble(mineCouponsBody.getMinus());
                calculateDeduction(cbHeikenbidikou.isChecked(), cbShangchengbidikou.isChecked());
            }
            // The address comes back as separate intent extras, and the picker must supply
            // isDefault, because equals is called on it directly.
            if (requestCode == 1) {
                Log.i("RRL", "->onActivityResult requestCode=1 "+data.getStringExtra("province")+data.getStringExtra("city")+data.getStringExtra("district")+data.getStringExtra("detailAddr"));
                tvName.setText(data.getStringExtra("consigneeName"));
                tvPhone.setText(data.getStringExtra("phone"));
                tvAddress.setText("收货地址：" + data.getStringExtra("province") + data
                        .getStringExtra("city") + data.getStringExtra("district") + data.getStringExtra("detailAddr"));
                ivDefault.setVisibility(data.getStringExtra("isDefault").equals("Y") ? View.VISIBLE : View.GONE);
                ll_empty_address.setVisibility(View.GONE);
                clAddress.setVisibility(View.VISIBLE);
                addrManagementId = data.getStringExtra("addrManagementId");
            }
        } else if (requestCode == 1) {
            // A result that is not OK from the address picker, including backing out, re-queries
            // the default address.
            shopApi.defaultAddress(this);
        }
    }
}
