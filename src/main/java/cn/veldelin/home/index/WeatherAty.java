/*
 * Shows weather details for the city stored under "city" in DataStorage and lets the user share a
 * link. onPrepare creates the API object and sets the title. onHttpRequest asks for that city's
 * details with this activity passed as the callback. onHttpSucceed fills the current conditions
 * from getWeatherNow, the today row from F1 and the tomorrow row from F2. Clicks on back and share
 * reach onViewClicked through the generated binding; share opens a dialog and builds a WeChat
 * share for the chosen option.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.WeatherBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.StatusBar;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 * @功能： 今日天气详情
 */
public class WeatherAty extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_fitnum)
    TextView tvFitnum;
    @BindView(R.id.tv_isfit)
    TextView tvIsfit;
    @BindView(R.id.tv_tempareture)
    TextView tvTempareture;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.tv_wet)
    TextView tvWet;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_sunupdown)
    TextView tvSunupdown;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_todayfit)
    ButtonView tvTodayfit;
    @BindView(R.id.tv_todayweather)
    TextView tvTodayweather;
    @BindView(R.id.tv_todaytemp)
    TextView tvTodaytemp;
    @BindView(R.id.tv_todayicon)
    ImageView tvTodayicon;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @BindView(R.id.tv_tomorrowfit)
    ButtonView tvTomorrowfit;
    @BindView(R.id.tv_tomorrowweather)
    TextView tvTomorrowweather;
    @BindView(R.id.tv_tomorrowtemp)
    TextView tvTomorrowtemp;
    @BindView(R.id.tv_tomorrowicon)
    ImageView tvTomorrowicon;
    @BindView(R.id.iv_temp)
    ImageView ivTemp;
    /**
     * Created in onPrepare. onHttpRequest dereferences it, so onPrepare must run first.
     */
    private IndexApi indexApi;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_weather;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        StatusBar.setColor(this, Color.parseColor("#47B1FB"));
        // Uses the same key and empty default as the request, so with no stored city the title is
        // blank and the empty string is sent.
        tvTitle.setText(DataStorage.with(this).getString("city", ""));
        getNavigationBar().setVisibility(View.GONE);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        indexApi.INDEX_WEATHER_DETAILS(DataStorage.with(this).getString("city", ""),this);
    }

    @Override
    public void onHttpSucceed(HttpResponse httpResponse) {
        super.onHttpSucceed(httpResponse);
        Gson gson = new Gson();
        // The body is parsed twice: first into the generic Body only to read its code, then in
        // full into WeatherBody with Gson.
        Body body_obj = JsonParser.parseJSONObject(Body.class, httpResponse.body());
        // Views are updated only when the code is "0". Any other code leaves them as the layout
        // set them.
        if (body_obj.getCode().equals("0")) {
            WeatherBody weatherBody = gson.fromJson(httpResponse.body(),WeatherBody.class);
            tvFitnum.setText(weatherBody.getData().getWeatherNow().getAqi());
            tvIsfit.setText(weatherBody.getData().getF1().getIndex().getDy().getTitle());
            tvTempareture.setText(weatherBody.getData().getWeatherNow().getTemperature()+"°");
            // Wind direction and power are joined with no space, then two spaces separate them
            // from the weather text.
            tvWind.setText(weatherBody.getData().getWeatherNow().getWind_direction()+weatherBody.getData().getWeatherNow().getWind_power()+"  "+weatherBody.getData().getWeatherNow().getWeather());
            ImageLoader.show(WeatherAty.this, weatherBody.getData().getWeatherNow().getWeather_pic(), ivTemp);
            tvAir.setText("空气质量："+weatherBody.getData().getWeatherNow().getAqiDetail().getQuality());
            Log.e("空气湿度",weatherBody.getData().getWeatherNow().getAqiDetail().getQuality());
            // Humidity comes from getWeatherNow, while pressure and sunrise/sunset below come from
            // the F1 day.
            tvWet.setText("湿    度："+weatherBody.getData().getWeatherNow().getSd());
            tvQy.setText("气    压："+weatherBody.getData().getF1().getAir_press());
            tvSunupdown.setText("日落日出："+weatherBody.getData().getF1().getSun_begin_end());
            // Receives the same F1 title as tvIsfit above. tvToday and tvTomorrow are never set
            // here.
            tvTodayfit.setText(weatherBody.getData().getF1().getIndex().getDy().getTitle());
            tvTodayweather.setText(weatherBody.getData().getF1().getDay_weather());
            // Day and night temperatures are joined with a hyphen; for example, 28 and 19 give
            // "28-19℃".
            tvTodaytemp.setText(weatherBody.getData().getF1().getDay_air_temperature()+"-"+weatherBody.getData().getF1().getNight_air_temperature()+"℃");
            ImageLoader.show(WeatherAty.this, weatherBody.getData().getF1().getDay_weather_pic(), tvTodayicon);
            // The tomorrow row mirrors the today row but reads F2.
            tvTomorrowfit.setText(weatherBody.getData().getF2().getIndex().getDy().getTitle());
            tvTomorrowweather.setText(weatherBody.getData().getF2().getDay_weather());
            tvTomorrowtemp.setText(weatherBody.getData().getF2().getDay_air_temperature()+"-"+weatherBody.getData().getF2().getNight_air_temperature()+"℃");
            ImageLoader.show(WeatherAty.this, weatherBody.getData().getF2().getDay_weather_pic(), tvTomorrowicon);
        }
    }

    @OnClick({R.id.back, R.id.iv_share})
    public void onViewClicked(View view) {
        // Dispatches on view id. Only back and share are wired to this method by the binding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                HKDialog.with(this).share( new HKDialog.OnDialogShareListener() {
                    @Override
                    public void onDialogShareClick(int position) {
                        // Option 0 builds with scene 0, and every other option index builds with
                        // scene 1. The two branches are otherwise identical.
                        if (position ==0) {
                            WeChatShare.Builder weChatShare = new WeChatShare.Builder(WeatherAty.this);
                            weChatShare.appId("YOUR_WECHAT_APP_ID");
                            weChatShare.scene(0);
                            weChatShare.title("垂钓小站");
                            weChatShare.description("垂钓小站");
                            weChatShare.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo , null));
                            // The shared link carries the stored USER_ID, which is empty if none
                            // is stored.
                            weChatShare.webpageUrl("https://share.example/share.html?id=" + DataStorage.with(WeatherAty.this).getString("USER_ID", "") + "&schemes=scheme://app.example/login&type=Android");
                            // The share result code and message are ignored.
                            weChatShare.listener(new OnWeChatShareListener() {
                                @Override
                                public void onWeChatShare(int code, String message) {

                                }
                            });
                            weChatShare.build();
                        }else {
                            WeChatShare.Builder weChatShare = new WeChatShare.Builder(WeatherAty.this);
                            weChatShare.appId("YOUR_WECHAT_APP_ID");
                            weChatShare.scene(1);
                            weChatShare.title("垂钓小站");
                            weChatShare.description("垂钓小站");
                            weChatShare.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo , null));
                            weChatShare.webpageUrl("https://share.example/share.html?id=" + DataStorage.with(WeatherAty.this).getString("USER_ID", "") + "&schemes=scheme://app.example/login&type=Android");
                            weChatShare.listener(new OnWeChatShareListener() {
                                @Override
                                public void onWeChatShare(int code, String message) {

                                }
                            });
                            weChatShare.build();
                        }
                    }
                });
                break;
        }
    }
}
