/*
 * Shows the fish-return rows for one fishing ground and date, using the "id" and "dateTime" extras
 * that BacFishFgt puts in the launch bundle. onPrepare sets up the list, onHttpRequest sends those
 * extras with the current sort fields, and onHttpSucceed fills in the title and the rows. The two
 * sort headers share the location and backFishTotalNum fields. After any click at most one of them
 * is non-empty, so each request carries a single sort key.
 */
package cn.veldelin.home.fishpond;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPondAllBack;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PondAllBackBody;
import cn.veldelin.home.mine.PersonalHomePageAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * @dec 本场所有回鱼
 **/
public class AllBackFgt extends BaseAty {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fishsort)
    SuperTextView tvFishsort;
    @BindView(R.id.tv_numsort)
    SuperTextView tvNumsort;
    @BindView(R.id.rv_allback)
    RecyclerView rvAllback;
    private PondApi pondApi;
    private AdapterPondAllBack adapterPondAllBack;
    /**
     * Sort direction for the count header: "asc", "desc", or empty while the other header is the
     * active sort.
     */
    private String location = "";
    private String backFishTotalNum = ""; //回鱼总量条件

    @Override
    protected int setContentLayoutById() {

        return R.layout.fgt_allback;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("本场所有回鱼");
        pondApi = new PondApi();
        adapterPondAllBack = new AdapterPondAllBack(this);
        rvAllback.setLayoutManager(new LinearLayoutManager(this));
        rvAllback.setAdapter(adapterPondAllBack);

        // Only a tap on a row's avatar opens the personal home page, with that row's userId. Any
        // other child id falls through the switch.
        adapterPondAllBack.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_header:
                     String userId = adapterPondAllBack.getData().get(position).getUserId();
                    Bundle bundle=new Bundle();
                    bundle.putString("userId",userId);
                    startActivity(PersonalHomePageAty.class,bundle);
                    break;
            }
        });
    }


    @OnClick({R.id.tv_fishsort, R.id.tv_numsort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fishsort:
                location = "";
                // Starting from the empty value, the first tap sets "desc" with the down icon, the
                // next sets "asc" with the up icon, and so on. Clearing location first drops the
                // count sort.
                if (backFishTotalNum.equals("desc")) {
                    backFishTotalNum = "asc";
                    tvFishsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                } else {
                    backFishTotalNum = "desc";
                    tvFishsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                }
                onHttpRequest();
                break;
            case R.id.tv_numsort:
                backFishTotalNum = "";
                // This mirrors the branch above but starts upward: an empty or "desc" value
                // becomes "asc", and only "asc" flips to "desc".
                if (location.equals("asc")) {
                    location = "desc";
                    tvNumsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_downsort));
                } else {
                    location = "asc";
                    tvNumsort.setCenterTvDrawableRight(getResources().getDrawable(R.mipmap.ic_upsort));
                }
                onHttpRequest();
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        String dateTime = getIntent().getStringExtra("dateTime");
        // Both extras come from the bundle this screen was started with. On the first request both
        // sort fields are still empty.
        pondApi.pondAllBack(dateTime,getIntent().getStringExtra("id"), location,backFishTotalNum,this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson=new Gson();
        // The reply is first read as a plain Body only to check code and data. The typed
        // PondAllBackBody parse runs after those checks pass.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            // An empty data string returns before the title or list are touched, so the previous
            // rows stay on screen.
            if (body.getData().equals("")) {
                return;
            }
            PondAllBackBody allBackBody=gson.fromJson(response.body(),PondAllBackBody.class);
            tvTitle.setText(allBackBody.getData().getDateTime()+"   所有回鱼");
            // setNewData replaces the rows rather than appending to them.
            adapterPondAllBack.setNewData(allBackBody.getData().getPutFishId1Dtos());
        }
    }
}
