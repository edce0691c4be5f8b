/*
 * Searches fishing grounds by name near a stored location and shows them in a paged list. The text
 * field keeps fishingGroundName current. A swipe refresh sends page 1 and a swipe load sends the
 * next page, each with limit, page, name, lat and lon. Page 1 replaces the list and later pages
 * are appended, and a failed later page moves the page number back by one. The search button asks
 * for input when the name is empty, and clearing the field sets the layout refreshing.
 */
package cn.veldelin.home.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.ReturnFishSearchAdapter;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ReturnFishSearchBody;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.utils.DataStorage;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class ReturnFishSearchAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener, TextWatcher {

    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    private ReturnFishSearchAdapter adapter;
    private List<ReturnFishSearchBody> list;
    private ReturnFishApi returnFishApi;
    private int page = 1;
    private int limit = 10;
    /**
     * Mirrors the text of et_search and is updated on every text change.
     */
    private String fishingGroundName = "";
    private String lat = "";
    private String lon = "";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_return_fish_search;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("我要回鱼");
        list = new ArrayList<>();
        returnFishApi = new ReturnFishApi();
        // The coordinates are read once here from the "lat" and "lng" keys, defaulting to "0.00",
        // and are reused for every later request.
        lat = DataStorage.with(this).getString("lat", "0.00");
        lon = DataStorage.with(this).getString("lng", "0.00");
        adapter = new ReturnFishSearchAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
        et_search.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_search})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The check uses the mirrored field rather than et_search itself; text of only
                // spaces counts as non-empty and is searched.
                if (TextUtils.isEmpty(fishingGroundName)) {
                    showToast("请输入搜索内容");
                } else {
                    srl.setRefreshing(true);
                }
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listFishingGround")) {
                // Page 1 replaces the list and later pages append, so the adapter always gets all
                // loaded pages.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(ReturnFishSearchBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(ReturnFishSearchBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            // This case-sensitive match does not catch listFishingGround URLs.
            if (response.url().contains("backFish")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
            // Only a failed later page is rolled back; page 1 stays.
            if (page > 1 && response.url().contains("listFishingGround")) {
                page--;
            }
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // No API call is made here; only the refreshing state is set.
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (page > 1 && response.url().contains("listFishingGround")) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        // The name may be empty, for example after the field is cleared, and is then sent as an
        // empty string.
        returnFishApi.listFishingGround(String.valueOf(limit), String.valueOf(page), fishingGroundName, lat, lon, this);
    }

    @Override
    public void onSwipeLoad() {
        page++;
        returnFishApi.listFishingGround(String.valueOf(limit), String.valueOf(page), fishingGroundName, lat, lon, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fishingGroundName = s.toString();
        // Emptying the field sets the layout refreshing, while non-empty text waits for the search
        // button.
        if (TextUtils.isEmpty(fishingGroundName)) {
            srl.setRefreshing(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
