/*
 * Shows a video screen with a horizontal strip of video categories above a vertical video list
 * that switches between two list types, with pull-to-refresh and load-more paging. onHttpRequest
 * fetches the categories. List requests come from the radio group and the swipe callbacks, which
 * share the `type` and `page` fields. onHttpSucceed routes every reply by a URL fragment. Liking
 * and sharing from a list item need a logged-in user. A share click stores the text and link in
 * fields that onDialogShareClick reads once the user picks a target. Playback is released when its
 * item scrolls away and when the screen pauses.
 */
package cn.veldelin.home.index;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.VideoBottomAdapter;
import cn.veldelin.home.adapter.VideoTopAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.VideoCateBody;
import cn.veldelin.home.body.VideoListBody;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;
import cn.jzvd.Jzvd;

import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.widget.SpaceItemDecoration;
import com.android.widget.SwipeRequestLayout;
import com.google.gson.Gson;

public class VideoAty extends BaseAty implements SwipeRequestLayout.OnSwipeLoadListener, SwipeRequestLayout.OnSwipeRefreshListener, HKDialog.OnDialogShareListener {

    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_fisharea)
    RadioButton rbFisharea;
    @BindView(R.id.rg_video)
    RadioGroup rgVideo;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.refresh)
    SwipeRequestLayout refresh;
    private VideoTopAdapter videoTopAdapter;
    private VideoBottomAdapter videoBottomAdapter;
    private IndexApi indexApi;
    /**
     * One-based index of the list page last requested, sent as a string with a fixed page size of
     * "10".
     */
    private int page = 1;
    /**
     * List type sent with every list request: "0" for the video tab and "1" for the other tab, set
     * by the radio group.
     */
    private String type = "0";
    /**
     * Filled on a share click and read later in onDialogShareClick, so they always hold the values
     * of the item most recently shared.
     */
    private String shareTitle, shareDescription, shareUrl;

    @Override
    public void onNavigationImageClick(ImageView rightImage) {
        super.onNavigationImageClick(rightImage);
        // The navigation image closes this screen.
        finish();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        getNavigationTitle().setText("视频");
        //顶部视频分类
        rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTop.addItemDecoration(new SpaceItemDecoration(0, 20));
        videoTopAdapter = new VideoTopAdapter(this);
        rvTop.setAdapter(videoTopAdapter);
        // Opens the category screen and passes the clicked category's id under "id", the key
        // VideoCateAty reads for both of its requests.
        videoTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", videoTopAdapter.getData().get(position).getVideoColumnId());//跳转带参数
            startActivity(VideoCateAty.class, bundle);
        });
        //底部视频列表
        rvBottom.setLayoutManager(new LinearLayoutManager(this));
        videoBottomAdapter = new VideoBottomAdapter(this);
        rvBottom.setAdapter(videoBottomAdapter);
        videoBottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //检测是否登录
            if (!isLogin()) {
                startActivity(LoginAty.class);
                return;
            }
            //点赞
            if (view.getId() == R.id.tv_dianzan) {
                showLoadingDialog(LoadingMode.DIALOG);
                // A likeStatus of "1" sends a like request and any other value sends a cancel. The
                // status must be non-null for equals to run. The reply is handled in
                // onHttpSucceed, which hides the loading dialog.
                if (videoBottomAdapter.getData().get(position).getLikeStatus().equals("1")) {
                    indexApi.VIDEO_LIKE(videoBottomAdapter.getData().get(position).getVideoId(), this);
                } else {
                    indexApi.VIDEO_CANCELLIKE(videoBottomAdapter.getData().get(position).getVideoId(), this);
                }
                videoBottomAdapter.notifyDataSetChanged();
            }
            //分享
            if (view.getId() == R.id.tv_sharenum) {
                VideoListBody.DataBean dataBean = videoBottomAdapter.getData().get(position);
                shareDescription = dataBean.getVideoTitle();
                // A link that already starts with "http" is used as is. Otherwise the stored
                // BASE_PIC_URL (empty if never stored) is prefixed, so "/v/a.mp4" becomes
                // BASE_PIC_URL + "/v/a.mp4".
                shareUrl = dataBean.getVideoUri().startsWith("http") ? dataBean.getVideoUri() : DataStorage.with(getApplicationContext()).getString("BASE_PIC_URL", "") + dataBean.getVideoUri();
                Log.i("RRL", "->shareDescription:" + shareDescription + ",shareUrl:" + shareUrl);
                // The dialog reports the chosen target back through onDialogShareClick.
                HKDialog.with(this)
                        .share(this);
            }
        });
        //刷新布局
        refresh.setOnSwipeLoadListener(this);
        refresh.setOnSwipeRefreshListener(this);
        //切换底部视频列表
        rgVideo.setOnCheckedChangeListener((group, checkedId) -> {
            // Each tab resets page to 1 so that the reply replaces the list through setNewData
            // instead of being appended to the other tab's items.
            switch (checkedId) {
                case R.id.rb_video:
                    type = "0";
                    page = 1;
                    indexApi.VIDEO_LIST("0", "10", page + "", this);
                    break;
                case R.id.rb_fisharea:
                    type = "1";
                    page = 1;
                    indexApi.VIDEO_LIST("1", "10", page + "", this);
                    break;
            }
        });
        //子视图移出窗口时释放正在播放的视频
        rvBottom.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.iv_icon);
                // The player is released only when the detached item holds the URL that is playing
                // now and that player is not in screen mode 1. Playback in another item, or in
                // that screen mode, keeps running.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_video;
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Gson gson = new Gson();
        // The reply is first parsed only for its code and message. Code "0" means success, and
        // only then is the body parsed again into the type matching its URL.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            //视频底部列表
            if(response.url().contains("/appApi/video/listLatestVideo")){
                VideoListBody listBody = gson.fromJson(response.body(),VideoListBody.class);
                // Page 1 replaces the list and later pages append. So a refresh or tab switch
                // starts over, while a load-more adds 10 items.
                if(page == 1) {
                    videoBottomAdapter.setNewData(listBody.getData());
                }else{
                    videoBottomAdapter.addData(listBody.getData());
                }
            }
            //视频列表分类
            if(response.url().contains("/appApi/video/listAllVideoColumn")){
                VideoCateBody cateBody = gson.fromJson(response.body(),VideoCateBody.class);
                videoTopAdapter.setNewData(cateBody.getData());
            }
            //点赞接口
            if(response.url().contains("/appApi/video/videoLike")){
                // Like and unlike replies show the server message and close the loading dialog
                // opened on the click.
                refresh.setRefreshing(true);
                showToast(body.getMsg());
                dismissLoadingDialog();
            }
            //取消点赞
            if(response.url().contains("/appApi/video/videoCancelLike")){
                refresh.setRefreshing(true);
                showToast(body.getMsg());
                dismissLoadingDialog();
            }
        }else{
            // An error reply to a list request undoes the increment from onSwipeLoad, so the next
            // load asks for the same page again. For example, a failed page 3 leaves page at 2,
            // and the next swipe requests 3.
            if(response.url().contains("/appApi/video/listLatestVideo") && page > 1){
                page -= 1;
            }
            showToast(body.getMsg());
        }
        // Both swipe indicators are cleared after every reply, whatever its URL or code.
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // On a transport failure the same rollback applies, but only to list requests, so a failed
        // like leaves page untouched.
        if(response.url().contains("/appApi/video/listLatestVideo") && page > 1){
            page -= 1;
        }
        refresh.setRefreshing(false);
        refresh.setLoading(false);
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        // Only the categories are requested here, and the refresh indicator is raised while the
        // screen waits.
        indexApi.VIDEO_CATE_LIST(this);
        refresh.setRefreshing(true);
    }

    @Override
    public void onSwipeLoad() {
        // The page is advanced before the request and is rolled back if the request fails or the
        // reply carries an error code.
        page += 1;
        indexApi.VIDEO_LIST(type,"10",page+"",this);
    }

    @Override
    public void onSwipeRefresh() {
        // Refresh restarts at page 1 and keeps the current tab's type.
        page = 1;
        indexApi.VIDEO_LIST(type,"10",page+"",this);
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDialogShareClick(int position) {
        // Position 0 shares to a chat (scene 0) and position 1 to the timeline (scene 1). Both use
        // the same title, the app logo as thumbnail, and the description and link stored by the
        // last share click.
        if (position == 0) {
            //微信
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");//AppID
            builder.scene(0);//会话
            builder.title("黑坑之家");
            builder.description(shareDescription);
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl(shareUrl);
            builder.listener((result, message) -> {

            });
            builder.build();
        }
        if (position == 1) {
            WeChatShare.Builder builder = new WeChatShare.Builder(this);
            builder.appId("YOUR_WECHAT_APP_ID");//AppID
            builder.scene(1);//朋友圈
            builder.title("黑坑之家");
            builder.description(shareDescription);
            builder.thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null));
            builder.webpageUrl(shareUrl);
            builder.listener((result, message) -> {

            });
            builder.build();
        }
    }
}
