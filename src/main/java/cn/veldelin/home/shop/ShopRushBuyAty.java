/*
 * Shows the flash-sale goods for one day: yesterday, today or tomorrow. onPrepare builds the date
 * formatter, the API helper and the list adapter, and sets the date string to today. onHttpRequest
 * sends that date to shopApi.rushGood. A click on a day tab recomputes the date, highlights that
 * tab, greys the other two and sends the same request. onHttpSucceed checks the response code,
 * drops the adapter's countdown timers and loads the new list, and tapping a row opens
 * GoodsDetailsAty with that row's goods SKU id.
 */
package cn.veldelin.home.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterRushBuy;
import cn.veldelin.home.api.ShopApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.RushBuyBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

//限时抢购
public class ShopRushBuyAty extends BaseAty {


    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AdapterRushBuy adapterRushBuy;
    private ShopApi shopApi;
    private Calendar calendar;
    private SimpleDateFormat sdf;
    /**
     * Year-month-day string sent with every rushGood request; onPrepare and each tab click write
     * it, and onHttpRequest reads it.
     */
    private String time;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_qianggou;
    }


    @Override
    protected void onPrepare() {
        super.onPrepare();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        shopApi = new ShopApi();
        calendar = Calendar.getInstance();
        // A request sent before any tab click therefore asks for today; onHttpRequest reads both
        // shopApi and time, so this method must run before it.
        time = sdf.format(calendar.getTime());
        getNavigationTitle().setText("限时抢购");
//设置RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterRushBuy = new AdapterRushBuy(this);
        rvList.setAdapter(adapterRushBuy);
        adapterRushBuy.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data, so the id comes from the list most
            // recently passed to setNewData; it is passed under the key "id".
            bundle.putString("id", adapterRushBuy.getData().get(position).getGoodsSkuId());
            startActivity(GoodsDetailsAty.class, bundle);
        });

    }

    @Override
    public void onNavigationImageClick(ImageView iv) {
        super.onNavigationImageClick(iv);
        finish();
    }


    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        shopApi.rushGood(time,this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Only code "0" updates the list; any other code leaves the goods already shown in place.
        // The body is read twice, once as Body for the code and once with Gson as RushBuyBody for
        // the items.
        if (body.getCode().equals("0")) {
            RushBuyBody rushBuyBody = gson.fromJson(response.body(), RushBuyBody.class);
            //清除已有的倒计时
            adapterRushBuy.clearCountDownTimer();
            adapterRushBuy.setNewData(rushBuyBody.getData());
        }
    }


    @OnClick({R.id.ll_yesterday, R.id.ll_today, R.id.ll_tomorrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yesterday:
                // A fresh Calendar is taken on every click, so the offset always counts from the
                // current day and does not add up: pressing yesterday twice still asks for one day
                // back. add() rolls across month and year ends.
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                time = sdf.format(calendar.getTime());
                llYesterday.setBackgroundResource(R.mipmap.ic_rushbuy_bg);
                llToday.setBackgroundResource(R.color.colorGray77);
                llTomorrow.setBackgroundResource(R.color.colorGray77);
                shopApi.rushGood(time,this);
                break;
            case R.id.ll_today:
                calendar = Calendar.getInstance();
                time = sdf.format(calendar.getTime());
                llToday.setBackgroundResource(R.mipmap.ic_rushbuy_bg);
                llYesterday.setBackgroundResource(R.color.colorGray77);
                llTomorrow.setBackgroundResource(R.color.colorGray77);
                shopApi.rushGood(time,this);
                break;
            case R.id.ll_tomorrow:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                time = sdf.format(calendar.getTime());
                llTomorrow.setBackgroundResource(R.mipmap.ic_rushbuy_bg);
                llToday.setBackgroundResource(R.color.colorGray77);
                llYesterday.setBackgroundResource(R.color.colorGray77);
                shopApi.rushGood(time,this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if onPrepare never ran; otherwise its timers are cleared as the
        // screen closes.
        if (adapterRushBuy != null) {
            adapterRushBuy.clearCountDownTimer();
        }
    }
}
