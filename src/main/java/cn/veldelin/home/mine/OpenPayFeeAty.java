/*
 * Screen for switching online payment on or off. onHttpRequest loads openPaymentInfo, whose data
 * gives the current state in "enableOnlinePayment" and content in "value" that is rendered into
 * the WebView through WebLoader. isOpen and the cb_open switch image always change together: from
 * that info, or from a successful turnOn or turnOff response. Tapping the switch turns payment on
 * straight away, while turning it off first asks for confirmation in an HKDialog. Server errors
 * are shown as toasts.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.OpenPaymentApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.WebLoader;

/**
 * 开通缴费
 */
public class OpenPayFeeAty extends BaseAty {
    @ViewInject(R.id.web_content)
    private WebView web_content;
    @ViewInject(R.id.cb_open)
    private ImageView cb_open;

    private OpenPaymentApi openPaymentApi;

    /**
     * Mirrors the server state; it stays false until the info response arrives, so a tap before
     * then sends a turn-on request.
     */
    private boolean isOpen;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_open_pay_fee;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("开通缴费");

        openPaymentApi = new OpenPaymentApi();
    }

    @OnClick({R.id.cb_open})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_open:
                // Turning on needs no confirmation; the request goes out at once.
                if (!isOpen) {
                    showLoadingDialog(LoadingMode.DIALOG);
                    openPaymentApi.turnOnOnlinePayment(this);
                } else {
                    // The dialog warns that online sign-up will stop if payment is closed, and
                    // offers back and confirm buttons.
                    HKDialog.with(this).message("您当前报名的抽号垂钓活动，关闭之后钓友将不能在线报名。\n确定要关闭？", "返回", "确定", new HKDialog.OnDialogMessageListener() {
                        @Override
                        public void onDialogMessageClick(Dialog dialog, int index, Bundle info) {
                            // The dialog closes on either button; only the confirm choice
                            // continues to the turn-off request.
                            dialog.dismiss();
                            // index 1 is the confirm button
                            if (index == 1) {
                                showLoadingDialog(LoadingMode.DIALOG);
                                openPaymentApi.turnOffOnlinePayment(OpenPayFeeAty.this);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The info request is sent every time the base class calls this, behind a loading dialog.
        showLoadingDialog(LoadingMode.DIALOG);
        openPaymentApi.openPaymentInfo(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("openPaymentInfo")) {
                // Empty data returns early, leaving the switch and the web content as they were.
                if (TextUtils.isEmpty(body.getData())) {
                    return;
                }
                // Only the exact value "Y" counts as open; any other value shows the switch
                // closed.
                isOpen = body.dataMap().get("enableOnlinePayment").equals("Y");
                cb_open.setImageResource(isOpen ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);

                WebLoader.Builder builder = new WebLoader.Builder(web_content);
                builder.data(body.dataMap().get("value"));
                builder.build();
            }
            if (response.url().contains("turnOffOnlinePayment")) {
                // The new state comes from which request succeeded, not from reloading the info.
                isOpen = false;
                cb_open.setImageResource(R.drawable.ic_switch_close);
                showToast(body.getMsg());
            }
            if (response.url().contains("turnOnOnlinePayment")) {
                isOpen = true;
                cb_open.setImageResource(R.drawable.ic_switch_open);
                showToast(body.getMsg());
            }
        } else {
            // A rejected request shows the server message and leaves isOpen and the switch image
            // unchanged.
            showToast(body.getMsg());
        }
    }
}
