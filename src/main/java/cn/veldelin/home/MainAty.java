/*
 * Runs the app's main screen: a bottom RadioGroup swaps fragments into one container, and a centre
 * button opens a bottom sheet of publish actions whose buttons depend on the user's profile.
 * onPrepare registers a broadcast receiver, creates the API clients, shows the home fragment,
 * routes any deep-link intent and attaches IM message listeners. onHttpRequest, onRelive and
 * onNewIntent send requests whose replies all come back through onHttpSucceed, which picks a
 * branch by the request URL. Those replies fill shared fields (enforce, isExist, themeId, ishkz)
 * that the sheet's click handlers read later, so what a tap does depends on which replies have
 * already arrived. The "isLauncher" flag in DataStorage is cleared on start and set again by Home
 * presses and by pauses that leave for the home screen.
 */
package cn.veldelin.home;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.api.FishingPlaceApi;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.LoginApi;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.api.VersionApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.BaseUrlPicBody;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FishingPlaceDetailBody;
import cn.veldelin.home.body.VersionBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.index.AddPondAty;
import cn.veldelin.home.index.BaiKeDetailsAty;
import cn.veldelin.home.index.GuidanceAty;
import cn.veldelin.home.index.IndexBackFgt;
import cn.veldelin.home.index.MessageFgt;
import cn.veldelin.home.index.PostDetailsAty;
import cn.veldelin.home.index.PublishPostAty;
import cn.veldelin.home.index.PullFishDetailsAty;
import cn.veldelin.home.index.SkillDetailsdAty;
import cn.veldelin.home.index.SocialFgt;
import cn.veldelin.home.index.TlDetailsAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.mine.DrawNumberInfoAty;
import cn.veldelin.home.mine.EarnMallMoneyAty;
import cn.veldelin.home.mine.FishPlaceAddAty;
import cn.veldelin.home.mine.FishPlaceEditAty;
import cn.veldelin.home.mine.MineFgt;
import cn.veldelin.home.mine.MineMessageAty;
import cn.veldelin.home.mine.PublishDynamicAty;
import cn.veldelin.home.mine.PublishPutFishAty;
import cn.veldelin.home.shop.GoodsDetailsAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.NetUtil;
import cn.veldelin.home.utils.VideoCacheService;
import cn.jpush.android.api.JPushInterface;

