/*
 * Binds fish-release events to list rows. Each row shows the venue, a headcount limit, the release
 * date and weight, a five-line summary, the distance, the return-fish price and a payment button.
 * An empty lotteryTime or the value "不抽号" picks a plain payment flow that opens NormalPayAty. Any
 * other lotteryTime picks a draw sign-up flow that opens ApplyPayAty with the event and venue ids.
 * Before either screen opens, a user who is not logged in is sent to LoginAty, checking the
 * hosting activity first and then the fragment.
 */
package cn.veldelin.home.adapter;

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
import com.android.app.page.BaseFragment;
import com.android.utils.Null;
import com.android.widget.Adapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class AdapterPullFish extends Adapter<PushFishInfoBody.DataBean, AdapterPullFish.ViewHolder> {

    /**
     * The click handlers start screens through whichever of getActivity() or getFragment() is
     * non-null, so the constructor the host picks decides which of those calls runs.
     */
    public AdapterPullFish(BaseActivity act) {
        super(act);
    }

    public AdapterPullFish(BaseFragment frm) {
        super(frm);
    }

    @Override
    public AdapterPullFish.ViewHolder onCreateHolder(View view, ViewGroup parent, int viewType) {
        return new AdapterPullFish.ViewHolder(createView(R.layout.adapter_index_pullstealfish, parent));
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        PushFishInfoBody.DataBean item = getItem(position);
        holder.tv_name.setText(getItem(position).getFishingGroundName());
        holder.tv_limitPeopleNum.setText("本场限报：" + item.getLimitPeopleNum() + "人");
        // Builds the formatted release date, then " 放鱼", then the weight and "斤", from putFishTime
        // and putFishNumber.
        holder.tv_publish_time.setText(DateFormat.formatMonthDayWeek(item.getPutFishTime()) + " 放鱼" + item.getPutFishNumber()+"斤");

        StringBuffer buffer = new StringBuffer();
        String endTime = "";
        String endDesc = "";
        String lotteryTime = item.getLotteryTime();
        String lotteryWay = item.getLotteryWay();
        String releaseMethod = item.getReleaseMethod();

        // This is the no-draw branch. An offline draw, offlineLotteryWay "1", still shows its own
        // draw time; any other value shows 不抽号 for both the draw time and the draw method.
        if (Null.isNull(lotteryTime) || lotteryTime.equals("不抽号")) {
            if (item.getOfflineLotteryWay()!=null&&item.getOfflineLotteryWay().equals("1")) {
                endTime = "抽号时间：" + DateFormat.formatMonthDayWeek(item.getOfflineLotteryTime());
                endDesc = "抽号方式：线下抽号";
            } else {
                endTime = "抽号时间：不抽号";
                endDesc = "抽号方式：不抽号";
            }
            holder.bt_payment.setText("缴费");
            holder.bt_payment.setVisibility(getItem(position).getFlag().equals("true") ? View.VISIBLE : View.GONE);
            // Both branches set the text, the enabled state and the background, so a reused holder
            // never keeps a disabled grey button from an ended event.
            if (getItem(position).getActivityOver().equals("true")) {
                holder.bt_payment.setText("已结束");
                holder.bt_payment.setEnabled(false);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius3_gray);
            } else {
                holder.bt_payment.setText("缴费");
                holder.bt_payment.setEnabled(true);
                holder.bt_payment.setBackgroundResource(R.drawable.shape_radius_3_blue);
            }
            // The handler reads getItem(position) when clicked, using the position captured at
            // bind time, and only gets past the login checks for a logged-in host.
            holder.bt_payment.setOnClickListener(view -> {
                if (getActivity() != null) {
                    if (!getActivity().isLogin()) {
                        getActivity().startActivity(LoginAty.class);
                        return;
                    }
                }
                if (getFragment() != null) {
                    if (!getFragment().isLogin()) {
                        getFragment().startActivity(LoginAty.class);
                        return;
                    }
                }

                Bundle bundle = new Bundle();
                // NormalPayAty receives only the venue id, under the key "id".
                bundle.putString("id", getItem(position).getFishingGroundId());
                if (getActivity() != null) getActivity().startActivity(NormalPayAty.class, bundle);
                if (getFragment() != null) getFragment().startActivity(NormalPayAty.class, bundle);
            });
        } else {
            // The draw method text comes from lotteryWay and releaseMethod. For example, way "2"
            // with method "2" gives 抽顺序号(口令抽号). A way other than "1", "2" or "3" leaves endDesc
            // empty.
            endTime = "抽号时间：" + DateFormat.formatMonthDayWeek(lotteryTime);
            if (lotteryWay.equals("1")) {
                if (releaseMethod.equals("2")) {
                    endDesc = "抽号方式：钓位抽号(口令抽号)";
                }else{
                    endDesc = "抽号方式：抽钓位号(线上报名抽号)";
                }
            }
            if (lotteryWay.equals("2")) {
                if (releaseMethod.equals("2")) {
                    endDesc = "抽号方式：抽顺序号(口令抽号)";
                }else{
                    endDesc = "抽号方式：抽顺序号(线上报名抽号)";
                }
            }
            if (lotteryWay.equals("3")) {
                // Way "3" always yields the 口令抽号 variant, whatever releaseMethod holds.
                endDesc = "抽号方式：随到随抽随钓(口令抽号)";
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
            holder.bt_payment.setOnClickListener(view -> {
                if (getActivity() != null) {
                    if (!getActivity().isLogin()) {
                        getActivity().startActivity(LoginAty.class);
                        return;
                    }
                }
                if (getFragment() != null) {
                    if (!getFragment().isLogin()) {
                        getFragment().startActivity(LoginAty.class);
                        return;
                    }
                }
                // A flag of "false" stops the click with a toast saying online payment is not
                // enabled.
                if (getItem(position).getFlag().equals("false")) {
                    ToastUtil.toastShortMessage("未开通在线缴费");
                    return;
                }
                Bundle bundle = new Bundle();
                // The venue id goes in twice, under "fishingGroundId" and under "id", next to the
                // event id and the venue name as "title".
                bundle.putString("putFishId", getItem(position).getPutFishId());
                bundle.putString("fishingGroundId", getItem(position).getFishingGroundId());
                bundle.putString("id", getItem(position).getFishingGroundId());
                bundle.putString("title", getItem(position).getFishingGroundName());
                if (getActivity() != null) getActivity().startActivity(ApplyPayAty.class, bundle);
                if (getFragment() != null) getFragment().startActivity(ApplyPayAty.class, bundle);
            });
        }


        // The summary has five lines in a fixed order: draw time, fishing start time, draw method,
        // fish species, and price per session hours.
        buffer.append(endTime);
        buffer.append("\n");
        buffer.append("开钓时间：" + DateFormat.formatMonthDayWeek(item.getFishingStartTime()));
        buffer.append("\n");
        buffer.append(endDesc);
        buffer.append("\n");
        buffer.append("放鱼品种：" + item.getPutFishSpecies());
        buffer.append("\n");
        buffer.append("正钓价格：" + item.getPutFishAmount() + "元/" + item.getPutFishHours() + "小时");
        // HtmlUtil colours in #1394f9, passing 18 as given, the span from the first "(" through
        // the first ")" inclusive. For 抽号方式：抽顺序号(口令抽号), that span is (口令抽号). The first "(" found
        // may also sit in the species text.
        if (buffer.toString().contains("(")) {
            holder.tv_content.setText(HtmlUtil.changeTextColor(buffer.toString(), "#1394f9", buffer.indexOf("("), buffer.indexOf(")") + 1, 18));
        } else {
            holder.tv_content.setText(buffer.toString());
        }
        // The distance string is divided by "1000" at two decimal places through BigDecimalUtils,
        // and "km" is appended.
        holder.tv_distance.setText("距您：" + BigDecimalUtils.div(item.getDistance(), "1000", 2) + "km");

        // A price shows only when isBackFish is "Y" and the amount is not exactly "0.00". An
        // amount of "0" would therefore still print 0元/斤.
        if (item.getIsBackFish().equals("Y") && !item.getBackFishAmount().equals("0.00")) {
            holder.tv_backprice.setText(item.getBackFishAmount() + "元/斤");
        } else {
            holder.tv_backprice.setText("不回鱼");
        }

        // The listener receives the whole item list and the bound position, not just the item.
        holder.itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null)
                getOnItemClickListener().onItemClick(v, getItems(), position);
        });
        // These two calls run last, so the second alone decides visibility: hidden when endDesc
        // mentions 口令抽号 or the flag is not "true", shown otherwise.
        holder.bt_payment.setVisibility(releaseMethod.equals("2")?View.GONE:View.VISIBLE);
        holder.bt_payment.setVisibility(endDesc.contains("口令抽号") || !getItem(position).getFlag().equals("true")?View.GONE:View.VISIBLE);
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        @ViewInject(R.id.tv_limitPeopleNum)
        private TextView tv_limitPeopleNum;

        @ViewInject(R.id.tv_content)
        private TextView tv_content;

        @ViewInject(R.id.tv_publish_time)
        private TextView tv_publish_time;

        @ViewInject(R.id.tv_backprice)
        private TextView tv_backprice;

        @ViewInject(R.id.tv_distance)
        private TextView tv_distance;

        @ViewInject(R.id.iv_vip)
        private ImageView iv_vip;

        @ViewInject(R.id.bt_payment)
        private TextView bt_payment;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
