/*
 * Full-screen version of a user's record list, with the record switch shown as a check icon in the
 * navigation bar. A refresh sends the record request with type "0", and dataRecord renders the
 * reply and sets isMenuCheck and the icon from the server's switch value. Tapping the icon flips
 * isMenuCheck and the icon, then sends the switch request with type "1". undoRecordSwitch flips
 * them back when that request fails or returns a non-zero code. The list holds four best-of cards,
 * plus an all-history card when the server sends one.
 */
package cn.veldelin.home.mine;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PersonalRecordAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PersonalRecordBody;
import cn.veldelin.home.body.PersonalRecordChildBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.utils.Screen;
import com.android.view.MeasureListView;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人战绩
 */
public class PersonalRecordAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.mlv_content)
    private MeasureListView mlv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private PersonalRecordAdapter adapter;
    private List<PersonalRecordBody> list;

    private PersonalApi personalApi;

    /**
     * type records the last request sent, and onHttpSucceed uses it to drop a record reply that
     * arrives after a switch request.
     */
    private String userId, type = "0"; // type为0 做法为获取战绩信息接口 type为1 做法为获取战绩开关接口
    /**
     * isMenuCheck mirrors the icon: dataRecord sets it from the server, a tap flips it, and
     * undoRecordSwitch flips it back.
     */
    private boolean isMenuCheck;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_personal_record;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("个人战绩");
        // The icon starts as checked until the first record reply sets the real state; its right
        // margin is 5dp converted to pixels.
        getNavigationMenuImage().setImageResource(R.mipmap.ic_nav_check);
        ((FrameLayout.LayoutParams) getNavigationMenuImage().getLayoutParams()).rightMargin = (int) Screen.dpToPx(5);


        personalApi = new PersonalApi();
        list = new ArrayList<>();

        adapter = new PersonalRecordAdapter(this);
        mlv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);

        srl.setOnSwipeRefreshListener(this);
    }

    @Override
    public void onNavigationMenuImageClick(ImageView view) {
        super.onNavigationMenuImageClick(view);

        // 个人记录开关
        isMenuCheck = !isMenuCheck;
        // The icon changes before the request is sent. A failed switch response changes it
        // back.
        getNavigationMenuImage().setImageResource(isMenuCheck ? R.mipmap.ic_nav_check : R.mipmap.ic_nav_uncheck);

        // Setting type "1" also makes any record reply still in flight be ignored until the next
        // refresh.
        type = "1";
        personalApi.personalRecordSwitch(userId, this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // userId stays null until this runs, and both the record request and the switch request
        // pass it.
        userId = getIntent().getStringExtra("userId");
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {

        // Resetting type to "0" lets the coming record reply pass the type check in onHttpSucceed.
        type = "0";
        personalApi.personalRecord1(userId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        // Code "0" means success; any other code undoes a pending switch flip and shows the server
        // message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            // The record reply is rendered only while type is still "0".
            if (response.url().contains("personalRecord1") && type.equals("0")) {
                dataRecord(body);
            }

            if (response.url().contains("personalRecordSwitch")) {
                // On success the icon already shows the new state, so only the server message is
                // shown.
                showToast(body.getMsg());
            }

        } else {
            // undoRecordSwitch acts only on switch URLs, so a refused record request just shows
            // the toast.
            undoRecordSwitch(response);
            showToast(body.getMsg());
        }
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);

        // A network failure on the switch request reverts the icon in the same way as a refused
        // one.
        undoRecordSwitch(response);

        srl.setRefreshing(false);
    }

    /**
     * A switch request that fails or is refused leaves the server state unchanged, so the local
     * flip is undone.
     */
    private void undoRecordSwitch(HttpResponse response) {
        // Example: the state is on and the icon checked, a tap turns it off and unchecked, and the
        // request fails, so both return to on and checked.
        if (response.url().contains("personalRecordSwitch")) {
            isMenuCheck = !isMenuCheck;
            getNavigationMenuImage().setImageResource(isMenuCheck ? R.mipmap.ic_nav_check : R.mipmap.ic_nav_uncheck);
        }
    }

    /**
     * 获取战绩信息
     */
    private void dataRecord(Body body) {

        // A fresh list each time means cards from an earlier reply are not kept.
        list = new ArrayList<>();

        String bestOfMonth = body.dataMap().get("bestOfMonth"); // 月度最佳
        String bestOfQuarter = body.dataMap().get("bestOfQuarter"); // 季度最佳
        String bestInHistory = body.dataMap().get("bestInHistory"); // 历史最佳
        String bestOfTheYear = body.dataMap().get("bestOfTheYear"); // 年度最佳
        String historyAll = body.dataMap().get("historyAll"); // 历史所有

        // 状态（Y开 N关）
        String individualRecordSwitch = body.dataMap().get("individualRecordSwitch");
        // Only exactly "Y" counts as on.
        isMenuCheck = individualRecordSwitch.equals("Y");
        // The server value replaces any local flip that was still showing.
        getNavigationMenuImage().setImageResource(isMenuCheck ? R.mipmap.ic_nav_check : R.mipmap.ic_nav_uncheck);

        // The four best-of cards are added even when their value is missing, and then their child
        // list is empty.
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
        bestInHistoryBody.setBackground(R.drawable.shape_radius_top_8_blue);
        bestInHistoryBody.setChild(bestInHistoryList);
        list.add(bestInHistoryBody); // 历史最佳

        // The all-history value is parsed as a JSON array into many children, and its card is
        // added only when the value is present, so the list has four or five cards.
        if (!Null.isNull(historyAll)) {

            PersonalRecordBody historyAllBody = new PersonalRecordBody();
            List<PersonalRecordChildBody> historyAllList = JsonParser.parseJSONArray(PersonalRecordChildBody.class, historyAll);
            historyAllBody.setName("历史所有");
            historyAllBody.setBackground(R.drawable.shape_radius_top_8_orange);
            historyAllBody.setChild(historyAllList);
            list.add(historyAllBody); // 历史所有

        }

        // The adapter receives the whole new list, which replaces the cards from the earlier
        // reply.
        adapter.setItems(list);
    }
}
