/*
 * Withdrawal entry screen: it shows the balance for one of two coin types, checks an entered
 * amount against a minimum, a maximum and the withdrawable balance, then opens an Alipay or a
 * bank-card screen. onPrepare reads the phone and ishkz extras and decides which payout options
 * are shown, and onHttpRequest reads the coin type and sends the config, service-charge and detail
 * requests. onHttpSucceed dispatches each reply by a substring of its URL and fills minValue,
 * maxValue and deposit, which the withdraw click reads later. The Alipay path takes three steps:
 * the alipayAuthInfo reply, AliLogin authorization, then the account-info reply that opens
 * AliWithDrawAty with the bundle built at click time.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.CoinApi;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ConfigBody;
import cn.veldelin.home.body.WithdrawDetailBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.alipay.AliLogin;
import com.android.pay.alipay.AliUser;
import com.android.utils.Number;
import com.android.utils.Price;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * description：提现界面
 */
public class WithDrawAty extends BaseAty {


	/**
	 * Values of the type extra; they also pick the withdrawType string passed on, "1" for
	 * TYPE_HEI_KENG_COIN and "2" otherwise.
	 */
	public static final int TYPE_HEI_KENG_COIN = 1;
	public static final int TYPE_MALL_COIN = 2;
	public static final String TYPE = "type";


	@BindView(R.id.tv_allcoin)
	TextView tvAllcoin;
	@BindView(R.id.et_num)
	EditText etNum;
	@BindView(R.id.tv_canwithdraw)
	TextView tvCanwithdraw;
	@BindView(R.id.tv_waitin)
	TextView tvWaitin;
	@BindView(R.id.rb_ali)
	LinearLayout rbAli;
	@BindView(R.id.rb_bank)
	LinearLayout rbBank;
	@BindView(R.id.rg_withdraw)
	LinearLayout rgWithdraw;
	@BindView(R.id.bt_withdraw)
	SuperButton btWithdraw;
	@BindView(R.id.tv_instructions)
	TextView tv_instructions;


	private CoinApi coinApi;
	private ShopApi shopApi;


	/**
	 * Withdrawable balance from the detail reply; for mall coins it is divided by 100 before
	 * display and comparison, so "5000" shows and checks as 50.
	 */
	private String deposit;
	private String withdrawAmount;
	/**
	 * 0 sends a withdraw click down the Alipay path and 1 down the bank-card path; the rb_ali and
	 * rb_bank clicks set it.
	 */
	private int withdrawType = 0;

	private int type;
	/**
	 * Defaults kept until the config or service-charge replies overwrite them; they are compared
	 * as integers against the entered amount.
	 */
	private String minValue = "50";
	private String maxValue = "1500";
	/**
	 * Extras for the next screen; a withdraw click builds them, and the Alipay user-info reply
	 * reads them again.
	 */
	private Bundle bundle;

	//接入标识，Y表示是，N表示否
	private String ishkz;
	private String phone;


	@Override
	protected void onPrepare() {
		super.onPrepare();
		getNavigationTitle().setText("提现");

		coinApi = new CoinApi();
		shopApi = new ShopApi();

		//获取手机号
		phone = getIntent().getStringExtra("phone");
		//是哪个项目
		ishkz = getIntent().getStringExtra("ishkz");

		Log.i("RRL", "->ishkz = " + ishkz);

		// With ishkz "N" only the Alipay option shows, drawn as selected; otherwise both show,
		// with Alipay still the default and bank drawn unselected.
		if (ishkz.equals("N")) {//不支持提现到银行卡
			rbAli.setVisibility(View.VISIBLE);
			rbAli.setBackgroundResource(R.mipmap.ic_withdraw_s);

			rbBank.setVisibility(View.GONE);
			withdrawType = 0;
		} else {
			withdrawType = 0;
			rbAli.setVisibility(View.VISIBLE);
			rbBank.setVisibility(View.VISIBLE);
			rbBank.setBackgroundResource(R.mipmap.ic_withdraw_u);
		}
		Log.i("RRL", "phone:" + phone);
	}

	@Override
	public void onNavigationImageClick(ImageView view) {
		super.onNavigationImageClick(view);
		finish();
	}

