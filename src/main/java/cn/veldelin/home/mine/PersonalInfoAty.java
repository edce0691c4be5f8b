/*
 * Shows and edits the current user's profile: it loads the profile from the server, lets the user
 * change avatar, signature, sex, birthday and fishing details, and saves birthday, avatar path,
 * nickname, phone and sex. onHttpRequest fetches the profile by the intent's userId, and
 * onHttpSucceed routes each reply by a URL substring to fill the form, take a newly uploaded
 * avatar path, or confirm a save. An avatar change runs through a permission check, an image
 * selector with 1:1 crop and an upload, and the returned path is kept in headPortraitUri so the
 * later save sends it. After an upload or a save, the new avatar URL or nickname is also sent to
 * the Tencent IM profile.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.UploadApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalInfoBody;
import cn.veldelin.home.body.UploadBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.date.DateSelector;
import com.android.image.ImageSelector;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.view.TextGroupView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 个人资料
 */
public class PersonalInfoAty extends BaseAty {

    @ViewInject(R.id.tgv_head)
    private TextGroupView tgv_head;
    @ViewInject(R.id.tgv_sign)
    private TextGroupView tgv_sign;
    @ViewInject(R.id.tgv_nickname)
    private TextGroupView tgv_nickname;
    @ViewInject(R.id.tgv_sex)
    private TextGroupView tgv_sex;
    @ViewInject(R.id.tgv_birthday)
    private TextGroupView tgv_birthday;
    @ViewInject(R.id.tgv_phone)
    private TextGroupView tgv_phone;
    @ViewInject(R.id.tgv_year)
    private TextGroupView tgv_year;
    @ViewInject(R.id.tgv_frequency)
    private TextGroupView tgv_frequency;
    @ViewInject(R.id.tgv_like)
    private TextGroupView tgv_like;
    @ViewInject(R.id.tgv_fish)
    private TextGroupView tgv_fish;
    /**
     * Holds the sex code ("M" or "W"), which is set from the loaded profile and from the sex
     * dialog, and is sent as-is on save.
     */
    private String sex; // 性别

    private UploadApi uploadApi;
    private PersonalApi personalApi;

    /**
     * headPortraitUri is a relative path: FileBaseUrl is prefixed only for display and for the IM
     * profile, and the bare path is what the save sends.
     */
    private String userId, headPortraitUri;
    /**
     * Request codes that tell the two child screens' results apart in onActivityResult.
     */
    private int ABOUT_MINE = 0, SIGN = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_personal_info;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("个人资料");

        uploadApi = new UploadApi();
        personalApi = new PersonalApi();

