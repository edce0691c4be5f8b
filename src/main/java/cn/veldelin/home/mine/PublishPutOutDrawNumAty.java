/*
 * Runs a form for publishing a put-fish post with offline or no number drawing, or for editing an
 * existing post when the intent carries a putFishId. Pickers, dialogs and text watchers copy each
 * choice into the shared infoBody, and notifyCache saves it as JSON so a new post's draft
 * survives, while edit mode skips saving. onHttpRequest either queries the existing post or
 * restores the draft. Tapping the menu text checks the form in a fixed order and then calls the
 * modify or the release API. onHttpSucceed tells the replies apart by URL and then fills the
 * views, shows a success dialog or closes the screen.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Implements OnTextChangeListener so that each TextChange watcher added in addTextChangeListener
 * reports back to onTextChange.
 */
public class PublishPutOutDrawNumAty extends BaseAty implements TextChange.OnTextChangeListener {
    @ViewInject(R.id.et_put_num)
    private EditText et_put_num;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_limit_long)
    private TextView tv_limit_long;
    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;
    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;
    @ViewInject(R.id.et_return_fish_price)
    private EditText et_return_fish_price;
    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    /**
     * Created in onPrepare; every call passes this activity as the callback, and onHttpSucceed
     * handles the replies.
     */
    private PublishApi publishApi;
    @ViewInject(R.id.ll_fish_type)
    private LinearLayout ll_fish_type;
    @ViewInject(R.id.tv_fishing_date)
    private TextView tv_fishing_date; // 日期选择
    @ViewInject(R.id.tv_define)
    private TextView tv_define;//定义选项
    @ViewInject(R.id.ll_define)
    private LinearLayout ll_define;
    @ViewInject(R.id.v_line_top)
    private View v_line_top;//上面的线
    @ViewInject(R.id.et_limit_num)
    private EditText et_limit_num;
    @ViewInject(R.id.et_position_sum_num)
    private EditText et_position_sum_num;
    @ViewInject(R.id.tv_place_type)
    private TextView tv_place_type;
    @ViewInject(R.id.et_mi)
    private EditText et_mi;
    @ViewInject(R.id.et_mi_second)
    private EditText et_mi_second;
    @ViewInject(R.id.tv_define_ok)
    private TextView tv_define_ok;
    @ViewInject(R.id.tv_define_cancel)
    private TextView tv_define_cancel;
    @ViewInject(R.id.tv_put_fish_date)
    private TextView tv_put_fish_date;
    /**
     * Mirror of the form that is cached as the draft; it is replaced whole by the query reply in
     * edit mode or by the cached JSON in loadCache.
     */
    private PublishPutFishInfoBody infoBody;
    private String lotterySequenceEndTime;
    private String putFishTime;
    private String transpositionTime;
    /**
     * Holds the chosen type name, which goes into the label and the draft; the submit calls send
     * fishingGroundTypeId instead.
     */
    private String fishingGroundType = "1";
    private String fishingGroundTypeId = "";
    private String putFishId;
    /**
     * Stays "N" in the shown code, so submitting always requires a fishing start time.
     */
    private String startFishingAfterReach = "N";
    private String limitLengthOfThePoleId;
    /**
     * Sent unchanged as the needLottery argument of both the modify and the release call.
     */
    private String needLottery = "N";//是否需要抽号
    private String transpositionTimeLength;
    private String transpositionTimeLengthId;
    @ViewInject(R.id.tv_change_position_date)
    private TextView tv_change_position_date;
    /**
     * Holds the id of the chosen drawing-method item and is passed back to the dialog as its
     * current id; in edit mode it is overwritten with the loaded post's value.
     */
    private String lotteryWay = "1";//抽号方式
    @ViewInject(R.id.tv_draw_way)
    private TextView tv_draw_way;//抽号方式
    @ViewInject(R.id.tv_draw_num_date)
    private TextView tv_draw_num_date;//抽号时间
    @ViewInject(R.id.lv_draw_way_date)
    private LinearLayout lv_draw_way_date;//抽号时间布局
    /**
     * line
     */
    @ViewInject(R.id.lineGroup)
    private View lineGroup;
    /**
     * 转位状态
     */
    private String transpositionStatus = "Y";
    /**
     * 钓场总位数
     */
    private String totalNumberOfFishing;
    /**
     * 限杆长度
     */
    private String limitLengthOfThePole;
    /**
     * "1" for the first offline drawing entry, "2" for any other, and "" until a method is chosen
     * or loaded; submit rejects the empty value.
     */
    private String offlineLotteryWay = "";//抽号方式
    private String offlineLotteryTime = "";


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_put_fish_out_draw_num;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("发布放鱼(线下抽号或不抽号)");
        setNavigationWhiteBackgroundMenuYellowText("发布");
        ll_define.setVisibility(View.GONE);
        publishApi = new PublishApi();
        // Reset here so the draft and both submit calls carry "N" from the start.
        startFishingAfterReach = "N";
        // A non-empty id switches the screen to edit mode, which changes the titles, the request
        // in onHttpRequest, the submit call and whether notifyCache saves.
        putFishId = getIntent().getStringExtra("putFishId");
        if (!TextUtils.isEmpty(putFishId)) {
            setNavigationTitle("修改放鱼");
            setNavigationWhiteBackgroundMenuYellowText("修改");
        }
        ll_fish_type.setVisibility(View.GONE);
        v_line_top.setVisibility(View.GONE);
        infoBody = new PublishPutFishInfoBody();
        // Set before any caching so that the stored draft carries this flag.
        infoBody.setStartFishingAfterReach(startFishingAfterReach);
        // The box means "no fish back": checked gives isBackFish "N" and unchecked gives "Y". The
        // same inversion is used in submit and when loading a post.
        cb_return.setOnCheckedChangeListener((buttonView, isChecked) -> {
            infoBody.setIsBackFish(isChecked ? "N" : "Y");
            notifyCache();
        });
        // Registered only after infoBody exists, because onTextChange writes straight into it.
        addTextChangeListener();
    }

    @OnClick({R.id.tv_put_fish_date, R.id.tv_fishing_date, R.id.tv_define, R.id.tv_define_ok,
            R.id.tv_define_cancel, R.id.tv_type, R.id.tv_place_type, R.id.tv_limit_long, R.id.tv_draw_num_date,
            R.id.tv_draw_way, R.id.tv_position_setting, R.id.tv_change_position_date, R.id.tv_place_type})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_place_type://选择钓场类型
                // The picked item's name goes to the label and the draft, while its id is kept for
                // the submit calls and for the next time the dialog opens.
                HKDialog.with(this).itemSelect("选择钓场类型", Constants.FISH_PLACE_TYPE, fishingGroundTypeId, (dialog, bodyList, position) -> {
                    dialog.dismiss();
                    fishingGroundType = bodyList.get(position).getName();
                    fishingGroundTypeId = bodyList.get(position).getId();
                    tv_place_type.setText(fishingGroundType);
                    infoBody.setFishingGroundType(fishingGroundType);
                    notifyCache();
                });
                break;
            case R.id.tv_type:
                HKDialog.with(this).fishTypeSelect(Constants.FISH_TYPE, fishType -> {
                    tv_type.setText(fishType);
                    infoBody.setPutFishSpecies(fishType);
                    notifyCache();
                });
                break;
            case R.id.tv_limit_long:
                // Stores the name in the label and the body; the id is kept only for reopening the
                // dialog and is rebuilt from the loaded length in onHttpSucceed.
                HKDialog.with(this).itemSelect("选择限杆长度", Constants.ROD_LENGTH_TYPE, limitLengthOfThePoleId, (dialog, bodyList, position) -> {
                    dialog.dismiss();
                    limitLengthOfThePole = bodyList.get(position).getName();
                    limitLengthOfThePoleId = bodyList.get(position).getId();
                    tv_limit_long.setText(limitLengthOfThePole);
                    infoBody.setLimitLengthOfThePole(limitLengthOfThePole);
                    notifyCache();
                });
                break;
            case R.id.tv_define:
                // Opens the custom-length panel; tv_define_ok fills the length from it and
                // tv_define_cancel hides it again.
                ll_define.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_draw_num_date://抽号时间
                // ":00" is appended to the picked value, and the same string goes into the label,
                // offlineLotteryTime and the body, so the time check in submit sees it in both
                // places.
                new DateSelector.Builder(this)
                        .type(6).listener(birthday -> {
                    tv_draw_num_date.setText(birthday + ":00");
                    offlineLotteryTime = birthday + ":00";
                    infoBody.setLotteryTime(offlineLotteryTime);
                    notifyCache();
                })
                        .build();
                break;
            case R.id.tv_draw_way://抽号方式
                HKDialog.with(this).itemSelect("选择抽号方式", Constants.DRAW_NUM_TYPE_OFFLINE, lotteryWay, (dialog, bodyList, position) -> {
                    dialog.dismiss();
                    // The id goes to lotteryWay, but the offline choice below is decided by
                    // comparing the shown name with the first entry of DRAW_NUM_TYPE_OFFLINE.
                    lotteryWay = bodyList.get(position).getId();
                    tv_draw_way.setText(bodyList.get(position).getName());
                    if (tv_draw_way.getText().toString().equals(Constants.DRAW_NUM_TYPE_OFFLINE[0])) {//线下抽号
                        offlineLotteryWay = "1";
                        lv_draw_way_date.setVisibility(View.VISIBLE);
                        lineGroup.setVisibility(View.VISIBLE);
                    } else {
                        // For any entry other than the first, the time is cleared and its row
                        // hidden, so submit no longer asks for a time and no earlier time is sent.
                        offlineLotteryWay = "2";
                        tv_draw_num_date.setText("");
                        offlineLotteryTime = "";
                        lv_draw_way_date.setVisibility(View.GONE);
                        lineGroup.setVisibility(View.GONE);
                    }
                    notifyCache();
                });
                break;
            case R.id.tv_position_setting:
                // Hands the current post id to the position screen; for a new post getStringExtra
                // gave null, so null is passed.
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", putFishId);
                startActivityForResult(SelectFishPositionAty.class, bundle, SELECT_POSITION);
                break;
            case R.id.tv_define_ok://定义选中
                // Both parts are required before the custom length is accepted. For example "3"
                // and "6" give "3米6", which replaces any picked length in the label and the body;
                // limitLengthOfThePoleId keeps its earlier value.
                String mi = et_mi.getText().toString();
                if (TextUtils.isEmpty(mi)) {
                    showToast("请输入限杆长度米");
                    return;
                }
                String mis = et_mi_second.getText().toString();
                if (TextUtils.isEmpty(mis)) {
                    showToast("请输入限杆长度厘米");
                    return;
                }
                tv_limit_long.setText(mi + "米" + mis);
                ll_define.setVisibility(View.GONE);
                infoBody.setLimitLengthOfThePole(tv_limit_long.getText().toString());
                notifyCache();
                break;
            case R.id.tv_define_cancel:
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_fishing_date:
                new DateSelector.Builder(this)
                        .type(6).listener(birthday -> {
                    // Same ":00" handling as the drawing time; the value is checked in submit
                    // while startFishingAfterReach is "N".
                    tv_fishing_date.setText(birthday + ":00");
                    infoBody.setFishingStartTime(birthday + ":00");
                    notifyCache();
                })
                        .build();
                break;
            case R.id.tv_put_fish_date:
                new DateSelector.Builder(this)
                        .type(6).listener(birthday -> {
                    tv_put_fish_date.setText(birthday + ":00");
                    infoBody.setPutFishTime(birthday + ":00");
                    notifyCache();
                })
                        .build();
                break;
        }
    }

    /**
     * 发布或修改放鱼
     */
    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);
        // Checks run in a fixed order, and the first empty field shows its toast and stops; no
        // request is sent until every check passes.
        String putFishNumber = et_put_num.getText().toString();
        if (TextUtils.isEmpty(putFishNumber)) {
            showToast("请输放鱼数量");
            return;
        }
        String putFishSpecies = tv_type.getText().toString();
        if (TextUtils.isEmpty(putFishSpecies)) {
            showToast("请选择鱼类品种");
            return;
        }
        String putFishTime = tv_put_fish_date.getText().toString();
        if (TextUtils.isEmpty(putFishTime)) {
            showToast("请选择放鱼时间");
            return;
        }

        String limitLengthOfThePole = tv_limit_long.getText().toString();
        if (TextUtils.isEmpty(limitLengthOfThePole)) {
            showToast("请选择限杆长度");
            return;
        }
        // Both the code and the label must be set, so a loaded post with no offlineLotteryWay
        // (reset to "") has to pick a method again.
        if (offlineLotteryWay.isEmpty() || tv_draw_way.getText().toString().isEmpty()) {
            showToast("请选择抽号方式");
            return;
        }
        // A time is required only for offline drawing ("1"); choosing "2" has already cleared it.
        if ((offlineLotteryWay.equals("1")) && (offlineLotteryTime.isEmpty() || tv_draw_num_date.getText().toString().isEmpty())) {
            showToast("请选择抽号时间");
            return;
        }
        String fishingAmount = et_normal_price.getText().toString();
        String fishingHours = et_normal_hour.getText().toString();
        // Fails only when both are empty; a price alone or hours alone is accepted.
        if (TextUtils.isEmpty(fishingAmount) && TextUtils.isEmpty(fishingHours)) {
            showToast("请输入正钓价格");
            return;
        }
        // Read from the checkbox again rather than from infoBody. Example: box unchecked gives
        // "Y", so a return price is required; box checked gives "N", and any typed return price is
        // dropped on the next line.
        String isBackFish = cb_return.isChecked() ? "N" : "Y";
        String backFishAmount = et_return_fish_price.getText().toString();
        if (isBackFish.equals("Y") && TextUtils.isEmpty(backFishAmount)) {
            showToast("请输入回鱼价格");
            return;
        }
        if (isBackFish.equals("N")) backFishAmount = "";
        String startFishingTime = tv_fishing_date.getText().toString();
        // startFishingAfterReach is "N" here, so an empty start time always stops the submit.
        if (startFishingAfterReach.equals("N") && TextUtils.isEmpty(startFishingTime)) {
            showToast("请选择垂钓开始时间");
            return;
        }
        String totalNumberOfFishing = et_position_sum_num.getText().toString();
        if (TextUtils.isEmpty(totalNumberOfFishing)) {
            showToast("请输入本钓场总位数");
            return;
        }

        String supplementaryInformation = et_content.getText().toString();
        if (TextUtils.isEmpty(supplementaryInformation)) {
            showToast("请输入补充信息");
            return;
        }
        // The loading dialog is shown first, and then exactly one of the two calls runs, depending
        // on edit mode.
        showLoadingDialog(LoadingMode.DIALOG);
        if (!TextUtils.isEmpty(putFishId)) {
            // The modify call also sends values that only a loaded post sets, such as
            // lotterySequenceEndTime and lotteryWay, plus transpositionStatus, which starts as
            // "Y".
            publishApi.modifyPutFishOrStealTheDonkey(
                    putFishId,//放鱼id
                    fishingAmount,//开钓金额
                    fishingGroundTypeId,//钓场类型
                    fishingHours,//开钓时长
                    startFishingTime,//垂钓开始时间
                    limitLengthOfThePole,//限杆长度
                    null,//最大限制人数
                    lotterySequenceEndTime,//抽号结束的时间
                    lotteryWay,//抽号方式码
                    needLottery,//是否需要抽号
                    putFishNumber,//放鱼数量
                    putFishSpecies,//放鱼品种
                    putFishTime,//放鱼时间
                    startFishingAfterReach,//是否到场即开钓,Y或N
                    supplementaryInformation,//补充信息
                    totalNumberOfFishing,//钓场总位数
                    "",//抽号时间(线下或不抽号时无)
                    transpositionTimeLength,//转位时长
                    isBackFish,//是否回鱼
                    backFishAmount,//回鱼金额
                    "1",
                    offlineLotteryWay,
                    offlineLotteryTime,
                    transpositionStatus, this);
        } else {
            // A new post is sent without an id; fishingGroundTypeId is "" unless a type was
            // picked, and the success reply is matched by this method's name in onHttpSucceed.
            publishApi.releasePutFishNoNeedLottery(
                    backFishAmount,//backFishPrice
                    fishingAmount,//fishPrice
                    fishingGroundTypeId,//fishingGroundType
                    fishingHours,//fishingHours
                    startFishingTime,//fishingStartTime
                    isBackFish,//isBackFish
                    limitLengthOfThePole,//limitLengthOfThePole
                    null,//limitPeopleNum
                    "",
                    "",
                    "",
                    needLottery,//needLottery
                    putFishNumber,//putFishNumber
                    putFishSpecies,//putFishSpecies
                    putFishTime,//putFishTime
                    startFishingAfterReach,//startFishingAfterReach
                    supplementaryInformation,//supplementaryInformation
                    totalNumberOfFishing,//totalNumberOfFishing
                    "",//transpositionTime
                    transpositionTimeLength,//transpositionTimeLength
                    "1",
                    offlineLotteryWay,
                    offlineLotteryTime,this);
        }
    }

    /**
     * 选择钓位请求码
     */
    private final int SELECT_POSITION = 520;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Edit mode loads the saved post from the server; a new post restores the local draft and
        // makes no request here.
        if (!TextUtils.isEmpty(putFishId)) {
            publishApi.queryPutFishOrStealTheDonkey(putFishId, this);
        } else {
            loadCache();
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // A code of "0" counts as success; any other code only shows the server's message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // The three request types are told apart by a substring of the response URL, so each
            // branch runs only for its own call.
            if (response.url().contains("releasePutFishNoNeedLottery")) { //发布成功
                HKDialog.with(this).hint("您的垂钓信息发布成功，请勿重复发布，若需要修改信息，请点击管理信息修改", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(Dialog dialog, int which, Bundle paramBundle) {
                        dialog.dismiss();
                        // The screen closes only when the dialog reports which == 1; any other
                        // button just dismisses it.
                        if (which == 1) {
                            finish();
                        }
                    }
                });
            }
            if (response.url().contains("queryPutFishOrStealTheDonkey")) {
                // The whole body is replaced by the server's copy, and the fields below are copied
                // from it into both the views and the activity's state.
                infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, body.getData());
                // Reset from the reply, so later submits use the id the server returned.
                putFishId = infoBody.getPutFishId();
                lotterySequenceEndTime = infoBody.getLotterySequenceEndTime();
                putFishTime = infoBody.getPutFishTime();
                transpositionTime = infoBody.getTranspositionTime();
                fishingGroundTypeId = infoBody.getFishingGroundType();
                //钓场类型
                if (com.android.utils.Number.formatInt(infoBody.getFishingGroundType()) != 0) {
                    fishingGroundType = Constants.FISH_PLACE_TYPE[com.android.utils.Number.formatInt(infoBody.getFishingGroundType()) - 1];
                    tv_place_type.setText(fishingGroundType);
                }
                et_put_num.setText(infoBody.getPutFishNumber());
                //放鱼品种
                tv_type.setText(infoBody.getPutFishSpecies());
                tv_put_fish_date.setText(infoBody.getPutFishTime());
                // Rebuilds the 1-based id from the loaded length's position, so a match at index 2
                // gives "3". With no match the old id stays, and with repeated entries the last
                // match wins.
                for (int i = 0; i < Constants.ROD_LENGTH_TYPE.length; i++) {
                    if (Constants.ROD_LENGTH_TYPE[i].equals(infoBody.getLimitLengthOfThePole())) {
                        limitLengthOfThePoleId = String.valueOf(i + 1);
                    }
                }
                //-----------抽号方式---------------------------
                offlineLotteryWay = infoBody.getOfflineLotteryWay();
                // A missing value becomes "" so the isEmpty checks in submit can run on it. Only
                // "1" shows the drawing-time row and restores offlineLotteryTime; "2" only sets
                // the label.
                if (offlineLotteryWay != null) {
                    if (offlineLotteryWay.equals("1")) {
                        tv_draw_way.setText(Constants.DRAW_NUM_TYPE_OFFLINE[0]);
                        tv_draw_num_date.setText(infoBody.getOfflineLotteryTime());
                        offlineLotteryTime = infoBody.getOfflineLotteryTime();
                        lv_draw_way_date.setVisibility(View.VISIBLE);
                        lineGroup.setVisibility(View.VISIBLE);
                    } else if (offlineLotteryWay.equals("2")) {
                        tv_draw_way.setText(Constants.DRAW_NUM_TYPE_OFFLINE[1]);
                    }
                } else {
                    offlineLotteryWay = "";
                }
                //-----------抽号方式end---------------------------

                //限杆长度
                tv_limit_long.setText(infoBody.getLimitLengthOfThePole());
                //抽号方式
                lotteryWay = infoBody.getLotteryWay();
                et_normal_price.setText(infoBody.getFishingAmount());
                et_normal_hour.setText(infoBody.getFishingHours());
                et_return_fish_price.setText(infoBody.getBackFishAmount());
                // The return checkbox is checked when the post says "N", which matches the mapping
                // in the checkbox listener.
                cb_return.setChecked(infoBody.getIsBackFish().equals("N"));
                tv_fishing_date.setText(infoBody.getFishingStartTime());
                transpositionTimeLength = infoBody.getTranspositionTimeLength();
                // The length is shown with a minutes suffix; a null value leaves the label empty.
                tv_change_position_date.setText(transpositionTimeLength == null ? "" : transpositionTimeLength + "分钟");
                et_content.setText(infoBody.getSupplementaryInformation());
                et_position_sum_num.setText(infoBody.getTotalNumberOfFishing());
            }

            if (response.url().contains("modifyPutFishOrStealTheDonkey")) {
                //修改成功
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * One watcher per edit box, all reporting to this activity. Boxes missing from this list, such
     * as the custom length inputs, never reach infoBody through onTextChange.
     */
    public void addTextChangeListener() {
        et_put_num.addTextChangedListener(new TextChange(et_put_num, this));
        et_normal_price.addTextChangedListener(new TextChange(et_normal_price, this));
        et_normal_hour.addTextChangedListener(new TextChange(et_normal_hour, this));
        et_return_fish_price.addTextChangedListener(new TextChange(et_return_fish_price, this));
        et_limit_num.addTextChangedListener(new TextChange(et_limit_num, this));
        et_position_sum_num.addTextChangedListener(new TextChange(et_position_sum_num, this));
        et_content.addTextChangedListener(new TextChange(et_content, this));
    }

    @Override
    public void onTextChange(EditText editText, String text) {
        if (editText.getId() == R.id.et_put_num) {
            infoBody.setPutFishNumber(text);
        }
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
        if (editText.getId() == R.id.et_position_sum_num) {
            infoBody.setTotalNumberOfFishing(text);
        }
        if (editText.getId() == R.id.et_content) {
            infoBody.setSupplementaryInformation(text);
        }
        notifyCache();
    }

    public void notifyCache() {
        // Guards calls made before onPrepare creates the body or after a failed parse, and keeps
        // edit mode from touching the draft of a new post.
        if (infoBody == null || !TextUtils.isEmpty(putFishId))
            return;
        // The whole body is serialized again on each change and stored under this class's simple
        // name, which is the key loadCache reads.
        DataStorage.with(HKApplication.app).put(getClass().getSimpleName(), JsonParser.parseObject(infoBody));
    }

    public void loadCache() {
        // A missing entry returns the "{}" default, and the method then leaves the fresh body from
        // onPrepare in place.
        String data = DataStorage.with(HKApplication.app).getString(getClass().getSimpleName(), "{}");
        if (data.equals("{}"))
            return;
        // The cached body becomes the live draft, but only the supplementary text is put back into
        // a view. The other fields stay in infoBody until they are edited again, and notifyCache
        // writes the same data back.
        infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, data);
        et_content.setText(infoBody.getSupplementaryInformation());
        notifyCache();
    }


}
