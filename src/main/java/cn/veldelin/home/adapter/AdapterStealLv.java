/*
 * Binds fishing-ground entries to list rows and sets up each row's payment button. Each bind fills
 * the name, the headcount limit, a five-line text block, the distance and the return price. When
 * the lottery time is blank or marked as no lottery, the button opens NormalPayAty; otherwise it
 * opens ApplyPayAty. Users who are not logged in are sent to LoginAty instead. A release method of
 * "2" hides the button at the end of every bind.
 */
package cn.veldelin.home.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PushFishInfoBody;
import cn.veldelin.home.fishpond.NormalPayAty;
import cn.veldelin.home.index.ApplyPayAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.BigDecimalUtils;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HtmlUtil;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.Null;
import com.android.widget.Adapter;

public class AdapterStealLv extends Adapter<PushFishInfoBody.DataBean, AdapterStealLv.ViewHolder> {
    public AdapterStealLv(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.adapter_steallist, parent));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindView(ViewHolder holder, int position) {
        PushFishInfoBody.DataBean bean = getItem(position);
        holder.tv_name.setText(getItem(position).getFishingGroundName());
        holder.tv_limitPeopleNum.setText("本场限报：" + bean.getLimitPeopleNum() + "人");


        // Collects the block lines in a fixed order: last fish put, lottery time, start time,
        // lottery way and price. Each line ends with a newline except the price, which comes last.
        StringBuffer buffer = new StringBuffer();

        String pushTime = null;
        String lotteryTime = null;
        // Stays empty when the lottery way is none of the known ones
        String lotteryWay = "";

        pushTime = "上次放鱼：" + DateFormat.formatMonthDayWeek(bean.getPutFishTime()) + " 放鱼" + bean.getPutFishNumber() + "斤";

        buffer.append(pushTime);
        buffer.append("\n");
        lotteryTime = bean.getLotteryTime();
        String releaseMethod = getItem(position).getReleaseMethod();
        // This branch covers rows with no online lottery. Inside it, an offline lottery way of
        // exactly "1" shows the offline lottery time; any other value, including null, shows the
        // no-lottery labels.
        if (Null.isNull(lotteryTime) || lotteryTime.equals("不抽号")) {
            if (bean.getOfflineLotteryWay() != null && bean.getOfflineLotteryWay().equals("1")) {
                lotteryTime = "抽号时间：" + DateFormat.formatMonthDayWeek(bean.getOfflineLotteryTime());
                lotteryWay = "抽号方式：线下抽号";
            } else {
                lotteryTime = "抽号时间：不抽号";
                lotteryWay = "抽号方式：不抽号";
            }


            holder.bt_payment.setText("缴费");
            // Visibility follows the flag string compared exactly with "true", so "TRUE" or
            // null-like text hides the button.
            holder.bt_payment.setVisibility(getItem(position).getFlag().equals("true") ? View.VISIBLE : View.GONE);
            // In this branch, lottery way "3" hides the button even when the flag is "true".
            if (bean.getLotteryWay().equals("3")) {
                holder.bt_payment.setVisibility(View.GONE);
            }
            // Both arms reset text, enabled state and background. Recycled holders would otherwise
            // keep the disabled gray look from an ended row.
            if (getItem(position).getActivityOver().equals("true")) {
                holder.bt_payment.setText("已结束");
                holder.bt_payment.setEnabled(false);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius3_gray);
            } else {
                holder.bt_payment.setText("缴费");
                holder.bt_payment.setEnabled(true);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius_3_blue);
            }


            // The listener captures this bind's position and replaces any listener from an earlier
            // bind. Only the fishing-ground id is passed, under "id".
            holder.bt_payment.setOnClickListener(v -> {
                if (getActivity().isLogin()) {
                    Bundle data = new Bundle();
                    data.putString("id", getItem(position).getFishingGroundId());
                    getActivity().startActivity(NormalPayAty.class, data);
                } else {
                    getActivity().startActivity(LoginAty.class);
                }

            });
        } else {
            // From here on, lotteryTime is known to be a non-blank date string other than the
            // no-lottery marker.
            lotteryTime = "抽号时间：" + DateFormat.formatMonthDayWeek(lotteryTime);
            if (bean.getLotteryWay().equals("1")) {
                // A release method of "2" picks the passcode variant of the label; any other value
                // picks the online sign-up variant.
                String method = releaseMethod.equals("2") ? "抽钓位号(口令抽号)" : "抽钓位号(线上报名抽号)";
                lotteryWay = "抽号方式：" + method;
            }
            if (bean.getLotteryWay().equals("2")) {
                String method = releaseMethod.equals("2") ? "抽顺序号(口令抽号)" : "抽顺序号(线上报名抽号)";
                lotteryWay = "抽号方式：" + method;
            }
            if (bean.getLotteryWay().equals("3")) {
                String method = "随到随抽随钓(口令抽号)";
                lotteryWay = "抽号方式：" + method;
            }

            holder.bt_payment.setText("报名缴费");
            holder.bt_payment.setVisibility(getItem(position).getFlag().equals("true") ? View.VISIBLE : View.GONE);
            if (getItem(position).getActivityOver().equals("true")) {
                holder.bt_payment.setText("已结束");
                holder.bt_payment.setEnabled(false);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius3_gray);
            } else {
                holder.bt_payment.setText("报名缴费");
                holder.bt_payment.setEnabled(true);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius_3_blue);
            }

            // The same fishing-ground id is sent twice, under "fishingGroundId" and under "id",
            // together with putFishId and the name as "title".
            holder.bt_payment.setOnClickListener(v -> {
                if (getActivity().isLogin()) {
                    Bundle data = new Bundle();
                    data.putString("putFishId", getItem(position).getPutFishId());
                    data.putString("fishingGroundId", getItem(position).getFishingGroundId());
                    data.putString("id", getItem(position).getFishingGroundId());
                    data.putString("title", getItem(position).getFishingGroundName());
                    getActivity().startActivity(ApplyPayAty.class, data);
                } else {
                    getActivity().startActivity(LoginAty.class);
                }

            });

        }


        buffer.append(lotteryTime);
        buffer.append("\n");
        buffer.append("开钓时间：" + DateFormat.formatMonthDayWeek(bean.getFishingStartTime()));
        buffer.append("\n");
        buffer.append(lotteryWay);
        buffer.append("\n");
        String price = "偷驴价格：" + getItem(position).getPutFishAmount() + "元/" + getItem(position).getPutFishHours() + "小时";
        buffer.append(price);
        // Colors the span from the first "(" through the first ")" with #1394f9; the +1 makes the
        // end index include the ")". 18 is passed through to HtmlUtil as given.
        if (buffer.toString().contains("(")) {
            holder.tv_content.setText(HtmlUtil.changeTextColor(buffer.toString(), "#1394f9", buffer.indexOf("("), buffer.indexOf(")") + 1, 18));
        } else {
            holder.tv_content.setText(buffer.toString());
        }

        // Divides the distance by 1000 at scale 2 and labels the result km, so the raw distance is
        // treated as metres.
        holder.tv_distance.setText("距您：" + BigDecimalUtils.div(getItem(position).getDistance(), "1000", 2) + "km");
        // Only the exact string "0.00" shows the no-return label; "0" or "0.0" would show a
        // per-jin price instead.
        if (getItem(position).getBackFishAmount().equals("0.00")) {
            holder.tv_backprice.setText("不回鱼");
        } else {
            holder.tv_backprice.setText(getItem(position).getBackFishAmount() + "元/斤");
        }

        // Row clicks forward the whole item list and this position to the registered listener, if
        // one is set.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null)
                getOnItemClickListener().onItemClick(v, getItems(), position);

        });

        // This runs last, so a release method of "2" hides the button for every row, whatever the
        // branches above set.
        if (getItem(position).getReleaseMethod().equals("2")) {
            holder.bt_payment.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_vip)
        private ImageView iv_vip;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_limitPeopleNum)
        private TextView tv_limitPeopleNum;
        @ViewInject(R.id.tv_content)
        private TextView tv_content;
        @ViewInject(R.id.tv_distance)
        private TextView tv_distance;
        @ViewInject(R.id.bt_payment)
        private TextView bt_payment;
        @ViewInject(R.id.tv_backprice)
        private TextView tv_backprice;

        public ViewHolder(View itemView) {
            super(itemView);
        }


    }


}
