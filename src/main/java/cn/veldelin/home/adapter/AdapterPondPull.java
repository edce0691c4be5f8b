/*
 * Binds a pond's fishing-session card. It shows the participant limit, the stocking date with the
 * weight stocked, a multi-line description, the distance in km, the take-back price and a payment
 * button. The description joins the lottery time, fishing start, lottery method, species and
 * price. Its parenthesised part is recoloured through HtmlUtil. The button's label, enabled state,
 * background and visibility depend on the end flag, lottery time, release method and
 * online-payment flag.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PondPullBody;
import cn.veldelin.home.utils.BigDecimalUtils;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HtmlUtil;

import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterPondPull extends BaseQuickAdapter<PondPullBody.DataBean, BaseViewHolder> {
    private Context context;

    public AdapterPondPull(Context mContext) {
        super(R.layout.adapter_pull);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PondPullBody.DataBean item) {
        helper.setText(R.id.tv_limitPeopleNum, "本场限报：" + item.getLimitPeopleNum() + "人");
        helper.setText(R.id.tv_publish_time, DateFormat.formatMonthDayWeek(item.getPutFishTime()) + " 放鱼" + item.getPutFishNumber() + "斤");
        // Collects the description lines, which are joined with "\n" below.
        StringBuffer stringBuffer = new StringBuffer();
        String time = item.getLotteryTime();
        String lotteryWay = item.getLotteryWay(); //抽签方式（1：钓位抽签,2：顺序抽签3：随到随抽随钓）
        String release = item.getReleaseMethod();
        String way = "";
        helper.addOnClickListener(R.id.bt_payment);
        // A missing lottery time, or the literal "不抽号" (no draw), takes this path. If the offline
        // lottery way is "1", the card shows the offline draw time and an offline draw. Otherwise
        // both lines say no draw.
        if (Null.isNull(time) || time.equals("不抽号")) {
            if (item.getOfflineLotteryWay() != null && item.getOfflineLotteryWay().equals("1")) {
                time = "抽号时间：" + DateFormat.formatMonthDayWeek(item.getOfflineLotteryTime());
                way = "抽号方式：线下抽号";
            } else {
                time = "抽号时间：不抽号";
                way = "抽号方式：不抽号";
            }
            helper.setText(R.id.bt_payment, "缴费");
        } else {
            time = "抽号时间：" + DateFormat.formatMonthDayWeek(time);
            if (item.getLotteryWay().equals("1")) {
                if (release.equals("2")) {//口令抽号发布方式1-线上报名抽号，2-口令抽号
                    way = "抽号方式：" + "抽钓位号(口令抽号)";
                } else {
                    way = "抽号方式：" + "抽钓位号(线上报名抽号)";
                }

            }
            if (item.getLotteryWay().equals("2")) {
                if (release.equals("2")) {//口令抽号发布方式1-线上报名抽号，2-口令抽号
                    way = "抽号方式：" + "抽顺序号(口令抽号)";
                } else {
                    way = "抽号方式：" + "抽顺序号(线上报名抽号)";
                }

            }
            if (item.getLotteryWay().equals("3")) {
                way = "抽号方式：随到随抽随钓(口令抽号)";
            }
            helper.setText(R.id.bt_payment, "报名缴费");
        }

        TextView tv_payment = helper.getView(R.id.bt_payment);
        // An end flag of "Y" disables the button with a grey background. Otherwise the label is
        // rebuilt from the lottery time with the same rule as above, and the button is enabled in
        // blue. Both states are set on every bind so recycled holders are reset.
        if (item.getEnd().equals("Y")) {
            helper.setText(R.id.bt_payment, "已结束");
            tv_payment.setEnabled(false);
            tv_payment.setBackgroundResource(R.drawable.shape_radius3_gray);
        } else {
            tv_payment.setText(Null.isNull(item.getLotteryTime()) || item.getLotteryTime().equals("不抽号") ? "缴费" : "报名缴费");
            tv_payment.setEnabled(true);
            tv_payment.setBackgroundResource(R.drawable.shape_radius_3_blue);
        }
        tv_payment.setVisibility(item.getEnableOnlinePayment().equals("N") ? View.GONE : View.VISIBLE);

        stringBuffer.append(time);
        stringBuffer.append("\n");
        stringBuffer.append("开钓时间：" + DateFormat.formatMonthDayWeek(item.getFishingStartTime()));
        stringBuffer.append("\n");
        stringBuffer.append(way);
        stringBuffer.append("\n");
        stringBuffer.append("放鱼品种：" + item.getPutFishSpecies());
        stringBuffer.append("\n");
        stringBuffer.append("正钓价格：" + item.getPutFishAmount() + "元/" + item.getPutFishHours() + "小时");
        // Only the span from the first "(" through the first ")" is recoloured. For example, in
        // "抽钓位号(口令抽号)" the whole bracketed part turns #1394f9.
        if (stringBuffer.toString().contains("(")) {
            helper.setText(R.id.tv_content, HtmlUtil.changeTextColor(stringBuffer.toString(), "#1394f9", stringBuffer.indexOf("("), stringBuffer.indexOf(")") + 1, 18));
        } else {
            helper.setText(R.id.tv_content, stringBuffer.toString());
        }

        // The distance is divided by 1000 to two decimal places, so 2500 displays as 2.5 km.
        helper.setText(R.id.tv_distance, "距您：" + BigDecimalUtils.div(item.getDistance(), "1000", 2) + "km");
        // The price is shown only when take-back is "Y" and the amount is not "0.00" or "0". The
        // test compares text, so only those two spellings count as zero.
        if (item.getIsBackFish().equals("Y")) {
            if (item.getBackFishAmount().equals("0.00") || item.getBackFishAmount().equals("0")) {
                helper.setText(R.id.tv_backprice, "不回鱼");
            } else {
                helper.setText(R.id.tv_backprice, item.getBackFishAmount() + "元/斤");
            }
        } else {
            helper.setText(R.id.tv_backprice, "不回鱼");
        }
        // This final visibility decides the button: it is hidden for release method "2"
        // (passphrase draw) or when online payment is "N".
        tv_payment.setVisibility(item.getReleaseMethod().equals("2") || item.getEnableOnlinePayment().equals("N") ? View.GONE : View.VISIBLE);
    }


}
