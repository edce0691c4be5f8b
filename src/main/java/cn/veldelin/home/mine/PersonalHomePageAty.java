/*
 * Shows a user's profile header above three tabs (data, posts, record), with the RadioGroup and
 * the ViewPager kept in step. userId comes from the intent. When it is non-empty a "发私信" button
 * opens a one-to-one chat; when it is empty, the record tab shows a nav check image that mirrors
 * the server's record switch. The type field tells which switch request a reply belongs to, and
 * the local check state is flipped before a toggle is sent and flipped back if the toggle fails. A
 * Baidu LocationClient started in onPrepare writes the current city into the header and is stopped
 * after the first fix and again in onDestroy.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalBody;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.utils.AnimationUtils;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.utils.Screen;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePageAty extends BaseAty implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, PersonalHomePageRecordFgt.OnRecordSwitchListener {
    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    @ViewInject(R.id.tv_nickname)
    private TextView tv_nickname;
    @ViewInject(R.id.tv_location)
    private TextView tv_location;
    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;
    @ViewInject(R.id.tv_focus)
    private TextView tv_focus;
    @ViewInject(R.id.tv_fans)
    private TextView tv_fans;
    @ViewInject(R.id.rb_data)
    private RadioButton rb_data;
    @ViewInject(R.id.rb_post)
    private RadioButton rb_post;
    @ViewInject(R.id.rb_record)
    private RadioButton rb_record;
    @ViewInject(R.id.rg_menu)
    private RadioGroup rg_menu;
    @ViewInject(R.id.fl_line)
    private FrameLayout fl_line;
    @ViewInject(R.id.vp_content)
    private ViewPager vp_content;
    @ViewInject(R.id.ll_fans)
    private LinearLayout ll_fans;
    /**
     * Tab order is data, post, record, and it must match the order of rg_menu's children, because
     * onPageSelected maps a page index to getChildAt(index).
     */
    private List<BaseFgt> list;
    private PersonalHomePageDataFgt dataFgt;
    private PersonalHomePagePostFgt postFgt;
    private PersonalHomePageRecordFgt recordFgt;
    private FragmentAdapter adapter;
    private String userId;
    private String userNickname;
    private PersonalApi personalApi;
    /**
     * 0 while the load that reads the record switch is current, 1 after a toggle; the reply
     * handlers only act on a switch reply when type matches.
     */
    private int type=0;
    /**
     * Local state of the record switch. It is set from the personalRecord1 reply or from the
     * record fragment, and flipped on each menu-image click.
     */
    private boolean isMenuCheck;
    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_personal_home_page;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("个人主页");
        personalApi = new PersonalApi();
        // Starts checked to match ic_nav_check set below, until the personalRecord1 reply gives
        // the real value.
        isMenuCheck=true;
        userId=getIntent().getStringExtra("userId");
        userNickname=getIntent().getStringExtra("userNickname");
        getNavigationMenuImage().setImageResource(R.mipmap.ic_nav_check);
        ((FrameLayout.LayoutParams)getNavigationMenuImage().getLayoutParams()).rightMargin=(int)Screen.dpToPx(5);
        setNavigationWhiteBackgroundMenu("发私信");
        list = new ArrayList<>();
        dataFgt = new PersonalHomePageDataFgt();
        postFgt = new PersonalHomePagePostFgt();
        recordFgt = new PersonalHomePageRecordFgt();
        recordFgt.setOnRecordSwitchListener(this);
        list.add(dataFgt);
        list.add(postFgt);
        list.add(recordFgt);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        rg_menu.setOnCheckedChangeListener(this);
        vp_content.addOnPageChangeListener(this);
        // Hidden because the data tab shows first; onCheckedChanged reveals it on the record tab
        // when userId is empty.
        getNavigationMenuImage().setVisibility(View.GONE);
        // The message button only makes sense with a target user, so it is hidden when userId is
        // null or empty.
        getNavigationMenuText().setVisibility(!TextUtils.isEmpty(userId)?View.VISIBLE:View.GONE);
        startLocation();
    }
    @Override
    protected void onRelive() {
        super.onRelive();
        // Re-sends both profile requests whenever onRelive runs.
        onHttpRequest();
    }
    /**
     * Stays null until startLocation runs; onDestroy checks for that.
     */
    private LocationClient mLocationClient = null;
    /**
     * Kept so onDestroy can unregister the same listener object that was registered.
     */
    private BDAbstractLocationListener mLocationListener;

    private void startLocation() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //返回百度经纬度坐标
        option.setCoorType("bd09ll");

        //发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        //使用gps
        option.setOpenGps(true);

        //GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //stop时不杀死定位进程
        option.setIgnoreKillProcess(true);

        option.SetIgnoreCacheException(false);

        //wifi缓存超时时间，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置是否需要过滤出mock gps信息
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

        //收到定位结果后显示城市并停止定位
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                tv_location.setText(location.getCity());
                // Without this stop, setScanSpan(1000) would keep delivering a fix about once a
                // second; the client is stopped again in onDestroy in case no fix arrived.
                mLocationClient.stop();
            }
        };
        mLocationClient.registerLocationListener(listener);
        mLocationListener = listener;

        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // The listener is removed before stopping so no late result reaches views that are
            // being torn down.
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
    @OnClick({R.id.iv_head, R.id.tv_location})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (!Null.isNull(userId)) return;
                Bundle iv_headBundle=new Bundle();
                iv_headBundle.putString("userId",userId);
                startActivity(PersonalInfoAty.class,iv_headBundle);
                break;
            case R.id.tv_location:
                break;
        }
    }
    @Override
    public void onNavigationMenuImageClick(ImageView view) {
        super.onNavigationMenuImageClick(view);
        // Flipped before the server answers; undoRecordSwitch flips it back if the request is
        // refused or fails. Setting type to 1 makes the switch reply count as a toggle.
        isMenuCheck=!isMenuCheck;
        getNavigationMenuImage().setImageResource(isMenuCheck?R.mipmap.ic_nav_check:R.mipmap.ic_nav_uncheck);
        type=1;
        personalApi.personalRecordSwitch(userId,this);
    }

    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);
        ChatInfo chatInfo=new ChatInfo();
        // A C2C conversation keyed by userId, shown under userNickname; ChatAty reads it from the
        // "chatInfo" extra.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(userNickname);
        Intent chatIntent=new Intent(PersonalHomePageAty.this,ChatAty.class);
        chatIntent.putExtra("chatInfo",chatInfo);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chatIntent);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Width in pixels of the first tab, used as the indicator's step, so tabs are assumed to
        // be equal width; e.g. 120 px tabs put the line at 240 px for the record tab.
        int translateTime = rb_data.getWidth();
        int position = 0;
        switch (checkId) {
            case R.id.rb_data:
                getNavigationMenuImage().setVisibility(View.GONE);
                position = 0;
                break;
            case R.id.rb_post:
                getNavigationMenuImage().setVisibility(View.GONE);
                position = 1;
                break;
            // The switch image only appears on the record tab when userId is empty.
            case R.id.rb_record:
                position = 2;
                if (!TextUtils.isEmpty(userId)){
                    getNavigationMenuImage().setVisibility(View.GONE);
                }else {
                    getNavigationMenuImage().setVisibility(View.VISIBLE);
                }
                break;
        }
        // Changing the page fires onPageSelected, which clicks the matching radio button; that
        // button is already checked, so the exchange ends there.
        vp_content.setCurrentItem(position);
        AnimationUtils.startTranslate(fl_line, translateTime * position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager checks the matching tab, which runs onCheckedChanged to move the
        // indicator.
        RadioButton button = (RadioButton) rg_menu.getChildAt(position);
        button.performClick();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Re-read on each load, and type is reset to 0 so the personalRecord1 reply below updates
        // the switch.
        userId=getIntent().getStringExtra("userId");
        type=0;
        // Both requests share this callback, so onHttpSucceed tells the replies apart by URL.
        personalApi.personalRecord1(userId,this);
        personalApi.personalInfoDetail(userId,this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("personalInfoDetail")) {
                PersonalBody personalBody = JsonParser.parseJSONObject(PersonalBody.class, body.getData());
                if (personalBody==null)return;
                ImageLoader.showCircle(this,FileBaseUrl.value()+personalBody.getHeadPortraitUri(),iv_head,R.mipmap.ic_head_default);
                tv_nickname.setText(personalBody.getNickname());
                // Any sex value other than "M" is shown as 女.
                tv_sex.setText(personalBody.getSex().equals("M")?"男":"女");
                tv_focus.setText(com.android.utils.Number.formatIntStr(personalBody.getFollowNum()));
                tv_fans.setText(com.android.utils.Number.formatIntStr(personalBody.getBeFollowNum()));
            }
            // Ignored while a toggle is pending (type 1), so a late load reply cannot overwrite
            // the switch the user just flipped.
            if (response.url().contains("personalRecord1")&&type==0){
                // "Y" means the record switch is on; any other value shows it off.
                isMenuCheck=body.dataMap().get("individualRecordSwitch").equals("Y");
                getNavigationMenuImage().setImageResource(isMenuCheck?R.mipmap.ic_nav_check:R.mipmap.ic_nav_uncheck);
            }
            if (response.url().contains("personalRecordSwitch")&&type==1){
                showToast(body.getMsg());
            }
        } else {
            // A refused reply is handled like a failed one, so a pending toggle is reversed before
            // the message is shown.
            undoRecordSwitch(response);
            showToast(body.getMsg());
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        undoRecordSwitch(response);
    }

    /**
     * A switch request that fails or is refused leaves the server state unchanged, so the local
     * flip is undone.
     */
    private void undoRecordSwitch(HttpResponse response) {
        // Flipping isMenuCheck once more restores the value from before the click, and the icon is
        // redrawn to match.
        if (response.url().contains("personalRecordSwitch")&&type==1){
            isMenuCheck=!isMenuCheck;
            getNavigationMenuImage().setImageResource(isMenuCheck?R.mipmap.ic_nav_check:R.mipmap.ic_nav_uncheck);
        }
    }

    @Override
    public void onRecordSwitch(boolean isCheck) {
        // State reported by the record fragment; the icon is updated only when userId is empty,
        // since otherwise the image stays hidden.
        isMenuCheck=isCheck;
        if (!TextUtils.isEmpty(userId)){
            getNavigationMenuImage().setVisibility(View.GONE);
        }else {
            getNavigationMenuImage().setImageResource(isMenuCheck?R.mipmap.ic_nav_check:R.mipmap.ic_nav_uncheck);
        }
    }
}
