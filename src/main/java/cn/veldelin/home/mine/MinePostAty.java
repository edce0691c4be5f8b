/*
 * Lists the posts released by a user, whose id comes from the intent, with pull-to-refresh and
 * load-more paging. It also acts on the share dialog for the post the adapter last clicked: share
 * to WeChat in one of two scenes, favourite, or report. Responses are routed by URL substring.
 * Page 1 replaces the list and later pages append, and after any response both spinners are
 * cleared. A share that reports result 1 also records a forward for the post.
 */
package cn.veldelin.home.mine;

import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MinePostAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.MinePostBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的帖子
 */
public class MinePostAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener,
        SwipeRequestLayout.OnSwipeLoadListener, HKDialog.OnDialogPostDetailShareListener {

    @ViewInject(value = R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(value = R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(value = R.id.lv_content)
    private ListView lv_content;

    private MinePostAdapter adapter;

    private PostApi postApi;
    private PersonalApi personalApi;

    /**
     * Set in onHttpRequest, not onPrepare, so it is filled before the first refresh request uses
     * it.
     */
    private String userId;

    private int limit = 10;
    /**
     * One-based page; rolled back when a load-more request fails.
     */
    private int page = 1;

    private List<MinePostBody> list;

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // 我发布的帖子
        setNavigationTitle("我发布的帖子");

        postApi = new PostApi();
        personalApi = new PersonalApi();

        list = new ArrayList<>();

        adapter = new MinePostAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);

        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // Read before setting refreshing so the request started by the refresh carries the user
        // id.
        userId = getIntent().getStringExtra("userId");

        srl.setRefreshing(true);

    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            /** 帖子列表*/
            if (response.url().contains("listPostsIRelease")) {
                // Page 1 replaces the list; any later page is appended to what is already shown.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MinePostBody.class, body.getData());
                }
                else {
                    list.addAll(JsonParser.parseJSONArray(MinePostBody.class, body.getData()));
                }
                adapter.setItems(list);
            }

            /** 喜欢／不喜欢 */
            if (response.url().contains("postsLike")) {
                // A like, cancel-like or forward success marks the list refreshing and shows the
                // server message.
                srl.setRefreshing(true);

                showToast(body.getMsg());
            }

            if (response.url().contains("cancelLike")) {
                srl.setRefreshing(true);

                showToast(body.getMsg());
            }

            if (response.url().contains("postsForward")) {
                showToast(body.getMsg());

                srl.setRefreshing(true);
            }

        } else {
            showToast(body.getMsg());
            // Undo the load-more increment so the same page is asked for again. For example, page
            // 2 fails, page goes back to 1, and the next load asks for 2.
            if (response.url().contains("listPostsIRelease") && page > 1) {
                page--;
            }
        }
        // Cleared after every successful response, whatever its code.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // A failed load-more rolls back the page in the same way as an error code.
        if (response.url().contains("listPostsIRelease") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        // Arguments go page first, then limit.
        personalApi.listPostsIRelease(userId, String.valueOf(page), String.valueOf(limit), this);
    }

    @Override
    public void onSwipeLoad() {
        page ++ ;
        personalApi.listPostsIRelease(userId, String.valueOf(page), String.valueOf(limit), this);
    }

    @Override
    public void onDialogPostDetailShareClick(Dialog dialog, int which) {

        // Choices 0 and 1 build the same share and differ only in the scene value passed to the
        // builder (0 or 1).
        if (which == 0) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("WECHAT_APP_ID");
            builder.scene(0);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            // The link carries the id stored under "USER_ID", defaulting to empty, not this
            // screen's userId.
            builder.webpageUrl("https://www.share.example/share.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int result, String message) {

                    // Refreshing is set whatever the result; a forward is recorded only when the
                    // result is 1.
                    srl.setRefreshing(true);

                    if (result == 1) {
                        // Uses the adapter's clicked item, the post the share dialog was opened
                        // for.
                        postApi.postsForward(adapter.getClickItem().getPostsId(), MinePostAty.this);
                    }
                }
            });
            builder.build();
        }
        else if (which == 1) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("WECHAT_APP_ID");
            builder.scene(1);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl("https://www.share.example/share.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int result, String message) {

                    srl.setRefreshing(true);

                    if (result == 1) {
                        postApi.postsForward(adapter.getClickItem().getPostsId(), MinePostAty.this);
                    }

                }
            });
            builder.build();
        }
        // 收藏
        else if (which == 2) {
            // The request for the clicked post is sent before the dialog is dismissed; choice 3
            // does the same for a report.
            postApi.postsFavorite(adapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        }
        // 举报
        else if (which == 3) {
            postApi.postsReport(adapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        }

    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_post;
    }

}
