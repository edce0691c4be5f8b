/*
 * Lists draw records already under way, choosing for each row from its lottery type and isSmoke
 * flag the title, the action button text and which of the sequence, seat and countdown lines show.
 * Rows with a running countdown get a DownTimer stored on the item; it is created on first bind
 * and afterwards re-pointed at the current holder, and the time view's tag decides which timer may
 * write to it. The button's text alone decides what a click does: a sequence draw, a seat draw or
 * swap through MineDrawNumApi, or opening SelectDrawNumFishPositionAty with the countdown and
 * sign-up id. When a timer finishes and its holder still shows its row, it offers the same action
 * as a dialog; dismissDialogs stops every stored timer and closes those dialogs.
 */
package cn.veldelin.home.adapter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.MineDrawNumApi;
import cn.veldelin.home.body.MineDrawNumDidBody;
import cn.veldelin.home.mine.SelectDrawNumFishPositionAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.app.page.BaseFragment;
import com.android.utils.DateUtils;
import com.android.utils.Null;
import com.android.view.ShapeButton;
import com.android.widget.RecyclerAdapter;

import java.text.DecimalFormat;

public class MineDrawNunDidAdapter extends RecyclerAdapter<MineDrawNumDidBody, MineDrawNunDidAdapter.ViewHolder> {

    /**
     * One API instance serves both the click handlers and the timer dialogs; each request is given
     * the fragment, and a loading dialog is shown just before it.
     */
    private MineDrawNumApi mineDrawNumApi = new MineDrawNumApi();

