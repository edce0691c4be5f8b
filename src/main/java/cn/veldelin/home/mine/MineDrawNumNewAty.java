/*
 * Shows the user's draw numbers as a single pull-to-refresh list loaded from lottery20200907, with
 * token entry always offered through both the navigation menu text and tv_token. A swipe refresh
 * requests the rule text and the list together, and onHttpSucceed routes each answer by URL
 * substring. Successful token, sequence-number and fishingLottery answers toast the message and
 * set refreshing on. A receiver on ACTION_DRAW_NUM_MESSAGE schedules a list reload 500 ms later
 * through the handler field. onDestroy unregisters that receiver, closes adapter dialogs and
 * clears the handler, so no queued reload is delivered afterwards.
 */
package cn.veldelin.home.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineDrawNunNewAdapter;
import cn.veldelin.home.api.DocumentApi;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineDrawNumNewBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MineDrawNumNewAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.rl_nav)
    private RelativeLayout rl_nav;
    @ViewInject(R.id.tv_token)
    private TextView tv_token;
    @ViewInject(R.id.tv_draw_rule)
    private TextView tv_draw_rule;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;
    @ViewInject(R.id.iv_empty)
    private ImageView iv_empty;

    private int position = 0;
    /**
     * Same string as MineDrawNumAty.ACTION_DRAW_NUM_MESSAGE, so one broadcast reaches either
     * screen.
     */
    public static final String ACTION_DRAW_NUM_MESSAGE = "HK_ACTION_DRAW_NUM";

    private MineDrawNunNewAdapter adapter;
    private List<MineDrawNumNewBody> bodies;
    /**
     * Last "position" extra received by broadcast; -1 means the extra was missing, and then no
     * reload is scheduled.
     */
    private int notifyPosition = -1;
    private DocumentApi documentApi;
    private MineDrawNumApi mineDrawNumApi;

    private DrawNumReceiver receiver;

    /**
     * Filled from the lotteryRule answer to a swipe refresh; until then the rule dialog shows
     * empty text.
     */
    private String rule = "";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_draw_num_new;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("我的抽号");
        getNavigationBar().setVisibility(View.GONE);
        tv_token.setVisibility(View.GONE);
        bodies = new ArrayList<>();
        documentApi = new DocumentApi();
        mineDrawNumApi = new MineDrawNumApi();
        position = getIntent().getIntExtra("position", 0);
        addDrawNumReceiver();
        // The adapter starts with the empty bodies list but is attached to rv_content only when a
        // lottery20200907 answer succeeds.
        adapter = new MineDrawNunNewAdapter(this);
        adapter.setItems(bodies);
        srl.setOnSwipeRefreshListener(this);
        // With no tabs here, the token controls are made visible once and stay that way, even
        // though tv_token was hidden a few steps earlier.
        getNavigationMenuText().setVisibility(View.VISIBLE);
        tv_token.setVisibility(View.VISIBLE);
        setNavigationWhiteBackgroundMenu("输入口令");
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Closes open item dialogs before turning on the refreshing state. The list itself is
        // requested only from onSwipeRefresh and from the handler.
        if (adapter != null) adapter.dismissDialogs();
        srl.setRefreshing(true);
    }

    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);
        if (view.getText().toString().equals("输入口令")) {
            HKDialog.with(this).inputDrawNumToken(token -> {
                showLoadingDialog(LoadingMode.DIALOG);
                // Inside the lambda, this is the activity, so the answer returns to onHttpSucceed
                // here.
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
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    /**
     * Both requests use this activity as listener, so their answers may come back in either order;
     * each is handled on its own in onHttpSucceed.
     */
    @Override
    public void onSwipeRefresh() {
        documentApi.lotteryRule(this);
        mineDrawNumApi.lottery20200907(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("lottery20200907")) {
                // Dialogs tied to the old items are closed before the list is replaced. The layout
                // manager and adapter are set again on each successful answer.
                if (adapter != null) adapter.dismissDialogs();
                LinearLayoutManager manager = new LinearLayoutManager(this);
                rv_content.setLayoutManager(manager);
                rv_content.setAdapter(adapter);
                bodies = JsonParser.parseJSONArray(MineDrawNumNewBody.class, body.getData());
                adapter.setItems(bodies);
                // The empty view is switched by item count. An empty array gives 0 items and shows
                // ll_empty, and three items hide it.
                ll_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
            if (response.url().contains("lotteryRule")) {
                rule = body.dataMap().get("value");
            }
            // An accepted token toasts the message and sets refreshing on, like the other action
            // answers below.
            if (response.url().contains("inputCommandJoinPutFishSignUp")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
            if (response.url().contains("lotterySequenceNumber")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
            if (response.url().contains("fishingLottery")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
            // A rejected token also shows the error text inside the token dialog, but only if
            // HKDialog still holds that dialog's view holder.
            if (response.url().contains("inputCommandJoinPutFishSignUp") && HKDialog.with(this).getInputDrawNumTokenViewHolder() != null) {
                HKDialog.with(this).getInputDrawNumTokenViewHolder().getTv_error().setVisibility(View.VISIBLE);
            }
        }
        // Runs after every branch, so the refreshing state ends even for answers that have just
        // set it on.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        srl.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeDrawNumReceiver();
        // adapter is created in onPrepare, so it is non-null here.
        adapter.dismissDialogs();
        // Dropping queued messages and nulling the field makes later refreshList calls, and any
        // pending reload, do nothing once the activity is gone.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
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
            if (intent.getAction().equals(ACTION_DRAW_NUM_MESSAGE)) {//"HK_ACTION_DRAW_NUM"
                // Any position other than -1 triggers a reload, so both 0 and 1 do, whereas the
                // tabbed screen reacts only to 0.
                notifyPosition = intent.getIntExtra("position", -1);
                if (notifyPosition != -1) {
                    refreshList();
                }
            }
        }
    }

    private void refreshList() {
        Log.i("RRL", "->refreshList");
        // Messages are not merged: two broadcasts within 500 ms queue two messages, and each sends
        // its own lottery20200907 request.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }


    /**
     * Built with the no-argument Handler constructor when the activity object is created, so it
     * uses that thread's Looper. handleMessage ignores the message contents and always re-requests
     * lottery20200907.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mineDrawNumApi != null) {
                mineDrawNumApi.lottery20200907(MineDrawNumNewAty.this);
            }
        }
    };
}
