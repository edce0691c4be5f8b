/*
 * Shows the user's records from listMyBackFish in a paged list that can be refreshed and extended
 * by swiping. A pull-to-refresh resets to page 1 and replaces the list; a pull-up load requests
 * the next page and appends it. Both actions use the same request, and onHttpSucceed tells them
 * apart only by the current page number, so page must be set before each request. Either outcome
 * clears the refreshing and loading indicators.
 */
package cn.veldelin.home.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.TodoReturnFishAdapter;
import cn.veldelin.home.api.ReturnFishApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.TodoReturnFishBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class TodoReturnFishAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    private TodoReturnFishAdapter adapter;
    /**
     * Rows gathered across loaded pages. The list is replaced on page 1, appended to on later
     * pages, and handed to the adapter after each successful load.
     */
    private List<TodoReturnFishBody> list;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    private ReturnFishApi returnFishApi;

    /**
     * Page size sent with every request. page is 1-based and holds the last page requested.
     */
    private int limit = 10;
    private int page = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_to_do_return_fish;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("我的回鱼");
        returnFishApi = new ReturnFishApi();
        list = new ArrayList<>();
        adapter = new TodoReturnFishAdapter(TodoReturnFishAty.this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Shows the refresh spinner when the request starts. Only onHttpSucceed or onHttpFailure
        // hides it again.
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        // Resetting to 1 makes onHttpSucceed replace the list instead of appending to it.
        page = 1;
        returnFishApi.listMyBackFish(String.valueOf(limit), String.valueOf(page), this);
    }

    @Override
    public void onSwipeLoad() {
        // page is advanced before the response arrives, and is stepped back if the request
        // fails.
        page = page + 1;
        returnFishApi.listMyBackFish(String.valueOf(limit), String.valueOf(page), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listMyBackFish")) {
                // For example, after pages 1 and 2 are loaded (up to 20 rows), a refresh sets page
                // to 1 and the new rows replace all 20. A load instead moves page to 3 and adds up
                // to 10 more rows.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(TodoReturnFishBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(TodoReturnFishBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
        } else {
            // A server error code undoes the load's page increment. Page 1 is left as it is, so a
            // failed refresh still stays at 1.
            if (page > 1) {
                page = page - 1;
            }
            showToast(body.getMsg());
        }
        // Both indicators are cleared whichever action started the request.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // For example, if loading page 3 fails, page returns to 2, and the next swipe-up asks for
        // page 3 again.
        if (page > 1) {
            page = page - 1;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }
}
