/*
 * Runs a form screen that collects pricing, rod-length and head-count limits, draw method and
 * time, start time and notes, then validates them and either creates a new post or modifies an
 * existing one through PublishApi. The mode depends on the "putFishId" intent extra. When it is
 * present, onHttpRequest fetches the stored record and onHttpSucceed fills the form from it;
 * otherwise a saved draft is restored from DataStorage. infoBody is the shared state: text
 * listeners, the checkbox and most selection dialogs write into it, and notifyCache stores it as
 * JSON, but only while creating. Server replies are routed in onHttpSucceed by matching substrings
 * of the request URL.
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
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.PublishPutFishInfoBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.TextChange;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.ToastMode;
import com.android.date.DateSelector;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Listens to its own EditTexts through TextChange so each edit is mirrored into infoBody and the
 * draft store.
 */
public class PublishTouLvOutDrawNumAty extends BaseAty implements TextChange.OnTextChangeListener {


    @ViewInject(R.id.v_line_top)
    private View v_line_top;

    @ViewInject(R.id.cb_return)
    private CheckBox cb_return;


    @ViewInject(R.id.tv_place_type)
    private TextView tv_place_type;

    @ViewInject(R.id.et_normal_price)
    private EditText et_normal_price;

    @ViewInject(R.id.et_normal_hour)
    private EditText et_normal_hour;

    @ViewInject(R.id.et_return_fish_price)
    private EditText et_return_fish_price;


    @ViewInject(R.id.tv_fishing_date)
    private TextView tv_fishing_date;


    @ViewInject(R.id.tv_limit_long)
    private TextView tv_limit_long;

