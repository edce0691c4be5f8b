/*
 * Lists flash-sale goods with an image, the sale and struck-through original prices, the sold
 * count and an optional per-person limit. The buy button depends on the sale window: ended items
 * get a disabled grey 已结束, items not yet started get 即将开始, and running items get a live countdown
 * to the end. Countdown timers are stored in countDownMap by layout position. A timer is cancelled
 * when its holder is recycled or when an ended item binds to that position, and
 * clearCountDownTimer cancels all of them; otherwise a timer runs until it finishes.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.RushBuyBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.utils.DataStorage;
import com.android.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;

public class AdapterRushBuy extends BaseQuickAdapter<RushBuyBody.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * The key is helper.getLayoutPosition() at bind time, and the same key is looked up again on
     * recycle.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public AdapterRushBuy(Context context) {
        super(R.layout.adapter_rushbuy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RushBuyBody.DataBean item) {
        // The image URL is the stored BASE_PIC_URL prefix, or an empty string if unset, followed
        // by the SKU URI.
        ImageLoader.show(context, DataStorage.with(context).getString("BASE_PIC_URL", "") + item.getGoodsSkuUri(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_rushmoney, "￥" + item.getSkuSalesPrice());
        helper.setText(R.id.tv_oldmoney, "￥" + item.getSkuOriginalPrice());
        ((TextView) helper.getView(R.id.tv_oldmoney)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_salenum, "已售" + item.getSkuActualSalesVolume() + "件");
        // setGone shows the limit label only when limitNumber is above zero, and hides it
        // otherwise.
        helper.setGone(R.id.tv_limit_number, item.getLimitNumber() > 0);
        if (item.getLimitNumber() > 0) {
            helper.setText(R.id.tv_limit_number, "每人限购" + item.getLimitNumber() + "份");
        }

        ButtonView tv_buy = ((ButtonView) helper.getView(R.id.tv_buy));
        long activityEndTime = DateUtils.parseToTimestamp(item.getActivityEndTime(), "yyyy-MM-dd HH:mm:ss");
        // Both values are parsed with the same pattern. Their difference is multiplied by 1000 for
        // the timer, so the code treats them as seconds. For example, 3600 seconds left gives a
        // 3,600,000 ms timer.
        long curTime = DateUtils.parseToTimestamp(DateUtils.now(), "yyyy-MM-dd HH:mm:ss");
        if (curTime > activityEndTime) {
            tv_buy.setText("已结束");
            tv_buy.setEnabled(false);
            tv_buy.setSolidColor(Color.parseColor("#999999"));
            helper.setGone(R.id.lv_rush_buy_group, false);
            // A timer left at this position by a running item is stopped and dropped, so it cannot
            // keep writing into the reused row.
            if (countDownMap != null && countDownMap.get(helper.getLayoutPosition()) != null) {
                countDownMap.get(helper.getLayoutPosition()).cancel();
                countDownMap.remove(helper.getLayoutPosition());
            }
        } else {
            long activityStartTime = DateUtils.timeDiff(item.getActivityStartTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss");
            // A negative difference between start time and now is handled as not started, with the
            // button disabled and the countdown group hidden.
            if (activityStartTime < 0) {
                //未开始
                tv_buy.setText("即将开始");
                tv_buy.setEnabled(false);
                tv_buy.setSolidColor(Color.parseColor("#999999"));
                helper.setGone(R.id.lv_rush_buy_group, false);
            } else {
                tv_buy.setSolidColor(Color.parseColor("#0F93FA"));
                tv_buy.setText("立即抢购");
                // An existing timer is cancelled and replaced by one counting the time left now.
                CountDownTimer countDownMapItem = countDownMap.get(helper.getLayoutPosition());
                if (countDownMapItem != null) {
                    countDownMapItem.cancel();
                    countDownMapItem = null;
                }
                if (countDownMapItem == null) {
                    countDownMapItem = new CountDownTimer((activityEndTime - curTime) * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // For l = 3,725,000 ms: hour is 1; minute is 125,000 / 60,000 = 2;
                            // second is 5,000 / 1000 = 5. The labels show 01, 02 and 05. Hours are
                            // not capped, so 100 or more shows three digits.
                            int hour = (int) (l / (60 * 60 * 1000));
                            int min = (int) ((l % (60 * 60 * 1000)) / (60 * 1000));
                            int second = (int) ((l % (60 * 1000)) / 1000);
                            // A value below 10 is padded with a leading zero to two digits.
                            helper.setText(R.id.tv_hour, new StringBuilder().append(hour < 10 ? "0" : "").append(hour).toString().trim());
                            helper.setText(R.id.tv_minute, new StringBuilder().append(min < 10 ? "0" : "").append(min).toString().trim());
                            helper.setText(R.id.tv_second, new StringBuilder().append(second < 10 ? "0" : "").append(second).toString().trim());
                        }

                        @Override
                        public void onFinish() {
                            // On finish, all three labels read 00 and the button switches to the
                            // ended state without a rebind.
                            helper.setText(R.id.tv_hour, "00");
                            helper.setText(R.id.tv_minute, "00");
                            helper.setText(R.id.tv_second, "00");

                            tv_buy.setText("已结束");
                            tv_buy.setEnabled(false);
                            tv_buy.setSolidColor(Color.parseColor("#999999"));
                        }
                    };
                    countDownMapItem.start();
                    countDownMap.put(helper.getLayoutPosition(), countDownMapItem);
                }
                // The countdown group is visible only in the running state; every other path hides
                // it.
                helper.setGone(R.id.lv_rush_buy_group, true);
            }

        }


    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (countDownMap != null) {
            // The timer is found by the holder's current layout position, so only a timer stored
            // under that same position is cancelled.
            CountDownTimer countDownTimer = countDownMap.get(holder.getLayoutPosition());
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownMap.remove(holder.getLayoutPosition());
            }
        }
    }

    /**
     * Cancels every stored timer, then empties the map, so a later bind starts fresh timers.
     */
    public void clearCountDownTimer() {
        if (countDownMap != null) {
            for (int i = 0; i < countDownMap.size(); i++) {
                CountDownTimer countDownTimer = countDownMap.valueAt(i);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            countDownMap.clear();
        }
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
