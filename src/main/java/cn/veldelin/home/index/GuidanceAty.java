/*
 * Shows the posts of one theme, identified by the intent's "id", in a tabbed pull-to-refresh list
 * with a notice text above it. The selected tab picks a sort type that goes into every post list
 * request together with a page counter; refresh resets the counter and load advances it. One pair
 * of handlers receives all server replies and tells the requests apart by URL fragment: the notice
 * fills the text view, list pages replace or append adapter data, and like or cancel-like replies
 * show the server message. The share dialog callback either starts a WeChat share or sends a
 * favorite or report request for the adapter's clicked post.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.SocialAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.PostListBody;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.TabEntity;

import com.android.app.dialog.Dialog;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.widget.SwipeRequestLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class GuidanceAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener, HKDialog.OnDialogPostDetailShareListener {


    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rv_guidance)
    RecyclerView rvGuidance;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    private IndexApi indexApi;
    private int page = 1;
    /**
     * Sort type sent with every list request; it starts at "1", which matches tab 0, the tab
     * selected at setup.
     */
    private String type = "1";
    private PostApi postApi;
    private ArrayList<CustomTabEntity> tabEntities;

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        postApi = new PostApi();
        getNavigationTitle().setText(getIntent().getStringExtra("title"));
        getNavigationMenuText().setBackgroundResource(R.drawable.shape_guidance_publish);
        getNavigationMenuText().setTextColor(Color.parseColor("#FFC435"));
        getNavigationMenuText().setText("发帖");
        getNavigationMenuText().setVisibility(View.VISIBLE);
        getNavigationMenuText().setGravity(Gravity.CENTER);
        // Guests are sent to the login screen instead of the publish screen.
        getNavigationMenuText().setOnClickListener(view -> {
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            startActivity(PublishPostAty.class);
        });
        rvGuidance.setLayoutManager(new LinearLayoutManager(this));
        socialAdapter = new SocialAdapter(this, 1);
        rvGuidance.setAdapter(socialAdapter);
        socialAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("postsId", socialAdapter.getData().get(position).getPostsId());
            startActivity(PostDetailsAty.class, bundle);
        });
        // The listener does not check which child view was tapped, so every child click the
        // adapter reports sends a like for that row's post.
        socialAdapter.setOnItemChildClickListener((adapter, view, position) -> postApi.postsLike(socialAdapter.getData().get(position).getPostsId(), GuidanceAty.this));
        tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("最近发表"));
        tabEntities.add(new TabEntity("最近回复"));
        tabEntities.add(new TabEntity("精选帖子"));
        tab.setTabData(tabEntities);
        tab.setCurrentTab(0);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map to types out of order: 0 gives "1", 1 gives "3" and 2 gives
                // "2"; any other position keeps the previous type.
                if (position == 0) {
                    type = "1";
                } else if (position == 2) {
                    type = "2";
                } else if (position == 1) {
                    type = "3";
                }
                // a new tab starts its list from the first page
                page = 1;
                // The stored type also applies to later swipe refreshes and loads until another
                // tab is chosen.
                indexApi.getPostByTheme(getIntent().getStringExtra("id"), page + "", type, GuidanceAty.this);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        refresh.setOnSwipeRefreshListener(this);
        refresh.setOnSwipeLoadListener(this);
    }

    /**
     * Created in onPrepare and read by the click listeners, the list reply handler and the share
     * callbacks.
     */
    private SocialAdapter socialAdapter;

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Only the notice is requested here; in this class the post list is requested only from
        // the tab and swipe callbacks.
        indexApi.getNoticeContent(getIntent().getStringExtra("id"), this);
        refresh.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Replies are told apart by URL substring, so each check runs independently, and a
            // reply that matches none of them only stops the indicators below.
            if (response.url().contains("/appApi/communityCircle/getNoticeContent")) {
                // The data part is parsed as a string map, and its "content" entry becomes the
                // notice text.
                Map<String, String> noticeContent = JsonParser.parseJSONObject(body.getData());
                tvNotice.setText(noticeContent.get("content"));
            }
            if (response.url().contains("/appApi/communityCircle/listLatestPostsByThemeId")) {
                PostListBody guidancePost = gson.fromJson(response.body(), PostListBody.class);
                // Page 1 replaces the list and later pages are appended.
                if (page == 1) {
                    socialAdapter.setNewData(guidancePost.getData());
                } else {
                    socialAdapter.addData(guidancePost.getData());
                }
            }
            if (response.url().contains("/appApi/personalCenter/postsLike")) {
                // Like and cancel-like only show the server message; the list itself is not
                // reloaded here.
                showToast(body.getMsg());
                refresh.setRefreshing(true);
            }
            if (response.url().contains("/appApi/personalCenter/cancelLike")) {
                showToast(body.getMsg());
                refresh.setRefreshing(true);
            }

        } else {
            // For any code other than "0", the server message is shown and a load-more page is
            // rolled back.
            if (response.url().contains("/appApi/communityCircle/listLatestPostsByThemeId") && page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
        // Runs after every reply, including those with a non-"0" code.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Only a list page rolls the counter back; a failed notice, like or share-related request
        // leaves page as it is. Example: loading page 2 fails, page returns to 1, and the next
        // load asks for 2 again.
        if (response.url().contains("/appApi/communityCircle/listLatestPostsByThemeId") && page > 1) {
            page--;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onNavigationImageClick(ImageView image) {
        super.onNavigationImageClick(image);
        finish();
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_guidance;
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        indexApi.getPostByTheme(getIntent().getStringExtra("id"), page + "", type, this);
    }

    @Override
    public void onSwipeLoad() {
        // Incremented before the request; the reply handlers step it back if this page fails or is
        // rejected.
        page++;
        indexApi.getPostByTheme(getIntent().getStringExtra("id"), page + "", type, this);
    }

    @Override
    public void onDialogPostDetailShareClick(Dialog dialog, int position) {
        // Positions 0 and 1 build the same WeChat share and differ only in the scene value; 2
        // favorites and 3 reports the adapter's clicked post, and any other position leaves the
        // dialog open.
        if (position == 0) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(0);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            // The shared link carries the stored USER_ID, which is empty when none is stored.
            builder.webpageUrl("https://www.share-portal.example/shareApp.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int code, String message) {
                    // The forward is recorded only when the share listener reports code 1, but
                    // every callback shows the refresh spinner whatever its code.
                    refresh.setRefreshing(true);
                    if (code == 1) {
                        postApi.postsForward(socialAdapter.getClickItem().getPostsId(), GuidanceAty.this);
                    }
                }
            });
            builder.build();
        } else if (position == 1) {
            dialog.dismiss();
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");
            builder.scene(1);
            builder.title("黑坑之家");
            builder.description("黑坑之家");
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl("https://www.share-portal.example/shareApp.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=Android");
            builder.listener(new OnWeChatShareListener() {
                @Override
                public void onWeChatShare(int code, String message) {
                    refresh.setRefreshing(true);
                    if (code == 1) {
                        postApi.postsForward(socialAdapter.getClickItem().getPostsId(), GuidanceAty.this);
                    }
                }
            });
            builder.build();
        } else if (position == 2) {
            postApi.postsFavorite(socialAdapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        } else if (position == 3) {
            postApi.postsReport(socialAdapter.getClickItem().getPostsId(), this);
            dialog.dismiss();
        }
    }
}