	@OnClick({R.id.rb_ali, R.id.rb_bank, R.id.tv_instructions, R.id.bt_withdraw, R.id.tv_waitin})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_withdraw: {
				// The two zero checks pick their parser by whether a dot is present: "0.00" is
				// caught by formatDouble and "0" by formatInt.
				withdrawAmount = etNum.getText().toString();
				if (TextUtils.isEmpty(withdrawAmount)) {
					showToast("请输入提现金额");
					return;
				}
				if (withdrawAmount.contains(".") && Number.formatDouble(withdrawAmount) == 0) {
					showToast("请输入正常提现金额");
					return;
				}
				if (!withdrawAmount.contains(".") && Number.formatInt(withdrawAmount) == 0) {
					showToast("请输入正常提现金额");
					return;
				}

				double withdrawAmountValue = 0;
				if (type == TYPE_HEI_KENG_COIN) {
					withdrawAmountValue = Number.formatDouble(withdrawAmount);
				}
				if (type == TYPE_MALL_COIN) {
					withdrawAmountValue = Number.formatDouble(withdrawAmount);
				}
				// Minimum, maximum and balance are all compared against the decimal value of the
				// entered amount; the balance is the figure shown (mall coins: deposit/100).
				if (Number.formatInt(minValue) > withdrawAmountValue) {
					showToast("最低提现" + minValue);
					return;
				}
				if (Number.formatInt(maxValue) < withdrawAmountValue) {
					showToast("最高提现" + maxValue);
					return;
				}
				// Example for mall coins: a deposit of "5000" gives 50, so 60 is refused here
				// while 50 passes.
				if (Number.formatDouble(deposit) / (type == TYPE_MALL_COIN ? 100 : 1) < withdrawAmountValue) {
					showToast("提现金额大于可提现金额");
					return;
				}

				// A fresh bundle for each withdraw click carries the phone, amount and coin type;
				// the Alipay branch adds nickName, aliUserId and ishkz later.
				bundle = new Bundle();
				Log.i("RRL", "phone:" + phone);
				bundle.putString("phone", phone);
				bundle.putString("withdrawAmount", withdrawAmount);
				bundle.putString("withdrawType", type == TYPE_HEI_KENG_COIN ? "1" : "2");
				//支付宝提现先获取授权信息
				if (withdrawType == 0) {
					// Alipay needs authorization first, so its screen is opened from onHttpSucceed
					// once the account info returns, not here.
					coinApi.alipayAuthInfo(this);
					break;
				}
				startActivity(WithDrawBankAty.class, bundle);
				break;
			}
			case R.id.rb_ali:
				withdrawType = 0;
				rbAli.setBackgroundResource(R.mipmap.ic_withdraw_s);
				rbBank.setBackgroundResource(R.mipmap.ic_withdraw_u);
				break;
			case R.id.rb_bank:
				withdrawType = 1;
				rbBank.setBackgroundResource(R.mipmap.ic_withdraw_s);
				rbAli.setBackgroundResource(R.mipmap.ic_withdraw_u);