    @ViewInject(R.id.et_limit_num)
    private EditText et_limit_num;
    @ViewInject(R.id.et_position_sum_num)
    private EditText et_position_sum_num;

    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.tv_draw_way)
    private TextView tv_draw_way;
    @ViewInject(R.id.tv_draw_num_date)
    private TextView tv_draw_num_date;


    /**
     * Created in onPrepare and used for the fetch, create and modify requests; each request passes
     * this activity as the response callback.
     */
    private PublishApi publishApi;

    /**
     * Empty or null means a new post; any value switches titles, submit path and draft handling to
     * edit mode.
     */
    private String putFishId;
    /**
     * This field and the ones after it up to transpositionTimeLength are filled only from the
     * fetched record and are passed back unchanged on modify.
     */
    private String lotterySequenceEndTime;
    private String putFishTime;
    private String transpositionTime;
    private String transpositionTimeLength;
    /**
     * Starts as "1" but after a dialog pick or a fetch holds the type's display name; requests
     * send fishingGroundTypeId instead.
     */
    private String fishingGroundType = "1";
    private String fishingGroundTypeId;
    private String putFishNumber;
    private String putFishSpecies;
    private String limitLengthOfThePole;
    private String limitLengthOfThePoleId;
    /**
     * Reset to "N" in onPrepare and not changed elsewhere here, so submit always requires a start
     * time.
     */
    private String startFishingAfterReach = "N";
    private String needLottery = "N";
    /**
     * Set only from the SELECT_POSITION activity result; submit reads the total from
     * et_position_sum_num instead.
     */
    private String totalNumberOfFishing;
    /**
     * Stays "" until a draw method is chosen, which blocks submit; "1" means the first
     * DRAW_NUM_TYPE_OFFLINE option with a draw time, "2" any other option.
     */
    private String offlineLotteryWay = "";
    /**
     * Required only when offlineLotteryWay is "1"; cleared whenever another method is picked.
     */
    private String offlineLotteryTime = "";
    /**
     * Holds the id of the draw option picked in the dialog and is passed as the preselected id
     * when the dialog reopens.
     */
    private String lotteryWay = "1";
    /**
     * Passed only to the modify request.
     */
    private String transpositionStatus = "Y";
    /**
     * Draft model; it is replaced by the parsed server record in edit mode or by the stored draft
     * in create mode.
     */
    private PublishPutFishInfoBody infoBody;

    @ViewInject(R.id.tv_define_ok)
    private TextView tv_define_ok;
    @ViewInject(R.id.tv_define_cancel)
    private TextView tv_define_cancel;
    @ViewInject(R.id.ll_define)
    private LinearLayout ll_define;
    @ViewInject(R.id.et_mi)
    private EditText et_mi;
    @ViewInject(R.id.et_mi_second)
    private EditText et_mi_second;
    @ViewInject(R.id.ll_fish_type)
    private LinearLayout ll_fish_type;
    @ViewInject(R.id.lv_draw_way_date)
    private LinearLayout lv_draw_way_date;
    @ViewInject(R.id.lineGroup)
    private View lineGroup;

    @Override
    protected void onPrepare() {
        // Titles are set for create first and overwritten below if an id arrives.
        super.onPrepare();
        setNavigationTitle("发布偷驴(线下抽号或不抽号)");
        setNavigationWhiteBackgroundMenuYellowText("发布");
        ll_define.setVisibility(View.GONE);
        publishApi = new PublishApi();
        startFishingAfterReach = "N";
        Intent intent = getIntent();
        putFishId = intent.getStringExtra("putFishId");
        // Concatenating "" lets a missing extra log as "null" without throwing.
        Log.e("pubishSteal", putFishId + "");
        if (!TextUtils.isEmpty(putFishId)) {
            setNavigationTitle("修改偷驴");
            setNavigationWhiteBackgroundMenuYellowText("修改");
        }
        ll_fish_type.setVisibility(View.GONE);
        v_line_top.setVisibility(View.GONE);
        // Built before the listeners are attached, so every callback that writes to infoBody finds
        // a body.
        infoBody = new PublishPutFishInfoBody();
        infoBody.setStartFishingAfterReach(startFishingAfterReach);
        // The checkbox is inverted: checked stores "N" for back fish and unchecked stores "Y",
        // matching the check in submit.
        cb_return.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String isBackFish = isChecked ? "N" : "Y";
            infoBody.setIsBackFish(isBackFish);
            notifyCache();
        });
        addTextChangeListener();
    }

    /**
     * Handles the inline custom rod-length panel, the selection dialogs and the two date pickers.
     */
    @OnClick({R.id.tv_place_type, R.id.tv_limit_long, R.id.tv_define, R.id.tv_define_ok, R.id.tv_define_cancel,
            R.id.tv_fishing_date, R.id.tv_draw_way, R.id.tv_draw_num_date})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_define:
                ll_define.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_define_cancel:
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_define_ok:
                // Both parts must be non-empty; for example "4" and "5" become "4米5". Only the
                // label changes, not infoBody or limitLengthOfThePole, so a custom length is sent
                // from the label text but not saved in the draft.
                String meter = et_mi.getText().toString();
                if (TextUtils.isEmpty(meter)){
                    showToast("请输入限杆长度米");
                    return;
                }
                String centimeter = et_mi_second.getText().toString();
                if (TextUtils.isEmpty(centimeter)){
                    showToast("请输入限杆长度厘米");
                    return;
                }
                tv_limit_long.setText(meter+"米"+centimeter);
                ll_define.setVisibility(View.GONE);
                break;
            case R.id.tv_draw_num_date:
                new DateSelector.Builder(this).type(6).listener(selectedDate -> {
                    // Appends a seconds part, so the stored draw time carries seconds.
                    selectedDate += ":00";
                    tv_draw_num_date.setText(selectedDate);
                    offlineLotteryTime = selectedDate;
                    infoBody.setLotteryTime(selectedDate);
                    notifyCache();
                }).build();
                break;
            case R.id.tv_draw_way:
                HKDialog.with(this).itemSelect("选择抽号方式", Constants.DRAW_NUM_TYPE_OFFLINE, lotteryWay, (dialog, list, position) -> {
                    dialog.dismiss();
                    lotteryWay = ((ItemSelectBody) list.get(position)).getId();
                    tv_draw_way.setText(((ItemSelectBody) list.get(position)).getName());
                    // The branch compares the chosen label with the first offline option, so
                    // renaming that constant changes which case shows the date row.
                    if (tv_draw_way.getText().toString().equals(Constants.DRAW_NUM_TYPE_OFFLINE[0])) {
                        offlineLotteryWay = "1";
                        lv_draw_way_date.setVisibility(View.VISIBLE);
                        lineGroup.setVisibility(View.VISIBLE);
                    } else {
                        offlineLotteryWay = "2";
                        // Picking the non-timed method wipes the label and the value, so a stale
                        // time cannot pass the draw-time check.
                        tv_draw_num_date.setText("");
                        offlineLotteryTime = "";
                        lv_draw_way_date.setVisibility(View.GONE);
                        lineGroup.setVisibility(View.GONE);
                    }
                    notifyCache();
                });
                break;
            case R.id.tv_place_type:
                HKDialog.with(this).itemSelect("选择钓场类型", Constants.FISH_PLACE_TYPE, fishingGroundTypeId, (dialog, list, position) -> {
                    dialog.dismiss();
                    // Keeps the name for display and the draft, and the id for requests and for
                    // preselecting in the dialog.
                    fishingGroundType = ((ItemSelectBody) list.get(position)).getName();
                    fishingGroundTypeId = ((ItemSelectBody) list.get(position)).getId();
                    tv_place_type.setText(fishingGroundType);
                    infoBody.setFishingGroundType(fishingGroundType);
                    notifyCache();
                });
                break;
            case R.id.tv_limit_long:
                HKDialog.with(this).itemSelect("选择限杆长度", Constants.ROD_LENGTH_TYPE, limitLengthOfThePoleId, (dialog, list, position) -> {
                    dialog.dismiss();
                    // The draft receives the name; the id is kept only to preselect the option
                    // when the dialog reopens.
                    limitLengthOfThePole = ((ItemSelectBody) list.get(position)).getName();
                    limitLengthOfThePoleId = ((ItemSelectBody) list.get(position)).getId();
                    tv_limit_long.setText(limitLengthOfThePole);
                    infoBody.setLimitLengthOfThePole(limitLengthOfThePole);
                    notifyCache();
                });
                break;
            case R.id.tv_fishing_date:
                // Only the label changes; the start time goes neither into infoBody nor the draft.
                new DateSelector.Builder(this).type(3).listener(selectedDate -> tv_fishing_date.setText(selectedDate)).build();
                break;
            default:
                break;
        }
    }


    /**
     * Checks fields in a fixed order; the first failure shows a toast and stops the submit.
     */
    @Override
    public void onNavigationMenuTextClick(TextView view) {
        super.onNavigationMenuTextClick(view);
        String limit_lang = tv_limit_long.getText().toString();
        if (TextUtils.isEmpty(limit_lang)) {
            showToast("请选择限杆长度");
            return;
        }
        // Checks both the value and the label, so either one being blank blocks submit.
        if (offlineLotteryWay.isEmpty() || tv_draw_way.getText().toString().isEmpty()) {
            showToast("请选择抽号方式");
            return;
        }
        if (offlineLotteryWay.equals("1")) {
            if (offlineLotteryTime.isEmpty() || tv_draw_num_date.getText().toString().isEmpty()) {
                showToast("请选择抽号时间");
                return;
            }

        }
        String normalPrice = et_normal_price.getText().toString();
        String normalHours = et_normal_hour.getText().toString();
        // Passes when either the price or the hours is filled; only both blank is rejected.
        if (TextUtils.isEmpty(normalPrice) && TextUtils.isEmpty(normalHours)) {
            showToast("请输入正钓价格");
            return;
        }
        // Same inversion as the checkbox listener: checked means no back fish.
        String isBackFish = cb_return.isChecked() ? "N" : "Y";
        String backFishPrice = et_return_fish_price.getText().toString();
        if (isBackFish.equals("Y") && TextUtils.isEmpty(backFishPrice)) {
            showToast("请输入回鱼价格");
            return;
        } else if (isBackFish.equals("N")) {
            // With back fish off, any typed price is dropped so the request carries an empty
            // string.
            backFishPrice = "";
        }

        String startFishingTime = tv_fishing_date.getText().toString();
        if (startFishingAfterReach.equals("N") && TextUtils.isEmpty(startFishingTime)) {
            showToast("请选择偷驴开始时间");
            return;
        }
        String passFishingNum = et_position_sum_num.getText().toString();
        if (TextUtils.isEmpty(passFishingNum)) {
            showToast("请输入本钓场总位数");
            return;
        }
        String limitPeopleNum = et_limit_num.getText().toString();
        if (TextUtils.isEmpty(limitPeopleNum)) {
            showToast("请输限报人数");
            return;
        }

        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入补充信息");
            return;
        }

        // In edit mode the start time is compared with the current time using the same pattern;
        // only a start strictly later than now (result 1) sends the modify request.
        if (!TextUtils.isEmpty(putFishId)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String now = sdf.format(new Date(System.currentTimeMillis()));
            Log.d("当前时间", now + "");
            Log.d("？？时间", startFishingTime + "");
            // Result 0 comes from text that does not parse with the full seconds pattern and leads
            // to the generic re-select toast.
            int i = timeCompare(startFishingTime, now);
            if (i == 1) {
                publishApi.modifyPutFishOrStealTheDonkey(putFishId, normalPrice, fishingGroundTypeId, normalHours, startFishingTime,
                        limit_lang, limitPeopleNum, lotterySequenceEndTime, lotteryWay, needLottery, putFishNumber,
                        putFishSpecies, putFishTime, startFishingAfterReach, content,
                        passFishingNum, "", transpositionTimeLength, isBackFish,
                        backFishPrice, "2", offlineLotteryWay, offlineLotteryTime, transpositionStatus, this);
            } else if (i == 2) {
                // 开始时间与当前时间相同时不做处理
            } else if (i == 3) {
                showToast("请正确选择垂钓开始时间");
            } else {
                showToast("请重新选择时间");
            }
        } else {
            // The create call fills the fields it does not use with empty strings and passes a
            // fixed "2" literal in the same position as the modify call.
            publishApi.releaseNoPutFishNoNeedLottery(backFishPrice, normalPrice, fishingGroundTypeId, normalHours, startFishingTime, isBackFish,
                    limit_lang, limitPeopleNum, "", "",
                    "", needLottery, "", "", "",
                    startFishingAfterReach, content, passFishingNum,
                    "", "", "2",
                    offlineLotteryWay, offlineLotteryTime, this);
        }


    }

    // 时间1 在时间2 后面为 1；相等为2；前面为3；解析失败为0
    public int timeCompare(String time1, String time2) {
        //e.g. time1目标 ，time2当前初始化点
        int flag = 0;
        // Both strings must match "yyyy-MM-dd HH:mm:ss"; a parse failure is swallowed, so flag
        // stays 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            // Compares epoch milliseconds; for example a start one second after now makes date2
            // smaller and returns 1.
            if (date2.getTime() < date1.getTime()) {
                flag = 1;//time1目标时间大，是合理的
            } else if (date2.getTime() == date1.getTime()) {
                flag = 2;//时间相同
            } else if (date2.getTime() > date1.getTime()) {
                flag = 3;//time1目标时间小于初始化时间，time1是有问题的相对于当前 time特指开始时间
            }
        } catch (Exception e) {
        }
        return flag;
    }

    @Override
    protected int setContentLayoutById() {
        // Names the layout holding every view bound with ViewInject above.
        return R.layout.aty_publish_tou_lv_out_draw_num;
    }


    //requestCode
    private final int SELECT_POSITION = 520;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for SELECT_POSITION is read; other codes and cancellations are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_POSITION) {
                totalNumberOfFishing = data.getStringExtra("totalNumberOfFishing");
            }
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Edit mode loads the record from the server; create mode restores the local draft
        // instead.
        if (!TextUtils.isEmpty(putFishId)) {
            publishApi.queryPutFishOrStealTheDonkey(putFishId, this);
        } else {
            loadCache();
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Every reply is parsed as Body first; a code other than "0" shows the server message and
        // skips all branches.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("releaseNoPutFishNoNeedLottery")) {
                // After a successful create the hint dialog closes, and the screen finishes only
                // when the button at index 1 is pressed.
                HKDialog.with(this).hint("您的垂钓信息发布成功，请勿重复发布，若需要修改信息，请点击管理信息修改", new HKDialog.OnDialogMessageListener() {
                    @Override
                    public void onDialogMessageClick(Dialog dialog, int which, Bundle extras) {
                        dialog.dismiss();
                        if (which == 1) {
                            finish();
                        }
                    }
                });
            }
            if (response.url().contains("queryPutFishOrStealTheDonkey")) {
                // infoBody is replaced by server data. The setText calls below fire the text
                // listeners; the draft store is left alone in edit mode.
                infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, body.getData());
                putFishId = infoBody.getPutFishId();
                lotterySequenceEndTime = infoBody.getLotterySequenceEndTime();
                putFishTime = infoBody.getPutFishTime();
                transpositionTime = infoBody.getTranspositionTime();
                fishingGroundTypeId = infoBody.getFishingGroundType();
                putFishNumber = infoBody.getPutFishNumber();
                putFishSpecies = infoBody.getPutFishSpecies();
                transpositionTimeLength = infoBody.getTranspositionTimeLength();

                // The stored type id is one-based, so id "2" maps to FISH_PLACE_TYPE[1]; an id
                // outside the array range would throw here.
                fishingGroundType = Constants.FISH_PLACE_TYPE[com.android.utils.Number.formatInt(infoBody.getFishingGroundType()) - 1];
                tv_place_type.setText(fishingGroundType);

                // Recovers the one-based id from the rod-length name; with no match, for example a
                // custom length, the id keeps its previous value.
                for (int i = 0; i < Constants.ROD_LENGTH_TYPE.length; i++) {
                    //扫描下是否一致
                    if (Constants.ROD_LENGTH_TYPE[i].equals(infoBody.getLimitLengthOfThePole())) {
                        limitLengthOfThePoleId = String.valueOf(i + 1);
                    }
                }
                // A missing value becomes "", which leaves the draw method unselected and forces a
                // pick before submit.
                offlineLotteryWay = infoBody.getOfflineLotteryWay();
                if (offlineLotteryWay != null) {
                    if (offlineLotteryWay.equals("1")) {
                        // Only the timed method restores the draw time and shows its row; method
                        // "2" just sets the label.
                        tv_draw_way.setText(Constants.DRAW_NUM_TYPE_OFFLINE[0]);
                        tv_draw_num_date.setText(infoBody.getOfflineLotteryTime());
                        offlineLotteryTime = infoBody.getOfflineLotteryTime();
                        lv_draw_way_date.setVisibility(View.VISIBLE);
                        lineGroup.setVisibility(View.VISIBLE);
                    } else if (offlineLotteryWay.equals("2")) {
                        tv_draw_way.setText((Constants.DRAW_NUM_TYPE_OFFLINE[1]));
                    }
                } else {
                    offlineLotteryWay = "";
                }
                // Set after the id lookup so a custom length still appears even though no id was
                // found.
                tv_limit_long.setText(infoBody.getLimitLengthOfThePole());
                lotteryWay = infoBody.getLotteryWay();
                et_normal_price.setText(infoBody.getFishingAmount());
                et_normal_hour.setText(infoBody.getFishingHours());
                et_return_fish_price.setText(infoBody.getBackFishAmount());
                // setChecked and the setText calls below fire listeners that write into the new
                // infoBody; notifyCache then returns because putFishId is set.
                cb_return.setChecked(infoBody.getIsBackFish().equals("N"));
                et_limit_num.setText(infoBody.getLimitPeopleNum());
                et_position_sum_num.setText(infoBody.getTotalNumberOfFishing());
                transpositionTimeLength = infoBody.getTranspositionTimeLength();

                et_content.setText(infoBody.getSupplementaryInformation());
                infoBody.getStartFishingAfterReach();
                // The start time label is filled last and is what submit compares with the current
                // time.
                tv_fishing_date.setText(infoBody.getFishingStartTime());

            }
            // A successful modify shows the server message as a success toast and closes the
            // screen.
            if (response.url().contains("modifyPutFishOrStealTheDonkey")) {
                showToast(ToastMode.SUCCEED, body.getMsg());
                finish();
            }
        } else {
            showToast(body.getMsg());
        }
    }

    /**
     * Covers the six free-text fields; the rod-length and date labels get their values through the
     * click handlers instead.
     */
    public void addTextChangeListener() {
        et_normal_price.addTextChangedListener(new TextChange(et_normal_price, this));
        et_normal_hour.addTextChangedListener(new TextChange(et_normal_hour, this));
        et_return_fish_price.addTextChangedListener(new TextChange(et_return_fish_price, this));
        et_limit_num.addTextChangedListener(new TextChange(et_limit_num, this));
        et_position_sum_num.addTextChangedListener(new TextChange(et_position_sum_num, this));
        et_content.addTextChangedListener(new TextChange(et_content, this));
    }

    @Override
    public void onTextChange(EditText editText, String s) {
        // Each id check is separate, so one edit updates only the matching infoBody field before
        // saving.
        if (editText.getId() == R.id.et_normal_price) {
            infoBody.setFishingAmount(s);
        }
        if (editText.getId() == R.id.et_normal_hour) {
            infoBody.setFishingHours(s);
        }
        if (editText.getId() == R.id.et_return_fish_price) {
            infoBody.setBackFishAmount(s);
        }
        if (editText.getId() == R.id.et_limit_num) {
            infoBody.setLimitPeopleNum(s);
        }
        if (editText.getId() == R.id.et_position_sum_num) {
            infoBody.setTotalNumberOfFishing(s);
        }

        if (editText.getId() == R.id.et_content) {
            infoBody.setSupplementaryInformation(s);
        }
        // Called on every keystroke, so the draft is rewritten once per change.
        notifyCache();
    }

    public void notifyCache() {
        // Guards against a call made before onPrepare has created the body, and keeps edit mode
        // from touching the draft of a new post.
        if (infoBody == null || !TextUtils.isEmpty(putFishId)) {
            return;
        }
        // The draft key is the activity's simple class name, so only this screen reads and writes
        // it.
        DataStorage.with(HKApplication.app).put(getClass().getSimpleName(), JsonParser.parseObject(infoBody));
    }

    public void loadCache() {
        // The "{}" default doubles as the marker for no saved draft, so an empty stored object is
        // treated as absent.
        String json = DataStorage.with(HKApplication.app).getString(getClass().getSimpleName(), "{}");
        if (json.equals("{}")) {
            return;
        }
        // Replaces the body made in onPrepare, so fields typed before this point are not kept in
        // it.
        infoBody = JsonParser.parseJSONObject(PublishPutFishInfoBody.class, json);
        // Only the notes field is put back on screen; the other restored values stay in infoBody
        // without being shown.
        et_content.setText(infoBody.getSupplementaryInformation());
        // Writes the restored body back under the same key.
        notifyCache();
    }
}
