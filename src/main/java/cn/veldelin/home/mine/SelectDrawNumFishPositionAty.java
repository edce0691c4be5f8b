/*
 * Lets a signed-up user pick one fishing position for a draw and shows how long is left to choose.
 * onHttpRequest reads the putFishSignUpId extra and fetches the positions, and pull-to-refresh
 * repeats that same fetch. onHttpSucceed fills the adapter and restarts the countdown from the
 * server's value. The confirm button sends the adapter's single checked position id with the same
 * sign-up id, and a successful save closes the screen. The DownTimer is replaced on each list load
 * and cancelled in onDestroy.
 */
package cn.veldelin.home.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SelectDrawNumPositionAdapter;
import cn.veldelin.home.api.DrawNumApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.SelectDrawNumFishPositionBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.Number;
import com.android.view.MeasureListView;
import com.android.view.ShapeButton;
import com.android.widget.SwipeRequestLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectDrawNumFishPositionAty extends BaseAty {

    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.mlv_content)
    private MeasureListView mlv_content;
    @ViewInject(R.id.btn_ok)
    private ShapeButton btn_ok;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    private SelectDrawNumPositionAdapter adapter;
    @ViewInject(R.id.ll_time)
    private LinearLayout ll_time;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;

    private DownTimer downTimer;
    private List<SelectDrawNumFishPositionBody> list;

    private String countDown;
    /**
     * Set from the intent extra in onHttpRequest and reused by the refresh listener and the save
     * call.
     */
    private String putFishSignUpId;




    private DrawNumApi drawNumApi;


    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("选择抽号钓位");
        drawNumApi = new DrawNumApi();

        ll_empty.setVisibility(View.GONE);
        list=new ArrayList<>();

        adapter  = new SelectDrawNumPositionAdapter(this);
        mlv_content.setAdapter(adapter);


      // Pull-to-refresh reloads the same list, and a successful reply also restarts the countdown
      // with the server's fresh value.
      srl.setOnSwipeRefreshListener(() -> drawNumApi.curFishingPositionByPutFishId(putFishSignUpId,SelectDrawNumFishPositionAty.this)


        );
    }

    @OnClick({R.id.btn_ok})
    private  void  onClick(View view){
        if(view.getId()==R.id.btn_ok){
            String checkItemPutFishFishingPositionId=adapter.getCheckItemPutFishFishingPositionId();
            // TextUtils.isEmpty treats both null and "" as nothing checked, so the user is
            // prompted and no request is sent.
            if(TextUtils.isEmpty(checkItemPutFishFishingPositionId)){
                showToast("请选择钓位");
                return;
            }
            showLoadingDialog(LoadingMode.DIALOG);
            drawNumApi.autonomousSelectionSave(checkItemPutFishFishingPositionId,putFishSignUpId,SelectDrawNumFishPositionAty.this);
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        putFishSignUpId = getIntent().getStringExtra("putFishSignUpId");
        drawNumApi.curFishingPositionByPutFishId(putFishSignUpId,SelectDrawNumFishPositionAty.this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // Both requests land here and are told apart by a substring of the request URL; a reply
        // whose code is not "0" only shows its message.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if(response.url().contains("curFishingPositionByPutFishId")){

               // The position rows come from the "id1Dtos" entry of the data map and replace
               // whatever the adapter showed before.
               this.list=JsonParser.parseJSONArray(SelectDrawNumFishPositionBody.class,body.dataMap().get("id1Dtos"));

                adapter.setItems(list);

                // countdown value is in seconds
                countDown=body.dataMap().get("countDown");

                // Cancelling the old timer first keeps two timers from writing to tv_time at once
                // after a refresh.
                if (downTimer != null) {
                    downTimer.cancel();
                }
                // Seconds become milliseconds with a one-second tick, e.g. countDown "90" gives
                // 90000 ms and the label starts near 01分30秒.
                downTimer = new DownTimer(tv_time, Number.formatLong(countDown)*1000, 1000);
                downTimer.start();
            }
            if(response.url().contains("autonomousSelectionSave")){
                showToast(body.getMsg());
                finish();
            }
        }else {
            showToast(body.getMsg());
            if(response.url().contains("autonomousSelectionSave")){
                srl.setRefreshing(true);
            }

        }

        // Runs on both the success and error paths, so the refresh spinner stops after every
        // parsed reply.
        srl.setRefreshing(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        srl.setRefreshing(false);



    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating tv_time after the screen is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * Countdown that writes the remaining time into the given TextView as minutes and seconds.
     */
    private class DownTimer extends CountDownTimer {

        private TextView tvTime;
        private DecimalFormat format;

        public DownTimer(TextView tvTime, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.tvTime = tvTime;
            this.format = new DecimalFormat("00");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes are not wrapped into hours, e.g. 3725000 ms gives "62分05秒"; both parts are
            // zero-padded to two digits by the "00" format.
            String minute = format.format((millisUntilFinished / 1000) / 60);
            String second = format.format((millisUntilFinished / 1000) % 60);
            tvTime.setText(minute + "分" + second + "秒");
        }

        @Override
        public void onFinish() {
            // The final text is written without padding, unlike the tick text.
            tvTime.setText("0分0秒");
        }
    }



    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_select_draw_num_fish_position;
    }
}
