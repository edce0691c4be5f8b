/*
 * Lists draw-number records that are still waiting and counts each one down to its draw. Each row
 * shows its ground, times, draw way and state. A row with a nonzero countdown gets one DownTimer,
 * created on its first bind, kept on the item and re-pointed at whichever holder binds the row
 * later. The holder's time view is tagged with that timer so only it writes there. When a timer
 * finishes it zeroes the item's countdown and opens a dialog for the draw way; confirming removes
 * the row if it is still listed and sends an HK_ACTION_DRAW_NUM broadcast. dismissDialogs stops
 * every stored timer and closes its dialogs.
 */
package cn.veldelin.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.MineDrawNumWaitBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.page.BaseFragment;
import com.android.utils.Null;
import com.android.widget.RecyclerAdapter;

import java.text.DecimalFormat;

public class MineDrawNumWaitAdapter extends RecyclerAdapter<MineDrawNumWaitBody, MineDrawNumWaitAdapter.ViewHolder> {

    public MineDrawNumWaitAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        showState(holder,getItem(position).getType());
        holder.tv_name.setText("钓场名称："+getItem(position).getFishingGroundName());
        holder.tv_put_time.setText("放鱼时间："+getItem(position).getPutFishTime());
        String countDown = getItem(position).getCountDown();
        holder.tv_draw_time.setText("抽号时间："+getItem(position).getLotteryTime());
        holder.tv_fishing_time.setText("垂钓时间："+getItem(position).getFishingStartTime());
        // Only "1" gives the seat-number label; every other value shows the sequence-number label.
        holder.tv_draw_type.setText("抽号方式："+ (getItem(position).getLotteryWay().equals("1") ? "抽钓位号" : "抽顺序号"));

        Log.i("RRL", "->wait outside countDown:" + countDown+",position:"+position);

        // When Null.isNull rejects the countdown, or it is "0", no timer is started or reattached
        // for this row.
        if (!Null.isNull(countDown)&&!countDown.equals("0")){
            Log.i("RRL", "->wait inside countDown:" + countDown+",position:"+position);
            DownTimer timer;
            if (getItem(position).getTimer()==null){
                // The countdown string is taken as seconds: "90" becomes 90000 ms, ticking every
                // 1000 ms.
                timer = new DownTimer(this, position, holder.tv_down_time,com.android.utils.Number.formatLong(countDown)*1000, 1000);
                getItem(position).setTimer(timer);
                timer.start();
            }else {
                // Restarting a stored timer would count again from its full duration, so the
                // running timer is moved to this holder instead.
                timer = getItem(position).getTimer();
                timer.tvTime = holder.tv_down_time;
            }
        }
        // The holder may have shown another row whose timer still runs. Only the timer tagged here,
        // or none, may write into this time view.
        holder.tv_down_time.setTag(getItem(position).getTimer());
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_draw_num_wait,parent));
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_down_time)
        private TextView tv_down_time;
        @ViewInject(R.id.tv_draw_type)
        private TextView tv_draw_type;
        @ViewInject(R.id.tv_state)
        private TextView tv_state;
        @ViewInject(R.id.tv_put_time)
        private TextView tv_put_time;
        @ViewInject(R.id.tv_draw_time)
        private TextView tv_draw_time;
        @ViewInject(R.id.tv_fishing_time)
        private TextView tv_fishing_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Only types "1" and "2" set the label; any other value leaves the text and colour from the
     * row this holder showed before.
     */
    public void showState(MineDrawNumWaitAdapter.ViewHolder holder, String type){
        //[1正钓，2偷驴]
        if (type.equals("1")){
            holder.tv_state.setTextColor(Color.parseColor("#6BC8C3"));
            holder.tv_state.setText("正钓");
        }
        if (type.equals("2")){
            holder.tv_state.setTextColor(Color.parseColor("#E1A661"));
            holder.tv_state.setText("偷驴");
        }
    }

    /**
     * One timer per waiting item, held on the item so it outlives rebinding. As an inner class it
     * reads the adapter's current items and fragment directly.
     */
    public class DownTimer extends CountDownTimer{

        private TextView tvTime;
        private DecimalFormat format;
        private MineDrawNumWaitBody item;
        private Dialog dialog1;
        private Dialog dialog2;
        private MineDrawNumWaitAdapter adapter;

        public void dismiss(){
            if (dialog1!=null) dialog1.dismiss();
            if (dialog2!=null) dialog2.dismiss();
        }

        public DownTimer(MineDrawNumWaitAdapter adapter,int position,TextView tvTime,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
            this.tvTime = tvTime;
            // The item is kept by reference rather than by index so onFinish and the dialog can
            // find it again after rows are removed.
            this.item = getItem(position);
            format = new DecimalFormat("00");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked: 89500 ms left gives 89 s, shown as 01分29秒. The tag check stops a timer whose
            // holder now shows another row from overwriting that row's time.
            long second = millisUntilFinished/1000;
            if (tvTime.getTag()==this) tvTime.setText(format.format(second/60)+"分"+format.format(second%60)+"秒");
        }

        @Override
        public void onFinish() {
            // The item's index is looked up now, since earlier rows may have been removed while
            // counting.
            int index = getItems().indexOf(item);
            if (index < 0) {
                return;
            }
            getItem(index).setCountDown("0");
            if (tvTime.getTag()==this) tvTime.setText("00分00秒");
            Log.i("RRL", "->wait onFinish position:" + index);

            // Draw way "1" opens the seat-number dialog and "2" the sequence-number dialog; other
            // values open none. Each dialog is kept in a field so dismiss can close it.
            if (getItems().get(index).getLotteryWay().equals("1")){
                dialog1= HKDialog.with(getFragment()).operatingHints("您可以抽取钓位号了","点击抽取", () -> {
                    // Rows may have shifted or gone while the dialog was open, so the item is
                    // looked up again and removed only if it is still listed. The broadcast always
                    // carries position 0, whichever row was removed.
                    int current = getItems().indexOf(item);
                    if (current>=0){
                        removeItem(current);
                        Intent intent = new Intent("HK_ACTION_DRAW_NUM");
                        intent.putExtra("position",0);
                        getFragment().getActivity().sendBroadcast(intent);
                    }
                });
            }

            if (getItems().get(index).getLotteryWay().equals("2")){
                dialog2=HKDialog.with(getFragment()).operatingHints("您可以抽顺序号了","点击抽取", () -> {
                    int current = getItems().indexOf(item);
                    if (current>=0) {
                        removeItem(current);
                        Intent intent = new Intent("HK_ACTION_DRAW_NUM");
                        intent.putExtra("position",0);
                        getFragment().getActivity().sendBroadcast(intent);
                    }
                });
            }

        }
    }

    /**
     * Cancels the timers, closes any open finish dialogs and drops the stored timers, so the next
     * bind of an item with a countdown builds a new timer.
     */
    public void dismissDialogs(){
        for (int i=0;i<getItemCount();i++){
            if (getItem(i).getTimer()!=null){
                // Cancelling before dismissing keeps onFinish from opening a new dialog after the
                // open ones are closed.
                getItem(i).getTimer().cancel();
                getItem(i).getTimer().dismiss();
                getItem(i).setTimer(null);
            }
        }
    }
}
