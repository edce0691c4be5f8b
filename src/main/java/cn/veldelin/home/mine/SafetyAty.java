/*
 * Account-security screen that loads the user's profile to show a masked phone number and opens
 * ModifyPhonePwdAty to change the phone or the password. onHttpRequest, which onRelive also calls,
 * sends personalCenterHomePageInfo. On success the raw phone and its masked form are stored, and
 * both click cases pass them in a Bundle. The type is "0" for the phone and "1" for the password.
 * The two views are bound through ButterKnife by SafetyAty_ViewBinding.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MineCenterBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Phone;
import com.android.view.TextGroupView;

public class SafetyAty extends BaseAty {
    @BindView(R.id.tv_phone)
    TextGroupView tvPhone;
    @BindView(R.id.tv_pwd)
    TextGroupView tvPwd;
    /**
     * These stay null until the info request succeeds; a tap before that puts null values into the
     * bundle.
     */
    private String phone;
    private String securePhone;
    private PersonalApi personalApi;
    private Bundle bundle;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_safety;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("账号安全");
        personalApi = new PersonalApi();
    }

    @Override
    public void onNavigationImageClick(ImageView btn) {
        super.onNavigationImageClick(btn);
        // The navigation image closes this screen.
        finish();
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        // Coming back to the screen sends the profile request again, so the displayed phone is
        // refreshed.
        onHttpRequest();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        personalApi.personalCenterHomePageInfo(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("personalCenterHomePageInfo")) {
                MineCenterBody mineCenterBody = JsonParser.parseJSONObject(MineCenterBody.class, body.getData());
                // The displayed text and securePhone are both masked from the same returned phone.
                tvPhone.setRightText(Phone.secure(mineCenterBody.getPhone()));
                phone = mineCenterBody.getPhone();
                securePhone = Phone.secure(phone);
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @OnClick({R.id.tv_phone, R.id.tv_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // A new Bundle on each tap keeps earlier extras from carrying over.
                bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("phone", phone);
                bundle.putString("securePhone", securePhone);
                startActivity(ModifyPhonePwdAty.class, bundle);
                break;
            case R.id.tv_pwd:
                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("phone", phone);
                bundle.putString("securePhone", securePhone);
                startActivity(ModifyPhonePwdAty.class, bundle);
                break;
        }
    }
}
