/*
 * Publishes, or edits, a fish-stocking event where anglers sign up online and then draw position
 * numbers. Choices from dialogs, date pickers and text fields are copied into a
 * PublishPutFishInfoBody draft. While a new post is being created, notifyCache saves that draft to
 * DataStorage, and loadCache reads it back when the screen opens. The publish menu button
 * validates the form in a fixed order and then calls either the modify or the release API,
 * depending on whether a putFishId arrived in the intent. onHttpSucceed picks its branch from the
 * request URL: a query fills the form for editing, a release shows a hint dialog, and a modify
 * shows a toast and closes the screen.
 */
package cn.veldelin.home.mine;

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
import com.android.utils.Number;

/**
 * 发布放鱼(线上报名抽号)
 */
public class PublishPutDrawNumAty extends BaseAty implements TextChange.OnTextChangeListener {

    @ViewInject(R.id.tv_limit_long)
    private TextView tv_limit_long;//限杆长度
    @ViewInject(R.id.tv_draw_way)
    private TextView tv_draw_way;//抽号方式
    @ViewInject(R.id.tv_draw_num_date)
    private TextView tv_draw_num_date;//抽号时间
    @ViewInject(R.id.tv_fishing_date)
    private TextView tv_fishing_date;//垂钓开始时间
    @ViewInject(R.id.tv_change_position_date)
    private TextView tv_change_position_date;//换位时间
    @ViewInject(R.id.tv_position_setting)
    private TextView tv_position_setting;//鱼塘位置设置
    @ViewInject(R.id.tv_place_type)
    private TextView tv_place_type;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_put_fish_date)
    private TextView tv_put_fish_date;//放鱼时间
    @ViewInject(R.id.tv_define)
    private TextView tv_define;//自定义

    @ViewInject(R.id.et_put_num)
    private EditText et_put_num;//放鱼数量
    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;//正钓价格
    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;//长钓时间
    @ViewInject(R.id.et_limit_num)
    private EditText et_limit_num;//限报人数
    @ViewInject(R.id.et_return_fish_price)
    private EditText et_return_fish_price;//回鱼价格
    @ViewInject(R.id.et_content)
    private EditText et_content;//补充信息

    /**
     * Checking the box stores isBackFish "N" in the draft. On submit it also blanks the
     * return-fish price, even if one was typed.
     */
    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;//勾选表示不回鱼

    /**
     * This panel holds et_mi and et_mi_second for a custom rod length. onPrepare hides it;
     * tv_define opens it, and cancel or OK closes it.
     */
    @ViewInject(R.id.ll_define)
    private LinearLayout ll_define;//自定义限杆长
    @ViewInject(R.id.ll_fish_type)
    private LinearLayout ll_fish_type;
    @ViewInject(R.id.v_line_top)
    private View v_line_top;
    @ViewInject(R.id.v_define)
    private View v_define;//自定义限杆线
    @ViewInject(R.id.tv_define_cancel)
    private TextView tv_define_cancel;//自定义限杆取消
    @ViewInject(R.id.tv_define_ok)
    private TextView tv_define_ok;//自定义限杆确定
    @ViewInject(R.id.et_mi)
    private EditText et_mi;
    @ViewInject(R.id.et_mi_second)
    private EditText et_mi_second;

    /**
     * Request code for SelectFishPositionAty; onActivityResult only accepts a result that carries
     * this code.
     */
    private final int SELECT_POSITION = 520;

    private PublishApi publishApi;
    /**
     * A non-empty putFishId means edit mode. It changes the titles, chooses the modify API over
     * the release API, and stops notifyCache from writing.
     */
    private String putFishId;
    /**
     * The draft is replaced as a whole by the query result in edit mode, or by the cached JSON for
     * a new post.
     */
    private PublishPutFishInfoBody infoBody;

    /**
     * Only set from a loaded post, and only sent by the modify request.
     */
    private String lotterySequenceEndTime;
    /**
     * Holds the display name of the ground type; fishingGroundTypeId holds the id that submit
     * actually sends.
     */
    private String fishingGroundType = "1"; // 钓场类型
    private String fishingGroundTypeId = "1";//钓场type
    /**
     * Id of the draw method. The default "1" matches the label DRAW_NUM_TYPE[0] set in onPrepare,
     * because a loaded post maps an id to label index id minus one.
     */
    private String lotteryWay = "1"; // 抽号方式
    /**
     * Nothing in this class changes it, so both requests send "N".
     */
    private String startFishingAfterReach = "N"; // 是否报满即开钓
    private String totalNumberOfFishing; // 钓位设置页返回的结果
    /**
     * Id of the chosen swap entry, passed back to the dialog as its preselection.
     */
    private String transpositionTimeLengthId;//换位时间的id
    /**
     * Minutes as text, or "0" for no swap. It stays null until the swap dialog is used or a post
     * is loaded, which the submit check relies on.
     */
    private String transpositionTimeLength;//换位时间
    private String transpositionTime; // 换位时间
    private String lotteryTime; // 抽号时间
    private String putFishTime; // 放鱼时间
    private String limitLengthOfThePole;//限杆长度
    private String limitLengthOfThePoleId;
    /**
     * Always sent as "Y" by both requests.
     */
    private String needLottery = "Y"; // 是否需要抽号
    /**
     * "Y" or "N", kept in step with transpositionTimeLength by the swap dialog and by a loaded
     * post.
     */
    private String transpositionStatus = "Y"; // 是否换位

    @Override
    protected void onPrepare() {
        // The base class is assumed to have bound the injected views by this point, since every
        // line below uses them.
        super.onPrepare();
        setNavigationTitle("发布放鱼(线上报名抽号)");
        setNavigationWhiteBackgroundMenuYellowText("发布");
        ll_define.setVisibility(View.GONE);
        tv_draw_way.setText(Constants.DRAW_NUM_TYPE[0]);
        publishApi = new PublishApi();

        // The caller's putFishId decides between create mode and edit mode for the whole screen.
        putFishId = getIntent().getStringExtra("putFishId");
        if (!TextUtils.isEmpty(putFishId)) {
            setNavigationTitle("修改放鱼需抽号");
            setNavigationWhiteBackgroundMenuYellowText("修改");
        }
        ll_fish_type.setVisibility(View.GONE);
        v_line_top.setVisibility(View.GONE);
        // The draft is built before any listener is attached, because the checkbox and text
        // callbacks write into it straight away.
        infoBody = new PublishPutFishInfoBody();
        infoBody.setStartFishingAfterReach(startFishingAfterReach);
        cb_return.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checked means no fish are returned, so isBackFish becomes "N"; unchecked makes it
            // "Y".
            infoBody.setIsBackFish(b ? "N" : "Y");
            notifyCache();
        });
        addTextChangeListener();
    }

    @OnClick({R.id.tv_limit_long, R.id.tv_type, R.id.tv_draw_way, R.id.tv_draw_num_date, R.id.tv_fishing_date, R.id.tv_change_position_date, R.id.tv_position_setting, R.id.tv_place_type, R.id.tv_put_fish_date, R.id.tv_define, R.id.tv_define_cancel, R.id.tv_define_ok})
    private void onClick(View view) {
        // Each case either updates a label and the draft and then caches, or opens a picker whose
        // callback does so.
        switch (view.getId()) {
            case R.id.tv_define_cancel:
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_define:
                ll_define.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_define_ok:
                // A custom rod length needs both parts. For example, metre 4 and centimeter 5 give
                // the label "4米5". limitLengthOfThePoleId is left unchanged, so the list dialog
                // keeps its old preselection.
                String metre = et_mi.getText().toString();
                if (TextUtils.isEmpty(metre)) {
                    showToast("请输入限杆长度米");
                    return;
                }
                String centimeter = et_mi_second.getText().toString();
                if (TextUtils.isEmpty(centimeter)) {
                    showToast("请输入限杆长度厘米");
                    return;
                }
                tv_limit_long.setText(metre + "米" + centimeter);
                ll_define.setVisibility(View.GONE);
                // The draft is filled from the label just set, so the label and the cache hold the
                // same string.
                infoBody.setLimitLengthOfThePole(tv_limit_long.getText().toString());
                notifyCache();
                break;
            case R.id.tv_type:
                HKDialog.with(PublishPutDrawNumAty.this).fishTypeSelect(Constants.FISH_TYPE, name -> {
                    tv_type.setText(name);
                    infoBody.setPutFishSpecies(name);
                    notifyCache();
                });
                break;
            case R.id.tv_draw_way:
                // The current lotteryWay is passed as the preselected id. The callback closes the
                // dialog and stores the picked id, not its name.
                HKDialog.with(PublishPutDrawNumAty.this).itemSelect("选择抽号方式", Constants.DRAW_NUM_TYPE, lotteryWay, (dialog, selectList, pos) -> {
                    dialog.dismiss();
                    lotteryWay = selectList.get(pos).getId();
                    tv_draw_way.setText(selectList.get(pos).getName());
                    infoBody.setLotteryWay(lotteryWay);
                    notifyCache();
                });
                break;
            case R.id.tv_limit_long:
                // Both name and id are kept. The name goes to the label, which submit reads as
                // qcLong; the id only drives the preselection next time.
                HKDialog.with(PublishPutDrawNumAty.this).itemSelect("选择限杆长度", Constants.ROD_LENGTH_TYPE, limitLengthOfThePoleId, (dialog, selectList, pos) -> {
                    dialog.dismiss();
                    limitLengthOfThePole = selectList.get(pos).getName();
                    limitLengthOfThePoleId = selectList.get(pos).getId();
                    tv_limit_long.setText(limitLengthOfThePole);
                    infoBody.setLimitLengthOfThePole(limitLengthOfThePole);
                    notifyCache();
                });
                break;
            case R.id.tv_place_type:
                // The name goes to the label and the draft, while submit sends
                // fishingGroundTypeId.
                HKDialog.with(PublishPutDrawNumAty.this).itemSelect("选择钓场类型", Constants.FISH_PLACE_TYPE, fishingGroundTypeId, (dialog, selectList, pos) -> {
                    dialog.dismiss();
                    fishingGroundType = selectList.get(pos).getName();
                    fishingGroundTypeId = selectList.get(pos).getId();
                    tv_place_type.setText(fishingGroundType);
                    infoBody.setFishingGroundType(fishingGroundType);
                    notifyCache();
                });
                break;
            case R.id.tv_position_setting:
                Bundle bundle = new Bundle();
                // The position screen receives the post id, which is null for a new post. Its
                // result comes back through onActivityResult.
                bundle.putString("putFishId", putFishId);
                startActivityForResult(SelectFishPositionAty.class, bundle, SELECT_POSITION);
                break;
            case R.id.tv_change_position_date:
                HKDialog.with(PublishPutDrawNumAty.this).itemSelect("选择换位时间", Constants.EXCHANGE_POSITION_TIME_NO, transpositionTimeLengthId, (dialog, selectList, pos) -> {
                    dialog.dismiss();
                    transpositionTimeLengthId = selectList.get(pos).getId();//换位时间的id
                    // The suffix 分钟后 is stripped from the picked name, so a name such as 30分钟后
                    // becomes 30.
                    transpositionTimeLength = selectList.get(pos).getName().replace("分钟后", "");
                    // An entry whose stripped name equals the array's last element means no swap.
                    // It is then sent as status "N" with length "0"; any other entry gives status
                    // "Y".
                    if (transpositionTimeLength.equals(Constants.EXCHANGE_POSITION_TIME_NO[Constants.EXCHANGE_POSITION_TIME_NO.length - 1])) {
                        transpositionStatus = "N";
                        transpositionTimeLength = "0";
                    } else {
                        transpositionStatus = "Y";
                    }
                    Log.i("RRL", "-> transpositionStatus = " + transpositionStatus);
                    tv_change_position_date.setText(selectList.get(pos).getName());
                    infoBody.setTranspositionTimeLength(transpositionTimeLength);
                    notifyCache();
                });
                break;
            case R.id.tv_draw_num_date:
                // The picker's result gets ":00" appended before it is shown and stored. The
                // label, which submit reads, and the draft therefore hold the same string.
                new DateSelector.Builder(this).type(6).listener(result1 -> {
                    result1 = result1 + ":00";
                    tv_draw_num_date.setText(result1);
                    infoBody.setLotteryTime(result1);
                    notifyCache();
                }).build();
                break;
            case R.id.tv_fishing_date:
                // Start time is handled the same way as the draw time: ":00" is appended and the
                // value is copied to both the label and the draft.
                new DateSelector.Builder(this).type(6).listener(result -> {
                    result = result + ":00";
                    tv_fishing_date.setText(result);
                    infoBody.setFishingStartTime(result);
                    notifyCache();
                }).build();
                break;
            case R.id.tv_put_fish_date:
                // Stocking time follows the same pattern; the label value is what submit sends as
                // putTime.
                new DateSelector.Builder(this).type(6).listener(result -> {
                    result = result + ":00";
                    tv_put_fish_date.setText(result);
                    infoBody.setPutFishTime(result);
                    notifyCache();
                }).build();
                break;
        }
    }


    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);

        // The checks run top to bottom and stop at the first empty field, so only one problem is
        // reported per tap.
        String putNum = et_put_num.getText().toString();
        if (TextUtils.isEmpty(putNum)) {
            showToast("请输放鱼数量");
            return;
        }
        String fishType = tv_type.getText().toString();
        if (TextUtils.isEmpty(fishType)) {
            showToast("请选择鱼类品种");
            return;
        }


        String putTime = tv_put_fish_date.getText().toString();
        if (TextUtils.isEmpty(putTime)) {
            showToast("请选择放鱼时间");
            return;
        }


        String qcLong = tv_limit_long.getText().toString();
        if (TextUtils.isEmpty(qcLong)) {
            showToast("请选择限杆长度");
            return;
        }


        // This passes with the default "1", and only fails if a loaded post supplied an empty or
        // null method.
        if (TextUtils.isEmpty(lotteryWay)) {
            showToast("请选择抽号方式");
            return;
        }

        String zdTime = tv_draw_num_date.getText().toString();
        if (TextUtils.isEmpty(zdTime)) {
            showToast("请选择抽号时间");
            return;
        }


        String fishingAmount = et_normal_price.getText().toString();
        String fishingHours = et_normal_hour.getText().toString();
        // Either price or hours is enough. For example, hours "4" with an empty price passes; the
        // toast appears only when both are empty.
        if (TextUtils.isEmpty(fishingAmount) && TextUtils.isEmpty(fishingHours)) {
            showToast("请输入正钓价格");
            return;
        }


        // The value is taken from the checkbox at submit time, independent of the draft.
        String isBackFish;
        if (cb_return.isChecked()) {
            isBackFish = "N";
        } else {
            isBackFish = "Y";
        }
        String backFishAmount = et_return_fish_price.getText().toString();
        // The return-fish price is required only when fish are returned.
        if (isBackFish.equals("Y") && TextUtils.isEmpty(backFishAmount)) {
            showToast("请输入回鱼价格");
            return;
        }
        if (isBackFish.equals("N")) {
            backFishAmount = "";
        }

        String startTime = tv_fishing_date.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择垂钓开始时间");
            return;
        }


        String limitPeopleNum = et_limit_num.getText().toString();
        if (TextUtils.isEmpty(limitPeopleNum)) {
            showToast("请输限报人数");
            return;
        }


        // transpositionTimeLength is null until a swap entry is picked. "0" for no swap is not
        // empty, so it passes.
        if (TextUtils.isEmpty(transpositionTimeLength)) {
            showToast("请选择换位时间");
            return;
        }
        String supplementaryInformation = et_content.getText().toString();
        if (TextUtils.isEmpty(supplementaryInformation)) {
            showToast("请输入补充信息");
            return;
        }

        // The loading dialog stays up until the response reaches onHttpSucceed.
        showLoadingDialog(LoadingMode.DIALOG);
        if (!TextUtils.isEmpty(putFishId)) {
            // Arguments are positional, and the two calls order them differently, so each list
            // must match its PublishApi method exactly.
            publishApi.modifyPutFishOrStealTheDonkey(putFishId, fishingAmount, fishingGroundTypeId, fishingHours, startTime,
                    qcLong, limitPeopleNum, lotterySequenceEndTime, lotteryWay, needLottery, putNum,
                    fishType, putTime, startFishingAfterReach, supplementaryInformation, totalNumberOfFishing, zdTime, transpositionTimeLength,
                    isBackFish, backFishAmount, "1", "", "", transpositionStatus, this);
        } else {
            publishApi.releasePutFishNeedLottery(backFishAmount, fishingAmount, fishingGroundTypeId, fishingHours, startTime, isBackFish,
                    qcLong, limitPeopleNum, "", zdTime, lotteryWay, needLottery, putNum, fishType, putTime,
                    startFishingAfterReach, supplementaryInformation, totalNumberOfFishing, "", transpositionTimeLength, "1", transpositionStatus, this);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the earlier totalNumberOfFishing as it was.
        if (resultCode == RESULT_OK && requestCode == SELECT_POSITION) {
            // totalNumberOfFishing comes from the position screen, or from the loaded post when
            // editing. On a new post whose screen was never opened it is sent as null, because no
            // check above covers it.
            totalNumberOfFishing = data.getStringExtra("totalNumberOfFishing");
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Edit mode fetches the stored post. Create mode restores the local draft instead and
        // makes no fetch.
        if (!TextUtils.isEmpty(putFishId)) {
            publishApi.queryPutFishOrStealTheDonkey(putFishId, this);
        } else {
            loadCache();
        }
        // This request runs in both modes. Its response only reaches the shared error toast in
        // onHttpSucceed, since no URL branch matches it.
        publishApi.initializationFishingGroundFishingPosition(this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Every response is parsed as Body. Code "0" means success; any other code shows the
        // server message, whichever request it was.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("releasePutFishNeedLottery")) {
                // The screen closes only when the dialog reports type 1; otherwise it stays open
                // after dismissal.
                HKDialog.with(PublishPutDrawNumAty.this).hint("您的垂钓信息发布成功，请勿重复发布，若需要修改信息，请点击管理信息修改", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(Dialog dialog, int type, Bundle bundle) {
                        dialog.dismiss();
                        if (type == 1) finish();
                    }
                });
            }
            if (response.url().contains("queryPutFishOrStealTheDonkey")) {
                // The loaded post replaces the draft. Because putFishId is now set, the setText
                // calls below update it through onTextChange but never write it to the cache.
                infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, body.getData());
                putFishId = infoBody.getPutFishId();
                totalNumberOfFishing = infoBody.getTotalNumberOfFishing();
                lotterySequenceEndTime = infoBody.getLotterySequenceEndTime();
                putFishTime = infoBody.getPutFishTime();
                transpositionTime = infoBody.getTranspositionTime();
                fishingGroundTypeId = infoBody.getFishingGroundType();
                // The ground type id indexes the name list minus one, so id "2" gives
                // FISH_PLACE_TYPE[1].
                fishingGroundType = Constants.FISH_PLACE_TYPE[Number.formatInt(infoBody.getFishingGroundType()) - 1];
                tv_place_type.setText(fishingGroundType);
                et_put_num.setText(infoBody.getPutFishNumber());
                tv_type.setText(infoBody.getPutFishSpecies());
                tv_put_fish_date.setText(infoBody.getPutFishTime());
                // The rod-length id is recovered by matching the stored label: position i gives id
                // i+1. If nothing matches, the previous id is kept.
                for (int i = 0; i < Constants.ROD_LENGTH_TYPE.length; i++) {
                    if (Constants.ROD_LENGTH_TYPE[i].equals(infoBody.getLimitLengthOfThePole())) {
                        limitLengthOfThePoleId = String.valueOf(i + 1);
                    }
                }
                tv_limit_long.setText(infoBody.getLimitLengthOfThePole());
                lotteryWay = infoBody.getLotteryWay();
                // Like the ground type, the label is DRAW_NUM_TYPE at index id minus one.
                tv_draw_way.setText(Constants.DRAW_NUM_TYPE[Number.formatInt(lotteryWay) - 1]);
                et_normal_price.setText(infoBody.getFishingAmount());
                et_normal_hour.setText(infoBody.getFishingHours());
                et_return_fish_price.setText(infoBody.getBackFishAmount());
                // setChecked fires the checkbox listener, which writes the same isBackFish value
                // back into the draft.
                cb_return.setChecked(infoBody.getIsBackFish().equals("N"));
                tv_fishing_date.setText(infoBody.getFishingStartTime());
                et_limit_num.setText(infoBody.getLimitPeopleNum());
                transpositionTimeLength = infoBody.getTranspositionTimeLength();
                // A length of "0" is shown as no swap with status "N". Any other value gets the
                // minutes label and status "Y".
                if (infoBody.getTranspositionTimeLength().equals("0")) {
                    tv_change_position_date.setText("不换位");
                    transpositionStatus = "N";
                } else {
                    transpositionStatus = "Y";
                    tv_change_position_date.setText(transpositionTimeLength + "分钟");
                }

                et_content.setText(infoBody.getSupplementaryInformation());
                lotteryTime = infoBody.getLotteryTime();
                tv_draw_num_date.setText(infoBody.getLotteryTime());
            }
            if (response.url().contains("modifyPutFishOrStealTheDonkey")) {
                // A successful edit shows the server's message and leaves the screen at once.
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_put_fish_draw_num;
    }


    /**
     * Each TextChange reports edits of its own EditText to onTextChange, so typing keeps the draft
     * current.
     */
    public void addTextChangeListener() {
        et_put_num.addTextChangedListener(new TextChange(et_put_num, this));
        et_normal_price.addTextChangedListener(new TextChange(et_normal_price, this));
        et_normal_hour.addTextChangedListener(new TextChange(et_normal_hour, this));
        et_return_fish_price.addTextChangedListener(new TextChange(et_return_fish_price, this));
        et_limit_num.addTextChangedListener(new TextChange(et_limit_num, this));
        et_content.addTextChangedListener(new TextChange(et_content, this));
    }

    @Override
    public void onTextChange(EditText editText, String text) {
        // The changed field is matched by view id, and only that field of the draft is updated.
        // The whole draft is then saved again, once per text change.
        if (editText.getId() == R.id.et_put_num) infoBody.setPutFishNumber(text);
        if (editText.getId() == R.id.et_normal_price) infoBody.setFishingAmount(text);
        if (editText.getId() == R.id.et_normal_hour) infoBody.setFishingHours(text);
        if (editText.getId() == R.id.et_return_fish_price) infoBody.setBackFishAmount(text);
        if (editText.getId() == R.id.et_limit_num) infoBody.setLimitPeopleNum(text);
        if (editText.getId() == R.id.et_content) infoBody.setSupplementaryInformation(text);
        notifyCache();
    }

    /**
     * The full draft is saved as JSON under the class's simple name, so there is one saved draft
     * for this screen.
     */
    public void notifyCache() {
        // Edit mode leaves the draft of a new post alone.
        if (infoBody == null || !TextUtils.isEmpty(putFishId)) return;
        String json = JsonParser.parseObject(infoBody);
        DataStorage.with(HKApplication.app).put(getClass().getSimpleName(), json);
    }

    public void loadCache() {
        // The default "{}" marks that no draft exists, and the method returns right away in that
        // case.
        String json = DataStorage.with(HKApplication.app).getString(getClass().getSimpleName(), "{}");
        Log.i("RRL", "->loadCache json:" + json);
        if (json.equals("{}")) return;
        infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, json);
        // Of the restored values, only supplementary information is written back to a view. That
        // setText also passes through onTextChange, which updates the draft and saves it again.
        et_content.setText(infoBody.getSupplementaryInformation());
        notifyCache();
    }
}
