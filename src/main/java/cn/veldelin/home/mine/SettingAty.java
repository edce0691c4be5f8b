/*
 * Settings screen with an update check, cache size and clearing, links to the user agreement,
 * account safety and address screens, logout and account cancellation. onHttpRequest loads a
 * config flag that decides whether cancellation goes through the server: when it is "Y", a first
 * request with force "N" leads to a confirm dialog, agreeing repeats it with force "Y", and then
 * the local logout runs; otherwise the click logs out locally at once. Logout and cancellation end
 * the same way: login flag off, IM logout, stored token blanked, login screen opened and this
 * screen finished. Replies are routed in onHttpSucceed by URL substring.
 */
package cn.veldelin.home.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.MainAty;
import cn.veldelin.home.R;
import cn.veldelin.home.api.SettingApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CheckUpdateBody;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.shop.MineAdderssAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.VideoCacheHelper;

import com.android.app.dialog.AlertDialog;
import com.android.app.mode.LoadingMode;
import com.android.io.IOUtils;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.App;
import com.android.utils.DataStorage;
import com.android.utils.Number;
import com.android.utils.Price;
import com.android.view.TextGroupView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.File;

/**
 * 设置
 */
public class SettingAty extends BaseAty {


    @BindView(R.id.tv_checkupdate)
    TextGroupView tvCheckupdate;
    @BindView(R.id.tv_cache)
    TextGroupView tvCache;
    @BindView(R.id.tv_protocol)
    TextGroupView tvProtocol;
    @BindView(R.id.tv_safety)
    TextGroupView tvSafety;
    @BindView(R.id.tv_address)
    TextGroupView tvAddress;
    @BindView(R.id.tv_cancellation)
    TextGroupView tv_cancellation;

    private SettingApi settingApi;
    /**
     * Set only from the getConfigF reply and false until that reply arrives, so an earlier tap
     * takes the local-logout branch.
     */
    private boolean isCancellationAccount;
    /**
     * Sent with each cancellation request and read back when the reply arrives: "N" leads to the
     * warning dialog, "Y" leads to the local logout.
     */
    private String force="N";//Y,强制注销

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        finish();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("设置");

        settingApi = new SettingApi();

