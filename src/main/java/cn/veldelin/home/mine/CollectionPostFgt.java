/*
 * Lists the user's favourite posts with the same pull-to-refresh and load-more paging as the goods
 * list. It also handles a post's share dialog: positions 0 and 1 share through WeChat to scenes 0
 * and 1, position 2 favourites the post, and position 3 reports it. Each of these uses the item
 * the adapter last recorded as clicked. When a share reports errCode 1, a forward request follows.
 * All responses come back through onHttpSucceed or onHttpFailure, which tell calls apart by a
 * substring of the request URL. userId is read from the host activity's intent only when a request
 * starts.
 */
package cn.veldelin.home.mine;

import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.CollectionPostAdapter;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CollectionPostBody;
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

public class CollectionPostFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener, HKDialog.OnDialogPostDetailShareListener {
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;

    private PostApi postApi;
    private CollectionPostAdapter adapter;
    private List<CollectionPostBody> list;
    private PersonalApi personalApi;
    private int page = 1;
    private int limit = 10;
    private String userId;

    @Override
    protected int setContentLayoutById() {
        // Reuses the goods layout, so both fragments depend on the same srl, lv_content and
        // ll_empty ids.
        return R.layout.fgt_collection_good;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        list = new ArrayList<>();
        adapter = new CollectionPostAdapter(this);
        lv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        postApi = new PostApi();
        personalApi = new PersonalApi();
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Re-reads the "userId" extra on every request, so the field stays null until the first
        // onHttpRequest.
        userId = getActivity().getIntent().getStringExtra("userId");
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // A code of "0" means success; otherwise the server message is shown.
        if (body.getCode().equals("0")) {
            if (response.url().contains("listFavoritePosts")) {
                // Page 1 replaces the list and later pages append; with limit 10, page 2 adds
                // items 11 to 20.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(CollectionPostBody.class, body.getData());
                } else {
                    list.addAll(JsonParser.parseJSONArray(CollectionPostBody.class, body.getData()));
                }
                adapter.setItems(list);
            }
            if (response.url().contains("cancelFavoritePosts")) {
                srl.setRefreshing(true);
            }
            if (response.url().contains("postsForward")) {
                srl.setRefreshing(true);
            }
            // Like and unlike results show the server message in a toast, along with turning the
            // refresh indicator on.
            if (response.url().contains("postsLike")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            if (response.url().contains("cancelLike")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
            if (response.url().contains("postsForward")) {
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
        } else {
            showToast(body.getMsg());
        }
        // Whatever branch ran above, the indicator ends off and any load-more spinner stops.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Rolls back the page that onSwipeLoad advanced, so the next swipe requests it again; page
        // never drops below 1.
        if (response.url().contains("listFavoritePosts") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    /**
     * 刷新
     */
    @Override
    public void onSwipeRefresh() {
        page = 1;
        personalApi.listFavoritePosts(userId, String.valueOf(page), String.valueOf(limit), this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onSwipeLoad() {
        // page is incremented before it is formatted, so the request carries the new page number.
        personalApi.listFavoritePosts(userId, String.valueOf(++page), String.valueOf(limit), this);
    }

    @Override
    public void onDialogPostDetailShareClick(Dialog dialog, int position) {
        // Branches 0 and 1 build the same share and differ only in the scene value.
        if (position == 0) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(getContext());
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(0);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            // The app logo is decoded into a bitmap for each share to serve as the thumbnail.
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            // The link carries the stored USER_ID, or an empty string if none is stored, rather
            // than the clicked post's id.
            builder.webpageUrl("https://www.share.example/share.html?id="+ DataStorage.with(getActivity()).getString("USER_ID", "")+"&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int errCode, String message) {
                    // The indicator turns on for every errCode, including failed or cancelled
                    // shares.
                    srl.setRefreshing(true);

                    // Only errCode 1 leads to a forward. The clicked item is read when the
                    // callback runs, not when the dialog was opened.
                    if (errCode == 1) {
                        postApi.postsForward(adapter.getClickItem().getPostsId(), CollectionPostFgt.this);
                    }
                }
            });
            builder.build();
        } else if (position == 1) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(getContext());
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(1);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl("https://www.share.example/share.html?id="+ DataStorage.with(getActivity()).getString("USER_ID", "")+"&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int errCode, String message) {
                    srl.setRefreshing(true);

                    if (errCode == 1) {
                        postApi.postsForward(adapter.getClickItem().getPostsId(),CollectionPostFgt.this);
                    }
                }
            });
            builder.build();


        } else if (position == 2) {
            // The request is sent before the dialog is dismissed; its response only reaches the
            // generic success or failure handling.
            postApi.postsFavorite(adapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        } else if (position == 3) {
            postApi.postsReport(adapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        }
    }
}
