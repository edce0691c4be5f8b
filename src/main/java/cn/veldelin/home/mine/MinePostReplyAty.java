/*
 * Shows a paged list of replies through MinePostApi.commentPage, always passing "" and "1" as the
 * last two arguments with a page size of 10. A refresh sets page to 1 and swaps in a fresh list,
 * and a swipe-load raises page and appends. Responses are matched by whether the URL contains
 * "commentPage" or "addComment". On a rejected or failed page load the counter is lowered again so
 * that page is retried next time. The refresh and load indicators are switched off after every
 * response.
 */
package cn.veldelin.home.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MinePostReplyAdapter;
import cn.veldelin.home.api.MinePostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MinePostReplyBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MinePostReplyAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
    @ViewInject(R.id.tv_empty_hint)
    private TextView tv_empty_hint;
    @ViewInject(R.id.iv_empty)
    private ImageView iv_empty;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;

    private MinePostApi minePostApi;
    private List<MinePostReplyBody> list;
    private MinePostReplyAdapter adapter;

    /**
     * limit is the fixed page size; page is the 1-based number of the most recently requested
     * page.
     */
    private int limit = 10, page = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_post_replay;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("我的回复");

        minePostApi = new MinePostApi();
        list = new ArrayList<>();
        adapter = new MinePostReplyAdapter(this);
        // ll_empty is registered with the adapter as the view to show when it holds no items.
        adapter.setEmptyView(ll_empty);
        lv_content.setAdapter(adapter);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Only the refresh indicator is added here; no request is issued in this override.
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        // Refresh and load send identical arguments apart from page, so the list always comes from
        // the same query.
        minePostApi.commentPage(String.valueOf(limit), String.valueOf(page), "", "1", this);
    }

    @Override
    public void onSwipeLoad() {
        // Raised before sending; onHttpFailure and the rejected branch of onHttpSucceed undo this,
        // so a failed load of page 4 leaves page at 3.
        page += 1;
        minePostApi.commentPage(String.valueOf(limit), String.valueOf(page), "", "1", this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("commentPage")) {
                // A page of 1 means this answers a refresh, so the parsed rows replace the list;
                // deeper pages are added to the end.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MinePostReplyBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(MinePostReplyBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            // A successful addComment response triggers a reload from the first page.
            if (response.url().contains("addComment")) {
                onSwipeRefresh();
            }
        } else {
            showToast(body.getMsg());
            // Lowering stops at 1, so a failed refresh leaves page at 1.
            if (response.url().contains("commentPage") && page > 1) {
                page -= 1;
            }
        }

        // Both indicators are cleared on every path, successful or not.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (response.url().contains("commentPage") && page > 1) {
            page -= 1;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }
}
