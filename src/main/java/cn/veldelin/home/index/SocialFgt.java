/*
 * Shows the community feed: a horizontal strip of themes above a vertical list of posts, with
 * swipe refresh, paged loading, and share, favorite and report actions picked from a dialog.
 * onPrepare wires the views and listeners, and onHttpRequest starts the theme request and the
 * first post request. Every answer comes back to onHttpSucceed or onHttpFailure, which tell
 * requests apart by URL path. The fields page and type hold the list state shared by the radio
 * group, the swipe callbacks and the response handlers, and page is rolled back when a load of a
 * later page fails.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SocialAdapter;
import cn.veldelin.home.adapter.TopicAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PostListBody;
import cn.veldelin.home.body.ThemeListBody;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.widget.SpaceItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;

public class SocialFgt extends BaseFgt implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener, HKDialog.OnDialogPostDetailShareListener {


    @BindView(R.id.rb_local)
    RadioButton rbLocal;
    @BindView(R.id.rb_coutry)
    RadioButton rbCoutry;
    @BindView(R.id.rg_social)
    RadioGroup rgSocial;
    @BindView(R.id.rv_hottopic)
    RecyclerView rvHottopic;
    @BindView(R.id.rv_social)
    RecyclerView rvSocial;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private IndexApi indexApi;

    /**
     * Page number sent with each post request, starting at 1; the radio group and swipe refresh
     * reset it to 1, and swipe load raises it before asking.
     */
    private int page = 1;
    private SocialAdapter socialAdapter;
    private TopicAdapter topicAdapter;
    /**
     * Feed scope: with "1" the stored city is sent with the post request, and with "2" swipe
     * requests and the radio group send an empty city instead.
     */
    private String type = "1";
    private PostApi postApi;



    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_social;
    }



    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        postApi = new PostApi();
        rvSocial.setLayoutManager(new LinearLayoutManager(getContext()));
        socialAdapter = new SocialAdapter(this, 0);
        rvSocial.setAdapter(socialAdapter);
        // Opening a post needs a login; without one the tap goes to the login screen and no post
        // id is passed along.
        socialAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("postsId", socialAdapter.getData().get(i).getPostsId());
                startActivity(PostDetailsAty.class, bundle);
            } else {
                startActivity(LoginAty.class);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHottopic.setLayoutManager(manager);
        rvHottopic.addItemDecoration(new SpaceItemDecoration(1, 30));
        rvHottopic.addItemDecoration(new SpaceItemDecoration(0, 30));
        topicAdapter = new TopicAdapter();
        rvHottopic.setAdapter(topicAdapter);
        // A theme tap needs no login and hands the theme name and id to GuidanceAty under the keys
        // "title" and "id".
        topicAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", topicAdapter.getData().get(i).getThemeName());
            bundle.putString("id", topicAdapter.getData().get(i).getThemeId());
            startActivity(GuidanceAty.class, bundle);
        });



        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);
        // Switching scope restarts at page 1 and reloads only the post list; the theme strip keeps
        // what it already loaded.
        rgSocial.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_local:
                    page = 1;
                    type = "1";
                    // The city comes from DataStorage under the key "city", with an empty string
                    // when nothing is stored.
                    indexApi.postList(DataStorage.with(getContext()).getString("city", ""), "20", page + "", type, this);
                    break;
                case R.id.rb_coutry:
                    page = 1;
                    type = "2";
                    indexApi.postList("", "20", page + "", type, this);
                    break;
            }
        });

        ivSearch.setOnClickListener(v -> {
            startActivity(SearchAty.class);
        });
    }


    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // The two requests are independent; both answers are routed by URL in onHttpSucceed, so
        // the order they arrive in does not matter.
        indexApi.alTheme(this);
        indexApi.postList(DataStorage.with(getContext()).getString("city", ""), "20", page + "", type, this);
    }

    @Override
    public void onRelive() {
        super.onRelive();
        // Reloads by repeating the full initial pair of requests with the current page and type.
        onHttpRequest();
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The common envelope is parsed first only to read code and msg; code "0" means success,
        // and the typed body is then parsed again with Gson for the matching URL.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("/appApi/communityCircle/listAllTheme")) {
                ThemeListBody body1 = gson.fromJson(response.body(), ThemeListBody.class);
                topicAdapter.setNewData(body1.getData());
            }
            if (response.url().contains("/appApi/communityCircle/listLatestPosts")) {
                PostListBody body1 = gson.fromJson(response.body(), PostListBody.class);
                // The first page rebuilds the adapter. Its click listener keeps the login check
                // set in onPrepare.
                if (page == 1) {
                    socialAdapter = new SocialAdapter(this, 0);
                    rvSocial.setAdapter(socialAdapter);
                    socialAdapter.setOnItemClickListener((adapter, view, i) -> {
                        if (!isLogin()) {
                            startActivity(LoginAty.class);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("postsId", socialAdapter.getData().get(i).getPostsId());

                        startActivity(PostDetailsAty.class, bundle);
                    });
                    socialAdapter.setNewData(body1.getData());
                } else {
                    // Later pages are appended, so page 2 adds its posts after those of page 1.
                    socialAdapter.addData(body1.getData());
                }

            }
            // Like and cancel-like answers change no list data here; they show the server message,
            // and the indicator set here is cleared again at the end of this method.
            if (response.url().contains("/appApi/personalCenter/postsLike")) {
                if (refresh != null) {
                    refresh.setRefreshing(true);
                }
                showToast(body.getMsg());
            }
            if (response.url().contains("/appApi/personalCenter/cancelLike")) {
                if (refresh != null) {
                    refresh.setRefreshing(true);
                }
                showToast(body.getMsg());

            }
        } else {
            // An error code on a later page undoes the increment from onSwipeLoad: loading from
            // page 2 sends 3, an error returns page to 2, so the next load asks for 3 again. Page
            // 1 is never lowered.
            if (response.url().contains("/appApi/communityCircle/listLatestPosts") && page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
        // Runs after every answer, success or error code, so both the load and refresh indicators
        // stop; the null check covers an answer that arrives after unbind has cleared the view
        // fields.
        if (refresh != null) {
            refresh.setLoading(false);
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as for an error code: a failed later-page request lowers page by one, so a
        // retry asks for the same page.
        if (response.url().contains("/appApi/communityCircle/listLatestPosts") && page > 1) {
            page--;
        }
        if (refresh != null) {
            refresh.setLoading(false);
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onSwipeRefresh() {
        // Refresh reloads only the post list from page 1; the theme strip is not requested again.
        page = 1;
        indexApi.postList("2".equals(type) ? "" : DataStorage.with(getContext()).getString("city", ""), "20", page + "", type, this);
    }

    @Override
    public void onSwipeLoad() {
        // The page is incremented before the request so that the success handler appends the new
        // page; a failed request or an error code rolls it back.
        page++;
        indexApi.postList("2".equals(type) ? "" : DataStorage.with(getContext()).getString("city", ""), "20", page + "", type, this);
    }

    @Override
    public void onDialogPostDetailShareClick(Dialog dialog, int position) {
        if (position == 0) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(getContext());
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(0);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo,null));
            // The shared link carries the USER_ID stored in DataStorage, or an empty id when none
            // is stored.
            builder.webpageUrl("https://www.share-site.example/shareApp.html?id=" + DataStorage.with(getActivity()).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int code, String message) {
                    refresh.setRefreshing(true);
                    // Only result code 1 records a forward, for the post the adapter reports
                    // through getClickItem.
                    if (code == 1) {
                        postApi.postsForward(socialAdapter.getClickItem().getPostsId(), SocialFgt.this);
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
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo,null));
            builder.webpageUrl("https://www.share-site.example/shareApp.html?id=" + DataStorage.with(getActivity()).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int code, String message) {
                    refresh.setRefreshing(true);
                    if (code == 1) {
                        postApi.postsForward(socialAdapter.getClickItem().getPostsId(), SocialFgt.this);
                    }
                }
            });
            builder.build();
        } else if (position == 2) {
            postApi.postsFavorite(socialAdapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        } else if (position == 3) {
            // The report is sent only when the confirm callback index is 1; any other choice just
            // closes the confirm dialog.
            HKDialog.with(this).confirmMessage("举报提示", "您确定要举报该帖子吗？", "取消", "确定", (dialog1, i, extra) -> {
                dialog1.dismiss();
                if (i == 1) {
                    postApi.postsReport(socialAdapter.getClickItem().getPostsId(), this);
                }
            });
        }
    }
}
