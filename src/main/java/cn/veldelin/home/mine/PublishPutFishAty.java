/*
 * Screen whose buttons open the publishing sub-screens, each gated on two flags fetched from the
 * server. onHttpRequest and onRelive both ask whether a fishing ground exists and what the payment
 * settings are, and onHttpSucceed matches each reply by URL substring to set the matching boolean
 * field. onClick reads those fields: every button except management needs a fishing ground, and
 * the two draw-number buttons also need online payment. If a check fails, a dialog offers to open
 * the screen that sets it up.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.OpenPaymentApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;

/**
 * 发布放鱼
 */

public class PublishPutFishAty extends BaseAty {
    private IndexApi indexApi;
    private OpenPaymentApi openPaymentApi;
    /**
     * Stays false until the existence reply arrives, so taps before then show the
     * add-fishing-ground prompt.
     */
    private boolean isExistFishPlace;
    /**
     * Also false by default; it is only set when the payment reply has non-empty data.
     */
    private boolean isOpenOnlinePay;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("发布放鱼");
        indexApi =new IndexApi();
        openPaymentApi = new OpenPaymentApi();
    }

    @OnClick({R.id.tv_publish_tou_lv, R.id.tv_publish_tou_lv_draw, R.id.tv_put_draw_num, R.id.tv_publish_manager, R.id.tv_publish_put_fish})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_put_draw_num:
                // The fishing-ground check runs first, so a user missing both only sees that
                // dialog and never the payment one.
                if(!isExistFishPlace(isExistFishPlace)) return;
                if(!isAuthIntent(isOpenOnlinePay)) return;
                startActivity(PublishPutDrawNumAty.class);
                break;

            case R.id.tv_publish_tou_lv:
                if(!isExistFishPlace(isExistFishPlace)) return;
                startActivity(PublishTouLvOutDrawNumAty.class);
                break;

            case R.id.tv_publish_tou_lv_draw:
                if(!isExistFishPlace(isExistFishPlace)) return;
                if(!isAuthIntent(isOpenOnlinePay)) return;
                startActivity(PublishTouLvDrawNumAty.class);
                break;
            case R.id.tv_publish_put_fish://放鱼
                if(!isExistFishPlace(isExistFishPlace)) return;
                startActivity(PublishPutOutDrawNumAty.class);
                break;
            case R.id.tv_publish_manager://发布管理
                startActivity(PublishManagementAty.class);
                break;
        }
    }
    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.plusFishingGroundExist(this);
        openPaymentApi.openPaymentInfo(this);
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        // Sends the same two requests again, so both flags are read fresh each time this hook
        // runs.
        indexApi.plusFishingGroundExist(this);
        openPaymentApi.openPaymentInfo(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse r) {
        super.onHttpSucceed(r);
        Body b= JsonParser.parseJSONObject(Body.class, r.body());
        // Only code "0" updates a flag; any other code shows the server message and keeps the old
        // values.
        if (b.getCode().equals("0")) {
            if(r.url().contains("openPaymentInfo")){
                // Empty data returns early and leaves isOpenOnlinePay unchanged.
                if(TextUtils.isEmpty(b.getData())) return;
                // For example, enableOnlinePayment "Y" gives true, while "N" or any other value
                // gives false.
                isOpenOnlinePay=b.dataMap().get("enableOnlinePayment").equals("Y");
            }
            if(r.url().contains("plusFishingGroundExist")){
                Map c = JsonParser.parseJSONObject(b.getData());
                // Only isExist "1" counts as present; "0" sets the flag to false.
                isExistFishPlace = c.get("isExist").equals("1");
            }
        }else showToast(b.getMsg());
    }
    /**
     * 控制是否已经开通线缴费
     * @return boolean
     */
    private boolean isAuthIntent(boolean openedOnlinePay) {
        if(!openedOnlinePay) {
            HKDialog.with(this).message("您好！请先开通在线缴费功能。", "取消", "去开通", new HKDialog.OnDialogMessageListener() {
                @Override
                public void onDialogMessageClick(Dialog dialog, int id, Bundle data) {
                    dialog.dismiss();
                    // Id 1 opens the payment setup screen; any other id only closes the dialog.
                    if (id == 1) {
                        startActivity(OpenPayFeeAty.class);
                    }
                }
            });
            // Returns false right after showing the dialog, so the caller returns without starting
            // a screen.
            return false;
        }
        return true;
    }

    /**
     * 控制是否已经添加鱼场
     * @return boolean
     */
    private boolean isExistFishPlace(boolean isExist) {
        if(!isExist) {
            HKDialog.with(this).message("您好！请先添加钓场。", "取消", "去添加", new HKDialog.OnDialogMessageListener() {
                @Override
                public void onDialogMessageClick(Dialog dialog, int id, Bundle data) {
                    dialog.dismiss();
                    if (id == 1) {
                        startActivity(FishPlaceAddAty.class);
                    }
                }
            });
            return false;
        }
        return true;
    }
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_put_fish;
    }
}
