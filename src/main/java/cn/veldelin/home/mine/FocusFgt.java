/*
 * Lists the accounts the user follows, with pull-to-refresh and load-more paging through
 * PersonalApi.listIFollow. onSwipeRefresh restarts at page 1 and onSwipeLoad moves to the next
 * page. onHttpSucceed replaces the list for page 1 and appends later pages, while onHttpFailure
 * steps the page back so the next load asks for the same page again. The same fragment also shows
 * the message of unFollow responses.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FocusAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FocusBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class FocusFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    private FocusAdapter adapter;
    private List<FocusBody> list;
    private PersonalApi personalApi;
    /**
     * page is the 1-based page last requested; limit is the page size, sent as text with every
     * request.
     */
    private int page = 1, limit = 10;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        list = new ArrayList<>();
        personalApi = new PersonalApi();

        adapter = new FocusAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_focus;
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Like onHttpRequest, this only sets the refreshing state and issues no request of its
        // own.
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listIFollow")) {
                // Page 1 replaces the whole list, so a refresh drops old rows; later pages are
                // appended.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(FocusBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(FocusBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            if (response.url().contains("unFollow")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
        }
        // Both indicators are cleared after any response, whether it succeeded or returned an
        // error code.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Only a failed load-more rolls the page back, and a failed refresh leaves page at 1:
        // failing on page 3 resets it to 2, so the next swipe asks for 3 again.
        if (response.url().contains("listIFollow") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        personalApi.listIFollow(String.valueOf(page), String.valueOf(limit), this);
    }

    @Override
    public void onSwipeLoad() {
        page++;
        personalApi.listIFollow(String.valueOf(page), String.valueOf(limit), this);
    }
}