        // The size is computed once here, formatted by Price with an "M" suffix, and afterwards
        // only reset by clearCacheSize.
        tvCache.setRightText(Price.format(calculateCacheSize() + "") + "M");
    }

    @OnClick({R.id.tv_checkupdate, R.id.tv_cache, R.id.tv_protocol, R.id.tv_safety, R.id.tv_address, R.id.btn_ok,R.id.tv_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkupdate:
                //应用升级
                showLoadingDialog(LoadingMode.DIALOG);
                // The reply is handled in onHttpSucceed, which compares the server version with
                // the installed one.
                settingApi.checkForUpdates("1", SettingAty.this);
                break;
            case R.id.tv_cache:
                //缓存
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
                dialog1.msg("是否要清除缓存?");
                dialog1.confirm("是");
                dialog1.translucent(true);
                dialog1.cancel("否");
                dialog1.listener(new AlertDialog.OnAlertDialogListener() {
                    @Override
                    public void onAlertDialogCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAlertDialogConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Clearing runs only after the user confirms the dialog.
                        clearCacheSize();
                    }
                });
                dialog1.build();
                break;
            case R.id.tv_protocol:
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putInt("type", WebPageAty.TYPE_USER_PROTOCOL);
                startActivity(WebPageAty.class, bundle);
                break;
            case R.id.tv_safety:
                //账号安全
                startActivity(SafetyAty.class);
                break;
            case R.id.tv_address:
                startActivity(MineAdderssAty.class);
                break;
            case R.id.btn_ok:
                //退出登录
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.msg("是否确定退出APP?");
                dialog.confirm("确定");
                dialog.translucent(true);
                dialog.cancel("取消");
                dialog.listener(new AlertDialog.OnAlertDialogListener() {
                    @Override
                    public void onAlertDialogCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAlertDialogConfirm(Dialog dialog) {

                        dialog.dismiss();
                        // Local state is dropped right after the sign-out request is sent; the
                        // screen does not wait for its reply and moves to the login screen
                        // straight away.
                        setLogin(false);
                        showLoadingDialog(LoadingMode.DIALOG);
                        settingApi.appSignOut(SettingAty.this);
                        //清除token
                        DataStorage.with(SettingAty.this).put("hei_keng_token", "");

                        //清除用户im在线状态
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                Log.d("Im_Logout", "logout failed. code: " + code + " errmsg: " + msg);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });

                        startActivity(LoginAty.class);
                        finish();


                    }
                });
                dialog.build();
                break;

            case R.id.tv_cancellation:
                //注销需经服务端确认
                if (isCancellationAccount) {
                    // The row stays disabled while the request is out and is re-enabled by the
                    // reply handling or by onHttpFailure.
                    tv_cancellation.setEnabled(false);
                    showLoadingDialog(LoadingMode.DIALOG);
                    // A first request always goes with force "N", so a "Y" left from an earlier
                    // round is not reused.
                    force = "N";
                    settingApi.cancellationAccount(force, SettingAty.this);

                }else {
                    // When the server flow is not enabled, no cancellation request is sent; this
                    // branch shows success and logs out locally.
                    showToast("注销成功");
                    setLogin(false);

                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.d("Im_Logout", "logout failed. code: " + code + " errmsg: " + msg);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    //清除token
                    DataStorage.with(SettingAty.this).put("hei_keng_token", "");

                    startActivity(LoginAty.class);
                    finish();
                }





                break;


            default:
                break;
        }
    }

    /**
     * 注销账号
     */
    private void cancellationAccount(){
        showLoadingDialog(LoadingMode.DIALOG);
        setLogin(false);

        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                Log.d("Im_Logout", "logout failed. code: " + code + " errmsg: " + msg);
            }

            @Override
            public void onSuccess() {

            }
        });

        //清除token
        DataStorage.with(SettingAty.this).put("hei_keng_token", "");

        startActivity(LoginAty.class);
        finish();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The cancellation flag is fetched each time onHttpRequest runs.
        settingApi.getConfigF(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("getConfigF")) {
                String value = body.dataMap().get("value");
                // Only an exact "Y" enables the server-backed cancellation; any other value keeps
                // the local-logout branch in use.
                isCancellationAccount = value.equals("Y");
            }
            if (response.url().contains("checkForUpdates")) {
                CheckUpdateBody updateBody = JsonParser.parseJSONObject(CheckUpdateBody.class, body.getData());
                String versionNumber = updateBody.getNo();
                String isforce = updateBody.getEnforce();
                boolean isDot = false;
                // A dotted server version is compared segment by segment against the local
                // versionName, e.g. local "1.10.0" is older than server "2.0", so the
                // update shows. An undotted version is compared with versionCode.
                if (versionNumber.contains(".")) {
                    isDot = true;
                }

                if (isDot) {
                    if (MainAty.compareVersion(App.getVersionName(this), updateBody.getNo()) < 0) {
                        //有新版本
                        HKDialog.with(this).versionUpdate(this, updateBody.getLog(), isforce);
                    } else {
                        //没有新版本
                        showToast("已是最新版本");
                    }
                } else {
                    if (App.getVersionCode(this) < Number.formatInt(versionNumber)) {
                        //有新版本
                        HKDialog.with(this).versionUpdate(this, updateBody.getLog(), isforce);
                    } else {
                        //没有新版本
                        showToast("已是最新版本");
                    }
                }
            }
            if (response.url().contains("cancellationAccount")) {
                // First-round success: the user sees the data-loss warning; which equal to 1 sends
                // the request again with force "Y", any other choice only re-enables the row.
                if (force.equals("N")) {
                    HKDialog.with(this).confirmMessage("若注销账号，您账号下的所有数据将 被彻底删除！", "取消","确定", new HKDialog.OnDialogMessageListener() {
                        @Override
                        public void onDialogMessageClick(com.android.app.dialog.Dialog dialog, int which, Bundle extras) {
                            dialog.dismiss();
                            tv_cancellation.setEnabled(true);

                            if (which == 1) {
                                force = "Y";
                                tv_cancellation.setEnabled(false);
                                showLoadingDialog(LoadingMode.DIALOG);
                                settingApi.cancellationAccount(force, SettingAty.this);
                            }
                        }
                    });

                }

                // The dialog above only sets force later, from its click listener, so in the first
                // round force is still "N" here and nothing more happens until the user answers.
                if (force.equals("Y")) {
                    cancellationAccount();
                    tv_cancellation.setEnabled(true);

                }

            }

        } else {

            // Any failed cancellation reply frees the row before the code-specific handling below.
            if(response.url().contains("cancellationAccount")){
                tv_cancellation.setEnabled(true);
            }


            // A non-"0" reply to the update check is reported as already up to date rather than
            // showing the server message.
            if (response.url().contains("checkForUpdates")) {
                showToast("已是最新版本");
            }else if(response.url().contains("cancellationAccount")&&body.getCode().equals("2")){
                HKDialog.with(this).confirmMessage(body.getMsg(), "", "确定", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(com.android.app.dialog.Dialog dialog, int which, Bundle extras) {
                        dialog.dismiss();
                        tv_cancellation.setEnabled(true);
                        force = "N";
                    }
                });

            } else if(response.url().contains("cancellationAccount")&&body.getCode().equals("3")) {
                HKDialog.with(this).confirmMessage(body.getMsg(), "取消", "确定", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(com.android.app.dialog.Dialog dialog, int which, Bundle extras) {
                        dialog.dismiss();
                        tv_cancellation.setEnabled(true);

                        if (which == 1) {
                            force = "Y";
                            tv_cancellation.setEnabled(false);
                            showLoadingDialog(LoadingMode.DIALOG);
                            settingApi.cancellationAccount(force, SettingAty.this);
                        }
                    }
                });

            } else {
                showToast(body.getMsg());
            }

        }

    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A transport failure re-enables the cancellation row whichever request failed; force and
        // the other fields keep their values.
        tv_cancellation.setEnabled(true);

    }


    /**
     * 读取缓存大小
     */
    private double calculateCacheSize() {
        double fileSize = 0;

        // Three places are summed: the compressed bitmap folder on external storage, the image
        // disk cache under the app cache dir, and the VideoCache folder.
        File filesDir = new File(IOUtils.getSDCardPath() + File.separator + IOUtils.COMPRESS_BITMAP_FOLDER);

        fileSize += IOUtils.calculateDirSize(filesDir);

        File cacheDir = new File(getApplicationContext().getCacheDir().getAbsoluteFile() + "/image_manager_disk_cache");

        fileSize += IOUtils.calculateDirSize(cacheDir);

        File videoFile = new File(IOUtils.getSDCardPath() + "/VideoCache");

        fileSize += IOUtils.calculateDirSize(videoFile);

        // The total is divided by 1024.0 for display with the "M" suffix, e.g. a sum of 5120 gives
        // 5.0.
        return fileSize / 1024.0;
    }


    /**
     * 清除缓存
     */
    private void clearCacheSize() {
        VideoCacheHelper.delete();
        IOUtils.clear();
        // These two deletes match two of the directories measured by calculateCacheSize.
        IOUtils.deleteDir(new File(getApplicationContext().getCacheDir().getAbsoluteFile() + "/image_manager_disk_cache"));
        IOUtils.deleteDir(new File(IOUtils.getSDCardPath() + "/VideoCache"));

        // The label is set to zero directly instead of measuring the directories again.
        tvCache.getRightTextView().setText("0.0" + "M");

        // Clearing the cache also blanks the stored "name", "idNum" and "address" values.
        DataStorage.with(HKApplication.app).put("name", "");
        DataStorage.with(HKApplication.app).put("idNum", "");
        DataStorage.with(HKApplication.app).put("address", "");
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_setting;
    }
}