import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.App;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.utils.Notification;
import com.android.utils.Number;
import com.android.utils.OnNotificationListener;
import com.android.utils.Screen;
import com.android.video.VideoRecordAty;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageUpdateListener;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MainAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

    /**
     * Broadcast action handled by MainReceiver; with int extra "type" 0 and "position" 1 it
     * switches to the social tab.
     */
    public static final String ACTION_MAIN_MESSAGE = "HK_ACTION_MAIN";
    /**
     * The current publish sheet. initDialog replaces it on every call, so a reference kept
     * elsewhere can point to an old, dismissed sheet.
     */
    private Dialog dialog;
    /**
     * Created once on the first initDialog call and reused, so later sheets keep the same gravity,
     * width, theme and animation.
     */
    private Dialog.Builder builder;
    @BindView(R.id.rg_menu)
    RadioGroup rg_menu;
    @BindView(R.id.fgt_index)
    FrameLayout fgtIndex;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_social)
    RadioButton rbSocial;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    /**
     * It is a TextView, not a RadioButton, so a tap never fires onCheckedChanged; its own click
     * listener opens the publish sheet instead.
     */
    @BindView(R.id.rb_add)
    TextView rbAdd;

    /**
     * Views inside the current sheet, looked up again on every initDialog call; they stay null
     * until the sheet has been built once.
     */
    private TextView tv_publish;
    private TextView tv_guidance;
    private TextView tv_addpond;
    private TextView tv_addtrends;
    private RelativeLayout rl_cancel;

    /**
     * Created in onPrepare before any request is sent; each client reports its reply back to this
     * activity through onHttpSucceed.
     */
    private VersionApi versionApi;
    private IndexApi indexApi;
    private LoginApi loginApi;
    private PostApi postApi;
    private PersonalApi personalApi;
    private FishingPlaceApi fishingPlaceApi;

    /**
     * Force-update flag from the last version reply. It starts as an empty string so onRelive can
     * call equals before any reply, and "1" makes every return to the foreground check the version
     * again.
     */
    private String enforce = "";
    /**
     * Set from the plusFishingGroundExist reply. The sheet treats "2" as no ground yet: the pond
     * button then opens FishPlaceAddAty, other values fetch the ground detail, and the trends
     * button refuses with a toast.
     */
    private String isExist;
    /**
     * Set from the getThemeId reply and passed as "id" to GuidanceAty; null until that reply
     * arrives.
     */
    private String themeId;
    /**
     * Set from the profile reply. "N" gives the add-ground label, "Y" shows the two extra image
     * buttons, and null before the reply counts as neither.
     */
    private String ishkz;
    /**
     * Tab index restored when a logged-out user taps the message tab; the home, social and mine
     * tabs set it to 0, 1 and 4.
     */
    private int position = 0;
    private MainReceiver receiver;
    private TIMMessageListener messageListener;
    /**
     * Set by onUserLeaveHint and reset by the next onPause, so one Home press affects only the
     * pause that follows it.
     */
    private boolean leftByUser;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // Clears the launcher flag on start; onPause, onUserLeaveHint and the receiver set it
        // again when the user leaves.
        DataStorage.with(getApplicationContext()).put("isLauncher", false);
        // Registered here and unregistered in onDestroy through the same receiver field.
        addMainReceiver();
        versionApi = new VersionApi();
        indexApi = new IndexApi();
        loginApi = new LoginApi();
        postApi = new PostApi();
        personalApi = new PersonalApi();
        fishingPlaceApi = new FishingPlaceApi();

        getNavigationBar().setVisibility(View.GONE);
        // The home fragment is shown first, to match the rb_home tab.
        addFragment(IndexBackFgt.class, this);
        rg_menu.setOnCheckedChangeListener(this);
        rbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is built on the first tap; a later profile reply rebuilds it with the
                // user's own options.
                if (dialog == null) {
                    initDialog();
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // Routes a deep link that launched this activity; onNewIntent routes later ones.
        startWebIntent(getIntent());
        addChatMessageListener();
        // Sums unread counts once at start; the total is not updated by later messages.
        addUnreadWatcher();
    }

    /**
     * Only ACTION_VIEW intents with data are routed. The "type" query parameter picks the screen.
     * "mainId" is passed under a different key per screen. "subId" is passed as "fishingGroundId"
     * only for types 1 to 3. An unlisted or missing type opens nothing.
     */
    private void startWebIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                Log.i("RRL", uri.toString());
                // String.valueOf turns a missing parameter into the text "null", so the switch
                // never receives null and simply matches no case.
                String type = String.valueOf(uri.getQueryParameter("type"));
                String mainId = uri.getQueryParameter("mainId");
                String fishingGroundId = uri.getQueryParameter("subId");
                // For example, a link with type=4 and mainId=9 opens PostDetailsAty with "postsId"
                // set to "9".
                switch (type) {
                    case "1":
                        Bundle bundle = new Bundle();
                        bundle.putString("putFishId", mainId);
                        bundle.putString("fishingGroundId", fishingGroundId);
                        startActivity(FishPondAty.class, bundle);
                        break;
                    case "2":
                        bundle = new Bundle();
                        bundle.putString("putFishId", mainId);
                        bundle.putString("fishingGroundId", fishingGroundId);
                        startActivity(PullFishDetailsAty.class, bundle);
                        break;
                    case "3":
                        bundle = new Bundle();
                        bundle.putString("id", mainId);
                        bundle.putString("fishingGroundId", fishingGroundId);
                        startActivity(TlDetailsAty.class, bundle);
                        break;
                    case "4":
                        bundle = new Bundle();
                        bundle.putString("postsId", mainId);
                        startActivity(PostDetailsAty.class, bundle);
                        break;
                    case "5":
                        bundle = new Bundle();
                        bundle.putString("id", mainId);
                        startActivity(GoodsDetailsAty.class, bundle);
                        break;
                    // Types 5 and 12 open the same goods screen, but pass the id under "id" and
                    // "goodsId" respectively.
                    case "12":
                        bundle = new Bundle();
                        bundle.putString("goodsId", mainId);
                        startActivity(GoodsDetailsAty.class, bundle);
                        break;
                    case "6":
                        bundle = new Bundle();
                        bundle.putString("id", mainId);
                        startActivity(SkillDetailsdAty.class, bundle);
                        break;
                    case "7":
                        bundle = new Bundle();
                        bundle.putString("id", mainId);
                        startActivity(BaiKeDetailsAty.class, bundle);
                        break;

                    case "8":
                        // Type 8 ignores both ids and opens the screen with no extras.
                        startActivity(EarnMallMoneyAty.class);
                        break;
                }
                Log.e("type", type);
                Log.e("putFishId", String.valueOf(mainId));
                Log.e("fishingGroundId", String.valueOf(fishingGroundId));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The parameters are only logged here; routing uses the same rules as at launch through
        // startWebIntent.
        Uri uri = intent.getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            String mainId = uri.getQueryParameter("mainId");
            String schemes = uri.getQueryParameter("schemes");
            Log.i("RRL", "->onNewIntent type = " + type + ",id = " + id + ",mainId = " + mainId + ",schemes = " + schemes);
        }
        startWebIntent(intent);
        // For a logged-in user the profile is fetched again, and its reply rebuilds the publish
        // sheet.
        if (isLogin()) {
            personalApi.personalCenterHomePageInfo(this);
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Requests are skipped entirely when NetUtil.getNetWorkStart reports NETWORK_NONE.
        if (NetUtil.NETWORK_NONE != NetUtil.getNetWorkStart(this)) {

            // The picture base URL and guidance theme id are fetched for every user; the IM
            // signature and the ground check need a login.
            indexApi.BASE_PIC_URL(this);
            postApi.guidanceId(this);

            if (isLogin()) {
                loginApi.getUserSig(this);
                indexApi.pondExist(this);
            }
            // The reply's enforce value later decides whether onRelive repeats this check.
            versionApi.checkVersion(App.getVersionCode(this) + "", "1", this);
        }
    }

    @Override
    protected void onRelive() {
        super.onRelive();
        //回到前台,重新获取腾讯云信息
        if (isLogin()) {
            // The profile request also rebuilds the publish sheet, so its options follow the
            // current account.
            loginApi.getUserSig(this);
            indexApi.pondExist(this);
            personalApi.personalCenterHomePageInfo(this);
        }

        // Only a forced update ("1") is checked again on each return, so the update dialog comes
        // back whenever the app does.
        if (enforce.equals("1")) {
            versionApi.checkVersion(App.getVersionCode(this) + "", "1", this);
        }

    }

    /**
     * Compares dotted versions part by part, each part as a number, after dropping V or v; a
     * missing part counts as 0. For example, "1.9.0" is older than "1.10".
     */
    public static int compareVersion(String local, String server) {
        // Null becomes an empty string, and every "V" or "v" is removed wherever it occurs, not
        // only at the front.
        String[] l = (local == null ? "" : local).replace("V", "").replace("v", "").split("\\.");
        String[] s = (server == null ? "" : server).replace("V", "").replace("v", "").split("\\.");
        // Runs over the longer array; for "1.2" against "1.2.1" the third parts are 0 and 1, so
        // the result is -1.
        for (int i = 0; i < Math.max(l.length, s.length); i++) {
            int a = i < l.length ? Number.formatInt(l[i]) : 0;
            int b = i < s.length ? Number.formatInt(s[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        // Returns -1 when local is older, 1 when newer and 0 when equal; for example "v2.0"
        // against "2" gives 0, since the missing part counts as 0.
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // True if onUserLeaveHint ran just before this pause or the top task belongs to a
        // home-screen app; otherwise false, overwriting any earlier true.
        DataStorage.with(getApplicationContext()).put("isLauncher", leftByUser || isHome(this));
        leftByUser = false;
    }

    /**
     * Reads the top activity of the most recent running task and checks its package against the
     * installed home apps. Returns false when no home app is found or no task info is returned.
     */
    public static boolean isHome(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        List<String> strList = getHomes(context);
        if (strList != null && strList.size() > 0 && ListUtils.getSize(rti) != 0) {
            return strList.contains(rti.get(0).topActivity.getPackageName());
        } else {
            return false;
        }
    }

    /**
     * Collects the package of every activity that answers ACTION_MAIN with CATEGORY_HOME; a
     * package with several such activities appears once per activity.
     */
    private static List<String> getHomes(Context context) {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
            Log.i(context.getResources().getString(R.string.frame_name), " getHomes packageName =" + ri.activityInfo.packageName);
        }
        return names;
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // Every reply is parsed as a Body envelope first; only code "0" is handled, and each
        // branch below picks its payload by a substring of the request URL.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            if (response.url().contains("checkVersion")) {
                VersionBody versionBody = JsonParser.parseJSONObject(VersionBody.class, body.getData());
                // Stored for onRelive and passed to the update dialog, which receives it together
                // with the change log.
                enforce = versionBody.getEnforce();
                String no = versionBody.getNo();
                // A dotted server version is compared with the local version name part by part,
                // each dotted part as a number. For example, server "1.10.0" is newer than local
                // "1.9.0", and the dialog shows. An undotted value is compared with the integer
                // version code instead.
                boolean isNumeric = false;
                if (no.contains(".")) {
                    isNumeric = true;
                }
                if (isNumeric) {
                    if (compareVersion(App.getVersionName(this), versionBody.getNo()) < 0) {
                        HKDialog.with(this).versionUpdate(this, versionBody.getLog(), enforce);
                    }
                } else {
                    if (App.getVersionCode(this) < Number.formatInt(no)) {
                        HKDialog.with(this).versionUpdate(this, versionBody.getLog(), enforce);
                    }
                }
            }
            if (response.url().contains("/adminApi/common/getBaseUploadUrl")) {
                BaseUrlPicBody baseUrlBody = JsonParser.parseJSONObject(BaseUrlPicBody.class, body.getData());
                // Kept both in storage and in FileBaseUrl; the profile branch later prefixes the
                // avatar path with this value.
                DataStorage.with(this).put("BASE_PIC_URL", baseUrlBody.getBaseUplaodUrl());
                FileBaseUrl.put(baseUrlBody.getBaseUplaodUrl());
            }
            if (response.url().contains("/appApi/releasePlus/plusFishingGroundExist")) {
                Map<String, Object> map = JsonParser.parseJSONObject(body.getData());
                // The value is cast to String, so the reply must send isExist as text such as "2".
                isExist = (String) map.get("isExist");

            }
            if (response.url().contains("/appApi/IM/getUserSig")) {
                Map<String, String> map = JsonParser.parseJSONObject(body.getData());
                String userId = map.get("userId");
                Log.i("RRL", "-> TIMManager login userId = " + userId);
                // Stored under "userId" before IM login, which uses the same id together with the
                // signature from this reply.
                DataStorage.with(HKApplication.app).put("userId", userId);

                //初始化 userid
                TIMManager.getInstance().initStorage(userId, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.i("RRL", "-> TIMManager initStorage onError code:" + code);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("RRL", "-> TIMManager initStorage onSuccess");
                    }
                });
                TIMManager.getInstance().login(map.get("userId"), map.get("userSig"), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.i("RRL", "-> TIMManager login onError code:" + code);
                    }

                    @Override
                    public void onSuccess() {
                        // On success offline push is enabled, then the profile request runs; its
                        // reply sets the IM nickname and avatar and rebuilds the sheet.
                        Log.i("RRL", "-> TIMManager login onSuccess");
                        //开启离线推送
                        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                        settings.setEnabled(true);
                        TIMManager.getInstance().setOfflinePushSettings(settings);
                        //登录到业务后台，设置头像昵称
                        personalApi.personalCenterHomePageInfo(MainAty.this);
                    }
                });
            }
            if (response.url().contains("/appApi/communityCircle/getThemeId")) {
                Map<String, Object> map = JsonParser.parseJSONObject(body.getData());
                themeId = (String) map.get("themeId");
            }
            if (response.url().contains("/appApi/personalCenter/personalCenterHomePageInfo")) {
                Map<String, String> map = JsonParser.parseJSONObject(body.getData());
                String headPortraitUri = map.get("headPortraitUri");
                String nickname = map.get("nickname");
                String userId = map.get("userId");
                // Stored under "USER_ID", a different key from the "userId" saved by the signature
                // branch.
                DataStorage.with(this).put("USER_ID", userId);

                //注册JPush
                JPushInterface.init(getApplicationContext());
                if (getUserInfo() != null) {
                    // The profile's userId is registered as the push alias only when user info is
                    // present.
                    JPushInterface.setAlias(getApplicationContext(), UUID.randomUUID().variant(), userId);
                }
                if (!JPushInterface.getConnectionState(getApplicationContext())) {
                    // Push is resumed when its connection is down, so a stop from an earlier
                    // onDestroy does not keep it off.
                    JPushInterface.resumePush(getApplicationContext());
                }

                HashMap<String, Object> profile = new HashMap<String, Object>();
                profile.put("Tag_Profile_IM_Nick", nickname);                                         //设置昵称
                // The avatar URL is the stored base URL followed by the relative path; gender is
                // always sent as 1.
                profile.put("Tag_Profile_IM_Image", FileBaseUrl.value() + headPortraitUri); //设置头像URL
                profile.put("Tag_Profile_IM_Gender", 1);               //设置性别
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("RRL", "-> modifySelfProfile failed: " + code + " desc" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("RRL", "-> modifySelfProfile success");
                    }
                });
                // Read before the sheet is rebuilt, because initDialog uses it to show or hide the
                // two image buttons.
                ishkz = map.get("ishkz");
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A fresh sheet is built so the new ishkz takes effect; tv_addpond only points at
                // the new sheet's view after this call.
                initDialog();
                tv_addpond.setVisibility(View.VISIBLE);
                // For "N" the trends button is hidden and the pond button offers to add a ground;
                // any other value shows the edit-ground label and icon.
                if (ishkz.equals("N")) {
                    tv_addtrends.setVisibility(View.GONE);
                    tv_addpond.setText("加钓场");
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_addpond);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_addpond.setCompoundDrawables(null, drawable, null, null);
                } else {
                    tv_addpond.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit_fishplace);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_addpond.setCompoundDrawables(null, drawable, null, null);
                    tv_addpond.setText("编辑钓场信息");
                }
            }
            // Reached after the pond button calls fishingGroundDetail; a non-empty ground id opens
            // the edit screen, otherwise nothing opens.
            if (response.url().contains("fishingGroundDetail")) {
                FishingPlaceDetailBody fishingPlaceDetailBody = JsonParser.parseJSONObject(FishingPlaceDetailBody.class, body.getData());

                if (fishingPlaceDetailBody != null) {
                    if (fishingPlaceDetailBody.getFishingGroundId() != null && !fishingPlaceDetailBody.getFishingGroundId().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fishingGroundId", fishingPlaceDetailBody.getFishingGroundId());
                        startActivity(FishPlaceEditAty.class, bundle);
                    }
                }
            }
        }
    }

    /**
     * Builds a new sheet from the shared builder, looks up its views and wires every action.
     * Handlers read isExist, themeId and ishkz at click time, so replies that arrive after the
     * build still count.
     */
    private void initDialog() {
        if (builder == null) {
            builder = new Dialog.Builder(this);
            builder.gravity(Gravity.BOTTOM);
            builder.width(Screen.width());
            builder.height(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.themeResId(Dialog.THEME_TRANSLUCENT);
            builder.layoutResId(R.layout.layout_publish);
            // The sheet ignores Back and outside taps, so rl_close and the action buttons are the
            // only ways to close it.
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            builder.animResId(Dialog.ANIM_BOTTOM);
        } else {
            // The old sheet is closed before dialog is replaced, so it is not left showing with no
            // reference.
            if (dialog != null) {
                dialog.dismiss();
            }

        }
        dialog = builder.build();

        tv_publish = dialog.contentView.findViewById(R.id.tv_publish);
        tv_guidance = dialog.contentView.findViewById(R.id.tv_guidance);
        tv_addpond = dialog.contentView.findViewById(R.id.tv_addpond);
        tv_addtrends = dialog.contentView.findViewById(R.id.tv_addtrends);
        rl_cancel = dialog.contentView.findViewById(R.id.rl_close);

        // Hidden for logged-out users; the profile branch may hide it again when ishkz is "N".
        tv_addtrends.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        //帖子
        tv_publish.setOnClickListener(view -> {
            // This handler closes the sheet before the login check; the others below leave it open
            // when they send the user to log in.
            dialog.dismiss();
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            startActivity(PublishPostAty.class);
        });
        //求指导
        tv_guidance.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", "求指导");
            // themeId is still null if the theme reply has not arrived yet.
            bundle.putString("id", themeId);
            startActivity(GuidanceAty.class, bundle);
            dialog.dismiss();
        });
        //加钓场或编辑钓场信息
        tv_addpond.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            // With ishkz "N" this opens AddPondAty; otherwise isExist decides, and any non-"2"
            // value waits for the detail reply to open the edit screen. If ishkz or isExist is
            // still null nothing opens, but the sheet still closes.
            if (ishkz != null) {
                if (ishkz.equals("N")) {
                    startActivity(AddPondAty.class);
                } else {
                    if (isExist != null) {
                        if (isExist.equals("2")) {
                            startActivity(FishPlaceAddAty.class);
                        } else {
                            fishingPlaceApi.fishingGroundDetail(MainAty.this);
                        }
                    }
                }
            }
            dialog.dismiss();

        });
        //发布动态
        tv_addtrends.setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            // Until the ground check has answered, isExist is null and counts as no ground yet.
            if (isExist == null || isExist.equals("2")) {
                showToast("先添加钓场");
                return;
            }
            dialog.dismiss();
            // Recording needs storage, camera and microphone; once they are granted,
            // onRequestPermissionsSucceed opens the recorder.
            checkRunTimePermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            });
        });

        ImageView iv_push_information = dialog.contentView.findViewById(R.id.iv_push_information);
        ImageView iv_look_information = dialog.contentView.findViewById(R.id.iv_look_information);
        // The two image buttons appear only for "Y"; null or any other value hides them.
        boolean isVisible = ishkz != null && ishkz.equals("Y");
        if (isVisible) {
            iv_look_information.setVisibility(View.VISIBLE);
            iv_push_information.setVisibility(View.VISIBLE);
            iv_push_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isLogin()) {
                        startActivity(LoginAty.class);
                        return;
                    }
                    startActivity(PublishPutFishAty.class);
                    dialog.dismiss();
                }
            });
            iv_look_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isLogin()) {
                        startActivity(LoginAty.class);
                        return;
                    }
                    startActivity(DrawNumberInfoAty.class);
                    dialog.dismiss();
                }
            });
        } else {
            iv_look_information.setVisibility(View.GONE);
            iv_push_information.setVisibility(View.GONE);
        }


        rl_cancel.setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onRequestPermissionsSucceed(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsSucceed(requestCode, permissions, grantResults);
        // For any granted request, the recorder opens at 1920 by 1080 with request code 520, which
        // onActivityResult matches.
        Bundle bundle = new Bundle();
        bundle.putInt("width", 1920);
        bundle.putInt("height", 1080);
        startActivityForResult(VideoRecordAty.class, bundle, 520);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for code 520 continues; the recorder's "path" extra is handed to
            // PublishDynamicAty.
            if (requestCode == 520) {
                String path = data.getStringExtra("path");
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");//发表视频
                bundle.putString("path", path);//视频路径
                startActivity(PublishDynamicAty.class, bundle);
            }
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_main;
    }

    /**
     * Starts at 0 and is only added to, by the single pass in addUnreadWatcher.
     */
    int unreadMessageNum = 0;

    /**
     * Each tab swaps the container fragment through addFragment. The message tab needs a login:
     * without one it opens LoginAty and clicks the group child at the stored position to move the
     * selection back, and it never updates position itself.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                position = 0;
                addFragment(IndexBackFgt.class, this);
                break;
            case R.id.rb_social:
                position = 1;
                addFragment(SocialFgt.class, this);

                break;
            case R.id.rb_message:
                if (isLogin()) {
                    addFragment(MessageFgt.class, this);
                } else {
                    startActivity(LoginAty.class);
                    group.getChildAt(position).performClick();
                }
                break;
            case R.id.rb_mine:
                position = 4;
                addFragment(MineFgt.class, this);
                break;


            default:
                break;
        }
    }

    /**
     * A single static listener that only logs how many messages changed, so every instance of this
     * activity adds the same object.
     */
    private static final TIMMessageUpdateListener MESSAGE_UPDATE_LISTENER = new TIMMessageUpdateListener() {
        @Override
        public boolean onMessagesUpdate(List<TIMMessage> list) {
            Log.i("RRL", "->onMessagesUpdate " + ListUtils.getSize(list));
            return false;
        }
    };

    /*
     * 添加消息监听
     */
    private void addChatMessageListener() {
        //消息更新监听
        TIMManager.getInstance().addMessageUpdateListener(MESSAGE_UPDATE_LISTENER);

        //注册消息监听
        messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                Log.i("RRL", "->onNewMessages " + ListUtils.getSize(list));
                if (ListUtils.getSize(list) != 0) {
                    // Only the first message of a batch is shown, summed up by its first element:
                    // text as is, image, file and sound as bracketed labels, any other type as
                    // empty text.
                    TIMMessage msg = list.get(0);
                    String senderNickname = msg.getSenderNickname();
                    String txt = "";
                    if (msg.getElement(0).getType() == TIMElemType.Text) {
                        txt = ((TIMTextElem) msg.getElement(0)).getText();
                    }
                    if (msg.getElement(0).getType() == TIMElemType.Image) {
                        txt = "[图片]";
                    }
                    if (msg.getElement(0).getType() == TIMElemType.File) {
                        txt = "[文件]";
                    }
                    if (msg.getElement(0).getType() == TIMElemType.Sound) {
                        txt = "[音乐]";
                    }
                    // Messages sent by this user raise no notification; the id is the peer parsed
                    // as an int, so all messages from one peer share one id.
                    if (!msg.isSelf()) {
                        buildNotification(Number.formatInt(msg.getConversation().getPeer()), senderNickname, "您有未读新消息", txt);
                    }
                }
                return false; //返回false表示消息要继续传递，true则终止
            }
        };
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * Sets up a notification through the helper builder; tapping it opens MineMessageAty with
     * "isNewMessage" set to true.
     */
    private void buildNotification(int id, String title, String tick, String msg) {
        Notification.Builder builder = new com.android.utils.Notification.Builder(this);
        builder.title(title);
        builder.id(id);
        builder.ico(R.mipmap.ic_launcher);
        builder.tick(tick);
        builder.content(msg);
        builder.define(false);
        builder.listener(new OnNotificationListener() {
            @Override
            public void onNotificationClick(Notification notification, Intent intent, Object o) {
                Log.i("RRL", "->Notification click.");
                Intent intent2 = new Intent(MainAty.this, MineMessageAty.class);
                // NEW_TASK together with CLEAR_TASK starts the message screen in a cleared task
                // instead of on top of this one.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra("isNewMessage", true);
                MainAty.this.startActivity(intent2);
            }

            @Override
            public void onNotificationCancel(Notification notification, Intent intent, Object o) {

            }
        });
        builder.build();
    }

    /*
     * 统计消息未读数
     */
    private void addUnreadWatcher() {
        // Adds up the unread count of every known conversation at this moment.
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
        for (int i = 0; i < ListUtils.getSize(conversationList); i++) {
            unreadMessageNum += conversationList.get(i).getUnreadMessageNum();
            Log.i("RRL", "->addChatMessageListener unreadMessageNum:" + unreadMessageNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Tears down what onPrepare set up: the receiver, the message listener, push for a
        // logged-in user and the video cache service.
        super.onDestroy();
        removeMainReceiver();
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        //退出时停止推送
        if (isLogin()) {
            JPushInterface.stopPush(getApplicationContext());
        }
        stopService(new Intent(this, VideoCacheService.class));
    }

    @Override
    protected int setFragmentContainerViewById() {
        return R.id.fgt_index;
    }

    /**
     * An inner class, so it can reach this activity's sheet, tabs and storage directly.
     */
    private class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_MAIN_MESSAGE)) {
                int type = intent.getIntExtra("type", -1);
                // Type 0 with position 1 closes any open sheet and clicks the social tab, which
                // runs onCheckedChanged as a user tap would.
                if (type == 0) {
                    int position = intent.getIntExtra("position", 0);
                    if (position == 1) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        rbSocial.performClick();
                    }
                }
            }
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                //点击Home键
                Log.i("RRL", "->ACTION_CLOSE_SYSTEM_DIALOGS");
                // Marks the app as left for the launcher, the same flag onUserLeaveHint sets.
                DataStorage.with(getApplicationContext()).put("isLauncher", true);

            }
        }
    }

    private void removeMainReceiver() {
        // Null only if addMainReceiver never ran, since onPrepare registers it before anything
        // else uses it.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    private void addMainReceiver() {
        // Registered at runtime for two actions: the in-app message action and the system-dialogs
        // close broadcast.
        receiver = new MainReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_MAIN_MESSAGE);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onUserLeaveHint() {
        //点击Home键
        super.onUserLeaveHint();
        // The platform calls this when the user leaves by choice, as with Home; leftByUser lets
        // the next onPause keep the flag true instead of working it out from running tasks.
        DataStorage.with(getApplicationContext()).put("isLauncher", true);
        leftByUser = true;
        Log.i("RRL", "->onUserLeaveHint");
    }
}
