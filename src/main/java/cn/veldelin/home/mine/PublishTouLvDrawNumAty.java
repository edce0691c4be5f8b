/*
 * A form screen for publishing a fishing listing with online sign-up and number drawing, or for
 * editing one when the intent carries "putFishId". Picker dialogs and text watchers write each
 * choice into both the views and `infoBody`. In create mode, `notifyCache` saves `infoBody` as
 * JSON in `DataStorage` under the class's simple name, and `loadCache` reads it back. In edit
 * mode, the server copy fills the form and no draft is written. The menu button checks the fields
 * in a fixed order, then calls the modify API or the release API, and `onHttpSucceed` routes each
 * reply by a substring of its URL.
 */
package cn.veldelin.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishPutFishInfoBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.TextChange;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.app.mode.ToastMode;
import com.android.date.DateSelector;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;

/**
 * 发布（线上偷驴）
 */
public class PublishTouLvDrawNumAty extends BaseAty implements TextChange.OnTextChangeListener {
    /**
     * The box is inverted: checked means "N" (no back-fish), and unchecked means "Y", which makes
     * a back-fish price required.
     */
    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;

    @ViewInject(R.id.tv_draw_way)
    private TextView tv_draw_way;
    @ViewInject(R.id.ll_define)//定义限杆长度布局
    private LinearLayout ll_define;
    @ViewInject(R.id.tv_define)
    private TextView tv_define;
    @ViewInject(R.id.tv_limit_long)
    private TextView tv_limit_long;
    @ViewInject(R.id.tv_place_type)
    private TextView tv_place_type;
    @ViewInject(R.id.tv_draw_num_date)
    private TextView tv_draw_num_date;
    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;
    @ViewInject(R.id.et_return_fish_price)
    private EditText et_return_fish_price;
    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;
    @ViewInject(R.id.tv_tou_lv_date)
    private TextView tv_tou_lv_date;
    @ViewInject(R.id.et_mi)
    private EditText et_mi;//单位米的描述
    @ViewInject(R.id.et_mi_second)
    private EditText et_mi_second;//单位厘米
    @ViewInject(R.id.tv_define_cancel)
    private TextView tv_define_cancel;//取消限杆长度布局
    @ViewInject(R.id.tv_define_ok)
    private TextView tv_define_ok;//限杆长度再次确定点击
    @ViewInject(R.id.et_limit_num)
    private EditText et_limit_num;//限报人数
    @ViewInject(R.id.tv_position_setting)
    private TextView tv_position_setting;//设置位置
    @ViewInject(R.id.tv_change_position_date)
    private TextView tv_change_position_date;//换位时间
    @ViewInject(R.id.et_content)
    private EditText et_content;//补充信息
    @ViewInject(R.id.ll_fish_type)
    private LinearLayout ll_fish_type;//鱼种种类
    @ViewInject(R.id.v_line_top)
    private View v_line_top;

    /**
     * Request code for the seat-selection screen; `onActivityResult` matches only this code.
     */
    private final int SELECT_POSITION = 520;

    /**
     * The draft of every field picked or typed so far. It is replaced wholesale by `loadCache` or
     * by the server copy, so listeners must always read the field rather than keep a reference.
     */
    private PublishPutFishInfoBody infoBody;
    private PublishApi publishApi;

    private String fishingGroundTypeId;//钓场类型id

    private String putFishId;//发布钓鱼id

    private String lotterySequenceEndTime;//排序结束时间

    private String transpositionTimeLengthId;
    /**
     * A 1-based position in `Constants.ROD_LENGTH_TYPE`, passed back to the dialog as the
     * preselected item.
     */
    private String limitLengthOfThePoleId;
    private String fishingGroundType = "1";//钓场类型
    private String startFishingAfterReach = "N";//到达后是否立即开始
    /**
     * Never reassigned here, so every request sends "Y"; `startFishingAfterReach` above is
     * likewise always "N".
     */
    private String needLottery = "Y";//默认是否需要排号Y:需要 N:不需要
    /**
     * Set to "N" together with a length of "0" when the last swap-time option is chosen, or when
     * the server copy has length "0".
     */
    private String transpositionStatus = "Y";//传参,不选择换位时间N,选择Y
    private String lotteryWay = "1";//抽号方式

