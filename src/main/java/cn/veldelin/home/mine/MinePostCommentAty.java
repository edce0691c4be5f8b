/*
 * Shows a paged list of the user's own comments, fetched through MinePostApi.myCommentPage ten at
 * a time. A pull-to-refresh resets page to 1 and replaces the list, while a swipe-load moves page
 * forward and appends the new rows. Every response comes back to this activity's onHttpSucceed or
 * onHttpFailure, which tell requests apart by URL substring. When a page load fails or is
 * rejected, the page counter steps back so the next swipe-load asks for the same page again. Both
 * the refresh and load spinners are cleared after every response.
 */
package cn.veldelin.home.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MinePostCommentAdapter;
import cn.veldelin.home.api.MinePostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MinePostCommentBody;

import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class MinePostCommentAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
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
    private List<MinePostCommentBody> list;
    private MinePostCommentAdapter adapter;

    /**
     * limit is the page size sent with each request; page is the 1-based number of the last page
     * asked for, so after one refresh and two swipe-loads it is 3.
     */
    private int limit = 10, page = 1;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_post_comment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationTitle().setText("我的评论");

        minePostApi = new MinePostApi();
        list = new ArrayList<>();
        adapter = new MinePostCommentAdapter(this);
        // The adapter is handed ll_empty so the empty hint layout can stand in for the list when
        // there are no rows.
        adapter.setEmptyView(ll_empty);
        lv_content.setAdapter(adapter);
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // This override adds only the refresh spinner; it sends no request of its own.
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeLoad() {
        // page is raised before the request goes out; the failure paths below lower it again, so a
        // failed load of page 3 leaves page at 2.
        page += 1;
        minePostApi.myCommentPage(String.valueOf(limit), String.valueOf(page), this);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        minePostApi.myCommentPage(String.valueOf(limit), String.valueOf(page), this);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("myCommentPage")) {
                // page == 1 marks the response to a refresh: the parsed array replaces the list,
                // while any later page is appended to the rows already held.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MinePostCommentBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(MinePostCommentBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            // A successful addComment response reloads the list from page 1 through the same
            // refresh path.
            if (response.url().contains("addComment")) {
                onSwipeRefresh();
            }
        } else {
            showToast(body.getMsg());
            // The page > 1 guard keeps page from dropping below 1 when a refresh itself fails.
            if (response.url().contains("myCommentPage") && page > 1) {
                page -= 1;
            }
        }

        // Both spinners are stopped whichever request finished, so neither stays spinning after an
        // error.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        if (response.url().contains("myCommentPage") && page > 1) {
            page -= 1;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }
}
