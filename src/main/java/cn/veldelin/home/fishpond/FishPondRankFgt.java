/*
 * Shows a leaderboard for one fishing ground, chosen by the string passed to newInstance, over a
 * year, season or month period picked with radio buttons. onPrepare builds the PondApi and
 * RankAdapter and wires the listeners. onHttpRequest and every radio change send requests through
 * PondApi with this fragment as the callback, and onHttpSucceed tells the two kinds of reply apart
 * by URL. The leaderboard reply fills three podium slots from the first three entries and hands
 * the whole list to the adapter, while the other reply sets the ground-status and VIP badges. The
 * shared type field carries the chosen period into each rank request.
 */
package cn.veldelin.home.fishpond;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.RankAdapter;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondRankBody;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.DateFormat;
import cn.veldelin.home.utils.HtmlHelper;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.Map;

public class FishPondRankFgt extends BaseFgt {

    /**
     * Created in onPrepare; onHttpRequest and the radio listener both call it, so they depend on
     * onPrepare having run first.
     */
    private PondApi pondApi;
    private RankAdapter rankAdapter;

    /**
     * Period code sent with each rank request: the radio listener sets 3 for month, 2 for season
     * and 1 for year, so the default of 1 matches the year button. It keeps its value across
     * changes, so a later onHttpRequest reuses the last choice.
     */
    private int type = 1;

    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rb_season)
    RadioButton rbSeason;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.tv_no2)
    ButtonView tvNo2;
    @BindView(R.id.tv_no1)
    ButtonView tvNo1;
    @BindView(R.id.tv_no3)
    ButtonView tvNo3;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_locate2)
    TextView tvLocate2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_locate1)
    TextView tvLocate1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_locate3)
    TextView tvLocate3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.rg_rankk)
    RadioGroup rgRankk;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_opening)
    ImageView ivOpening;

    /**
     * Stores param under the "params" key; the rank and status requests read it back from
     * getArguments each time they are sent.
     */
    public static FishPondRankFgt newInstance(String param) {
        FishPondRankFgt fgt = new FishPondRankFgt();
        Bundle args = new Bundle();
        args.putString("params", param);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    protected int setContentLayoutById() {
        // The ViewBinding class looks up the bound fields' ids in this layout.
        return R.layout.fgt_rank;
    }

    @BindView(R.id.iv_header1)
    RadiusImageView ivHeader1;
    @BindView(R.id.iv_header2)
    RadiusImageView ivHeader2;
    @BindView(R.id.iv_header3)
    RadiusImageView ivHeader3;

    Unbinder unbinder;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // These are created before the listeners below are wired: the radio listener calls
        // pondApi, and the item listener reads rankAdapter's data.
        pondApi = new PondApi();
        rankAdapter = new RankAdapter(getContext());

        rvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRank.setAdapter(rankAdapter);
        // With focus and nested scrolling turned off, the list does not scroll on its own or take
        // focus; onHttpSucceed resets the page position through nsv instead.
        rvRank.setFocusable(false);
        rvRank.setNestedScrollingEnabled(false);

        // Taps on child views of a row act on that row's entry. The address opens FishPondAty with
        // the same putFishId, fishingGroundId and title extras that the podium listeners send. The
        // head image opens PersonalHomePageAty for that user. Any other child id falls through the
        // switch and does nothing.
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_address:

                    Bundle b = new Bundle();
                    b.putString("putFishId", rankAdapter.getData().get(position).getPutFishId());
                    b.putString("fishingGroundId", rankAdapter.getData().get(position).getFishingGroundId());
                    b.putString("title", rankAdapter.getData().get(position).getFishingGroundName());
                    startActivity(FishPondAty.class, b);
                    break;
                case R.id.iv_header:
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", rankAdapter.getData().get(position).getUserId());
                    bundle.putString("userNickname", rankAdapter.getData().get(position).getNickname());
                    startActivity(PersonalHomePageAty.class, bundle);
                    break;
            }
        });

        // Each checked button sets type first and then requests the rank for that period, so the
        // request and any later onHttpRequest use the same value. Example: tapping the season
        // button sets type to 2 and sends "2". Only the rank request is resent; the status badges
        // are not refreshed here.
        rgRankk.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_month:
                    type = 3;
                    pondApi.pondRank(getArguments().getString("params"), type + "", this);
                    break;
                case R.id.rb_season:
                    type = 2;
                    pondApi.pondRank(getArguments().getString("params"), type + "", this);
                    break;
                case R.id.rb_year:
                    type = 1;
                    pondApi.pondRank(getArguments().getString("params"), type + "", this);
                    break;
            }
        });

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Sends the rank request with the current type, then the ground-status request. Both
        // replies come back to onHttpSucceed, which updates separate views for each, so the order
        // they arrive in does not matter.
        pondApi.pondRank(getArguments().getString("params"), type + "", this);
        pondApi.fishingGrountDynamic(getArguments().getString("params") + "", this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The generic Body is read for its code; a reply whose code is not "0" is dropped without
        // changing any view.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/hkList/listAllLeaderboard")) {
                // tvName1 becomes null once the ViewBinding's unbind has run, so a reply that
                // lands after the views are released is ignored instead of touching them.
                if (tvName1 == null) {
                    return;
                }
                // The same JSON is parsed a second time, into PondRankBody, to get the typed list
                // of entries.
                PondRankBody rankBody = gson.fromJson(response.body(), PondRankBody.class);
                // All three podium slots are cleared to empty text and the default head first, so
                // a shorter list leaves no stale entries. If the previous reply had three entries
                // and this one has one, slots 2 and 3 end up blank.
                tvName1.setText("");
                tvLocate1.setText("");
                tvTime1.setText("");
                ivHeader1.setImageResource(R.mipmap.ic_head_default);
                tvName2.setText("");
                tvLocate2.setText("");
                tvTime2.setText("");
                ivHeader2.setImageResource(R.mipmap.ic_head_default);
                tvName3.setText("");
                tvLocate3.setText("");
                tvTime3.setText("");
                ivHeader3.setImageResource(R.mipmap.ic_head_default);
                // The branches fill as many slots as there are entries, up to three; an empty list
                // leaves every slot cleared. Each head URL is the stored BASE_PIC_URL prefix (""
                // if unset) followed by the entry's headPortraitUri, passed to ImageLoader along
                // with R.mipmap.ic_header.
                if (rankBody.getData().size() == 1) {
                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(0).getHeadPortraitUri(), ivHeader1, R.mipmap.ic_header);
                    tvName1.setText(rankBody.getData().get(0).getNickname());
                    // The location text is the catch weight, the 斤 unit, two spaces and the ground
                    // name run through HtmlHelper.createBlueHtml; Html.fromHtml turns that markup
                    // into styled text. Example: 12 and ground G give "12斤  " followed by the
                    // marked-up G.
                    tvLocate1.setText(Html.fromHtml(rankBody.getData().get(0).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(0).getFishingGroundName())));
                    tvTime1.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(0).getFishingStartTime()));
                } else if (rankBody.getData().size() == 2) {

                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(0).getHeadPortraitUri(), ivHeader1, R.mipmap.ic_header);
                    tvName1.setText(rankBody.getData().get(0).getNickname());
                    tvLocate1.setText(Html.fromHtml(rankBody.getData().get(0).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(0).getFishingGroundName())));
                    tvTime1.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(0).getFishingStartTime()));
                    tvName2.setText(rankBody.getData().get(1).getNickname());
                    tvLocate2.setText(Html.fromHtml(rankBody.getData().get(1).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(1).getFishingGroundName())));
                    tvTime2.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(1).getFishingStartTime()));
                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(1).getHeadPortraitUri(), ivHeader2, R.mipmap.ic_header);
                } else if (rankBody.getData().size() >= 3) {
                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(0).getHeadPortraitUri(), ivHeader1, R.mipmap.ic_header);
                    tvName1.setText(rankBody.getData().get(0).getNickname());
                    tvLocate1.setText(Html.fromHtml(rankBody.getData().get(0).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(0).getFishingGroundName())));
                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(1).getHeadPortraitUri(), ivHeader2, R.mipmap.ic_header);
                    tvTime1.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(0).getFishingStartTime()));
                    tvName2.setText(rankBody.getData().get(1).getNickname());
                    tvLocate2.setText(Html.fromHtml(rankBody.getData().get(1).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(1).getFishingGroundName())));
                    tvTime2.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(1).getFishingStartTime()));
                    ImageLoader.show(getContext(), DataStorage.with(getContext()).getString("BASE_PIC_URL", "") + rankBody.getData().get(2).getHeadPortraitUri(), ivHeader3, R.mipmap.ic_header);
                    tvName3.setText(rankBody.getData().get(2).getNickname());
                    tvLocate3.setText(Html.fromHtml(rankBody.getData().get(2).getBackFishTotalNum() + "斤  " + HtmlHelper.createBlueHtml(rankBody.getData().get(2).getFishingGroundName())));
                    tvTime3.setText(DateFormat.formatMonthDayWeek(rankBody.getData().get(2).getFishingStartTime()));
                }

                // These listeners are set again on every rank reply. Each one captures this
                // reply's rankBody and replaces the one set before, so a tap uses the latest data
                // rather than an older period's.
                tvLocate1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ListUtils.getSize(rankBody.getData()) < 1) {
                            return;
                        }
                        Bundle b = new Bundle();
                        b.putString("putFishId", rankBody.getData().get(0).getPutFishId());
                        b.putString("fishingGroundId", rankBody.getData().get(0).getFishingGroundId());
                        b.putString("title", rankBody.getData().get(0).getFishingGroundName());
                        startActivity(FishPondAty.class, b);
                    }
                });
                tvLocate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ListUtils.getSize(rankBody.getData()) < 2) {
                            return;
                        }
                        Bundle b = new Bundle();
                        b.putString("putFishId", rankBody.getData().get(1).getPutFishId());
                        b.putString("fishingGroundId", rankBody.getData().get(1).getFishingGroundId());
                        b.putString("title", rankBody.getData().get(1).getFishingGroundName());
                        startActivity(FishPondAty.class, b);
                    }
                });
                tvLocate3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The size check stops a tap on an unfilled slot from indexing past the
                        // list: with two entries, tapping tvLocate3 returns at once.
                        if (ListUtils.getSize(rankBody.getData()) < 3) {
                            return;
                        }
                        Bundle b = new Bundle();
                        b.putString("putFishId", rankBody.getData().get(2).getPutFishId());
                        b.putString("fishingGroundId", rankBody.getData().get(2).getFishingGroundId());
                        b.putString("title", rankBody.getData().get(2).getFishingGroundName());
                        startActivity(FishPondAty.class, b);
                    }
                });
                // The adapter receives the full list, including the entries already shown on the
                // podium. The page then scrolls back to the top, so a new period is shown from its
                // first rows.
                rankAdapter.setNewData(rankBody.getData());
                nsv.scrollTo(0, 0);
            }

            if (response.url().contains("/appApi/hkList/fishingGrountDynamic")) {
                // The data field is parsed into a raw Map, and fishingGroundDynamic and isVip are
                // cast to String, so the reply has to carry them as strings.
                Map m = JsonParser.parseJSONObject(body.getData());
                String fishingGroundDynamic = (String) m.get("fishingGroundDynamic");
                // Same unbind guard as tvName1 above. Status "1" sets its image and makes the
                // badge visible; "2" and "3" only swap the image; any other value leaves the badge
                // as it was.
                if (ivOpening != null) {
                    if (fishingGroundDynamic.equals("1")) {
//                    “开放中”
                        ivOpening.setImageResource(R.mipmap.ic_opening);
                        ivOpening.setVisibility(View.VISIBLE);
                    } else if (fishingGroundDynamic.equals("2")) {
//                    “修整中”
                        ivOpening.setImageResource(R.mipmap.ic_xiuzhengzhong);
                    } else if (fishingGroundDynamic.equals("3")) {
//                    “暂停”
                        ivOpening.setImageResource(R.mipmap.ic_stoping);
                    }
                }
                if (ivVip != null) {
                    // Only the exact string "Y" shows the badge; any other value hides it with
                    // GONE, which also frees its layout space.
                    if (((String) m.get("isVip")).equals("Y")) {
//                    "Y"为vip
                        ivVip.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
