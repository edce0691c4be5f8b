/*
 * Shows one user's record inside a fragment as a pull-to-refresh list of category cards built from
 * a single server reply. onHttpRequest reads userId from the host activity's intent and starts the
 * refresh spinner, and onSwipeRefresh sends the record request with type set to "0". onHttpSucceed
 * parses the reply, passes it to dataRecord when both the URL and type match, and then stops the
 * spinner. The host can call switchRecord to send the switch request, and it learns the current
 * switch state through OnRecordSwitchListener each time a record reply is rendered.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PersonalHomePageRecordAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalRecordBody;
import cn.veldelin.home.body.PersonalRecordChildBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.view.MeasureListView;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人首页战绩
 */
public class PersonalHomePageRecordFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.mlv_content)
    private MeasureListView mlv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    /**
     * Bound to mlv_content in onPrepare and refilled with a new list on each rendered record
     * reply.
     */
    private PersonalHomePageRecordAdapter adapter;
    private List<PersonalRecordBody> list;

    private PersonalApi personalApi;
    /**
     * type records which request was sent last, and onHttpSucceed checks it, so a record reply
     * that arrives after switchRecord set "1" is not rendered.
     */
    private String userId, type = "0"; // type为0 做法为获取战绩信息接口 type为1 做法为获取战绩开关接口
    /**
     * May be null, and dataRecord checks for that before calling it.
     */
    public OnRecordSwitchListener onRecordSwitchListener;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_personal_record;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        personalApi = new PersonalApi();
        list = new ArrayList<>();

        adapter = new PersonalHomePageRecordAdapter(this);
        mlv_content.setAdapter(adapter);
        // ll_empty is handed to the adapter together with the list, before any items exist.
        adapter.setEmptyView(ll_empty);

        // Refresh gestures on srl come back to onSwipeRefresh, which is the only place the record
        // request is sent.
        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // userId stays null until this runs, and both onSwipeRefresh and switchRecord pass it to
        // the API.
        userId = getActivity().getIntent().getStringExtra("userId");
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {

        // Resetting type to "0" lets the coming record reply pass the type check in onHttpSucceed.
        type = "0";
        personalApi.personalRecord1(userId, this);
    }

    /**
     * 个人记录开关
     */
    public void switchRecord() {

        // personalApi is created in onPrepare, so a call from the host before that returns without
        // sending anything.
        if (null == personalApi) {
            return;
        }
        // After this, record replies are ignored until the next refresh sets type back to "0".
        type = "1";
        personalApi.personalRecordSwitch(userId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // Every reply is read into Body first; code "0" means success, and any other code shows
        // the server message as a toast.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            // The record reply is rendered only while type is still "0", so a switch request sent
            // in between suppresses it.
            if (response.url().contains("/appApi/personalCenterPersonalHomepage/personalRecord1") && type.equals("0")) {
                dataRecord(body);
            }

            if (response.url().contains("/appApi/personalCenterPersonalHomepage/personalRecordSwitch")) {

                if (type.equals("1")) {
                }
            }

        } else {
            showToast(body.getMsg());
        }
        // The spinner stops for success and error codes alike.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);

        // On a network failure only the spinner stops, and the adapter keeps the items it already
        // had.
        srl.setRefreshing(false);
    }

    /**
     * 获取战绩信息
     */
    private void dataRecord(Body body) {

        // A fresh list is built each time, so cards from a previous reply are not carried over.
        list = new ArrayList<>();

        // Each value is a JSON string taken from the reply's data map, and it may be absent.
        String bestOfMonth = body.dataMap().get("bestOfMonth"); // 月度最佳
        String bestOfQuarter = body.dataMap().get("bestOfQuarter"); // 季度最佳
        String bestOfTheYear = body.dataMap().get("bestOfTheYear"); // 年度最佳
        String bestInHistory = body.dataMap().get("bestInHistory"); // 历史最佳
        String historyAll = body.dataMap().get("historyAll"); // 历史所有

        // 状态（Y开 N关）
        String individualRecordSwitch = body.dataMap().get("individualRecordSwitch");

        if (null != onRecordSwitchListener) {
            // The listener gets true only when the value is exactly "Y"; any other value moves the
            // switch to off.
            onRecordSwitchListener.onRecordSwitch(individualRecordSwitch.equals("Y")); // 设置开关位置
        }

        // The four best-of cards are added even when their value is missing, and then their child
        // list is empty. For example, if only bestOfMonth is present, the list holds four cards
        // and only the first has one child.
        PersonalRecordBody bestOfMonthBody = new PersonalRecordBody();
        List<PersonalRecordChildBody> bestOfMonthList = new ArrayList<>();
        if (!Null.isNull(bestOfMonth)) {
            bestOfMonthList.add(JsonParser.parseJSONObject(PersonalRecordChildBody.class, bestOfMonth));
        }
        bestOfMonthBody.setName("月度最佳");
        bestOfMonthBody.setBackground(R.drawable.shape_radius_top_8_red);
        bestOfMonthBody.setChild(bestOfMonthList);
        list.add(bestOfMonthBody); // 月度最佳

        PersonalRecordBody bestOfQuarterBody = new PersonalRecordBody();
        List<PersonalRecordChildBody> bestOfQuarterList = new ArrayList<>();
        if (!Null.isNull(bestOfQuarter)) {
            bestOfQuarterList.add(JsonParser.parseJSONObject(PersonalRecordChildBody.class, bestOfQuarter));
        }
        bestOfQuarterBody.setName("季度最佳");
        bestOfQuarterBody.setBackground(R.drawable.shape_radius_top_8_green);
        bestOfQuarterBody.setChild(bestOfQuarterList);
        list.add(bestOfQuarterBody); // 季度最佳

        PersonalRecordBody bestOfTheYearBody = new PersonalRecordBody();
        List<PersonalRecordChildBody> bestOfTheYearList = new ArrayList<>();
        if (!Null.isNull(bestOfTheYear)) {
            bestOfTheYearList.add(JsonParser.parseJSONObject(PersonalRecordChildBody.class, bestOfTheYear));
        }
        bestOfTheYearBody.setName("年度最佳");
        bestOfTheYearBody.setBackground(R.drawable.shape_radius_top_8_purple);
        bestOfTheYearBody.setChild(bestOfTheYearList);
        list.add(bestOfTheYearBody); // 年度最佳

        PersonalRecordBody bestInHistoryBody = new PersonalRecordBody();
        List<PersonalRecordChildBody> bestInHistoryList = new ArrayList<>();
        if (!Null.isNull(bestInHistory)) {
            bestInHistoryList.add(JsonParser.parseJSONObject(PersonalRecordChildBody.class, bestInHistory));
        }
        bestInHistoryBody.setName("历史最佳");
        bestInHistoryBody.setBackground(R.drawable.shape_radius_top_8_cyan);
        bestInHistoryBody.setChild(bestInHistoryList);
        list.add(bestInHistoryBody); // 历史最佳

        // The all-history card is added only when present, and its value is parsed as a JSON
        // array, so this card can hold many children while each best-of card holds at most one.
        // The list ends with four or five cards.
        if (!Null.isNull(historyAll)) {
            PersonalRecordBody historyAllBody = new PersonalRecordBody();
            historyAllBody.setName("历史所有");
            historyAllBody.setBackground(R.drawable.shape_radius_top_8_orange);
            historyAllBody.setChild(JsonParser.parseJSONArray(PersonalRecordChildBody.class, historyAll));
            list.add(historyAllBody); // 历史所有
        }

        adapter.setItems(list);
    }

    /**
     * 战绩开关位置改变监听
     */
    public interface OnRecordSwitchListener {

        /**
         * Called from dataRecord with the parsed switch state.
         */
        void onRecordSwitch(boolean on);
    }

    public void setOnRecordSwitchListener(OnRecordSwitchListener listener) {
        this.onRecordSwitchListener = listener;
    }
}
