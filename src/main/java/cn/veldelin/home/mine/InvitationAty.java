/*
 * Screen with a phone number field and a submit button; pressing submit shows an HKDialog message
 * offering a cancel choice and a download choice. The field and the click handler are wired
 * through the ViewInject and OnClick annotations, not by lookups in this class.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;

public class InvitationAty extends BaseAty {

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("邀请您加入黑坑之家");
    }

    /**
     * The switch handles only btn_submit, the one id listed in the annotation.
     */
    @OnClick(R.id.btn_submit)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                et_phone.getText().toString();
                HKDialog.with(this)
                        .message("300商城币领取成功。 下载黑坑之家APP，使用该手机号码 ", "取消", "立即免费下载", new HKDialog.OnDialogMessageListener() {

                            @Override
                            public void onDialogMessageClick(Dialog dialog, int which, Bundle bundle) {
                            }
                        });
                break;
        }

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_invitation;
    }
}
