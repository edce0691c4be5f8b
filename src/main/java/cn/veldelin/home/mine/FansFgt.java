/*
 * Fragment that lists the user's fans page by page, with pull-to-refresh and load-more.
 * onSwipeRefresh resets page to 1 and onSwipeLoad advances it, and both request listMyFan with a
 * limit of 10. onHttpSucceed then replaces or appends rows depending on page, and onHttpFailure
 * steps page back after a failed load-more. Replies to cancelFocus and follow go through the same
 * handler and are told apart by URL substring.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FansAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.FansBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

//我的粉丝
public class FansFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
    private FansAdapter adapter;
    private List<FansBody> list;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;

    private PersonalApi personalApi;
    /**
     * Page size sent with every listMyFan request.
     */
    private int limit = 10;
    /**
     * One-based page number shared by both request methods and by the response handler, which uses
     * it to choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        personalApi = new PersonalApi();
        adapter = new FansAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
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
            if (response.url().contains("listMyFan")) {
                // Page 1 replaces the list and later pages append to it, so with a limit of 10,
                // page 3 adds rows 21 to 30 after the first 20.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(FansBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(FansBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            if (response.url().contains("cancelFocus")) {
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
            if (response.url().contains("follow")) {
                srl.setRefreshing(true);
            }
        } else {
            showToast(body.getMsg());
        }

        // Both indicators are cleared after every reply, whichever branch ran.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Only a failed load-more rolls back, and page 1 never drops below 1. If page 4 fails,
        // page returns to 3 and the next swipe asks for 4 again.
        if (response.url().contains("listMyFan") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        personalApi.listMyFan(String.valueOf(page), String.valueOf(limit), this);
    }

    @Override
    public void onSwipeLoad() {
        // The page advances before the request is sent and steps back if the load fails on the
        // network.
        page++;
        personalApi.listMyFan(String.valueOf(page), String.valueOf(limit), this);
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_fans;
    }
}
