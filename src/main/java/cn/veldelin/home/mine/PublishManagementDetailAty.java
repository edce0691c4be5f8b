/*
 * Shows the details of one fish-stocking entry. Its id arrives as the "putFishId" intent extra,
 * and onHttpRequest passes it to PublishApi.putFishDetail with this activity as the callback.
 * onHttpSucceed parses the reply envelope, then its inner data, into a PublishMgrDetailBody and
 * writes one labelled line per field into the injected text views. publishApi is created in
 * onPrepare and must exist before onHttpRequest uses it.
 */
package cn.veldelin.home.mine;

import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PublishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PublishMgrDetailBody;
import cn.veldelin.home.utils.DateFormat;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Null;
import com.android.utils.Number;

public class PublishManagementDetailAty extends BaseAty {

    @ViewInject(R.id.tv_fish_place)
    private TextView tv_fish_place;
    @ViewInject(R.id.tv_fish_type)
    private TextView tv_fish_type;
    @ViewInject(R.id.tv_put_num)
    private TextView tv_put_num;
    @ViewInject(R.id.tv_put_time)
    private TextView tv_put_time;
    @ViewInject(R.id.tv_limit_long)
    private TextView tv_limit_long;
    @ViewInject(R.id.tv_draw_num_way)
    private TextView tv_draw_num_way;
    @ViewInject(R.id.tv_draw_num_time)
    private TextView tv_draw_num_time;
    @ViewInject(R.id.tv_fish_price)
    private TextView tv_fish_price;
    @ViewInject(R.id.tv_fish_start_time)
    private TextView tv_fish_start_time;
    @ViewInject(R.id.tv_limit_num_people)
    private TextView tv_limit_num_people;
    @ViewInject(R.id.tv_add_remark)
    private TextView tv_add_remark;
    @ViewInject(R.id.tv_fish_end_time)
    private TextView tv_fish_end_time;
    @ViewInject(R.id.tv_put_fish_type)
    private TextView tv_put_fish_type;

    private PublishApi publishApi;
    /**
     * Read from the intent on each request and passed to the API as is, so it is null when the
     * extra is absent.
     */
    private String putFishId;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("详情");

        publishApi = new PublishApi();
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        putFishId = getIntent().getStringExtra("putFishId");
        publishApi.putFishDetail(putFishId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);

        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Only a code of "0" counts as success; any other code shows the envelope's message as a
        // toast and leaves every view untouched.
        if (body.getCode().equals("0")) {
            // Replies are routed by URL, so a successful response from any other endpoint on this
            // callback changes nothing.
            if (response.url().contains("putFishDetail")) {
                PublishMgrDetailBody publishMgrDetailBody = JsonParser.parseJSONObject(PublishMgrDetailBody.class, body.getData());

                tv_fish_place.setText("钓场名称：" + publishMgrDetailBody.getFishingGroundName());
                // A type of 0 leaves the view with its layout text. Any other value is a 1-based
                // index into FISH_PLACE_TYPE, so type 2 shows the element at index 1.
                if (Number.formatInt(publishMgrDetailBody.getFishingGroundType()) != 0) {
                    tv_fish_type.setText("钓场类型：" + Constants.FISH_PLACE_TYPE[Number.formatInt(publishMgrDetailBody.getFishingGroundType()) - 1]);
                }
                tv_put_num.setText("放鱼数量：" + publishMgrDetailBody.getPutFishNumber() + "斤");
                tv_put_fish_type.setText("放鱼品种：" + publishMgrDetailBody.getPutFishSpecies());
                tv_put_time.setText("放鱼时间：" + DateFormat.formatMonthDayWeek(publishMgrDetailBody.getPutFishTime()));
                tv_limit_long.setText("限杆长度：" + publishMgrDetailBody.getLimitLengthOfThePole());
                // There are three draw cases. An online lottery way is a 1-based index into
                // DRAW_NUM_TYPE and is shown with the lottery time. Otherwise an offline way of
                // "1" shows the offline time. Anything else, including a null offline way, shows
                // the no-draw text in both views.
                if (!Null.isNull(publishMgrDetailBody.getLotteryWay())) {
                    tv_draw_num_way.setText("抽号方式：" + Constants.DRAW_NUM_TYPE[Number.formatInt(publishMgrDetailBody.getLotteryWay()) - 1]);
                    tv_draw_num_time.setText("抽号时间：" + DateFormat.formatMonthDayWeek(publishMgrDetailBody.getLotteryTime()));
                } else {
                    if (publishMgrDetailBody.getOfflineLotteryWay() != null && publishMgrDetailBody.getOfflineLotteryWay().equals("1")) {
                        tv_draw_num_time.setText("抽号时间：" + DateFormat.formatMonthDayWeek(publishMgrDetailBody.getOfflineLotteryTime()));
                        tv_draw_num_way.setText("抽号方式：线下抽号");
                    } else {
                        tv_draw_num_way.setText("抽号方式：不抽号");
                        tv_draw_num_time.setText("抽号时间：不抽号");
                    }
                }
                // Joins the amount and the hours into one rate, so an amount of 50 and hours of 4
                // read as 50 yuan per 4 hours.
                tv_fish_price.setText("垂钓价格：" + publishMgrDetailBody.getFishingAmount() + "元/" + publishMgrDetailBody.getFishingHours() + "小时");
                // "Y" means fishing may start on arrival: the start view gets the anytime text and
                // the end view is hidden. Any other value shows both times and sets the end view
                // visible again, because an earlier reply may have hidden it.
                if (publishMgrDetailBody.getStartFishingAfterReach().equals("Y")) {
                    tv_fish_start_time.setText("随时可钓");
                    tv_fish_end_time.setVisibility(View.GONE);
                } else {
                    tv_fish_start_time.setText("垂钓开始时间：" + DateFormat.formatMonthDayWeek(publishMgrDetailBody.getFishingStartTime()));
                    tv_fish_end_time.setVisibility(View.VISIBLE);
                    tv_fish_end_time.setText("垂钓结束时间：" + DateFormat.formatMonthDayWeek(publishMgrDetailBody.getFishingEndTime()));
                }
                tv_limit_num_people.setText("本场限报人数：" + publishMgrDetailBody.getLimitPeopleNum());
                // The label is written even when a field is empty, so string concatenation shows a
                // null field as the text "null".
                tv_add_remark.setText("补充信息：" + publishMgrDetailBody.getSupplementaryInformation());

            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_publish_management_detail;
    }
}
