/*
 * Shows the details of one entry, identified by the intent extra "id", and links onward to the
 * pond page and the apply/pay page. onPrepare builds the IndexApi, the list adapter and a
 * row-click handler that dials the stored phone number. onHttpRequest sends the id plus the stored
 * "lat"/"lng" values, with this activity as the callback. onHttpSucceed fills the header views and
 * seven list rows, records phone and randomPrice, and wires the name and check clicks. The apply
 * click reads randomPrice and the name text, so it sends whatever the last successful response
 * set.
 */
package cn.veldelin.home.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPullFishDetails;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VeldeLinDetailsBody;
import cn.veldelin.home.fishpond.FishPondAty;
import cn.veldelin.home.utils.ImageLoader;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.utils.Null;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑坑信息详情
 **/
public class HeKengDetailsAty extends BaseAty {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    ButtonView tvTag;
    @BindView(R.id.tv_pullfish_details)
    RecyclerView rvPullfishDetails;
    @BindView(R.id.bt_apply)
    SuperButton btApply;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.bt_check)
    SuperButton btCheck;
    private IndexApi indexApi;//   首页页面api
    private AdapterPullFishDetails adapterPullFishDetails;//  抽号详细adapter
    /**
     * Row labels indexed 0 to 6; onHttpSucceed adds one row per label in this order, so a row's
     * adapter position equals its label index.
     */
    private String[] title = new String[]{
            "抽号时间：",
            "最近放鱼：",
            "正钓价格：",
            "垂钓开始时间：",
            "本场限报人数：",
            "联系电话：",
            "钓场地址：",};
    private List<String> tvData;//  数据集
    private String randomPrice;
    /**
     * Starts empty, so dialing before a successful response opens the dialer with a bare "tel:"
     * URI.
     */
    private String phone = "";


    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_hekeng_details;
    }


    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("黑坑信息详情");
        indexApi = new IndexApi();
        rvPullfishDetails.setLayoutManager(new LinearLayoutManager(this));
        adapterPullFishDetails = new AdapterPullFishDetails();
        rvPullfishDetails.setAdapter(adapterPullFishDetails);
        tvData = new ArrayList<>();
        // Position 5 is the phone row because it is the sixth row added in onHttpSucceed;
        // reordering those adds would require changing this index.
        adapterPullFishDetails.setOnItemClickListener((adapter, view, position) -> {
            if (position == 5) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Location comes from DataStorage with "" as the default, so the request is still sent
        // when no position has been saved; the response is delivered to onHttpSucceed.
        indexApi.VELDELIN_DETAILS(
                getIntent().getStringExtra("id"),
                DataStorage.with(this).getString("lat", ""),
                DataStorage.with(this).getString("lng", ""),
                this
        );
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The body is parsed into the generic Body type first so the code can be checked before
        // the full VeldeLinDetailsBody parse; any code other than "0" shows the server message
        // instead.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            VeldeLinDetailsBody detailsBody = gson.fromJson(response.body(), VeldeLinDetailsBody.class);
            // The image address is the stored "BASE_PIC_URL" prefix joined directly to imgUri,
            // with no separator added.
            ImageLoader.show(this, DataStorage.with(this).getString("BASE_PIC_URL", "") + detailsBody.getData().getImgUri(), ivIcon);
            tvName.setText(detailsBody.getData().getFishingGroundName());
            // The ground type string is used as an index into the sortcate array, so "2" selects
            // the third entry; a non-numeric value throws NumberFormatException and an
            // out-of-range one throws ArrayIndexOutOfBoundsException.
            tvTag.setText(getResources().getStringArray(R.array.sortcate)[Integer.parseInt(detailsBody.getData().getFishingGroundType())]);
            randomPrice = detailsBody.getData().getRandomMaximumReduction() + "";
            tvData.add(title[0] + Null.value(detailsBody.getData().getLotteryTime()));
            // The fish-count suffix is added only when putFishNumber is not null.
            String s = "";
            if (!Null.isNull(detailsBody.getData().getPutFishNumber())) {
                s = "放鱼" + detailsBody.getData().getPutFishNumber() + "斤";
            }
            tvData.add(title[1] + Null.value(detailsBody.getData().getPutFishTime()) + s);
            tvData.add(title[2] + detailsBody.getData().getPutFishAmount() + "元/" + detailsBody.getData().getPutFishHours() + "小时");
            tvData.add(title[3] + detailsBody.getData().getFishingStartTime());
            tvData.add(title[4] + detailsBody.getData().getLimitPeopleNum() + "人");
            phone = detailsBody.getData().getFishingGroundPhone();
            tvData.add(title[5] + detailsBody.getData().getFishingGroundPhone());
            // Distance is shown in metres exactly as the response gives it.
            tvData.add(title[6] + detailsBody.getData().getFishingGroundLocation() + "距您" + detailsBody.getData().getDistance() + "m");
            adapterPullFishDetails.setNewData(tvData);
            // The name text and the check button open FishPondAty with the same three extras taken
            // from this response.
            tvName.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", detailsBody.getData().getPutFishId());
                bundle.putString("fishingGroundId", detailsBody.getData().getFishingGroundId());
                bundle.putString("title", detailsBody.getData().getFishingGroundName());
                startActivity(FishPondAty.class, bundle);
            });
            btCheck.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("putFishId", detailsBody.getData().getPutFishId());
                bundle.putString("fishingGroundId", detailsBody.getData().getFishingGroundId());
                bundle.putString("title", detailsBody.getData().getFishingGroundName());
                startActivity(FishPondAty.class, bundle);
            });
        } else {
            showToast(body.getMsg());
        }
    }

    @Override
    public void onNavigationImageClick(ImageView image) {
        super.onNavigationImageClick(image);
        finish();
    }

    @OnClick(R.id.bt_apply)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        // randomPrice stays null until a successful response arrives, so an earlier tap passes
        // null.
        bundle.putString("random", randomPrice);
        bundle.putString("name", tvName.getText().toString());
        startActivity(ApplyPayAty.class,bundle);
    }
}
