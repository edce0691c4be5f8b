/*
 * Shows a fishing ground's trends in one RecyclerView that switches between a two-column video
 * grid and a linear list of ground posts, plus a status badge (ivOpening) and a VIP badge (ivVip).
 * The five string fields filled in setArguments feed the requests and the bundles sent to detail
 * screens. onPrepare builds both adapters and the radio-group listener, onHttpRequest sends the
 * trends request for the current type along with the status request, and onHttpSucceed tells the
 * two replies apart by URL. Each trends reply replaces the adapter for its type with a new one and
 * sets the matching layout manager, so the list shown is the one from the latest reply.
 */
package cn.veldelin.home.fishpond;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FishPondAdapter;
import cn.veldelin.home.adapter.VideoTrendsAdapter;
import cn.veldelin.home.api.PondApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.index.FishPondTrendDetails;
import cn.veldelin.home.index.VideoListAty;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.ListUtils;
import com.android.widget.SpaceItemDecoration;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 钓场-动态
 */
public class TrendsFgt extends BaseFgt {
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_fisharea)
    RadioButton rbFisharea;
    @BindView(R.id.rg_trends)
    RadioGroup rgTrends;
    @BindView(R.id.rv_trends)
    RecyclerView rvTrends;
    //放鱼id
    private String putFishId;
    //距离
    private String distance;
    //钓场id
    private String fishingGroundId;
    //钓场名称
    private String fishingGroundName;
    //钓场营业状态
    private String fishingGroundDynamic;
    private PondApi pondApi;
    private int page = 1;
    /**
     * Selects the trend list: 1 for the ground-post list, 2 (the default, matching the grid set up
     * in onPrepare) for videos. It is sent as a string with each trends request and read again
     * when a reply arrives to choose the adapter.
     */
    private int type = 2;
    private FishPondAdapter fishPondAdapter;
    private VideoTrendsAdapter videoTrendsAdapter;
    @BindView(R.id.iv_opening)
    ImageView ivOpening;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    /**
     * Copies fishingGroundName into the fragment's field before setArguments sets it again. Each
     * instance keeps its own name.
     */
    public static TrendsFgt newInstance(Bundle bundle) {

        TrendsFgt fragment = new TrendsFgt();
        fragment.fishingGroundName = bundle.getString("fishingGroundName");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        putFishId = args.getString("putFishId");
        distance = args.getString("distance");
        fishingGroundId = args.getString("fishingGroundId");
        fishingGroundName = args.getString("fishingGroundName");
        fishingGroundDynamic = args.getString("fishingGroundDynamic");
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_pondtrends;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        pondApi = new PondApi();
        fishPondAdapter = new FishPondAdapter(getContext());
        videoTrendsAdapter = new VideoTrendsAdapter(getContext());
        // Starts in grid mode to match type 2. The two item decorations belong to the
        // RecyclerView, so they stay in place when onHttpSucceed later swaps layout managers.
        rvTrends.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTrends.addItemDecoration(new SpaceItemDecoration(0, 30));
        rvTrends.addItemDecoration(new SpaceItemDecoration(1, 30));
        rvTrends.setAdapter(videoTrendsAdapter);
        // This listener is set on the first FishPondAdapter, and onHttpSucceed copies it onto each
        // replacement. A subtitle tap therefore opens FishPondAty with the tapped row's distance,
        // ground id, status and name (as title), and takes only putFishId from this fragment.
        fishPondAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_subtitle:
                    Bundle bundle = new Bundle();
                    bundle.putString("putFishId", putFishId);
                    bundle.putString("distance", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getDistance());
                    bundle.putString("fishingGroundId", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getFishingGroundId());
                    bundle.putString("fishingGroundDynamic", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getFishingGroundDynamic());
                    bundle.putString("title", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getFishingGroundName());
                    startActivity(FishPondAty.class, bundle);
                    break;
            }
        });
        // A tab switch only updates type and refetches, and the status request is not repeated.
        // The adapter and layout change when the reply arrives, so the old list stays visible
        // until then.
        rgTrends.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fisharea:
                        type = 1;
                        pondApi.pondTrends("", fishingGroundId, type + "", TrendsFgt.this);
                        break;
                    case R.id.rb_video:
                        type = 2;
                        pondApi.pondTrends("", fishingGroundId, type + "", TrendsFgt.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The two requests go out together and their replies may come back in either order, so
        // onHttpSucceed dispatches on the URL, not on call order.
        pondApi.pondTrends("", fishingGroundId, type + "", this);
        pondApi.fishingGrountDynamic(fishingGroundId, this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        TrendsInfoBody body;
        Gson gson = new Gson();
        // The reply is parsed once as a generic Body to check code and, for the status reply, to
        // read data; the trends branch parses the same text again with Gson into TrendsInfoBody.
        Body body1 = JsonParser.parseJSONObject(Body.class, response.body());
        // Any code other than "0" drops the reply, leaving the current list and badges unchanged.
        if (body1.getCode().equals("0")) {
            // The two paths differ at fishingGround versus fishingGrount, so neither contains the
            // other and each reply enters only one branch.
            if (response.url().contains("/appApi/hkList/fishingGroundDynamicVideoDynamic")) {
                body = gson.fromJson(response.body(), TrendsInfoBody.class);
                // type holds its value at reply time, which may differ from the value the request
                // was sent with.
                if (type == 1) {
                    // The subtitle listener lives on the old adapter, so it is copied before the
                    // field is replaced; without the copy, new lists would ignore subtitle taps.
                    FishPondAdapter previousAdapter = fishPondAdapter;
                    fishPondAdapter = new FishPondAdapter(getContext());
                    fishPondAdapter.setOnItemChildClickListener(previousAdapter.getOnItemChildClickListener());
                    rvTrends.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvTrends.setAdapter(fishPondAdapter);
                    List<TrendsInfoBody.DataBean> data = body.getData();
                    // Every row takes the name from the arguments; when that name is null, the
                    // names sent by the server are kept.
                    if (fishingGroundName != null) {
                        for (int i = 0; i < ListUtils.getSize(data); i++) {
                            data.get(i).setFishingGroundName(fishingGroundName);
                        }
                    }
                    fishPondAdapter.setNewData(data);
                    // The lambda reads the fishPondAdapter field, so position indexes the newest
                    // list. Distance, ground id, name and status come from this fragment's fields,
                    // the title comes from the host activity's "title" intent extra, and the
                    // dynamic id is sent under both "id" and "fishingGroundDynamicId".
                    fishPondAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getFishingGroundDynamicId());
                        bundle.putString("putFishId", putFishId);
                        bundle.putString("distance", distance);
                        bundle.putString("fishingGroundId", fishingGroundId);
                        bundle.putString("fishingGroundName", fishingGroundName);
                        bundle.putString("fishingGroundDynamic", fishingGroundDynamic);
                        bundle.putString("fishingGroundDynamicId", ((TrendsInfoBody.DataBean) fishPondAdapter.getData().get(position)).getFishingGroundDynamicId());
                        bundle.putString("title", getActivity().getIntent().getStringExtra("title"));
                        startActivity(FishPondTrendDetails.class, bundle);
                    });
                } else {
                    // A fresh grid adapter is built for every video reply. A tap passes the whole
                    // current list and the tapped position to VideoListAty, so the cast needs the
                    // adapter's list to be Serializable at runtime.
                    videoTrendsAdapter = new VideoTrendsAdapter(getContext());
                    videoTrendsAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putSerializable("data", (Serializable) videoTrendsAdapter.getData());
                        startActivity(VideoListAty.class,bundle);
                    });
                    // Skips a reply that arrives after the binding's unbind has cleared rvTrends.
                    // The name copy sits inside this check and reads getArguments() rather than
                    // the fishingGroundName field, so when the view is gone the names stay as the
                    // server sent them.
                    if (rvTrends != null) {
                        rvTrends.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        rvTrends.setAdapter(videoTrendsAdapter);
                        // This name comes from the fragment's arguments, where FishPondAty puts it.
                        if (getArguments().getString("fishingGroundName") != null) {
                            for (int i = 0; i < ListUtils.getSize(body.getData()); i++) {
                                body.getData().get(i).setFishingGroundName(getArguments().getString("fishingGroundName"));

                            }
                        }
                    }
                    if (videoTrendsAdapter != null) {
                        videoTrendsAdapter.setNewData(body.getData());
                    }
                }
            }
            // The badge views are null-checked so that a status reply arriving after unbind
            // changes nothing.
            if (response.url().contains("/appApi/hkList/fishingGrountDynamic") && ivOpening != null && ivVip != null) {
                // data is read as a flat string map. Status "1" makes ivOpening visible with its
                // layout image, "2" and "3" swap its image without changing its visibility, and
                // any other value leaves it alone.
                Map<String, String> map = JsonParser.parseJSONObject(body1.getData());
                String fishingGroundDynamic = map.get("fishingGroundDynamic");
                if (fishingGroundDynamic.equals("1")) {
                    ivOpening.setVisibility(View.VISIBLE);
                } else if (fishingGroundDynamic.equals("2")) {
                    ivOpening.setImageResource(R.mipmap.ic_xiuzhengzhong);
                } else if (fishingGroundDynamic.equals("3")) {
                    ivOpening.setImageResource(R.mipmap.ic_stoping);
                }
                // Only an exact "Y" shows the VIP badge; any other value, such as "N", hides it.
                String isVip = map.get("isVip");
                if (isVip.equals("Y")) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
            }
        }
    }

}
