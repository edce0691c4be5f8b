/*
 * onHttpRequest either resets the view to the logged-out look or requests
 * personalCenterHomePageInfo and getOrderNumber, and onRelive repeats this each time the fragment
 * comes back. onHttpSucceed routes answers by URL substring: it fills the header, counts, coin
 * balances and badges, and caches userId, phone, ishkz and hkCurrency. onViewClicked sends guests
 * to LoginAty and otherwise opens the screen for each view id, passing the cached values as
 * extras. The sign-in answer shows a dialog and fetches the profile again.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.MineOrderApi;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineCenterBody;
import cn.veldelin.home.body.MineOrderNumBody;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Number;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * 我的: profile header, counts, coin balances, order badges and the entries to the account,
 * wallet, order, pond-owner (ishkz "Y") and angler screens. Guests are sent to login.
 */
public class MineFgt extends BaseFgt {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ic_bg)
    ImageView icBg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rlQiandao;
    @BindView(R.id.tv_tiezinum)
    TextView tvTiezinum;
    @BindView(R.id.tv_focusnum)
    TextView tvFocusnum;
    @BindView(R.id.tv_fansnum)
    TextView tvFansnum;
    @BindView(R.id.tv_collectnum)
    TextView tvCollectnum;
    @BindView(R.id.tv_heikengbi)
    TextView tvHeikengbi;
    @BindView(R.id.bt_hk_withdraw)
    ButtonView btHkWithdraw;
    @BindView(R.id.bt_hk_recharge)
    ButtonView btHkRecharge;
    @BindView(R.id.tv_shangchengbi)
    TextView tvShangchengbi;
    @BindView(R.id.bt_mingxi)
    ButtonView btMingxi;
    @BindView(R.id.bt_sc_withdraw)
    ButtonView btScWithdraw;
    @BindView(R.id.tv_allorder)
    SuperTextView tvAllorder;
    @BindView(R.id.tv_waitpay)
    TextView tvWaitpay;
    @BindView(R.id.tv_waitsend)
    TextView tvWaitsend;
    @BindView(R.id.tv_waitget)
    TextView tvWaitget;
    @BindView(R.id.tv_waitcomment)
    TextView tvWaitcomment;
    @BindView(R.id.tv_pondinfo)
    TextView tvPondinfo;
    @BindView(R.id.tv_pullfish)
    TextView tvPullfish;
    @BindView(R.id.tv_chouhao)
    TextView tvChouhao;
    @BindView(R.id.tv_backfish)
    TextView tvBackfish;
    @BindView(R.id.tv_trends)
    TextView tvTrends;
    @BindView(R.id.tv_payinfo)
    TextView tvPayinfo;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_tovip)
    TextView tvTovip;
    @BindView(R.id.ll_kz_center)
    LinearLayout llKzCenter;
    @BindView(R.id.tv_minechouhao)
    TextView tvMinechouhao;
    @BindView(R.id.tv_mine_back)
    TextView tvMineBack;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_chouqian)
    TextView tvChouqian;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_sever)
    TextView tvSever;
    @BindView(R.id.tv_hezuo)
    TextView tvHezuo;
    @BindView(R.id.tv_heikengcoin_details_pop)
    TextView tv_heikengcoin_details_pop;
    @BindView(R.id.ll_wait)
    LinearLayout ll_wait;
    @BindView(R.id.tv_wait_pay_num)
    TextView tv_wait_pay_num;
    @BindView(R.id.tv_wait_send_num)
    TextView tv_wait_send_num;
    @BindView(R.id.tv_wait_get_num)
    TextView tv_wait_get_num;
    @BindView(R.id.tv_wait_comment_num)
    TextView tv_wait_comment_num;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_wait_hk)
    TextView tv_wait_hk;
    @BindView(R.id.tv_wait_mall)
    TextView tv_wait_mall;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    private PersonalApi personalApi;
    private MineOrderApi mineOrderApi;
    /**
     * Cached from the profile answer and cleared by loggedOut. userBundle, withDraw and the
     * draw-number entry read them, so before the first answer they pass null.
     */
    private String userId, phone, ishkz, hkCurrency;

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_mine;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        personalApi = new PersonalApi();
        mineOrderApi = new MineOrderApi();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // A guest triggers no requests; the view is reset instead.
        if (!isLogin()) {
            loggedOut();
            return;
        }
        // Both requests name this fragment as callback; onHttpSucceed handles each answer by its
        // URL, in whatever order they arrive.
        personalApi.personalCenterHomePageInfo(this);
        mineOrderApi.getOrderNumber(this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Runs the same login check and requests each time the fragment comes back.
        onHttpRequest();
    }

    /**
     * What a first start shows: 点击登录, zeros, the default avatar, no badges and no pond-owner
     * block; the earlier user's ids and coins are dropped.
     */
    private void loggedOut() {
        // The chained assignment nulls all four, so withDraw and userBundle cannot reuse the
        // previous account's values.
        userId = phone = ishkz = hkCurrency = null;
        ivHeader.setImageResource(R.mipmap.ic_head_default);
        tvName.setText(R.string.mine_tv_name);
        // These plain counts stay visible at 0; the badges below go through badge and are
        // therefore hidden.
        for (TextView count : new TextView[]{tvTiezinum, tvFocusnum, tvFansnum, tvCollectnum, tvHeikengbi, tvShangchengbi}) {
            count.setText("0");
        }
        for (TextView count : new TextView[]{tv_msg_num, tv_wait_pay_num, tv_wait_send_num, tv_wait_get_num, tv_wait_comment_num}) {
            badge(count, "0");
        }
        // The block reappears only when a profile answer carries ishkz "Y".
        llKzCenter.setVisibility(View.GONE);
    }

    /**
     * Shows a count badge only when the count is above 0.
     */
    private void badge(TextView view, String count) {
        view.setText(count);
        // Number.formatInt turns the text into an int: "3" shows the badge and "0" hides it.
        view.setVisibility(Number.formatInt(count) > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Skips an answer that did not parse, or one that arrives after the views were unbound and
        // tvName is null.
        if (body == null || tvName == null) return;
        if (body.getCode().equals("0")) {
            // hkCurrency is both shown and cached, because the draw-number entry passes it on as
            // an extra.
            if (response.url().contains("personalCenterHomePageInfo")) {
                MineCenterBody mine = JsonParser.parseJSONObject(MineCenterBody.class, body.getData());
                userId = mine.getUserId();
                phone = mine.getPhone();
                ishkz = mine.getIshkz();
                hkCurrency = mine.getHkCurrency();
                // The avatar address is FileBaseUrl.value() followed by the path from the answer.
                ImageLoader.showCircle(getContext(), FileBaseUrl.value() + mine.getHeadPortraitUri(), ivHeader, R.mipmap.ic_head_default);
                tvName.setText(mine.getNickname());
                tvTiezinum.setText(mine.getPostsNum());
                tvFocusnum.setText(mine.getFollowNum());
                tvFansnum.setText(mine.getBeFollowNum());
                tvCollectnum.setText(mine.getFavorites());
                tvHeikengbi.setText(hkCurrency);
                tvShangchengbi.setText(mine.getMallCurrency());
                badge(tv_msg_num, mine.getMessages());
                // Only the exact string "Y" shows the pond-owner block; null or any other value
                // hides it.
                llKzCenter.setVisibility("Y".equals(ishkz) ? View.VISIBLE : View.GONE);
            }
            if (response.url().contains("getOrderNumber")) {
                MineOrderNumBody num = JsonParser.parseJSONObject(MineOrderNumBody.class, body.getData());
                // obligation fills the wait-pay badge, waitDelivery the wait-send badge,
                // takeDelivery the wait-get badge and notEvaluated the wait-comment badge.
                badge(tv_wait_pay_num, num.getObligation());
                badge(tv_wait_send_num, num.getWaitDelivery());
                badge(tv_wait_get_num, num.getTakeDelivery());
                badge(tv_wait_comment_num, num.getNotEvaluated());
            }
            // This is the answer to the sign-in request sent from the rl_qiandao click.
            if (response.url().contains("signInSendMallCurrency")) {
                // The dialog gets the answer's data, and the profile is fetched again, which
                // refreshes the balances and the cached values.
                HKDialog.with(this).signIn(body.getData());
                personalApi.personalCenterHomePageInfo(this);
            }
        } else {
            // A non-zero code from any of the three calls only shows the server message.
            showToast(body.getMsg());
        }
    }

    /**
     * Builds a new bundle on each call, holding only userId; callers may add to it, as the
     * collection entry does.
     */
    private Bundle userBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        return bundle;
    }

    private void withDraw(int type) {
        // WithDrawAty needs ishkz and phone: until the info has answered, it is asked for again.
        if (ishkz == null || phone == null) {
            personalApi.personalCenterHomePageInfo(this);
            return;
        }
        Bundle bundle = new Bundle();
        // type is one of the two WithDrawAty constants chosen by the click handler.
        bundle.putInt(WithDrawAty.TYPE, type);
        bundle.putString("phone", phone);
        bundle.putString("ishkz", ishkz);
        startActivity(WithDrawAty.class, bundle);
    }

    /**
     * position 0 to 4 follows the order entries in the click handler: all, wait-pay, wait-send,
     * wait-get, wait-comment.
     */
    private void order(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        startActivity(MineOrderAty.class, bundle);
    }

    /**
     * The login check guards every id, so a guest who taps anything, even the hint entries, lands
     * on LoginAty.
     */
    public void onViewClicked(View view) {
        if (!isLogin()) {
            startActivity(LoginAty.class);
            return;
        }
        // Shared across the cases; every case that uses it assigns it first.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(MineMessageAty.class);
                break;
            case R.id.iv_setting:
                startActivity(SettingAty.class);
                break;
            // The avatar and the name both open the personal home page, without userId.
            case R.id.iv_header:
            case R.id.tv_name:
                startActivity(PersonalHomePageAty.class);
                break;
            case R.id.tv_info:
                startActivity(PersonalInfoAty.class, userBundle());
                break;
            // Only sends the request; the dialog and the refresh happen in onHttpSucceed.
            case R.id.rl_qiandao:
                personalApi.signInSendMallCurrency(this);
                break;
            case R.id.ll_post:
                startActivity(MinePostAty.class, userBundle());
                break;
            case R.id.ll_focus:
            case R.id.ll_fans:
                bundle = new Bundle();
                // One screen serves both lists; its TYPE extra is FOCUS or FANS depending on the
                // row tapped.
                bundle.putInt(FocusFansAty.TYPE, view.getId() == R.id.ll_focus ? FocusFansAty.FOCUS : FocusFansAty.FANS);
                startActivity(FocusFansAty.class, bundle);
                break;
            case R.id.ll_collection:
                // Starts from userBundle, so the collection screen receives userId as well as the
                // GOOD type.
                bundle = userBundle();
                bundle.putInt(CollectionAty.TYPE, CollectionAty.GOOD);
                startActivity(CollectionAty.class, bundle);
                break;
            case R.id.tv_heikengbi:
                startActivity(VeldeLinCoinAty.class, userBundle());
                break;
            case R.id.tv_shangchengbi:
            // The mall-coin balance and the detail button open the same screen.
            case R.id.bt_mingxi:
                startActivity(MallCoinAty.class, userBundle());
                break;
            // Both withdrawal buttons go through withDraw, which starts the screen only once ishkz
            // and phone are known.
            case R.id.bt_hk_withdraw:
                withDraw(WithDrawAty.TYPE_HEI_KENG_COIN);
                break;
            case R.id.bt_sc_withdraw:
                withDraw(WithDrawAty.TYPE_MALL_COIN);
                break;
            case R.id.bt_hk_recharge:
                startActivity(RechargeAty.class);
                break;
            case R.id.tv_allorder:
                order(0);
                break;
            case R.id.tv_waitpay:
                order(1);
                break;
            case R.id.tv_waitsend:
                order(2);
                break;
            case R.id.tv_waitget:
                order(3);
                break;
            case R.id.tv_waitcomment:
                order(4);
                break;
            case R.id.tv_pondinfo:
                startActivity(FishPlaceInfoAty.class);
                break;
            case R.id.tv_pullfish:
                startActivity(PublishPutFishAty.class);
                break;
            case R.id.tv_chouhao:
                bundle = new Bundle();
                // The cached balance; it is null if the profile has not answered yet.
                bundle.putString("hkCurrency", hkCurrency);
                startActivity(DrawNumberInfoAty.class, bundle);
                break;
            case R.id.tv_backfish:
                startActivity(ReturnFishAty.class);
                break;
            case R.id.tv_trends:
                startActivity(PublishDynamicAty.class);
                break;
            case R.id.tv_payinfo:
                startActivity(PayFeeInfoAty.class);
                break;
            case R.id.tv_pay:
                startActivity(OpenPayFeeAty.class);
                break;
            case R.id.tv_tovip:
                // Like the posts, record and draw entries, this passes userBundle and so sends a
                // null userId before the profile has answered.
                startActivity(BuyVipAty.class, userBundle());
                break;
            case R.id.tv_minechouhao:
                startActivity(MineDrawNumNewAty.class);
                break;
            case R.id.tv_mine_back:
                startActivity(TodoReturnFishAty.class);
                break;
            case R.id.tv_record:
                startActivity(PersonalRecordAty.class, userBundle());
                break;
            case R.id.tv_quan:
                bundle = new Bundle();
                // 0 is the only startType this screen passes to MineCouponsAty.
                bundle.putInt("startType", 0);
                startActivity(MineCouponsAty.class, bundle);
                break;
            case R.id.tv_chouqian:
                startActivity(PutFishDrawAty.class, userBundle());
                break;
            case R.id.tv_earn:
                startActivity(EarnMallMoneyAty.class);
                break;
            case R.id.tv_feedback:
                startActivity(FeedbackAty.class);
                break;
            case R.id.tv_sever:
                // Opens a one-to-one chat with a fixed id under the title 客服, passing the ChatInfo
                // in the intent as "chatInfo".
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId("100000");
                chatInfo.setChatName("客服");
                Intent intent = new Intent(getActivity(), ChatAty.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
                break;
            case R.id.tv_hezuo:
                hint(R.string.mine_cooperation_hint);
                break;
            case R.id.tv_heikengcoin_details_pop:
            // The coin-details text and iv_wait_hk show the same hint.
            case R.id.iv_wait_hk:
                hint(R.string.mine_hk_coin_hint);
                break;
        }
    }

    private void hint(int textId) {
        // The dialog's only action dismisses it.
        HKDialog.with(this).hint(getString(textId), (dialog, which, bundle) -> dialog.dismiss());
    }
}
