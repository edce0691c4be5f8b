/*
 * Binds a list of draw-number bodies into two row layouts, picked by whether the item's isLottery
 * is "Y", and runs a per-row countdown whose remaining time is shown in the row. onBindView calls
 * the fill method for the row's type, then tags the time view with the item's timer. Each fill
 * method creates a DownTimer on the first bind that has a countdown, stores it on the item, and on
 * later binds only points the running timer at the new holder. A drawn row's final button text
 * decides which MineDrawNumApi call or screen its click starts. A finishing timer sets the item's
 * countDown to "0", may remove a waiting row, and broadcasts HK_ACTION_DRAW_NUM with the row
 * index, while dismissDialogs cancels and clears every timer.
 */
package cn.veldelin.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.body.MineDrawNumNewBody;
import cn.veldelin.home.mine.SelectDrawNumFishPositionAty;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseActivity;
import com.android.json.JsonParser;
import com.android.utils.DateUtils;
import com.android.utils.Null;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

import java.text.DecimalFormat;

public class MineDrawNunNewAdapter extends RecyclerAdapter<MineDrawNumNewBody, MineDrawNunNewAdapter.ViewHolder> {

    /**
     * Built once in the constructor and shared by every row's click handler; each call gets the
     * row's sign-up id and the activity.
     */
    private MineDrawNumApi mineDrawNumApi;
    /**
     * TYPE_DID is used for rows whose isLottery is "Y"; any other value, "N" included, maps to
     * TYPE_WAIT.
     */
    private final int TYPE_DID = 0;
    private final int TYPE_WAIT = 1;


    public MineDrawNunNewAdapter(BaseActivity activity) {
        super(activity);
        mineDrawNumApi = new MineDrawNumApi();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item on every call rather than cached, so onBindView and
        // DownTimer.onFinish both get the layout that matches the item's current data.
        return getItem(position).getIsLottery().equals("Y") ? TYPE_DID : TYPE_WAIT;
    }

