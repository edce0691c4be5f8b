/*
 * Shows the details of one listing, loaded by the "id" intent extra, as a list of labelled text
 * rows. From this screen the user can share the listing to WeChat, open its videos, open its
 * fishing ground, or apply. onPrepare sets up the toolbar, the list and the click handlers.
 * onHttpRequest asks IndexApi for the details and passes this activity as the callback.
 * onHttpSucceed parses the reply into pullStealDetailsBody, which the click handlers read and
 * check for null first. The apply button opens one of two payment screens, chosen by whether the
 * response has a lottery time.
 */
package cn.veldelin.home.index;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPullFishDetails;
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
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TlDetailsAty extends BaseAty {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    ButtonView tvTag;
    @BindView(R.id.tv_pullfish_details)
    RecyclerView rvPullfishDetails;
    @BindView(R.id.bt_apply)
    SuperButton btApply;

    private AdapterPullFishDetails adapterPullFishDetails;
    private IndexApi indexApi;

    /**
     * Row labels used by fixed index in onHttpSucceed: title[4] labels the lottery start row,
     * title[7] the fishing start row, title[1] the lottery method row, and so on. Reordering this
     * array changes the label on each row.
     */
    private String[] title = {"上次放鱼：", "抽号方式：", "不参加抽号钓位：", "剔除原因：", "抽号开始时间：", "偷驴价格：", "回鱼价格：", "垂钓开始时间：", "本场限报人数：", "换位时间：", "补充信息："};

    /**
     * Rows passed to the adapter, appended in display order by onHttpSucceed.
     */
    private List<String> tvData;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * The random maximum reduction from the response as a string, passed as the "random" extra to
     * ApplyPayAty.
     */
    private String randomPrice;
    /**
     * Parsed response. It stays null until the first successful load, so the share, video and
     * apply handlers return early until then.
     */
    PullStealDetailsBody pullStealDetailsBody;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_tl_details;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText(" 偷驴详情");
        getNavigationMenuImage().setImageResource(R.mipmap.ic_weathershare);
        // Padding shrinks the share icon inside the toolbar button.
        getNavigationMenuImage().setPadding(45, 0, 45, 0);
        // The menu image opens a share dialog. Dialog position 0 shares with scene 0 and any other
        // position shares with scene 1; the two branches are otherwise identical.
        getNavigationMenuImage().setOnClickListener(v -> {
            HKDialog.with(this)
                    .share(new HKDialog.OnDialogShareListener() {
                        @Override
                        public void onDialogShareClick(int position) {
                            // Details not loaded yet, so there is nothing to build a title or link
                            // from.
                            if (pullStealDetailsBody == null) {
                                return;
                            }
                            if (position == 0) {

                                WeChatShare.Builder builder = new WeChatShare.Builder(TlDetailsAty.this);
                                builder.appId("YOUR_WECHAT_APP_ID");
                                builder.scene(0);
                                // The title is the fishing ground name, then the formatted fishing
                                // start time, then a fixed suffix.
                                builder.title(pullStealDetailsBody.getData().getFishingGroundName() + DateFormat.format(pullStealDetailsBody.getData().getFishingStartTime()) + "偷驴");
                                builder.description("点击查看详情，以及该钓场的放鱼信息、回鱼信息、排行榜等");
                                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null);
                                builder.thumbImage(bmp);
                                // The link carries the stored USER_ID (empty if none is saved),
                                // type=3, the "id" extra as mainId and the "fishingGroundId" extra
                                // as subId.
                                builder.webpageUrl("https://www.share.example/shareApp.html?id=" + DataStorage.with(TlDetailsAty.this).getString("USER_ID", "") + "&schemes=scheme://app.example/login&type=3&mainId=" + getIntent().getStringExtra("id") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                                // The result callback is empty, so the share outcome is never
                                // shown to the user.
                                builder.listener(new OnWeChatShareListener() {
                                    @Override
                                    public void onWeChatShare(int code, String message) {

                                    }
                                });
                                builder.build();

                            } else {

                                WeChatShare.Builder builder = new WeChatShare.Builder(TlDetailsAty.this);
                                builder.appId("YOUR_WECHAT_APP_ID");
                                builder.scene(1);
                                builder.title(pullStealDetailsBody.getData().getFishingGroundName() + DateFormat.format(pullStealDetailsBody.getData().getFishingStartTime()) + "偷驴");
                                builder.description("点击查看详情，以及该钓场的放鱼信息、回鱼信息、排行榜等");
                                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null);
                                builder.thumbImage(bmp);
                                builder.webpageUrl("https://www.share.example/shareApp.html?id=" + DataStorage.with(TlDetailsAty.this).getString("USER_ID", "") + "&schemes=scheme://app.example/login&type=3&mainId=" + getIntent().getStringExtra("id") + "&subId=" + getIntent().getStringExtra("fishingGroundId"));
                                builder.listener(new OnWeChatShareListener() {
                                    @Override
                                    public void onWeChatShare(int code, String message) {

                                    }
                                });
                                builder.build();

                            }


                        }
                    });
        });
        // Only one IndexApi is created; onHttpRequest uses it later.
        indexApi = new IndexApi();
        rvPullfishDetails.setLayoutManager(new LinearLayoutManager(TlDetailsAty.this));
        adapterPullFishDetails = new AdapterPullFishDetails();
        rvPullfishDetails.setAdapter(adapterPullFishDetails);
        // Starts empty; the rows are added once the response arrives.
        tvData = new ArrayList<>();
        // One list is captured by the icon handler and cleared on each tap, so repeated taps do
        // not stack up entries.
        final List<TrendsInfoBody.DataBean> data = new ArrayList<>();
        ivIcon.setOnClickListener(v -> {
            if (pullStealDetailsBody == null) {
                return;
            }
            // The video screen opens only when there is at least one video. Each video URI fills
            // both the image and the video field of a DataBean, so VideoListAty gets items in the
            // trend-item shape and starts at position 0.
            if (pullStealDetailsBody.getData().getVideoUris().size() > 0) {
                data.clear();
                for (int i = 0; i < pullStealDetailsBody.getData().getVideoUris().size(); i++) {
                    TrendsInfoBody.DataBean dataBean = new TrendsInfoBody.DataBean();
                    dataBean.setImgUri(pullStealDetailsBody.getData().getVideoUris().get(i).getVideoUri());
                    dataBean.setVideoUri(pullStealDetailsBody.getData().getVideoUris().get(i).getVideoUri());
                    data.add(dataBean);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                // The cast succeeds because data is an ArrayList, which is Serializable.
                bundle.putSerializable("data", (Serializable) data);
                startActivity(VideoListAty.class, bundle);
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // This activity receives the reply through onHttpSucceed.
        indexApi.NOPULL_FISH_DETAILS(getIntent().getStringExtra("id"),
                this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The reply is first read as a generic Body to check the code and data. The full parse
        // happens only when the code is "0" and Null.isNull reports data present; otherwise the
        // screen stays unfilled.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (Null.isNull(body.getData())) {
                return;
            }
            // Parses the same response body a second time, now into the full detail type.
            pullStealDetailsBody = gson.fromJson(response.body(), PullStealDetailsBody.class);
            String releaseMethod = pullStealDetailsBody.getData().getReleaseMethod();
            // The placeholder is set and the play overlay hidden before loading the optional
            // image.
            ivIcon.setBackgroundResource(R.mipmap.ic_dengdaifangyu);
            iv_play.setVisibility(View.GONE);
            // Only the first image is shown, and only when the list is non-empty.
            if (ListUtils.getSize(pullStealDetailsBody.getData().getImgUri()) != 0) {
                ImageLoader.show(this, FileBaseUrl.joint(pullStealDetailsBody.getData().getImgUri().get(0).getImgUri()), ivIcon, R.mipmap.ic_dengdaifangyu);
            }
            tvName.setText(pullStealDetailsBody.getData().getFishingGroundName());
            // The ground type string is parsed as an int and used to index R.array.sortcate. For
            // example, "2" selects the third entry. A non-numeric or out-of-range value throws
            // here.
            tvTag.setText(getResources().getStringArray(R.array.sortcate)[Integer.parseInt(pullStealDetailsBody.getData().getFishingGroundType())]);
            randomPrice = pullStealDetailsBody.getData().getRandomMaximumReduction() + "";

            // The first row is always the last fish release: its formatted date followed by the
            // weight.
            tvData.add(title[0] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getPutFishTime()) + "放鱼" + pullStealDetailsBody.getData().getPutFishNumber() + "斤");
            // The online-lottery rows are used only when needLottery is "Y" and a lottery time
            // exists. The same test later decides whether the excluded-position, reason and
            // position-change rows appear.
            if (pullStealDetailsBody.getData().getNeedLottery().equals("Y") && !Null.isNull(pullStealDetailsBody.getData().getLotteryTime())) {
                //开始时间
                tvData.add(title[4] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getLotteryTime()));
                //垂钓开始时间
                tvData.add(title[7] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getFishingStartTime()));
                //抽号方式
                String lotteryWay = pullStealDetailsBody.getData().getLotteryWay();
                // lotteryWay "1" or "2" adds a suffix based on releaseMethod: "2" gives the
                // password-draw suffix and any other value the online-signup suffix. "3" has a
                // fixed text. Any other value adds no method row.
                if (lotteryWay != null) {
                    if (lotteryWay.equals("1")) {
                        tvData.add(title[1] + "钓位抽号" + (releaseMethod.equals("2") ? "(口令抽号)" : "(线上报名抽号)"));
                    }
                    if (lotteryWay.equals("2")) {
                        tvData.add(title[1] + "抽顺序号" + (releaseMethod.equals("2") ? "(口令抽号)" : "(线上报名抽号)"));
                    }
                    if (lotteryWay.equals("3")) {
                        tvData.add(title[1] + "随到随抽随钓(口令抽号)");
                    }
                }
            } else {
                // Without an online lottery, an offline way of "1" adds a lottery start row before
                // the fishing start row and labels the method as offline. Any other value labels
                // it as no lottery.
                if (pullStealDetailsBody.getData().getOfflineLotteryWay() != null && pullStealDetailsBody.getData().getOfflineLotteryWay().equals("1")) {
                    tvData.add(title[4] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getOfflineLotteryTime()));
                }
                //垂钓开始时间
                tvData.add(title[7] + DateFormat.formatMonthDayWeek(pullStealDetailsBody.getData().getFishingStartTime()));
                if (pullStealDetailsBody.getData().getOfflineLotteryWay() != null && pullStealDetailsBody.getData().getOfflineLotteryWay().equals("1")) {
                    tvData.add(title[1] + "线下抽号");
                } else {
                    tvData.add(title[1] + "不抽号");
                }
            }
            if (pullStealDetailsBody.getData().getNeedLottery().equals("Y") && !Null.isNull(pullStealDetailsBody.getData().getLotteryTime())) {
                //不参加 抽号
                StringBuffer positionNo = new StringBuffer();
                if (pullStealDetailsBody.getData().getPositions() != null) {
                    for (int i = 0; i < pullStealDetailsBody.getData().getPositions().size(); i++) {
                        positionNo.append(pullStealDetailsBody.getData().getPositions().get(i).getDistrict() + "区" + pullStealDetailsBody.getData().getPositions().get(i).getNumber() + "号" + "  ");
                    }
                }
                tvData.add(title[2] + positionNo.toString());

                //钓位剔除原因
                if (pullStealDetailsBody.getData().getPositions() != null && pullStealDetailsBody.getData().getPositions().size() > 0) {
                    StringBuffer positionNoReason = new StringBuffer();
                    for (int i = 0; i < pullStealDetailsBody.getData().getPositions().size(); i++) {
                        if (i != 0) {
                            positionNoReason.append("，" + pullStealDetailsBody.getData().getPositions().get(i).getCancelFishingPositionReason());
                        } else {
                            positionNoReason.append(pullStealDetailsBody.getData().getPositions().get(i).getCancelFishingPositionReason());
                        }
                    }
                    tvData.add(title[3] + positionNoReason);
                } else {
                    tvData.add(title[3] + "");
                }
            }

            //偷驴价格
            tvData.add(title[5] + pullStealDetailsBody.getData().getNoPutFishAmount() + "元/" + pullStealDetailsBody.getData().getNoPutFish() + "小时");
            //回鱼价格
            if (pullStealDetailsBody.getData().getIsBackFish().equals("Y")) {
                tvData.add(title[6] + pullStealDetailsBody.getData().getBackFishAmount() + "元/斤");
            } else {
                tvData.add(title[6] + "不回鱼");
            }


            tvData.add(title[8] + pullStealDetailsBody.getData().getLimitPeopleNum() + "人");

            if (pullStealDetailsBody.getData().getNeedLottery().equals("Y") && !Null.isNull(pullStealDetailsBody.getData().getLotteryTime())) {
                // A switch length of "0" means positions are not changed. Any other value is shown
                // as minutes.
                if (pullStealDetailsBody.getData().getTranspositionTimeLength().equals("0")) {
                    tvData.add(title[9] + "不换位");
                } else {
                    tvData.add(title[9] + pullStealDetailsBody.getData().getTranspositionTimeLength() + "分钟后");
                }
            }

            tvData.add(title[10] + pullStealDetailsBody.getData().getSupplementaryInformation());

            // The adapter receives the whole row list at once.
            adapterPullFishDetails.setNewData(tvData);
            // The name becomes clickable only after loading, so this handler can read
            // pullStealDetailsBody without a null check.
            tvName.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", pullStealDetailsBody.getData().getPutFishId());
                bundle.putString("fishingGroundId", pullStealDetailsBody.getData().getFishingGroundId());
                bundle.putString("title", pullStealDetailsBody.getData().getFishingGroundName());
                startActivity(FishPondAty.class, bundle);
            });
            // Apply is hidden only when releaseMethod is "2"; every other value shows it.
            if (!releaseMethod.equals("2")) {
                btApply.setVisibility(View.VISIBLE);
            } else {
                btApply.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        // The navigation image is the back control and closes this screen.
        this.finish();
    }


    @OnClick({R.id.bt_apply})
    public void onViewClicked() {
        // A user who is not logged in is sent to login and nothing else happens.
        if (!isLogin()) {
            startActivity(LoginAty.class);
            return;
        }

        if (pullStealDetailsBody == null) {
            return;
        }
        // With no lottery time, apply goes to NormalPayAty. Otherwise it goes to ApplyPayAty with
        // the random price and the displayed name. Both take the id from the "fishingGroundId"
        // intent extra, not from the response.
        if (Null.isNull(pullStealDetailsBody.getData().getLotteryTime())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("fishingGroundId"));
            startActivity(NormalPayAty.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("fishingGroundId"));
            bundle.putString("random", randomPrice);
            bundle.putString("name", tvName.getText().toString());
            startActivity(ApplyPayAty.class, bundle);
        }

    }
}