    public MineDrawNunDidAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_draw_num_did,parent));
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        holder.tv_fish_start_time.setText("垂钓开始时间："+getItem(position).getFishingStartTime());
        holder.tv_place_name.setText("钓场名称："+getItem(position).getFishingGroundName());
        holder.tv_sort_num.setText("顺序号："+getItem(position).getSequenceNum());

        // Read once at bind time; the self-chosen seating path reads the item's countdown again
        // when confirmed, which a finished timer will have set to "0".
        String countDown = getItem(position).getCountDown();

        holder.tv_fish_num.setText("钓位号："+getItem(position).getDistrict()+"区"+getItem(position).getNumber()+"号");
        // 抽号方式：[1顺序抽号，2自主选位，3抽钓位号，4换位抽号]
        String isSmoke = getItem(position).getIsSmoke();
        String lotteryType = getItem(position).getLotteryType();
        // The bound position is stored on the button so a timer's onFinish can check that this
        // holder still shows the timer's row.
        holder.btn_do.setTag(position);
        // Type "1": with isSmoke "Y" the button offers 自主选位 and the sequence line shows; otherwise
        // it offers 抽顺序号 and the sequence line is hidden. The seat line is hidden either way.
        if (lotteryType.equals("1")){
            holder.tv_name.setText("顺序抽号");
            if (isSmoke.equals("Y")){
                holder.btn_do.setText("自主选位");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
            }else {
                holder.btn_do.setText("抽顺序号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType()+"：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_fish_num.setVisibility(View.GONE);
        }
        // Type "2": isSmoke "Y" shows both number lines and offers a swap; otherwise only the
        // sequence line shows and the button offers self-chosen seating.
        if (lotteryType.equals("2")){
            holder.tv_name.setText("自主选位");
            if (isSmoke.equals("Y")){
                holder.btn_do.setText("换位抽号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            }else {
                holder.btn_do.setText("自主选位");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.GONE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType()+"：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_sort_num.setText("顺序号："+getItem(position).getSequenceNum());
        }
        if (lotteryType.equals("3")){
            holder.tv_name.setText("抽钓位号");
            if (isSmoke.equals("Y")){
                holder.btn_do.setText("换位抽号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
                // A countDownType of exactly 本场不可更换钓位 hides the swap button even though isSmoke is
                // "Y".
                if (getItem(position).getCountDownType().equals("本场不可更换钓位")){
                    holder.btn_do.setVisibility(View.GONE);
                }
            }else {
                holder.btn_do.setText("抽钓位号");
                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.GONE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            }
            holder.ll_down_time.setVisibility(View.VISIBLE);
            holder.tv_down_time_label.setText(getItem(position).getCountDownType()+"：");

        }
        // Type "4" always labels the button 換位抽号; with isSmoke "Y" the button is hidden.
        if (lotteryType.equals("4")){

            Log.i("RRL", "===========> isSmoke = "+isSmoke +",NoTransposition =  " +getItem(position).getNoTransposition());

            holder.tv_name.setText("换位抽号");
            holder.btn_do.setText("换位抽号");
            if (isSmoke.equals("Y")){
                holder.btn_do.setVisibility(View.GONE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
            }else {

                holder.btn_do.setVisibility(View.VISIBLE);
                holder.tv_sort_num.setVisibility(View.VISIBLE);
                holder.tv_fish_num.setVisibility(View.VISIBLE);
                // timeDiff compares the fishing end time with now, both in the pattern yyyy-MM-dd
                // HH:mm:ss; a positive result hides the button and zero or negative shows it.
                long diff = DateUtils.timeDiff(getItem(position).getFishingEndTime(),DateUtils.now(),"yyyy-MM-dd HH:mm:ss");

                Log.i("RRL", "->换位抽号 diff:" + diff+",position:"+position);

                holder.btn_do.setVisibility(diff>0 ? View.GONE : View.VISIBLE);
            }
            holder.tv_down_time_label.setText(getItem(position).getCountDownType()+"：");
            holder.ll_down_time.setVisibility(View.VISIBLE);
            // For type "4" the sequence line is reused for the seat number, replacing its sequence
            // text.
            holder.tv_sort_num.setVisibility(View.VISIBLE);
            holder.tv_sort_num.setText("钓位号："+getItem(position).getDistrict()+"区"+getItem(position).getNumber()+"号");
        }

        Log.i("RRL", "->did outside countDown:" + countDown+",position:"+position);

        // A timer is only started or reattached while the countdown line is visible. All four
        // known types make it visible above; any other type leaves it as the previous bind left
        // it.
        if (holder.ll_down_time.getVisibility()==View.VISIBLE){
            holder.tv_down_time.setVisibility(View.VISIBLE);
            if (!Null.isNull(countDown)&&!countDown.equals("0")){
                Log.i("RRL", "->did inside countDown:" + countDown+",position:"+position);
                DownTimer timer;
                if (getItem(position).getTimer()==null){
                    // The countdown string is taken as seconds: "125" becomes 125000 ms, ticking
                    // every 1000 ms.
                    timer = new DownTimer(this,holder,position,holder.tv_down_time,com.android.utils.Number.formatLong(countDown)*1000, 1000);
                    getItem(position).setTimer(timer);
                    timer.start();
                }else {
                    timer = getItem(position).getTimer();
                    // The running timer is moved to this holder instead of being restarted, which
                    // would count again from its full duration; both holder and time view are
                    // replaced because onFinish uses both.
                    timer.holder = holder;
                    timer.tvTime = holder.tv_down_time;
                }
            }
        }

        // This runs after the timer step, so a zero countdown or a type "4" row ends with the
        // countdown line hidden even if a timer was just started or reattached, except as below.
        // The sequence line then shows the seat number and the seat line is hidden.
        if ("0".equals(countDown)||lotteryType.equals("4")) {
            holder.ll_down_time.setVisibility(View.GONE);
            holder.tv_sort_num.setText("钓位号："+getItem(position).getDistrict()+"区"+getItem(position).getNumber()+"号");
            holder.tv_fish_num.setVisibility(View.GONE);
            if (lotteryType.equals("4")) {
                if (isSmoke.equals("Y")) {
                    // The one exception: type "4" with isSmoke and noTransposition both "Y" shows
                    // the countdown line again, but only as its countDownType text without the
                    // colon, with the time and button hidden.
                    if (getItem(position).getNoTransposition().equals("Y")) {
                        holder.ll_down_time.setVisibility(View.VISIBLE);
                        holder.tv_down_time_label.setVisibility(View.VISIBLE);
                        holder.tv_down_time_label.setText(getItem(position).getCountDownType());
                        holder.tv_down_time.setVisibility(View.GONE);
                        holder.btn_do.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Dispatch is by button text. Seat draw and position swap pass the fixed types "3" and "4"
        // here, while onFinish passes the item's own lotteryType for seat draw and "4" for swap.
        holder.btn_do.setOnClickListener(view -> {
            // The item is fetched with the position captured when this row was bound, at the
            // moment the dialog is confirmed.
            String text = ((ShapeButton)view).getText().toString();

            if (text.equals("抽顺序号")){
                HKDialog.with(getFragment()).operatingHints("您可以抽顺序号了", "点击抽取", () -> {
                    getFragment().showLoadingDialog(LoadingMode.DIALOG);
                    mineDrawNumApi.lotterySequenceNumber(getItem(position).getPutFishSignUpId(),getFragment());
                });
            }
            if (text.equals("抽钓位号")){
                HKDialog.with(getFragment()).operatingHints("您可以抽取钓位号了", "点击抽取", () -> {
                    getFragment().showLoadingDialog(LoadingMode.DIALOG);
                    mineDrawNumApi.fishingLottery(getItem(position).getPutFishSignUpId(),"3",getFragment());
                });
            }
            if (text.equals("换位抽号")){
                HKDialog.with(getFragment()).operatingHints("您可以换位抽号了", "点击抽取", () -> {
                    getFragment().showLoadingDialog(LoadingMode.DIALOG);
                    mineDrawNumApi.fishingLottery(getItem(position).getPutFishSignUpId(),"4",getFragment());
                });
            }
            if (text.equals("自主选位")){
                HKDialog.with(getFragment()).operatingHints("您可以自主选位了", "点击抽取", () -> {
                    Bundle bundle = new Bundle();
                    // The countdown is read from the item at confirm time, so after the timer has
                    // finished it is "0".
                    bundle.putString("countDown",getItem(position).getCountDown());
                    bundle.putString("putFishSignUpId",getItem(position).getPutFishSignUpId());

                    Log.i("RRL", "putFishSignUpId:"+getItem(position).getPutFishSignUpId()+",countDown:"+ countDown);

                    getFragment().startActivity(SelectDrawNumFishPositionAty.class,bundle);
                });
            }
        });
        // The holder may have shown another row whose timer still runs. Only the timer tagged here,
        // or none, may write into this time view.
        holder.tv_down_time.setTag(getItem(position).getTimer());
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_down_time_label)
        private TextView tv_down_time_label;
        @ViewInject(R.id.tv_down_time)
        private TextView tv_down_time;
        @ViewInject(R.id.tv_no_switch)
        private TextView tv_no_switch;
        @ViewInject(R.id.btn_do)
        private ShapeButton btn_do;
        @ViewInject(R.id.tv_fish_num)
        private TextView tv_fish_num;
        @ViewInject(R.id.tv_place_name)
        private TextView tv_place_name;
        @ViewInject(R.id.tv_fish_start_time)
        private TextView tv_fish_start_time;
        @ViewInject(R.id.tv_sort_num)
        private TextView tv_sort_num;
        @ViewInject(R.id.ll_down_time)
        private LinearLayout ll_down_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One timer per row with a countdown, kept on the item. Unlike the waiting list it identifies
     * its row by the index it was created for, and keeps the holder to check on finish that the
     * holder still shows that row.
     */
    public class DownTimer extends CountDownTimer{

        private TextView tvTime;
        private DecimalFormat format;
        private int position;
        private ViewHolder holder;
        private Dialog dialog1;
        private Dialog dialog2;
        private Dialog dialog3;
        private Dialog dialog4;
        private MineDrawNunDidAdapter adapter;
        private boolean isFinish;

        /**
         * Closes whichever of the four dialogs onFinish has opened; unset ones are skipped.
         */
        public void dismiss(){
            if (dialog1!=null) dialog1.dismiss();
            if (dialog2!=null) dialog2.dismiss();
            if (dialog3!=null) dialog3.dismiss();
            if (dialog4!=null) dialog4.dismiss();
        }

        public boolean isFinish() {
            return isFinish;
        }

        public DownTimer(MineDrawNunDidAdapter adapter,ViewHolder holder,int position,TextView tvTime,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.tvTime = tvTime;
            format = new DecimalFormat("00");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isFinish = true;
            // Worked: 124300 ms left gives 124 s, shown as 02分04秒, written only while the time
            // view is still tagged with this timer.
            long second = millisUntilFinished/1000;
            if (tvTime.getTag()==this) tvTime.setText(format.format(second/60)+"分"+format.format(second%60)+"秒");
        }

        @Override
        public void onFinish() {
            isFinish = true;
            // The countdown is zeroed at the stored index whether or not the row is on screen, so
            // a later bind of that row starts or reattaches no timer.
            getItem(position).setCountDown("0");
            // the holder may have been rebound to another item in the meantime
            if (((int)holder.btn_do.getTag())==position){
                tvTime.setText("00分00秒");

                Log.i("RRL", "->did onFinish position:" + position);

                // The dialog follows the holder's current button text, as a click would; each
                // shown dialog is kept in its own field so dismiss can close it.
                String text = holder.btn_do.getText().toString();
                if (text.equals("抽顺序号")){
                    dialog1 = HKDialog.with(getFragment()).operatingHints("您可以抽顺序号了", "点击抽取", () -> {
                        getFragment().showLoadingDialog(LoadingMode.DIALOG);
                        mineDrawNumApi.lotterySequenceNumber(adapter.getItem(position).getPutFishSignUpId(),getFragment());
                    });

                }
                if (text.equals("抽钓位号")){
                    dialog2 = HKDialog.with(getFragment()).operatingHints("您可以抽取钓位号了", "点击抽取", () -> {
                        getFragment().showLoadingDialog(LoadingMode.DIALOG);
                        mineDrawNumApi.fishingLottery(adapter.getItem(position).getPutFishSignUpId(),adapter.getItem(position).getLotteryType(),getFragment());
                    });

                }
                if (text.equals("换位抽号")){
                    dialog3 = HKDialog.with(getFragment()).operatingHints("您可以换位抽号了", "点击抽取", () -> {
                        getFragment().showLoadingDialog(LoadingMode.DIALOG);
                        mineDrawNumApi.fishingLottery(adapter.getItem(position).getPutFishSignUpId(),"4",getFragment());
                    });
                }
                if (text.equals("自主选位")){
                    dialog4 = HKDialog.with(getFragment()).operatingHints("您可以自主选位了", "点击抽取", () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("countDown",adapter.getItem(position).getCountDown());
                        bundle.putString("putFishSignUpId",adapter.getItem(position).getPutFishSignUpId());
                        getFragment().startActivity(SelectDrawNumFishPositionAty.class,bundle);
                    });
                }
            }

        }
    }

    public void dismissDialogs(){
        for (int i=0;i<getItemCount();i++){
            if (getItem(i).getTimer()!=null){
                // Cancelling before dismissing keeps onFinish from opening a new dialog after the
                // open ones close; clearing the stored timer lets the next bind with a countdown
                // build a fresh one.
                getItem(i).getTimer().cancel();
                getItem(i).getTimer().dismiss();
                getItem(i).setTimer(null);
            }
        }
    }
}