    @Override
    public MineDrawNunNewAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Both layouts share one ViewHolder type, and onBindView tags tv_down_time for either one,
        // so each layout needs a view with that id.
        if (viewType == TYPE_DID) {
            return new MineDrawNunNewAdapter.ViewHolder(createView(R.layout.item_mine_draw_num_did, parent));
        } else if (viewType == TYPE_WAIT) {
            return new MineDrawNunNewAdapter.ViewHolder(createView(R.layout.item_mine_draw_num_wait, parent));
        }
        return null;
    }

    @Override
    public void onBindView(MineDrawNunNewAdapter.ViewHolder holder, int position) {
        // getItemViewType returns only TYPE_DID or TYPE_WAIT, so exactly one of these two checks
        // runs.
        if (getItemViewType(position) == TYPE_DID) {
            showDrawNumDidView(holder, position);
        }
        if (getItemViewType(position) == TYPE_WAIT) {
            showDrawNumWaitView(holder, position);
        }
        // The holder may have shown another row whose timer still runs. Only the timer tagged here,
        // or none, may write into this time view.
        holder.tv_down_time.setTag(getItem(position).getTimer());
    }

    /**
     * Fills a drawn row in stages: base texts and a reset button, a branch for each lotteryType
     * "1" to "4" that sets the title, button text and which lines show, then the timer, then a
     * greying pass while a non-ending countdown runs, then an override when countDown is "0" or
     * the type is "4", and last the click handler. Later stages overwrite earlier ones, so their
     * order decides what the row shows.
     */
    private void showDrawNumDidView(final ViewHolder holder, final int position) {
        // A row click only logs the item as JSON; all actions go through btn_do.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("RRL", "->item = " + JsonParser.parseObject(getItem(position)));
            }
        });
        holder.tv_fish_start_time.setText("垂钓开始时间：" + getItem(position).getFishingStartTime());
        holder.tv_place_name.setText("钓场名称：" + getItem(position).getFishingGroundName());
        holder.tv_sort_num.setText("顺序号：" + getItem(position).getSequenceNum());
        String countDown = getItem(position).getCountDown();
        holder.tv_fish_num.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");

        String isSmoke = getItem(position).getIsSmoke();
        String isLottery = getItem(position).getIsLottery();//是否已抽号
        String lotteryType = getItem(position).getLotteryType();//详细抽号方式
        String noTransposition = getItem(position).getNoTransposition();//能否换钓位

        // The position tag lets DownTimer.onFinish tell whether this holder still shows its
        // timer's row. The enabled state, colour and time visibility are reset because a recycled
        // holder may still carry the greyed state of another row.
        holder.btn_do.setTag(position);
        holder.btn_do.setEnabled(true);
        holder.btn_do.setSolid(Color.parseColor("#5492F5"));
        holder.tv_down_time.setVisibility(View.VISIBLE);

        getItem(position).getReleaseMethod();

        // For type "1", isSmoke "Y" shows the sequence number with a self-select button; otherwise
        // the button draws a sequence number and the number line is hidden. The seat line is
        // hidden in both cases.
        if (lotteryType.equals("1")) {
            holder.tv_name.setText("顺序抽号");
            if (isSmoke.equals("Y")) {
                holder.btn_do.setText("自主选位");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
            } else {
                holder.btn_do.setText("抽顺序号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType() + "：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_fish_num.setVisibility(View.GONE);
        }
        if (lotteryType.equals("2")) {
            holder.tv_name.setText("自主选位");
            if (isSmoke.equals("Y")) {
                holder.btn_do.setText("换位抽号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            } else {
                holder.btn_do.setText("自主选位");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.GONE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType() + "：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_sort_num.setText("顺序号：" + getItem(position).getSequenceNum());

            // When the number is drawn, isSmoke is "N", noTransposition is "Y" and countDown is
            // empty, the label is shown without its colon and the running time is hidden.
            if (isLottery.equals("Y") && isSmoke.equals("N") && noTransposition.equals("Y") && countDown.length() == 0) {
                holder.tv_down_time_label.setText(getItem(position).getCountDownType());
                holder.tv_down_time.setVisibility(View.GONE);
            }

        }
        // For type "3", the title is set only for lotteryWay "1" or "3"; any other value leaves
        // tv_name as the holder last had it.
        if (lotteryType.equals("3")) {
            String lotteryWay = getItem(position).getLotteryWay();
            if (lotteryWay.equals("1")) {
                holder.tv_name.setText("抽钓位号");
            }
            if (lotteryWay.equals("3")) {
                holder.tv_name.setText("随到随抽随钓");
            }
            if (isSmoke.equals("Y")) {
                holder.btn_do.setText("换位抽号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);

                if (getItem(position).getCountDownType().equals("本场不可更换钓位")) {
                    holder.btn_do.setVisibility(View.GONE);
                }
            } else {
                holder.btn_do.setText("抽钓位号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            }
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_down_time_label.setText(getItem(position).getCountDownType() + "：");

            // noTransposition "N" together with isSmoke "Y" hides the button and the time and
            // shows a fixed label in their place. This replaces the countDownType text set just
            // above.
            if (getItem(position).getNoTransposition().equals("N") && isSmoke.equals("Y")) {
                holder.btn_do.setVisibility(View.GONE);
                holder.ll_down_time.setVisibility(View.VISIBLE);
                holder.tv_down_time.setVisibility(View.GONE);
                holder.tv_down_time_label.setVisibility(View.VISIBLE);
                holder.tv_down_time_label.setText("本场不可更换钓位");
            }
        }
        // For type "4", the seat (district and number) always goes into tv_sort_num, and the title
        // and button text are fixed before the isSmoke split.
        if (lotteryType.equals("4")) {
            Log.i("RRL", "===========> isSmoke = " + isSmoke + ",NoTransposition =  " + getItem(position).getNoTransposition());
            holder.tv_name.setText("换位抽号");
            holder.btn_do.setText("换位抽号");
            if (isSmoke.equals("Y")) {
                holder.btn_do.setVisibility(View.GONE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            } else {
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
                //判断钓钓场是否结束，结束时隐藏换位抽号
                long diff = DateUtils.timeDiff(getItem(position).getFishingEndTime(), DateUtils.now(), "yyyy-MM-dd HH:mm:ss");
                Log.i("RRL", "->换位抽号 diff:" + diff + ",position:" + position);
                holder.btn_do.setVisibility(diff > 0 ? View.GONE : View.VISIBLE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType() + "：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_sort_num.setVisibility(View.VISIBLE);
            holder.tv_sort_num.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
            // noTransposition "N" hides the button and the whole time row for this type.
            if (getItem(position).getNoTransposition().equals("N")) {
                holder.btn_do.setVisibility(View.GONE);
                holder.ll_down_time.setVisibility(View.GONE);
                holder.tv_down_time_label.setVisibility(View.GONE);
            }
        }


        Log.i("RRL", "->did outside countDown:" + countDown + ",position:" + position);
        // A timer is created or reattached only when the type branch left the time row visible.
        // With countDown "0" or a null-like value, no timer is touched on this bind.
        if (holder.ll_down_time.getVisibility() == View.VISIBLE) {
            if (!countDown.equals("0") && !Null.isNull(countDown)) {
                Log.i("RRL", "->did inside countDown:" + countDown + ",position:" + position);
                DownTimer timer;
                // Number.formatLong reads the seconds string and the product gives milliseconds,
                // so "90" becomes a 90 000 ms countdown that ticks every 1 000 ms.
                if (getItem(position).getTimer() == null) {
                    //倒计时不为空
                    timer = new DownTimer(this, holder, position, holder.tv_down_time, com.android.utils.Number.formatLong(countDown) * 1000, 1000);
                    getItem(position).setTimer(timer);
                    timer.start();
                } else {
                    // Restarting a CountDownTimer after cancel counts again from the full duration it
                    // was built with, so the running timer is moved to this holder instead.
                    timer = getItem(position).getTimer();
                    timer.holder = holder;
                    timer.tvTime = holder.tv_down_time;
                    timer.position = position;
                }
            }

        }
        // This runs after the timer block, so a timer created just above already counts as
        // running. The button is greyed and disabled when its text contains the first two
        // characters of countDownType, unless that type contains the ending-countdown phrase. Its
        // text is then swapped for a not-yet message picked by words found in the old text.
        if (!Null.isNull(getItem(position).getCountDown()) && !getItem(position).getCountDown().equals("0") && getItem(position).getTimer() != null && !getItem(position).getTimer().isFinish()) {
            //判断按钮是否已经倒计时
            String btnText = holder.btn_do.getText().toString();
            String subCountDownType = getItem(position).getCountDownType().substring(0, 2);
            Log.i("RRL", "->btnText=" + btnText + ",subCountDownType=" + subCountDownType);
            if (btnText.contains(subCountDownType)) {
                if (!getItem(position).getCountDownType().contains("结束倒计时")) {
                    holder.btn_do.setSolid(Color.parseColor("#AAAAAB"));
                    holder.btn_do.setEnabled(false);
                    if (btnText.contains("抽号") || btnText.contains("抽钓位")) {
                        holder.btn_do.setText("未到抽号时间");
                    }
                    if (btnText.contains("换位")) {
                        holder.btn_do.setText("未到换位时间");
                    }
                    if (btnText.contains("选位")) {
                        holder.btn_do.setText("未到抽号时间");
                    }
                }
            }
        }

        // countDown "0" or type "4" hides the time row and seat line and writes the seat into
        // tv_sort_num, overriding the branches above. Only type "4" with isSmoke "Y" and
        // noTransposition "Y" brings back the label, with the time and the button still hidden.
        if (countDown.equals("0") || lotteryType.equals("4")) {
            holder.ll_down_time.setVisibility(View.GONE);
            holder.tv_sort_num.setText("钓位号：" + getItem(position).getDistrict() + "区" + getItem(position).getNumber() + "号");
            holder.tv_fish_num.setVisibility(View.GONE);

            if (lotteryType.equals("4") && isSmoke.equals("Y") && getItem(position).getNoTransposition().equals("Y")) {
                holder.ll_down_time.setVisibility(View.VISIBLE);
                holder.tv_down_time_label.setVisibility(View.VISIBLE);
                holder.tv_down_time_label.setText(getItem(position).getCountDownType());
                holder.tv_down_time.setVisibility(View.GONE);
                holder.btn_do.setVisibility(View.GONE);
            }
        }

        // The handler dispatches on the button's final text, so the not-yet messages match no
        // case. position is captured at bind time, so the handler uses the index the row had when
        // it was last bound.
        holder.btn_do.setOnClickListener(v -> {
            ShapeButton btn_do_ = (ShapeButton) v;
            String btnText = btn_do_.getText().toString();
            //抽顺序号
            if (btnText.equals("抽顺序号")) {
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                mineDrawNumApi.lotterySequenceNumber(getItem(position).getPutFishSignUpId(), getActivity());
            }
            //抽顺序号
            if (btnText.equals("顺序抽号")) {
                // This text leads to the same lotterySequenceNumber call as the one above.
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                mineDrawNumApi.lotterySequenceNumber(getItem(position).getPutFishSignUpId(), getActivity());
            }
            //抽钓位号
            if (btnText.equals("抽钓位号")) {
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                // fishingLottery gets "3" from the seat-draw button and "4" from the change-seat
                // button, the same codes this method uses for lotteryType.
                mineDrawNumApi.fishingLottery(getItem(position).getPutFishSignUpId(), "3", getActivity());
            }
            //换位抽号
            if (btnText.equals("换位抽号")) {
                getActivity().showLoadingDialog(LoadingMode.DIALOG);
                mineDrawNumApi.fishingLottery(getItem(position).getPutFishSignUpId(), "4", getActivity());
            }
            //自主选位
            if (btnText.equals("自主选位")) {
                // Self-select makes no API call here. It opens SelectDrawNumFishPositionAty with
                // the row's countDown and sign-up id in a Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("countDown", getItem(position).getCountDown());
                bundle.putString("putFishSignUpId", getItem(position).getPutFishSignUpId());
                Log.i("RRL", "putFishSignUpId:" + getItem(position).getPutFishSignUpId() + ",countDown:" + countDown);
                getActivity().startActivity(SelectDrawNumFishPositionAty.class, bundle);

            }
        });
    }


    /**
     * Fills a waiting row with fixed texts and starts or reattaches its timer. Unlike the drawn
     * row, there is no button and no visibility check, so a timer starts whenever countDown is set
     * and is not "0".
     */
    private void showDrawNumWaitView(final ViewHolder holder, final int position) {
        showState(holder, getItem(position).getType());
        holder.tv_name.setText("钓场名称：" + getItem(position).getFishingGroundName());
        holder.tv_put_time.setText("放鱼时间：" + getItem(position).getPutFishTime());
        String countDown = getItem(position).getCountDown();
        holder.tv_draw_time.setText("抽号时间：" + getItem(position).getLotteryTime());
        holder.tv_fishing_time.setText("垂钓时间：" + getItem(position).getFishingStartTime());
        // Any lotteryWay other than "1" is shown as sequence drawing.
        holder.tv_draw_type.setText("抽号方式：" + (getItem(position).getLotteryWay().equals("1") ? "抽钓位号" : "抽顺序号"));
        Log.i("RRL", "->wait outside countDown:" + countDown + ",position:" + position);
        if (!countDown.equals("0") && !Null.isNull(countDown)) {
            Log.i("RRL", "->wait inside countDown:" + countDown + ",position:" + position);

            DownTimer timer;
            // A timer that already exists only gets its holder, view and position updated, so it
            // keeps counting from where it was instead of starting again.
            if (getItem(position).getTimer() == null) {
                //倒计时不为空
                timer = new DownTimer(this, holder, position, holder.tv_down_time, com.android.utils.Number.formatLong(countDown) * 1000, 1000);
                getItem(position).setTimer(timer);
                timer.start();
            } else {
                timer = getItem(position).getTimer();
                timer.holder = holder;
                timer.tvTime = holder.tv_down_time;
                timer.position = position;
            }
        }
    }

    /**
     * Broadcasts HK_ACTION_DRAW_NUM with the given index. It returns early when there is no
     * activity or the activity is finishing, so a timer that ends after the screen closes sends
     * nothing.
     */
    private void notifyActivity(int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Log.i("RRL", "->notifyActivity");
        Intent intent = new Intent("HK_ACTION_DRAW_NUM");
        intent.putExtra("position", position);
        getActivity().sendBroadcast(intent);
    }


    /**
     * Sets the label only for type "1" or "2"; any other type leaves the text and colour from the
     * holder's previous row.
     */
    public void showState(ViewHolder holder, String type) {
        if (type.equals("1")) {
            holder.tv_state.setTextColor(Color.parseColor("#6BC8C3"));
            holder.tv_state.setText("正钓");
        }
        if (type.equals("2")) {
            holder.tv_state.setTextColor(Color.parseColor("#E1A661"));
            holder.tv_state.setText("偷驴");
        }
    }


    /**
     * ViewInject fills these fields from their ids. The one class serves both layouts, and each
     * fill method reads the views of its own layout.
     */
    public class ViewHolder extends RecyclerAdapter.ViewHolder {
        @ViewInject(R.id.tv_state)
        private TextView tv_state;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_put_time)
        private TextView tv_put_time;
        @ViewInject(R.id.tv_draw_time)
        private TextView tv_draw_time;
        @ViewInject(R.id.tv_fish_start_time)
        private TextView tv_fish_start_time;
        @ViewInject(R.id.tv_fishing_time)
        private TextView tv_fishing_time;
        @ViewInject(R.id.tv_draw_type)
        private TextView tv_draw_type;
        @ViewInject(R.id.tv_fish_num)
        private TextView tv_fish_num;
        @ViewInject(R.id.tv_no_switch)
        private TextView tv_no_switch;
        @ViewInject(R.id.tv_down_time)
        private TextView tv_down_time;

        @ViewInject(R.id.tv_down_time_label)
        private TextView tv_down_time_label;
        @ViewInject(R.id.btn_do)
        private ShapeButton btn_do;
        @ViewInject(R.id.tv_sort_num)
        private TextView tv_sort_num;
        @ViewInject(R.id.tv_place_name)
        private TextView tv_place_name;
        @ViewInject(R.id.ll_down_time)
        private LinearLayout ll_down_time;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Countdown for one row. It writes mm分ss秒 into tvTime while that view is tagged with it and,
     * on finish, marks the item's countDown as "0" and notifies the activity. It keeps the holder
     * and position of the row's latest bind.
     */
    public class DownTimer extends CountDownTimer {
        /**
         * holder, position and tvTime are replaced each time the row is rebound. item stays the
         * body captured at construction, and onFinish looks up that body.
         */
        private ViewHolder holder;
        private int position;
        private TextView tvTime;
        private DecimalFormat format;
        /**
         * Set to true only in onFinish, and back to false by onTick. The drawn row reads it to
         * decide whether the button stays greyed.
         */
        private boolean isFinish;
        private MineDrawNumNewBody item;
        private MineDrawNunNewAdapter adapter;
        /**
         * These four optional dialogs are closed by dismiss, each after a null check.
         */
        private Dialog dialog3;
        private Dialog dialog1;
        private Dialog dialog2;
        private Dialog dialog4;

        /**
         * dismissDialogs calls this right after cancel. Only dialogs that are set get dismissed.
         */
        public void dismiss() {
            if (dialog1 != null) {
                dialog1.dismiss();
            }
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            if (dialog4 != null) {
                dialog4.dismiss();
            }
        }

        public boolean isFinish() {
            return isFinish;
        }

        /**
         * The body is taken from the adapter at the given position when the timer is built, so
         * later list changes do not change which item this timer belongs to.
         */
        public DownTimer(MineDrawNunNewAdapter adapter, ViewHolder holder, int position, TextView tvTime, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.tvTime = tvTime;
            this.item = getItem(position);
            // The "00" pattern pads to two digits, so 5 prints as "05".
            format = new DecimalFormat("00");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isFinish = false;
            // Minutes and seconds come from whole seconds: 125 400 ms gives 125 s, which prints as
            // "02分05秒". Text is written only while tvTime is tagged with this timer, so a recycled
            // view now showing another row is left alone.
            long longSecond = millisUntilFinished / 1000;
            if (tvTime.getTag() == this) {
                tvTime.setText(format.format(longSecond / 60) + "分" + format.format(longSecond % 60) + "秒");
            }
        }

        @Override
        public void onFinish() {
            // The view type is read again from this timer's item at its current index, since the
            // list may have changed while counting.
            int index = getItems().indexOf(item);
            // A body that is no longer in the list gets no state change and no broadcast, and
            // isFinish stays false.
            if (index < 0) {
                return;
            }
            int viewType = getItemViewType(index);
            // A drawn row stays in the list. It is marked finished and the activity is notified
            // with its current index before countDown becomes "0".
            if (viewType == TYPE_DID) {
                isFinish = true;
                notifyActivity(index);
                getItem(index).setCountDown("0");
                // If the holder was rebound to another row, the button and time are left alone.
                if (holder.btn_do == null || holder.btn_do.getTag() == null || (int) holder.btn_do.getTag() != position) {
                    return;
                }
                if (tvTime.getTag() == this) {
                    tvTime.setText("00分00秒");
                }
                Log.i("RRL", "->did onFinish position:" + position);
                holder.btn_do.getText().toString().equals("顺序抽号");

            }

            // A waiting row with lotteryWay "1" or "2" is removed, and the broadcast carries the
            // index it had before removal. Rows with any other lotteryWay stay in the list with
            // countDown "0".
            if (viewType == TYPE_WAIT) {
                isFinish = true;
                getItem(index).setCountDown("0");
                if (tvTime.getTag() == this) {
                    tvTime.setText("00分00秒");
                }
                Log.i("RRL", "->wait onFinish position:" + index);
                //抽钓位号
                if (getItems().get(index).getLotteryWay().equals("1")) {
                    removeItem(index);
                    notifyActivity(index);
                }
                //抽顺序号
                else if (getItems().get(index).getLotteryWay().equals("2")) {
                    removeItem(index);
                    notifyActivity(index);
                }
            }


        }
    }

    /**
     * For every row, cancels the timer, dismisses its dialogs and clears the reference so the
     * next bind builds a new timer.
     */
    public void dismissDialogs() {
        // Cancelling before the reference is cleared stops further onTick and onFinish calls. The
        // loop only covers items still in the list.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getTimer() != null) {
                getItem(i).getTimer().cancel();
                getItem(i).getTimer().dismiss();
                getItem(i).setTimer(null);
            }
        }
    }


}
