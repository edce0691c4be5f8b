/*
 * Builds each fishing session row with a heading, distance, signup limit, a multi-line details
 * text and a payment button. The lottery time, lottery way and release method choose the lottery
 * lines and the first button label. The end flag, the online-payment flag and the release method
 * then override the button's text, enabled state and visibility in that order. If the details text
 * holds parentheses, the first parenthesized part is recoloured.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PondStealBody;
import cn.veldelin.home.utils.BigDecimalUtils;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HtmlUtil;

import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterSteal extends BaseQuickAdapter<PondStealBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterSteal(Context context) {
        super(R.layout.adapter_steal);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PondStealBody.DataBean item) {
        helper.setText(R.id.tv_toulv_time, DateFormat.formatMonthDayWeek(item.getFishingStartTime()) + "    偷驴");
        // Distance is divided by 1000 to two decimal places, matching the km suffix.
        helper.setText(R.id.tv_distance, "距您" + BigDecimalUtils.div(item.getDistance(), "1000", 2) + "km");
        helper.setText(R.id.tv_limitPeopleNum, "本场限报：" + item.getLimitPeopleNum() + "人");
        helper.addOnClickListener(R.id.bt_payment);
        StringBuffer content = new StringBuffer();
        content.append("上次放鱼：" + DateFormat.formatMonthDayWeek(item.getPutFishTime()) + " 放鱼" + item.getPutFishNumber() + "斤");
        content.append("\n");
        String lotteryText = "";
        String lotteryWayText = "";
        String lotteryTimeText = item.getLotteryTime();
        String releaseMethod = item.getReleaseMethod();
        // Online lottery branch: it runs when a lottery time is present and is not "不抽号". Lottery
        // way 1, 2 or 3 picks the method text, and release method "2" picks the 口令 variant. Any
        // other way leaves lotteryWayText empty, producing an empty line in the details.
        if (!Null.isNull(lotteryTimeText) && !lotteryTimeText.equals("不抽号")) {
            lotteryText = "抽号时间：" + DateFormat.formatMonthDayWeek(lotteryTimeText);
            if (item.getLotteryWay().equals("1")) {
                lotteryWayText = "抽号方式：" + (releaseMethod.equals("2") ? "抽钓位号(口令抽号)" : "抽钓位号(线上报名抽号)");
            }
            if (item.getLotteryWay().equals("2")) {
                lotteryWayText = "抽号方式：" + (releaseMethod.equals("2") ? "抽顺序号(口令抽号)" : "抽顺序号(线上报名抽号)");
            }
            if (item.getLotteryWay().equals("3")) {
                lotteryWayText = "抽号方式：" + "随到随抽随钓(口令抽号)";
            }
            // The end-state block below sets the button text again in both of its branches, so the
            // final label comes from there.
            helper.setText(R.id.bt_payment, "报名缴费");
        } else {
            // The offline way is null-checked before comparing. Only "1" shows the offline lottery
            // time; anything else shows no lottery.
            if (item.getOfflineLotteryWay() != null && item.getOfflineLotteryWay().equals("1")) {
                lotteryText = "抽号时间：" + DateFormat.formatMonthDayWeek(item.getOfflineLotteryTime());
                lotteryWayText = "抽号方式：线下抽号";
            } else {
                lotteryText = "抽号时间：不抽号";
                lotteryWayText = "抽号方式：不抽号";
            }
            helper.setText(R.id.bt_payment, "缴费");
        }

        TextView pay = helper.getView(R.id.bt_payment);
        //是否结束
        if (item.getEnd().equals("Y")) {
            helper.setText(R.id.bt_payment, "已结束");
            pay.setEnabled(false);
            pay.setBackgroundResource(R.drawable.shape_radius3_gray);
        } else {
            pay.setText(Null.isNull(lotteryTimeText) || lotteryTimeText.equals("不抽号") ? "缴费" : "报名缴费");
            pay.setEnabled(true);
            pay.setBackgroundResource(R.drawable.shape_radius_3_blue);
        }

        //是否可以线上支付
        if (item.getEnableOnlinePayment().equals("N")) {
            helper.getView(R.id.bt_payment).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bt_payment).setVisibility(View.VISIBLE);
        }

        content.append(lotteryText);
        content.append("\n");
        content.append("开钓时间：" + DateFormat.formatMonthDayWeek(item.getFishingStartTime()));
        content.append("\n");
        //抽号方式
        content.append(lotteryWayText);
        content.append("\n");
        content.append("偷驴价格：" + item.getNoPutFishAmount() + "元/" + item.getNoPutFish() + "小时");
        content.append("\n");
        // The return-fish price is shown only when the flag is "Y" and the amount is not "0.00";
        // even then, an empty amount falls back to 不回鱼.
        if (item.getIsBackFish().equals("Y") && !"0.00".equals(item.getBackFishAmount())) {
            content.append("回鱼价格：" + (Null.isNull(item.getBackFishAmount()) ? "不回鱼" : item.getBackFishAmount() + "元/斤"));
        } else {
            content.append("回鱼价格：" + "不回鱼");
        }

        // The only parentheses come from the lottery-way texts for ways 1 and 2 and from way 3's
        // fixed text. The coloured span therefore runs from the first "(" to just past the first
        // ")", brackets included.
        if (content.toString().contains("(") && content.toString().contains(")")) {
            helper.setText(R.id.tv_content, HtmlUtil.changeTextColor(content.toString(), "#1394f9", content.indexOf("("), content.indexOf(")") + 1, 18));
        } else {
            helper.setText(R.id.tv_content, content.toString());
        }

        // Runs last, so release method "2" hides the button even when online payment is enabled.
        if (item.getReleaseMethod().equals("2")) helper.getView(R.id.bt_payment).setVisibility(View.GONE);
    }


}
