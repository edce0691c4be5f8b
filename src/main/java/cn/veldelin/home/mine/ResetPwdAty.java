/*
 * Lets the user set a new password. onViewClicked validates both fields locally and sends them
 * with modifyPwdSecond. A successful reply asks the activity manager to remove ModifyPhonePwdAty
 * and then closes this screen. Each failing check shows its own toast and returns, so one tap
 * produces at most one message.
 */
package cn.veldelin.home.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.SettingApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;

import com.android.app.manager.ActivityManager;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Validator;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ResetPwdAty extends BaseAty {


    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_confirmpwd)
    EditText etConfirmpwd;
    @BindView(R.id.bt_save)
    SuperButton btSave;
    private SettingApi settingApi;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_resetpwd;
    }

    @Override
    public void onNavigationImageClick(ImageView imageView) {
        super.onNavigationImageClick(imageView);
        finish();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("重置密码");
        settingApi = new SettingApi();
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        String newPwd = etNewpwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            showToast("新密码为空");
            return;
        }
        // Length is checked before Validator.isPassword so short input gets its own message; for
        // example, "abc123" stops here rather than at the pattern check.
        if (newPwd.length() < 8) {
            showToast("新密码少于8位");
            return;
        }
        if (!Validator.isPassword(newPwd)) {
            showToast("请输入8-20位字母数字组合新密码");
            return;
        }
        // The confirm field goes through the same three checks before the two are compared.
        String confirmPwd = etConfirmpwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast("确认密码为空");
            return;
        }
        if (confirmPwd.length() < 8) {
            showToast("确认密码少于8位");
            return;
        }
        if (!Validator.isPassword(confirmPwd)) {
            showToast("请输入8-20位字母数字组合确认密码");
            return;
        }
        // Compares content; for example, "abcd1234" and "abcd12345" each pass the earlier checks
        // but stop here.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            showToast("两次密码不一致");
            return;
        }
        showLoadingDialog(LoadingMode.DIALOG);
        settingApi.modifyPwdSecond(newPwd,confirmPwd,this);
    }

    /**
     * http请求成功
     *
     * @param response
     */
    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("modifyPwdSecond")) {
                showToast(ToastMode.SUCCEED, "修改成功");
                // ModifyPhonePwdAty is removed before this screen finishes.
                ActivityManager.getInstance().removeActivity(ModifyPhonePwdAty.class);
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }
}
