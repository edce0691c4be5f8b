/*
 * Shows the user's draw numbers as two swipeable pages, with the already-drawn list at index 0 and
 * the waiting list at index 1. A radio-button tab bar and a sliding indicator are kept in step
 * with the pager. A tab check moves the pager, and a page reached by swiping clicks the matching
 * radio button, so both paths end in onCheckedChanged. Token entry sends
 * inputCommandJoinPutFishSignUp and the rule text comes from lotteryRule; both answers arrive in
 * onHttpSucceed, told apart by URL. A broadcast receiver is registered in onPrepare and released
 * in onDestroy, and it lets other screens jump to the drawn page and reload it.
 */
package cn.veldelin.home.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.api.DocumentApi;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.utils.AnimationUtils;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class MineDrawNumAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.rl_nav)
    private RelativeLayout rl_nav;
    @ViewInject(R.id.tv_token)
    private TextView tv_token;
    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.rb_wait)
    private RadioButton rb_wait;
    @ViewInject(R.id.rb_did)
    private RadioButton rb_did;
    @ViewInject(R.id.fl_line)
    private FrameLayout fl_line;
    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;
    @ViewInject(R.id.tv_draw_rule)
    private TextView tv_draw_rule;

    /**
     * Page index asked for by the caller through the "position" extra. The default 0 is the drawn
     * page and 1 is the waiting page, matching the order in which the fragments are added to list.
     */
    private int position;
    private List<BaseFgt> list;
    /**
     * MineDrawNumNewAty declares the same action string, so one broadcast reaches whichever of the
     * two screens has its receiver registered.
     */
    public static final String ACTION_DRAW_NUM_MESSAGE = "HK_ACTION_DRAW_NUM";

    private DocumentApi documentApi;
    private MineDrawNumApi mineDrawNumApi;
    private MineDrawNumDidFgt didFgt;
    private MineDrawNumWaitFgt waitFgt;
    private FragmentAdapter adapter;
    private DrawNumReceiver receiver;

    /**
     * Filled from the lotteryRule response and empty until that answer arrives, so a rule dialog
     * opened earlier shows no text.
     */
    private String rule = "";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_draw_num;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("我的抽号");
        getNavigationBar().setVisibility(View.GONE);
        tv_token.setVisibility(View.GONE);
        position = getIntent().getIntExtra("position", 0);
        documentApi = new DocumentApi();
        mineDrawNumApi = new MineDrawNumApi();
        // The order of these adds fixes the page indexes. onCheckedChanged maps rb_did to 0 and
        // rb_wait to 1, and the receiver casts list.get(0) to MineDrawNumDidFgt, so swapping them
        // breaks both.
        list = new ArrayList<>();
        didFgt = new MineDrawNumDidFgt();
        waitFgt = new MineDrawNumWaitFgt();
        list.add(didFgt);
        list.add(waitFgt);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);
        addDrawNumReceiver();
        // The requested page is applied 500 ms later through a message on this Handler, after
        // onPrepare has returned, rather than directly in onPrepare.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                vp_content.setCurrentItem(position);
            }
        }.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);
        // Only the token label opens the dialog. It is shown on the wait tab, and the drawn tab
        // clears the menu text to "".
        if (view.getText().toString().equals("输入口令")) {
            HKDialog.with(this).inputDrawNumToken(token -> {
                showLoadingDialog(LoadingMode.DIALOG);
                // Inside the lambda, this still means the activity, so the answer comes back to
                // this class's onHttpSucceed.
                mineDrawNumApi.inputCommandJoinPutFishSignUp(token, this);
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_draw_rule, R.id.tv_token})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_draw_rule:
                HKDialog.with(this).hintWithTitle("抽号规则", rule, new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(Dialog dialog, int which, Bundle bundle) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_token:
                HKDialog.with(this).inputDrawNumToken(token -> {
                    showLoadingDialog(LoadingMode.DIALOG);
                    mineDrawNumApi.inputCommandJoinPutFishSignUp(token, this);
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // l is the width of one tab and c the page index, so the indicator offset is l * c. For
        // example, with a 360 px wide rb_did, checking rb_wait slides fl_line to 360 and checking
        // rb_did returns it to 0.
        int l = 0, c = 0;
        l = rb_did.getWidth();
        switch (checkedId) {
            // The drawn tab hides both token entries, the menu text and tv_token, and the wait tab
            // shows them again.
            case R.id.rb_did://已中签
                setNavigationWhiteBackgroundMenu("");
                getNavigationMenuText().setVisibility(View.GONE);
                tv_token.setVisibility(View.GONE);
                c = 0;
                break;
            case R.id.rb_wait://等待抽签
                getNavigationMenuText().setVisibility(View.VISIBLE);
                tv_token.setVisibility(View.VISIBLE);
                setNavigationWhiteBackgroundMenu("输入口令");
                c = 1;
                break;
        }
        // When this is reached from onPageSelected, the pager is already on page c, so this call
        // targets the page being shown.
        vp_content.setCurrentItem(c);
        AnimationUtils.startTranslate(fl_line, l * c);
    }

    /**
     * A swipe is routed through the tab: clicking the radio button at the same index checks it and
     * runs onCheckedChanged, which updates the token controls and the indicator. This needs
     * rg_menu's children to be in the same order as the pages.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_menu.getChildAt(position)).performClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Only the rule text is requested here; each fragment loads its own list.
        documentApi.lotteryRule(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // A code of "0" marks success; any other code shows the server's msg as a toast.
        if (body.getCode().equals("0")) {
            // Answers are routed by URL substring, because rule and token-entry responses share
            // this callback.
            if (response.url().contains("lotteryRule")) {
                rule = body.dataMap().get("value");
            }
            // After an accepted token, the waiting page's onHttpRequest is called, which puts its
            // list into the refreshing state.
            if (response.url().contains("inputCommandJoinPutFishSignUp")) {
                showToast(body.getMsg());
                //成功后需要刷新等待抽签item
                waitFgt.onHttpRequest();
            }
        } else {
            showToast(body.getMsg());
            // A rejected token also reveals the error text inside the token dialog, but only while
            // HKDialog still holds that dialog's view holder.
            if (response.url().contains("inputCommandJoinPutFishSignUp") && HKDialog.with(this).getInputDrawNumTokenViewHolder() != null) {
                HKDialog.with(this).getInputDrawNumTokenViewHolder().getTv_error().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onPrepare; removeDrawNumReceiver skips the call when no
        // receiver was created.
        removeDrawNumReceiver();
    }

    private void removeDrawNumReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void addDrawNumReceiver() {
        receiver = new DrawNumReceiver();
        IntentFilter filter = new IntentFilter(ACTION_DRAW_NUM_MESSAGE);
        registerReceiver(receiver, filter);
    }

    private class DrawNumReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_DRAW_NUM_MESSAGE)) {
                // Only position 0 is handled. A missing extra reads as -1 and does nothing. The
                // drawn tab is clicked, which runs onCheckedChanged and moves the pager, and 50 ms
                // later the drawn fragment's onRelive closes its dialogs and sets its list
                // refreshing.
                if (intent.getIntExtra("position", -1) == 0) {
                    rb_did.performClick();
                    //稍作延迟后刷新已抽号列表
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            ((MineDrawNumDidFgt) list.get(0)).onRelive();
                        }
                    }.sendEmptyMessageDelayed(0, 50);
                }
            }
        }
    }
}