    private String putFishTime;//放鱼时间
    private String transpositionTime;//换位时间
    private String putFishNumber;//放鱼数量
    private String totalNumberOfFishing;//钓鱼总数量
    private String putFishSpecies;//放鱼种类
    private String transpositionTimeLength;//多少分钟后才能换座

    private String limitLengthOfThePole;//限杆长度名字


    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("发布偷驴(线上报名抽号)");
        setNavigationWhiteBackgroundMenuYellowText("发布");
        ll_define.setVisibility(View.GONE);
        publishApi = new PublishApi();
        // A non-empty id switches the screen to edit mode. That changes the title, which request
        // `onHttpRequest` makes, which API the menu calls, and it stops draft saving.
        putFishId = getIntent().getStringExtra("putFishId");
        if (!TextUtils.isEmpty(putFishId)) {
            setNavigationTitle("修改偷驴需抽号");
            setNavigationWhiteBackgroundMenuYellowText("修改");
        }
        // `lotteryWay` is used as a 1-based index, so the default "1" shows `DRAW_NUM_TYPE[0]`.
        tv_draw_way.setText(Constants.DRAW_NUM_TYPE[com.android.utils.Number.formatInt(lotteryWay) - 1]);
        ll_fish_type.setVisibility(View.GONE);
        v_line_top.setVisibility(View.GONE);
        infoBody = new PublishPutFishInfoBody();
        // Seeds the draft with the fixed "N"; the other fields stay empty until a picker or
        // watcher fills them.
        infoBody.setStartFishingAfterReach(startFishingAfterReach);
        cb_return.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    // Stores the inverted flag and saves the draft straight away, so a toggle
                    // survives even if no text changes.
                    infoBody.setIsBackFish(b ? "N" : "Y");
                    notifyCache();

                }
        );
        addTextChangeListener();

    }

    @Override
    public void onNavigationMenuTextClick(TextView menu) {
        super.onNavigationMenuTextClick(menu);

        String draw_long = tv_limit_long.getText().toString();//限制长度
        if (TextUtils.isEmpty(draw_long)) {
            showToast("请选择限杆长度");
            return;
        }
        // `lotteryWay` defaults to "1", so this fails only if a dialog id or the server copy left
        // it empty.
        String draw_num_way = lotteryWay;
        if (TextUtils.isEmpty(draw_num_way)) {
            showToast("请选择抽号方式");
            return;
        }

        String draw_num_date = tv_draw_num_date.getText().toString();
        if (TextUtils.isEmpty(draw_num_date)) {
            showToast("请选择抽号时间");
            return;
        }

        String fishingPrice = et_normal_price.getText().toString();//垂钓价格
        String fishingHour = et_normal_hour.getText().toString();//垂钓小时
        // Fails only when both are empty. Either a price or a number of hours alone is accepted.
        if (TextUtils.isEmpty(fishingPrice) && TextUtils.isEmpty(fishingHour)) {
            showToast("请输入正钓价格");
            return;
        }
        String isBackFish = cb_return.isChecked() ? "N" : "Y";//是否回鱼
        String backfishingPrice = et_return_fish_price.getText().toString();//回鱼价格
        // With "N" (box checked), any typed price is discarded and an empty string is sent
        // instead.
        if (isBackFish.equals("Y") && TextUtils.isEmpty(backfishingPrice)) {
            showToast("请输入回鱼价格");
            return;
        } else {
            backfishingPrice = isBackFish.equals("N") ? "" : backfishingPrice;
        }

        String tou_lv_date = tv_tou_lv_date.getText().toString();//偷驴时间
        if (TextUtils.isEmpty(tou_lv_date)) {
            showToast("请选择偷驴开始时间");
            return;
        }
        String limit_num = et_limit_num.getText().toString();//限报人数
        if (TextUtils.isEmpty(limit_num)) {
            showToast("请输限报人数");
            return;
        }
        // This is the field, not the label. It is set only by the swap-time dialog or by the
        // server copy, so a label alone doesn't count.
        if (TextUtils.isEmpty(transpositionTimeLength)) {
            showToast("请选择换位时间");
            return;
        }
        String content = et_content.getText().toString();//补充信息
        // The place type has no check, so in create mode `fishingGroundTypeId` is sent as null
        // until a type is chosen.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入补充信息");
            return;
        }
        showLoadingDialog(LoadingMode.DIALOG);
        // The two APIs take their arguments in different orders, so each list must match its own
        // method. The create call fills several slots with empty strings and never reads
        // `lotterySequenceEndTime`, `putFishNumber`, `putFishSpecies` or `putFishTime`, which only
        // the server copy sets.
        if (!TextUtils.isEmpty(putFishId)) {
            publishApi.modifyPutFishOrStealTheDonkey(putFishId, fishingPrice, fishingGroundTypeId, fishingHour, tou_lv_date, draw_long, limit_num,
                    lotterySequenceEndTime, draw_num_way, needLottery, putFishNumber, putFishSpecies, putFishTime, startFishingAfterReach, content, totalNumberOfFishing, draw_num_date,
                    transpositionTimeLength, isBackFish, backfishingPrice, "2", "", "", transpositionStatus, this);
        } else {
            publishApi.releaseNoPutFishNeedLottery(backfishingPrice, fishingPrice, fishingGroundTypeId, fishingHour, tou_lv_date, isBackFish, draw_long, limit_num,
                    "", draw_num_date, draw_num_way, needLottery, "", "", "", startFishingAfterReach, content, totalNumberOfFishing,
                    "", transpositionTimeLength, "2", transpositionStatus, this);
        }

    }

    @OnClick({R.id.tv_draw_way, R.id.tv_draw_num_date, R.id.tv_place_type, R.id.tv_tou_lv_date, R.id.tv_limit_long, R.id.tv_change_position_date, R.id.tv_position_setting,
            R.id.tv_define, R.id.tv_define_cancel, R.id.tv_define_ok})

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_define_cancel://取消自定义限杆长度布局
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_define_ok://确定自定义限杆长度
                // Both parts are required. For example, "1" and "20" become "1米20". Submission
                // reads `tv_limit_long`, so this text is what is sent, but it is not written into
                // `infoBody` or the draft.
                String miStr = et_mi.getText().toString();
                if (TextUtils.isEmpty(miStr)) {
                    showToast("请输入限杆长度米");
                    return;
                }
                String mi_secondStr = et_mi_second.getText().toString();
                if (TextUtils.isEmpty(mi_secondStr)) {
                    showToast("请输入限杆长度厘米");
                    return;
                }
                tv_limit_long.setText(miStr + "米" + mi_secondStr);
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_position_setting://设置选位
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", putFishId);
                // Only `totalNumberOfFishing` comes back, through `onActivityResult`.
                startActivityForResult(SelectFishPositionAty.class, bundle, SELECT_POSITION);
                break;
            case R.id.tv_change_position_date://换位时间
                HKDialog.with(this).itemSelect("选择换位时间", Constants.EXCHANGE_POSITION_TIME_NO, transpositionTimeLengthId, (dialog, dataList, i) -> {
                    dialog.dismiss();
                    transpositionTimeLengthId = dataList.get(i).getId();
                    // Strips the "分钟后" suffix so only the minutes stay. For example, a name
                    // "30分钟后" would give "30".
                    transpositionTimeLength = dataList.get(i).getName().replace("分钟后", "");
                    // The last entry of the list is the no-swap choice. It sends status "N" with a
                    // length of "0", and every other entry sends "Y".
                    if (transpositionTimeLength.equals(Constants.EXCHANGE_POSITION_TIME_NO[Constants.EXCHANGE_POSITION_TIME_NO.length - 1])) {
                        transpositionStatus = "N";
                        transpositionTimeLength = "0";
                    } else {
                        transpositionStatus = "Y";
                    }
                    Log.i("RRL", "-> transpositionStatus = " + transpositionStatus);
                    tv_change_position_date.setText(dataList.get(i).getName());
                    infoBody.setTranspositionTimeLength(transpositionTimeLength);
                    notifyCache();
                });
                break;
            case R.id.tv_draw_way:
                // The chosen item's id becomes `lotteryWay` directly, and later code reads it back
                // as a 1-based index into `DRAW_NUM_TYPE`.
                HKDialog.with(this).itemSelect("选择抽号方式", Constants.DRAW_NUM_TYPE, lotteryWay, (dialog, dataList, i) -> {
                    dialog.dismiss();
                    lotteryWay = dataList.get(i).getId();
                    tv_draw_way.setText(dataList.get(i).getName());
                    infoBody.setLotteryWay(lotteryWay);
                    notifyCache();

                });
                break;
            case R.id.tv_limit_long://限杆长度
                HKDialog.with(this).itemSelect("选择限杆长度", Constants.ROD_LENGTH_TYPE, limitLengthOfThePoleId, (dialog, dataList, i) -> {
                    dialog.dismiss();
                    limitLengthOfThePole = dataList.get(i).getName();
                    limitLengthOfThePoleId = dataList.get(i).getId();
                    tv_limit_long.setText(limitLengthOfThePole);
                    infoBody.setLimitLengthOfThePole(limitLengthOfThePole);
                    notifyCache();
                });

                break;
            case R.id.tv_draw_num_date:
                new DateSelector.Builder(this).type(6).listener(date -> {
                    // Appends seconds to the picked time, so a value ending "12:30" is stored as
                    // "12:30:00".
                    String lotteryTime = date + ":00";
                    tv_draw_num_date.setText(lotteryTime);
                    infoBody.setLotteryTime(lotteryTime);
                    notifyCache();

                }).build();
                break;
            case R.id.tv_place_type:
                HKDialog.with(this).itemSelect("选择钓场类型", Constants.FISH_PLACE_TYPE, fishingGroundTypeId, (dialog, dataList, i) -> {
                    dialog.dismiss();
                    // The label and draft keep the type name, while `fishingGroundTypeId`, the
                    // value sent to the server, keeps the id.
                    fishingGroundType = dataList.get(i).getName();
                    fishingGroundTypeId = dataList.get(i).getId();
                    tv_place_type.setText(fishingGroundType);
                    infoBody.setFishingGroundType(fishingGroundType);
                    notifyCache();
                });
                break;
            case R.id.tv_tou_lv_date:
                new DateSelector.Builder(this).type(6).listener(date -> {
                    String fishingStartTime = date + ":00";
                    tv_tou_lv_date.setText(fishingStartTime);
                    infoBody.setFishingStartTime(fishingStartTime);
                    notifyCache();

                }).build();
                break;
            case R.id.tv_define:
                ll_define.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_POSITION) {
                // Kept only in the field, not in `infoBody`, so it is not part of the draft.
                totalNumberOfFishing = data.getStringExtra("totalNumberOfFishing");

            }
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Edit mode loads the server copy. Create mode restores the local draft instead. The
        // fishing-position request is made in both cases.
        if (!TextUtils.isEmpty(putFishId)) {
            publishApi.queryPutFishOrStealTheDonkey(putFishId, this);
        } else {
            loadCache();
        }
        publishApi.initializationFishingGroundFishingPosition(this);
    }


    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // A code of "0" means success. Any other code shows the server message, whatever the
        // request was.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("releaseNoPutFishNeedLottery")) {
                // Shown after a new listing is created. The screen closes only when the dialog
                // reports button 1.
                HKDialog.with(this).hint("您的垂钓信息发布成功，请勿重复发布，若需要修改信息，请点击管理信息修改", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(Dialog dialog, int w, Bundle extraData) {
                        dialog.dismiss();
                        if (w == 1) {//确认
                            finish();
                        }
                    }
                });

            }
            if (response.url().contains("queryPutFishOrStealTheDonkey")) {//自动填充信息
                // Replaces the draft object with the server copy. The setText and setChecked calls
                // below reach the listeners added in onPrepare, which write to infoBody; the
                // draft store is left alone in edit mode.
                infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, body.getData());
                putFishId = infoBody.getPutFishId();
                totalNumberOfFishing = infoBody.getTotalNumberOfFishing();
                lotterySequenceEndTime = infoBody.getLotterySequenceEndTime();
                putFishTime = infoBody.getPutFishTime();
                transpositionTime = infoBody.getTranspositionTime();
                // The server's `fishingGroundType` holds the id, and the name is then looked up at
                // index id − 1. For example, "2" gives `FISH_PLACE_TYPE[1]`.
                fishingGroundTypeId = infoBody.getFishingGroundType();//钓场类型传参;
                putFishNumber = infoBody.getPutFishNumber();
                putFishSpecies = infoBody.getPutFishSpecies();
                fishingGroundType = Constants.FISH_PLACE_TYPE[com.android.utils.Number.formatInt(infoBody.getFishingGroundType()) - 1];//钓场类型名称;
                tv_place_type.setText(fishingGroundType);
                // Turns the stored rod-length name back into its 1-based id for the dialog. There
                // is no break, so the last match wins. With no match, the previous id stays, as
                // happens for a custom "米" value.
                for (int i = 0; i < Constants.ROD_LENGTH_TYPE.length; i++) {
                    if (Constants.ROD_LENGTH_TYPE[i].equals(infoBody.getLimitLengthOfThePole())) {
                        limitLengthOfThePoleId = String.valueOf(i + 1);
                    }
                }
                tv_limit_long.setText(infoBody.getLimitLengthOfThePole());
                lotteryWay = infoBody.getLotteryWay();//抽号方式
                // Uses the server's `lotteryWay` as a 1-based index, the same way `onPrepare` uses
                // its default.
                tv_draw_way.setText(Constants.DRAW_NUM_TYPE[(com.android.utils.Number.formatInt(lotteryWay) - 1)]);
                tv_draw_num_date.setText(infoBody.getLotteryTime());
                et_normal_price.setText(infoBody.getFishingAmount());
                et_normal_hour.setText(infoBody.getFishingHours());
                et_return_fish_price.setText(infoBody.getBackFishAmount());//回鱼金额
                // Checked when the server says "N", which keeps the inverted meaning used by the
                // listener and by validation.
                cb_return.setChecked(infoBody.getIsBackFish().equals("N"));//是否回鱼
                tv_tou_lv_date.setText(infoBody.getFishingStartTime());
                et_limit_num.setText(infoBody.getLimitPeopleNum());
                transpositionTimeLength = infoBody.getTranspositionTimeLength();
                // "0" stands for no swap and gets its own label. Any other length is shown as
                // minutes, for example "15分钟".
                if (infoBody.getTranspositionTimeLength().equals("0")) {
                    tv_change_position_date.setText("不换位");
                    transpositionStatus = "N";
                } else {
                    transpositionStatus = "Y";
                    tv_change_position_date.setText(transpositionTimeLength + "分钟");
                }
                et_content.setText(infoBody.getSupplementaryInformation());
                tv_draw_num_date.setText(infoBody.getLotteryTime());


            }
            // The edit succeeded, so a toast confirms it and the screen closes right away.
            if (response.url().contains("modifyPutFishOrStealTheDonkey")) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * Each watcher reports to `onTextChange` with its own `EditText`, so one callback serves all
     * five fields.
     */
    public void addTextChangeListener() {
        et_normal_price.addTextChangedListener(new TextChange(et_normal_price, this));
        et_normal_hour.addTextChangedListener(new TextChange(et_normal_hour, this));
        et_return_fish_price.addTextChangedListener(new TextChange(et_return_fish_price, this));
        et_limit_num.addTextChangedListener(new TextChange(et_limit_num, this));
        et_content.addTextChangedListener(new TextChange(et_content, this));

    }

    @Override
    public void onTextChange(EditText editText, String text) {
        if (editText.getId() == R.id.et_normal_price) {
            infoBody.setFishingAmount(text);
        }
        if (editText.getId() == R.id.et_normal_hour) {
            infoBody.setFishingHours(text);
        }
        if (editText.getId() == R.id.et_return_fish_price) {
            infoBody.setBackFishAmount(text);
        }
        if (editText.getId() == R.id.et_limit_num) {
            infoBody.setLimitPeopleNum(text);
        }
        if (editText.getId() == R.id.et_content) {
            infoBody.setSupplementaryInformation(text);
        }
        notifyCache();
    }

    /**
     * Serialises all of `infoBody` on every change, so the stored draft always holds the latest
     * full state, not a delta.
     */
    public void notifyCache() {
        // Guards the draft write when infoBody is null, for example if a parse gave no object,
        // and in edit mode, where the draft of a new post must be kept.
        if (infoBody == null || !TextUtils.isEmpty(putFishId))
            return;
        DataStorage.with(HKApplication.app).put(getClass().getSimpleName(), JsonParser.parseObject(infoBody));
    }

    public void loadCache() {
        // "{}" is the default for a missing key and is also treated as no draft, so the method
        // returns without touching the form.
        String json = DataStorage.with(HKApplication.app).getString(getClass().getSimpleName(), "{}");
        Log.i("RRL", "->loadCache json:" + json);
        if (json.equals("{}")) {
            return;
        }
        // The parsed draft replaces `infoBody`. Of its fields, only the extra-info text is put
        // back on screen, and the other views keep their current content.
        infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, json);
        et_content.setText(infoBody.getSupplementaryInformation());
        // Writes the loaded draft back under the same key, so it is saved again in its
        // re-serialised form.
        notifyCache();

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_tou_lv_draw_num;
    }
}