				break;
			case R.id.tv_instructions:
				bundle = new Bundle();
				bundle.putString("title", "提现到账说明");
				bundle.putInt("type", WebPageAty.TYPE_WITHDRAWAL_INSTRUCTIONS);
				startActivity(WebPageAty.class, bundle);
				break;
			case R.id.tv_waitin: {
				HKDialog.with(this)
						.hint("钓友支付的报名垂钓活动，该活动还没有到垂钓开始时间的报名费为待入账金额，在该场活动开始垂钓后即自动入账到可提现金额。",
								(dialog, which, data) -> {
									dialog.dismiss();
								});
				break;
			}
		}
	}


	@Override
	protected int setContentLayoutById() {

		return R.layout.aty_hk_withdraw;
	}

	@Override
	protected void onRelive() {
		super.onRelive();

		// Reissues every request of onHttpRequest when onRelive runs, which refreshes the limits
		// and the balance.
		onHttpRequest();
	}

	@Override
	public void onHttpRequest() {
		super.onHttpRequest();


		// Only the "i" config is requested and its reply sets minValue; maxValue can come from an
		// "l" config reply or from wxTheDailyLimit in the service-charge reply, and whichever is
		// handled last wins.
		shopApi.getConfigByType("i", this);
		coinApi.queryServiceCharge(this);
		showLoadingDialog(LoadingMode.DIALOG);

		// type is read here rather than in onPrepare, and the withdraw checks rely on it; it falls
		// back to TYPE_HEI_KENG_COIN when the extra is absent.
		type = getIntent().getIntExtra("type", TYPE_HEI_KENG_COIN);

		if (type == TYPE_HEI_KENG_COIN) {          //  查看黑坑币
			coinApi.withdrawInfoDetail(this);
		}

		if (type == TYPE_MALL_COIN) {           //  查看商城币
			coinApi.withdrawDetail(this);
		}
	}

	@Override
	public void onHttpSucceed(HttpResponse response) {
		super.onHttpSucceed(response);
		Body body = JsonParser.parseJSONObject(Body.class, response.body());
		// A code other than "0" only shows the server message; otherwise each block below handles
		// a reply whose URL contains its key.
		if (body.getCode().equals("0")) {
			if (response.url().contains("getConfigByType")) {
				ConfigBody configBody = JsonParser.parseJSONObject(ConfigBody.class, body.getData());
				if (configBody.getType().equals("i")) {
					minValue = configBody.getValue();
				}
				if (configBody.getType().equals("l")) {
					maxValue = configBody.getValue();
				}

			}


			if (response.url().contains("queryServiceCharge")) {
				String weixinServiceCharge = body.dataMap().get("serviceCharge");
				maxValue = body.dataMap().get("wxTheDailyLimit");
			}

			if (response.url().contains("getConfigByType")) {
				ConfigBody configBody = JsonParser.parseJSONObject(ConfigBody.class, body.getData());
				if (configBody.getType().equals("i")) {
					minValue = configBody.getValue();
				}
				if (configBody.getType().equals("l")) {
					maxValue = configBody.getValue();
				}

			}

			if (response.url().contains("withdrawInfoDetail") || response.url().contains("withdrawDetail")) {
				WithdrawDetailBody withdrawDetailBody = JsonParser.parseJSONObject(WithdrawDetailBody.class, body.getData());

				// Example: currencyCount "80" and notRecorded "20" give the total "100.0", the sum
				// of the doubles turned into a string.
				if (ishkz.equals("Y")) {
					//总余额相加含有待入账的金额。
					withdrawDetailBody.setCurrencyCount(Number.formatDouble(withdrawDetailBody.getCurrencyCount()) + Number.formatDouble(withdrawDetailBody.getNotRecorded()) + "");
				}

				tvAllcoin.setText((type == TYPE_HEI_KENG_COIN ? "总余额：" : "总商城币：") + withdrawDetailBody.getCurrencyCount());
				deposit = withdrawDetailBody.getDeposit();
				// Mall coins show deposit divided by 100 through Price.format; the other type
				// shows deposit as received.
				tvCanwithdraw.setText((type == TYPE_HEI_KENG_COIN ? "可提现余额：" + deposit : "可兑现提现金额：" + Price.format(String.valueOf(Number.formatDouble(deposit) / 100))));
				tvWaitin.setText((type == TYPE_HEI_KENG_COIN ? "待入账余额：" : "待入账商城币：") + withdrawDetailBody.getNotRecorded());

				// INVISIBLE keeps the row's space for mall coins; ishkz "N" then removes the row
				// with GONE for either type.
				tvWaitin.setVisibility(type == TYPE_HEI_KENG_COIN ? View.VISIBLE : View.INVISIBLE);

				if (ishkz.equals("N")) {
					tvWaitin.setVisibility(View.GONE);
				}
			}

			//请求后台获取支付宝的授权信息
			if (response.url().contains("alipayAuthInfo")) {
				// The server's auth string feeds AliLogin; only callback state 9000 continues, and
				// it sends the returned auth code to queryAliAccountInfo, whose reply the next
				// block handles.
				new AliLogin.Builder(WithDrawAty.this)
						.authInfo(body.getData())// auth信息
						.listener((int state, String message, AliUser user) -> { // 授权回调
							// authCode为授权码，authCode用来换取授权用户信息aliUserId。
							if (state == 9000) {
								//换取授权用户信息userId
								Log.e("zzzz", "alipay auth succeeded");
								coinApi.queryAliAccountInfo(user.getAuthCode(), this);
							}
						})
						.build();
			}

			//请求后台获取支付宝用户信息
			if (response.url().contains("alipayMembershipAuthorizationInformation")) {
				String nickName = body.dataMap().get("nickName");
				String aliUserId = body.dataMap().get("userId");
				// If no bundle has been built yet, the reply is dropped; otherwise the Alipay
				// nickname and user id join the amount data for AliWithDrawAty.
				if (bundle == null) return;
				bundle.putString("ishkz", ishkz);
				bundle.putString("nickName", nickName);
				bundle.putString("aliUserId", aliUserId);
				startActivity(AliWithDrawAty.class, bundle);
			}


		} else showToast(body.getMsg());
	}
}
