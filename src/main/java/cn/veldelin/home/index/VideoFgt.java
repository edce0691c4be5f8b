/*
 * Shows trend videos for the stored city in a two-column grid, paged 10 items per request with
 * pull-to-refresh and load-more. The city is read once in onPrepare from the "city" key,
 * defaulting to an empty string. In this class list requests are sent only from the swipe
 * callbacks, which share the page field with the reply handlers. Clicking an item opens
 * VideoListAty with the whole loaded list and the clicked index.
 */
package cn.veldelin.home.index;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.VideoTrendsAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.HKApplication;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.TrendsInfoBody;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.widget.DividerItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;

import java.io.Serializable;

public class VideoFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    private VideoTrendsAdapter videoAdapter;
    private IndexApi indexApi;
    private String city;
    private int page = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.layout_list;
    }

    public static VideoFgt newInstance(int position) {
        VideoFgt fgt = new VideoFgt();
        Bundle bundle = new Bundle();
        // The given position is stored in the arguments under "params".
        bundle.putInt("params", position);
        fgt.setArguments(bundle);
        return fgt;
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        refresh.setRefreshing(true);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        // The city is read once, so a city changed later is used only by a new instance of this
        // fragment.
        city = DataStorage.with(HKApplication.app).getString("city", "");
        rvList.setBackgroundResource(R.color.color_white);
        videoAdapter = new VideoTrendsAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // White 30-unit dividers are added in both directions to space the grid cells.
        rvList.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.color_white), 30));
        rvList.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_white), 30));
        rvList.setAdapter(videoAdapter);
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // The adapter's list is passed as one Serializable extra. The cast throws
                    // ClassCastException unless the list's runtime class is serializable.
                    bundle.putSerializable("data", (Serializable) videoAdapter.getData());
                    startActivity(VideoListAty.class, bundle);
                }
        );
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // The indicators are stopped before parsing, for both success and error codes.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        Gson gson = new Gson();
        if (body.getCode().equals("0")) {
            // This fragment calls only one endpoint, so every successful reply is parsed as the
            // trends list without a URL check. Page 1 replaces the list and later pages append.
            TrendsInfoBody bodys = gson.fromJson(response.body(), TrendsInfoBody.class);
            if (page == 1) {
                videoAdapter.setNewData(bodys.getData());
            } else {
                videoAdapter.addData(bodys.getData());
            }
        } else if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (page > 1) {
            page -= 1;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onSwipeLoad() {
        // The page is advanced before the request and is rolled back if the request fails or the
        // reply carries an error code.
        page += 1;
        indexApi.TRENDS_VIDEO_LIST(city, "10", "" + page, this);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        indexApi.TRENDS_VIDEO_LIST(city, "10", "" + page, this);
    }
}
