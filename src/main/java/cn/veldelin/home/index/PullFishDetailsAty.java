/*
 * Shows the details of one fish-release session. On request it asks the server whether the fishing
 * ground takes online payment and fetches the session details, both keyed by extras from the
 * launching intent. onHttpSucceed tells the two replies apart by URL, stores the payment flag and
 * the parsed body in fields, builds labelled text rows for one list and hands the videos to a
 * second adapter. The share menu, the apply button and the name click all read the stored body, so
 * they act only after the details reply has arrived. The apply button also depends on the payment
 * flag from the other reply.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPullFishDetails;
import cn.veldelin.home.adapter.AdapterPullFishVideo;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PullStealDetailsBody;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.fishpond.NormalPayAty;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 放鱼详情
 */
public class PullFishDetailsAty extends BaseAty {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    ButtonView tvTag;
    @BindView(R.id.tv_pullfish_details)
    RecyclerView rvPullfishDetails;
    @BindView(R.id.bt_apply)
    SuperButton btLoginLogin;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_waitpull)
    ImageView ivWaitPull;
    private IndexApi indexApi;
    private AdapterPullFishDetails adapterPullFishDetails;
    private AdapterPullFishVideo adapterPullFishVideo;
    PullStealDetailsBody pullStealDetailsBody;
    private String fishingGroundId;
    private String randomPrice;
    private boolean isOpenOnlinePayment;
    private List<String> tvData;
    /**
     * Row labels picked by index while building tvData. Each row is a label plus a value, and the
     * indices used below, which are not in order, decide which label goes with which value.
     */
    private String title[] = new String[]{"放鱼数量：", "放鱼品种：", "放鱼时间：", "抽号方式：", "不参加抽号钓位：", "剔除原因：", "抽号开始时间：", "正钓价格：", "回鱼价格：", "垂钓开始时间：", "本场限报人数：", "换位时间：", "补充信息："};

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("放鱼详情");
        getNavigationMenuImage().setImageResource(R.mipmap.ic_weathershare);
        getNavigationMenuImage().setPadding(45, 0, 45, 0);
        // The share menu does nothing until the details reply has filled pullStealDetailsBody,
        // because the title, description and link are all built from it.
        getNavigationMenuImage().setOnClickListener(v -> {
            if (pullStealDetailsBody == null) {
                return;
            }
            HKDialog.with(PullFishDetailsAty.this).share(new HKDialog.OnDialogShareListener() {
                @Override
                public void onDialogShareClick(int type) {
                    // Type 0 sends with scene 0 and any other type with scene 1. Beyond the scene,
                    // the two branches differ only in the wording of the title and description.
                    if (type == 0) {
                        WeChatShare.Builder builder = new WeChatShare.Builder(PullFishDetailsAty.this);
                        builder.appId("YOUR_WECHAT_APP_ID");
                        builder.scene(0);
                        builder.title(pullStealDetailsBody.getData().getFishingGroundName() + pullStealDetailsBody.getData().getPutFishTime() + " 放鱼 " + pullStealDetailsBody.getData().getPutFishNumber() + "斤");
                        // An empty lottery time picks the no-lottery description; otherwise the
                        // time is written into the text.
                        if (TextUtils.isEmpty(pullStealDetailsBody.getData().getLotteryTime())) {
                            builder.description("放鱼品种：" + pullStealDetailsBody.getData().getPutFishSpecies() + "不抽号,点击报名");
                        } else {
                            builder.description("放鱼品种：" + pullStealDetailsBody.getData().getPutFishSpecies() + pullStealDetailsBody.getData().getLotteryTime() + "抽号,点击报名");
                        }
                        builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                        // The link carries the stored USER_ID (empty when none is stored) and the
                        // same putFishId and fishingGroundId extras this screen was opened with.
                        builder.webpageUrl("https://share.fishing-app.example/shareApp.html?id=" + DataStorage.with(PullFishDetailsAty.this).getString("USER_ID", "") + "&schemes=scheme://fishapp/login&type=2&mainId=" + getIntent().getStringExtra("putFishId") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                        // The share result code and message are ignored.
                        builder.listener(new OnWeChatShareListener() {
                            @Override
                            public void onWeChatShare(int code, String msg) {

                            }
                        });
                        builder.build();
                    } else {
                        WeChatShare.Builder builder = new WeChatShare.Builder(PullFishDetailsAty.this);
                        builder.appId("YOUR_WECHAT_APP_ID");
                        builder.scene(1);
                        builder.title(pullStealDetailsBody.getData().getFishingGroundName() + pullStealDetailsBody.getData().getPutFishTime() + pullStealDetailsBody.getData().getPutFishNumber() + "斤");
                        if (TextUtils.isEmpty(pullStealDetailsBody.getData().getLotteryTime())) {
                            builder.description("放" + pullStealDetailsBody.getData().getPutFishSpecies() + "不抽号,点击报名");
                        } else {
                            builder.description("放" + pullStealDetailsBody.getData().getPutFishSpecies() + pullStealDetailsBody.getData().getLotteryTime() + "抽号,点击报名");
                        }
                        builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
                        builder.webpageUrl("https://share.fishing-app.example/shareApp.html?id=" + DataStorage.with(PullFishDetailsAty.this).getString("USER_ID", "") + "&schemes=scheme://fishapp/login&type=2&mainId=" + getIntent().getStringExtra("putFishId") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                        builder.listener(new OnWeChatShareListener() {
                            @Override
                            public void onWeChatShare(int code, String msg) {

                            }
                        });
                        builder.build();
                    }
                }
            });
        });
        indexApi = new IndexApi();
        rvPullfishDetails.setLayoutManager(new LinearLayoutManager(this));
        adapterPullFishDetails = new AdapterPullFishDetails();
        rvPullfishDetails.setAdapter(adapterPullFishDetails);
        tvData = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterPullFishVideo = new AdapterPullFishVideo(this);
        // A single list captured by the click listener. It is cleared and refilled on each click
        // from the adapter's current items, so earlier clicks leave nothing behind.
        List<TrendsInfoBody.DataBean> list = new ArrayList<>();
        adapterPullFishVideo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                list.clear();
                for (int i = 0; i < adapterPullFishVideo.getData().size(); i++) {
                    TrendsInfoBody.DataBean dataBean = new TrendsInfoBody.DataBean();
                    // Each video URI is set as both the image URI and the video URI of the item
                    // passed on.
                    dataBean.setImgUri(adapterPullFishVideo.getData().get(i).getVideoUri());
                    dataBean.setVideoUri(adapterPullFishVideo.getData().get(i).getVideoUri());
                    list.add(dataBean);

                }
                Bundle bundle = new Bundle();
                // The list is built in adapter order, so the clicked position points at the same
                // item in the list passed to VideoListAty.
                bundle.putInt("position", position);
                bundle.putSerializable("data", (Serializable) list);
                startActivity(VideoListAty.class, bundle);

            }
        });
        rvList.setAdapter(adapterPullFishVideo);

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Both replies come back through onHttpSucceed, which tells them apart by a fragment of
        // the request URL.
        indexApi.enableOnlinePayment(getIntent().getStringExtra("fishingGroundId"), this);
        indexApi.PULL_FISH_DETAILS(getIntent().getStringExtra("putFishId"), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // Every reply is first parsed as a generic Body to read its code. Only code "0" is
        // handled; any other code shows the server message as a toast.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("enableOnlinePayment")) {
                // Payment counts as open only when data is exactly "Y"; this flag gates the apply
                // button.
                isOpenOnlinePayment = body.getData().equals("Y");
            }

            if (response.url().contains("putFishInfoDetail")) {
                // The same reply text is parsed again into the detail type and kept in a field,
                // which the share menu, the name click and the apply button read later.
                pullStealDetailsBody = gson.fromJson(response.body(), PullStealDetailsBody.class);
                String releaseMethod = pullStealDetailsBody.getData().getReleaseMethod();
                String lotteryWay = pullStealDetailsBody.getData().getLotteryWay();
                tvName.setText(pullStealDetailsBody.getData().getFishingGroundName());
                // The ground type is a numeric string used as an index into the sortcate string
                // array; for example, "2" shows the third entry.
                tvTag.setText(getResources().getStringArray(R.array.sortcate)[Integer.parseInt(pullStealDetailsBody.getData().getFishingGroundType())]);
                // Concatenating with "" turns the value into a string, which is later passed as
                // the "random" extra to ApplyPayAty.
                randomPrice = pullStealDetailsBody.getData().getRandomMaximumReduction() + "";
                tvData.add(title[0] + pullStealDetailsBody.getData().getPutFishNumber() + "斤");
                tvData.add(title[1] + pullStealDetailsBody.getData().getPutFishSpecies());
                tvData.add(title[2] + DateFormat.formatMonthDayWeek(Null.value(pullStealDetailsBody.getData().getPutFishTime())));
                // Lottery start row: added when an online lottery is needed, using the lottery
                // time, or when the offline lottery way is "1", using the offline time. Otherwise
                // no row is added.
                if (pullStealDetailsBody.getData().getNeedLottery().equals("Y")) {
                    tvData.add(title[6] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getLotteryTime()));
                } else {
                    if (pullStealDetailsBody.getData().getOfflineLotteryWay() != null && pullStealDetailsBody.getData().getOfflineLotteryWay().equals("1")) {
                        tvData.add(title[6] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getOfflineLotteryTime()));
                    }
                }
                tvData.add(title[9] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getFishingStartTime()));
                // For an online lottery, way code 1, 2 or 3 selects the text, and release method
                // "2" marks the password-drawn variant for codes 1 and 2; any other code adds no
                // row. Without an online lottery, the row reads offline draw when the offline way
                // is "1", else no draw.
                if (pullStealDetailsBody.getData().getNeedLottery().equals("Y")) {
                    if (pullStealDetailsBody.getData().getLotteryWay().equals("1")) {
                        tvData.add(title[3] + (releaseMethod.equals("2") ? "抽钓位号(口令抽号)" : "抽钓位号(线上报名抽号)"));
                    }
                    if (pullStealDetailsBody.getData().getLotteryWay().equals("2")) {
                        tvData.add(title[3] + (releaseMethod.equals("2") ? "抽顺序号(口令抽号)" : "抽顺序号(线上报名抽号)"));
                    }
                    if (pullStealDetailsBody.getData().getLotteryWay().equals("3")) {
                        tvData.add(title[3] + "随到随抽随钓(口令抽号)");
                    }
                } else {
                    if (pullStealDetailsBody.getData().getOfflineLotteryWay() != null && pullStealDetailsBody.getData().getOfflineLotteryWay().equals("1")) {
                        tvData.add(title[3] + "线下抽号");
                    } else {
                        tvData.add(title[3] + "不抽号");
                    }
                }
                // Excluded-seat row, added only for an online lottery. It holds one entry per
                // position, formed from district, number and reason. Each entry starts with a
                // newline, so the list begins on the line under the label.
                StringBuffer buffer = new StringBuffer();
                if (pullStealDetailsBody.getData().getNeedLottery().equals("Y")) {
                    for (int i = 0; i < pullStealDetailsBody.getData().getPositions().size(); i++) {
                        buffer.append("\n");
                        buffer.append(pullStealDetailsBody.getData().getPositions().get(i).getDistrict() + "区" + pullStealDetailsBody.getData().getPositions().get(i).getNumber() + "号");
                        buffer.append("，剔除原因：" + pullStealDetailsBody.getData().getPositions().get(i).getCancelFishingPositionReason() + "；");
                    }
                    tvData.add(title[4] + buffer.toString());
                }
                tvData.add(title[7] + pullStealDetailsBody.getData().getPutFishAmount() + "元/" + pullStealDetailsBody.getData().getPutFishHours() + "小时");
                // Return-fish row: an amount of exactly "0.00" is shown as no return, the same as
                // when isBackFish is not "Y". Any other amount is shown as a price per unit
                // weight.
                if (pullStealDetailsBody.getData().getIsBackFish().equals("Y")) {
                    if (pullStealDetailsBody.getData().getBackFishAmount().equals("0.00")) {
                        tvData.add(title[8] + "不回鱼");
                    } else {
                        tvData.add(title[8] + pullStealDetailsBody.getData().getBackFishAmount() + "元/斤");
                    }
                } else {
                    tvData.add(title[8] + "不回鱼");
                }
                tvData.add(title[10] + pullStealDetailsBody.getData().getLimitPeopleNum() + "人");
                // A swap time of "0" adds a no-swap row only for an online lottery; any other
                // value is shown as a number of minutes.
                if (pullStealDetailsBody.getData().getTranspositionTimeLength().equals("0")) {
                    if (pullStealDetailsBody.getData().getNeedLottery().equals("Y")) {
                        tvData.add(title[11] + "不换位");
                    }
                } else {
                    tvData.add(title[11] + Null.value(pullStealDetailsBody.getData().getTranspositionTimeLength()) + "分钟后");
                }
                tvData.add(title[12] + pullStealDetailsBody.getData().getSupplementaryInformation());
                // The rows appear in the order they were added above.
                adapterPullFishDetails.setNewData(tvData);
                adapterPullFishVideo.setNewData(pullStealDetailsBody.getData().getVideoUris());
                // With at least one video the video list is shown. Without videos the placeholder
                // image is shown instead, loaded from the first image URI when one exists and
                // otherwise left as it is.
                if (pullStealDetailsBody.getData().getVideoUris().size() > 0) {
                    ivWaitPull.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    ivWaitPull.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                    List<PullStealDetailsBody.DataBean.ImgUriBean> items = pullStealDetailsBody.getData().getImgUri();
                    if (ListUtils.getSize(items) != 0) {
                        Log.i("RRL", "-IMAGE URL = " + FileBaseUrl.joint(items.get(0).getImgUri()));
                        ImageLoader.show(this, FileBaseUrl.joint(items.get(0).getImgUri()), ivWaitPull, R.mipmap.ic_dengdaifangyu);
                    }
                }
                // The name click opens the fishing ground screen with the ids and name from the
                // reply. It is set here, so it has no effect before the details load.
                tvName.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("putFishId", pullStealDetailsBody.getData().getPutFishId());
                    bundle.putString("fishingGroundId", pullStealDetailsBody.getData().getFishingGroundId());
                    bundle.putString("title", pullStealDetailsBody.getData().getFishingGroundName());
                    startActivity(FishPondAty.class, bundle);
                });
                // Release method "2" hides the apply button; any other value shows it.
                btLoginLogin.setVisibility(releaseMethod.equals("2") ? View.GONE : View.VISIBLE);
            }
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_pullfish_details;
    }

    @OnClick(R.id.bt_apply)
    public void onViewClicked() {
        // Checks run in order: login, then the online payment flag, then loaded details. The first
        // check that fails stops the click, and missing details simply do nothing.
        if (!isLogin()) {
            startActivity(LoginAty.class);
            return;
        }
        if (!isOpenOnlinePayment) {
            showToast("未开通在线缴费");
            return;
        }
        if (pullStealDetailsBody != null) {
            // When a lottery time is present, ApplyPayAty opens with the ground id, the random
            // price and the displayed name. Otherwise NormalPayAty receives only the ground id.
            if (!Null.isNull(pullStealDetailsBody.getData().getLotteryTime())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("fishingGroundId"));
                bundle.putString("random", randomPrice);
                bundle.putString("name", tvName.getText().toString());
                startActivity(ApplyPayAty.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("fishingGroundId"));
                startActivity(NormalPayAty.class, bundle);
            }
        }
    }
}