        // The phone row cannot be edited, so the number sent on save is the one loaded from the
        // server.
        tgv_phone.getEditView().setEnabled(false);
    }

    @OnClick({R.id.tgv_head, R.id.tgv_sign, R.id.tgv_year, R.id.tgv_frequency, R.id.tgv_like, R.id.tgv_fish, R.id.tgv_sex, R.id.tgv_birthday, R.id.btn_ok})
    private void onClick(View v) {
        switch (v.getId()) {
            // Only the permission request happens here; the image selector opens in
            // onRequestPermissionsSucceed once the permissions are granted.
            case R.id.tgv_head:

                // 更换头像
                checkRunTimePermissions(new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                });

                break;
            case R.id.tgv_sign:

                // 个人签名
                Bundle bundle = new Bundle();
                // The current signature is passed so the editing screen starts from it, and the
                // edited text returns under the same key.
                bundle.putString("personalizedSignature", tgv_sign.getRightText());
                startActivityForResult(PersonalSignAty.class, bundle, SIGN);

                break;
            case R.id.tgv_year:
            case R.id.tgv_frequency:
            case R.id.tgv_like:
            // All four fishing rows open the same screen, and its result fills all four rows at
            // once.
            case R.id.tgv_fish:

                // 关于我
                startActivityForResult(AboutMineAty.class, null, ABOUT_MINE);

                break;
            case R.id.tgv_sex:

                // 性别选择
                HKDialog.with(this).sex(sex, data -> {
                    // Code "M" shows 男 and any other code shows 女 here, while the profile load
                    // shows a blank for a code other than "M" or "W".
                    sex = data;
                    tgv_sex.getRightTextView().setText(sex.equals("M") ? "男" : "女");
                });

                break;
            case R.id.tgv_birthday:

                // 日期选择
                new DateSelector.Builder(this).type(1).listener(data -> tgv_birthday.getRightTextView().setText(data)).build();

                break;
            case R.id.btn_ok:

                // Checks run in order: birthday, nickname, then phone. The first failure shows a
                // toast and returns without sending; for example, a 10-character phone entry is
                // refused by the length check.
                String birthday = tgv_birthday.getRightText(); // 生日
                if (TextUtils.isEmpty(birthday)) {
                    showToast("请选择生日");
                    return;
                }

                String nickname = tgv_nickname.getEditText(); // 昵称
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请填写昵称");
                    return;
                }

                String phone = tgv_phone.getEditText(); // 手机
                if (phone.length() < 11) {
                    showToast("手机号位数不正确");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号");
                    return;
                }

                showLoadingDialog(LoadingMode.DIALOG);
                // sex keeps the loaded code if the dialog was never used, and headPortraitUri
                // carries the uploaded path if a new avatar was picked.
                personalApi.modifyPersonalData(birthday, headPortraitUri, nickname, phone, sex, this);

                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        userId = getIntent().getStringExtra("userId");

        // Fetching the profile needs userId, which is read just before from the intent.
        personalApi.personalData(userId, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches require RESULT_OK, so a cancelled child screen leaves the rows unchanged.
        if (resultCode == RESULT_OK && requestCode == ABOUT_MINE) {

            String fishingAge = data.getStringExtra("fishingAge"); // 钓龄
            String fishingFrequency = data.getStringExtra("fishingFrequency"); // 钓频
            String myFavorite = data.getStringExtra("myFavorite"); // 我的喜好
            String favoriteFish = data.getStringExtra("favoriteFish"); // 喜好鱼种

            tgv_year.setRightText(fishingAge);
            tgv_frequency.setRightText(fishingFrequency);
            tgv_like.setRightText(myFavorite);
            tgv_fish.setRightText(favoriteFish);
        }

        if (resultCode == RESULT_OK && requestCode == SIGN) {

            tgv_sign.getRightTextView().setText(data.getStringExtra("personalizedSignature"));
        }
    }

    /**
     * Holds the file decoded from the latest picked image, which is what gets uploaded.
     */
    private File file;

    @Override
    public void onRequestPermissionsSucceed(int what, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(what, permissions, grantResults);

        // The selector crops to a 1:1 square, which matches the circular avatar display.
        ImageSelector.Builder builder = new ImageSelector.Builder(this);
        builder.aspectX(1);
        builder.aspectY(1);
        builder.crop(true);
        showImageSelector(builder);
    }

    @Override
    public void onImageSelectSucceed(Uri data) {
        super.onImageSelectSucceed(data);

        // The picked content Uri becomes a File and is uploaded at once; the new path comes back
        // in the uploadImage reply.
        file = IOUtils.decodeUri(this, data);
        uploadApi.uploadImage(file, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // All replies share the Body envelope: code "0" leads to routing by URL substring, and any
        // other code shows the server message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            // String.contains is case-sensitive, so the save URL containing "PersonalData" with a
            // capital P does not match this branch.
            if (response.url().contains("personalData")) {

                PersonalInfoBody personalInfoBody = JsonParser.parseJSONObject(PersonalInfoBody.class, body.getData());

                headPortraitUri = personalInfoBody.getHeadPortraitUri(); // 头像
                // The avatar is drawn as a circle from the full URL, and the default head image is
                // used as its placeholder.
                ImageLoader.showCircle(this, FileBaseUrl.value() + headPortraitUri, tgv_head.getCenterImageView(), R.mipmap.ic_head_default);

                this.sex = personalInfoBody.getSex(); // 性别（M男W女）

                tgv_nickname.setEditText(personalInfoBody.getNickname()); // 昵称
                // "M" shows 男, "W" shows 女, and any other code leaves the sex row empty.
                tgv_sex.setRightText((personalInfoBody.getSex().equals("M") ? "男" : "") + (personalInfoBody.getSex().equals("W") ? "女" : "")); // 性别
                tgv_birthday.setRightText(personalInfoBody.getBirthday()); // 生日
                tgv_phone.setEditText(personalInfoBody.getPhone()); // 电话
                tgv_sign.getRightTextView().setText(personalInfoBody.getPersonalizedSignature()); // 个人签名
                tgv_year.setRightText(personalInfoBody.getFishingAge()); // 钓龄
                tgv_frequency.setRightText(personalInfoBody.getFishingFrequency()); // 钓频
                tgv_like.setRightText(personalInfoBody.getMyFavorite()); // 我的喜好
                tgv_fish.setRightText(personalInfoBody.getFavoriteFish()); // 喜好鱼种

            }

            if (response.url().contains("uploadImage")) {
                UploadBody uploadBody = JsonParser.parseJSONObject(UploadBody.class, body.getData());
                // The new path replaces headPortraitUri for display and for the next save. The
                // profile API receives it only when the user presses save, but the IM avatar is
                // updated right away.
                headPortraitUri = uploadBody.getImgUrl();
                ImageLoader.showCircle(this, FileBaseUrl.value() + headPortraitUri, tgv_head.getCenterImageView(), R.mipmap.ic_head_default);

                // 创建map
                HashMap<String, Object> profile = new HashMap<String, Object>();
                // If the returned path is empty, the map stays empty and the IM update is still
                // sent.
                if (!TextUtils.isEmpty(headPortraitUri)) {
                    profile.put("Tag_Profile_IM_Image", FileBaseUrl.value() + headPortraitUri);
                }
                // 更新资料
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {

                    @Override
                    public void onError(int i, String s) {
                        // Both IM callbacks in this method only log or toast; neither one changes
                        // the form or headPortraitUri.
                        Log.e("imFaceUrl", "modifySelfProfile err code = " + i + ", desc = " + s);
                        ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("imFaceUrl", "modifySelfProfile success");
                    }
                });
            }

            if (response.url().contains("modifyPersonalData")) {
                // On a confirmed save, a success toast shows, the nickname is sent to the IM
                // profile, and the screen closes.
                showToast(ToastMode.SUCCEED, body.getMsg());

                // 创建map
                HashMap<String, Object> profile = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(tgv_nickname.getEditText())) {
                    profile.put("Tag_Profile_IM_Nick", tgv_nickname.getEditText());
                }
                // 更新资料
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {

                    @Override
                    public void onError(int i, String s) {
                        Log.e("imFaceUrl", "modifySelfProfile err code = " + i + ", desc = " + s);
                        ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("imFaceUrl", "modifySelfProfile success");
                    }
                });

                // finish runs right after the IM request is sent, so its callback may arrive after
                // this activity has closed.
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }
}
