/*
 * Shows one community post with its author, its like, forward and comment counts and a two-level
 * comment list, and lets the user comment, reply, report, like, favorite, follow the author and
 * share. onHttpRequest reads the "postsId" intent extra and requests the post detail and the first
 * comment page. Every response returns to onHttpSucceed or onHttpFailure, which branch on
 * substrings of the request URL. Fields shared between the click handlers and those callbacks
 * carry the state: likeStatus and the follow label pick which request a tap sends, page tracks the
 * comment page, parentId holds the reply target and isComment asks the next comment page to scroll
 * down. postApi and personalApi are created in onPrepare, so every request relies on it having run
 * first.
 */
package cn.veldelin.home.index;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterPostComment;
import cn.veldelin.home.api.PersonalApi;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.CommentLeveOne;
import cn.veldelin.home.body.CommentLevelTwo;
import cn.veldelin.home.body.PostDetailBody;
import cn.veldelin.home.body.QueryCommentBean;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.mine.PersonalHomePageAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;
import cn.veldelin.home.utils.ListStrJson;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.pay.wechat.OnWeChatShareListener;
import com.android.pay.wechat.WeChatShare;
import com.android.utils.DataStorage;
import com.android.utils.ListUtils;
import com.android.utils.Null;
import com.android.utils.WebLoader;
import com.android.widget.SwipeRequestLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import static com.android.utils.Number.formatIntStr;

/**
 * Acts as its own listener for the share sheet (onDialogPostDetailShareClick) and for the pull-up
 * load of further comment pages (onSwipeLoad).
 */
public class PostDetailsAty extends BaseAty implements HKDialog.OnDialogPostDetailShareListener, SwipeRequestLayout.OnSwipeLoadListener {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.iv_head)
    private ImageView iv_head;

    @ViewInject(R.id.tv_nickname)
    private TextView tv_nickname;

    @ViewInject(R.id.tv_time)
    private TextView tv_time;

    @ViewInject(R.id.tv_location)
    private TextView tv_location;

    @ViewInject(R.id.tv_add_focus)
    private TextView tv_add_focus;

    @ViewInject(R.id.web)
    private WebView web;

    @ViewInject(R.id.tv_comment)
    private TextView tv_comment;

    @ViewInject(R.id.tv_like)
    private TextView tv_like;

    @ViewInject(R.id.tv_forward)
    private TextView tv_forward;

    @ViewInject(R.id.et_comment)
    private EditText etComment;

    @ViewInject(R.id.tv_send)
    private TextView tv_send;

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;

    @ViewInject(R.id.sv)
    private NestedScrollView sv;

    /**
     * Shows data as first-level comment rows, each with its replies as sub-items; expandAll is
     * called after every load so the replies stay visible.
     */
    private AdapterPostComment adapterComment;

    @ViewInject(R.id.refresh)
    private SwipeRequestLayout refresh;

    /**
     * Sends detail, comment, report, favorite and forward requests; this activity is passed as the
     * callback, so all results arrive in onHttpSucceed and onHttpFailure.
     */
    private PostApi postApi;
    /**
     * Stays null until the first postsDetail response; the click and share handlers return early
     * while it is null, and each reload replaces it.
     */
    private PostDetailBody detailBody;
    private PersonalApi personalApi;


    /**
     * Set after the user's own comment is added so the refreshed first page scrolls to the end;
     * cleared after that one use.
     */
    private boolean isComment;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_postdetails;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationMenuImage().setImageResource(R.mipmap.ic_share_point);
        // The menu image becomes the share icon, padded 45 px on the left and right.
        getNavigationMenuImage().setPadding(45, 0, 45, 0);
        postApi = new PostApi();
        personalApi = new PersonalApi();
        tv_forward.setOnClickListener((v) -> {
            // The forward counter opens the same share sheet as the menu icon; the choice arrives
            // in onDialogPostDetailShareClick.
            HKDialog.with(this).postDetailShare(this);
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //发送动作
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyboard's send action posts a top-level comment with an empty parent
                    // id, the same request as the send button.
                    postApi.commentPost(etComment.getText().toString(), "", postsId + "", PostDetailsAty.this);
                }
                // Returns true for every action, so the action is treated as consumed here.
                return true;
            }
        });

        // The list must exist before the adapter is built from it; comment pages later replace
        // this field with new lists.
        data = new ArrayList<>();

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapterComment = new AdapterPostComment(data);
        rv_list.setAdapter(adapterComment);
        refresh.setOnSwipeLoadListener(this);

        // Row buttons: tv_report reports a first-level comment, tv_report_two reports a reply, and
        // tv_reply opens a reply dialog.
        adapterComment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_report:
                        HKDialog.with(PostDetailsAty.this)
                                .confirmMessage("举报提示", "您确定要举报该回帖吗？",
                                        "取消", "确定", new HKDialog.OnDialogMessageListener() {
                                            @Override
                                            public void onDialogMessageClick(Dialog dialog, int which, Bundle extras) {
                                                dialog.dismiss();
                                                // Only which 1 sends the report; the dialog is
                                                // dismissed on every choice.
                                                if (which == 1) {
                                                    // The row at this position is cast to
                                                    // CommentLeveOne, which matches the first-level row
                                                    // that holds tv_report.
                                                    postApi.reportComment(((CommentLeveOne) adapterComment.getData().get(position)).getPostsCommentId() + "",
                                                            postsId, PostDetailsAty.this);
                                                }
                                            }
                                        });
                        break;
                    case R.id.tv_report_two:
                        HKDialog.with(PostDetailsAty.this)
                                .confirmMessage("举报提示", "您确定要举报该回帖吗？",
                                        "取消", "确定", new HKDialog.OnDialogMessageListener() {
                                            @Override
                                            public void onDialogMessageClick(Dialog dialog, int which, Bundle extras) {
                                                dialog.dismiss();
                                                if (which == 1) {
                                                    // The row at this position is cast to
                                                    // CommentLevelTwo, the reply row that holds
                                                    // tv_report_two.
                                                    postApi.reportComment(((CommentLevelTwo) adapterComment.getData().get(position)).getPostsCommentId() + "",
                                                            postsId, PostDetailsAty.this);
                                                }
                                            }
                                        });
                        break;
                    case R.id.tv_reply:
                        // Skips the dialog while the activity is finishing.
                        if (!isFinishing()) {

                            if (adapterComment.getData() != null) {
                                // Stored in a field because the positive callback runs later and
                                // reads the parent id from here.
                                parentId = ((CommentLeveOne) adapterComment.getData().get(position)).getPostsCommentId() + "";
                            }

                            // Any earlier reply dialog is dismissed and dropped so only one is
                            // held; onDestroy dismisses the last one.
                            if (materialDialog != null) {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                            materialDialog = new MaterialDialog.Builder(PostDetailsAty.this)
                                    .title("输入回复")
                                    .input("输入您的回复", "",
                                            false, new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                                }
                                            })
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            // Posts the reply under parentId; the addComment
                                            // response then reloads the first page.
                                            postApi.commentPost(dialog.getInputEditText().getText().toString(), parentId + "", postsId + "", PostDetailsAty.this);

                                        }
                                    })
                                    .cancelable(false)
                                    .show();
                        }
                        break;
                }
            }
        });
        // Runs on the still empty list at setup; loaded pages call it again.
        adapterComment.expandAll();
    }

    @OnClick({R.id.iv_head, R.id.tv_send, R.id.tv_add_focus, R.id.tv_like})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Opening the author's page requires login; without it the login screen opens
                // instead.
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                if (detailBody == null) {
                    return;
                }
                if (Null.isNull(detailBody.getUserId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // PersonalHomePageAty receives the author under the extras "userId" and
                // "userNickname".
                bundle.putString("userId", detailBody.getUserId());
                bundle.putString("userNickname", detailBody.getUserName());
                startActivity(PersonalHomePageAty.class, bundle);
                break;
            case R.id.tv_add_focus:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                if (detailBody == null) {
                    return;
                }
                // The label chooses the request: "关注" (follow) sends follow, any other text sends
                // cancelFocus; the follow and cancelFocus responses then set the label.
                if(tv_add_focus.getText().toString().equals("关注")) {
                    showLoadingDialog(LoadingMode.DIALOG);
                    personalApi.follow(detailBody.getUserId(), this);
                }else{
                    showLoadingDialog(LoadingMode.DIALOG);
                    personalApi.cancelFocus(detailBody.getUserId(), this);
                }
                break;
            case R.id.tv_send:
                // Sends the typed text as a top-level comment; unlike the other buttons it checks
                // neither login nor detailBody.
                postApi.commentPost(etComment.getText().toString(), "", postsId + "", this);
                break;
            case R.id.tv_like:
                if (!isLogin()) {
                    startActivity(LoginAty.class);
                    return;
                }
                if (detailBody == null) {
                    return;
                }
                showLoadingDialog(LoadingMode.DIALOG);
                // likeStatus "1" sends postsLike and any other value sends cancelLike; both
                // responses reload the detail, which resets likeStatus, the count and the icon.
                if(likeStatus.equals("1")) {
                    personalApi.postsLike(detailBody.getPostsId(), this);
                }else{
                    personalApi.cancelLike(detailBody.getPostsId(), this);
                }
                break;

        }
    }

    @Override
    public void onNavigationImageClick(ImageView view) {
        super.onNavigationImageClick(view);
        finish();
    }

    @Override
    public void onNavigationMenuImageClick(ImageView view) {
        super.onNavigationMenuImageClick(view);
        // The share icon in the menu opens the same sheet as the forward counter.
        HKDialog.with(this).postDetailShare(this);

    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();

        // Both requests use the post id from the intent; the first comment page is requested as
        // "1", which matches page's start value.
        postsId = getIntent().getStringExtra("postsId");
        postApi.postsDetail(postsId, this);
        postApi.queryComment("1", postsId + "", this);
    }

    /**
     * Current comment page: onSwipeLoad raises it, an added comment resets it to 1 and a failed
     * comment page lowers it again.
     */
    private int page = 1;

    /**
     * Copied from each detail response; a value of "2" also selects the checked like icon.
     */
    private String likeStatus = "1";

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        // The common envelope is parsed first; a code other than "0" shows its message and goes to
        // onCommentPageFailed.
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            // Each URL check below is a separate if, so a response runs every block whose
            // substring its URL contains.
            if (response.url().contains("postsDetail")) {
                detailBody = JsonParser.parseJSONObject(PostDetailBody.class, body.getData());
                tv_title.setText(detailBody.getPostsTitle());
                // The head image path is joined to FileBaseUrl and shown cropped to a circle, with
                // the default head while it loads or fails.
                ImageLoader.showCircle(this, FileBaseUrl.value() + detailBody.getHeadPortraitUri(), iv_head, R.mipmap.ic_head_default);
                tv_nickname.setText(detailBody.getUserName());
                tv_time.setText(detailBody.getCreateTime());
                tv_location.setText(detailBody.getCity());

                // followStatus "2" shows "取消关注" (unfollow); any other value shows "关注" (follow).
                tv_add_focus.setText(detailBody.getFollowStatus().equals("2") ? "取消关注" : "关注");

                setNavigationTitle(detailBody.getThemeName());

                String content = "";
                String cover = detailBody.getImgUri();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("<p>");
                // Newlines become <br/> inside one paragraph so the WebView keeps the breaks, e.g.
                // "a\nb" renders as "<p>a<br/>b</p>".
                content = detailBody.getPostsContent().replace("\n", "<br/>");
                Log.i("RRL", "content = " + content);
                stringBuffer.append(content);
                stringBuffer.append("</p>");

                Log.i("RRL", "size->" + ListUtils.getSize(ListStrJson.parse(cover)));


                web.setVisibility(View.VISIBLE);
                WebLoader.Builder builder = new WebLoader.Builder(web);
                Log.i("RRL", "web content->" + stringBuffer.toString());
                builder.data(stringBuffer.toString());
                // Built with imageFit on, so WebLoader fits images in the post body.
                builder.imageFit(true);
                builder.build();


                // Counts go through formatIntStr before display.
                tv_like.setText(formatIntStr(detailBody.getLikeNum()));
                likeStatus = detailBody.getLikeStatus();
                // The like icon is a top drawable: the checked one for likeStatus "2", the plain
                // one otherwise.
                tv_like.setCompoundDrawablesWithIntrinsicBounds(0, detailBody.getLikeStatus().equals("2") ? R.mipmap.ic_post_detail_like_check : R.mipmap.ic_post_detail_like, 0, 0);

                tv_forward.setText(formatIntStr(detailBody.getForwardNum()));
            }
            if (response.url().contains("postsLike")) {
                showToast(body.getMsg());
                // Reloading the detail refreshes the like count, icon and likeStatus after a like.
                postApi.postsDetail(postsId, this);
            }
            if (response.url().contains("cancelLike")) {
                showToast(body.getMsg());
                // Same reload after a cancelled like.
                postApi.postsDetail(postsId, this);
            }
            // Both unFollow and cancelFocus responses put the label back to "关注" so the next tap
            // follows again.
            if (response.url().contains("/appApi/personalCenter/unFollow")) {
                tv_add_focus.setText("关注");
            }
            if (response.url().contains("/appApi/personalCenter/cancelFocus")) {
                tv_add_focus.setText("关注");
            }
            if (response.url().contains("/appApi/personalCenter/follow")) {
                // After following, the label offers "取消关注" so the next tap sends cancelFocus.
                tv_add_focus.setText("取消关注");
            }
            if (response.url().contains("/appApi/communityCircle/postsFavorite")) {
                showToast(body.getMsg());
            }
            if (response.url().contains("/appApi/communityCircle/postsReport")) {
                showToast(body.getMsg());
            }
            if (response.url().contains("/appApi/personalCenter/postsForward")) {
                showToast(body.getMsg());
            }
            if (response.url().contains("/appApi/posts/comment/reportComment")) {
                showToast(body.getMsg());
            }
            // After an added comment: page returns to 1, isComment asks for a scroll, the first
            // page reloads, the input clears and the keyboard hides.
            if (response.url().contains("/appApi/posts/comment/addComment")) {
                page = 1;
                isComment = true;
                postApi.queryComment(page + "", postsId + "", this);
                etComment.setText(null);
                hideSoftKeyboard(this);
            }
            if (response.url().contains("/appApi/posts/comment/commentPage")) {
                if (refresh != null) {
                    refresh.setLoading(false);
                }

                // The whole response body is parsed again with Gson into QueryCommentBean; its
                // count becomes the comment total.
                QueryCommentBean bean = new Gson().fromJson(response.body(), QueryCommentBean.class);

                tv_comment.setText(bean.getCount() + "");
                // Each server comment is copied into a new CommentLeveOne and each of its children
                // into a CommentLevelTwo sub-item, building a fresh list for this page.
                data = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    CommentLeveOne bean1 = new CommentLeveOne();
                    bean1.setCommentContent(bean.getData().get(i).getCommentContent());
                    bean1.setCreateTime(bean.getData().get(i).getCreateTime());
                    bean1.setHeadPortraitUri(bean.getData().get(i).getHeadPortraitUri());
                    bean1.setNickname(bean.getData().get(i).getNickname());
                    bean1.setParentId(bean.getData().get(i).getParentId());
                    bean1.setPostsCommentId(bean.getData().get(i).getPostsCommentId());
                    bean1.setPostsId(bean.getData().get(i).getPostsId());
                    bean1.setUserId(bean.getData().get(i).getUserId());
                    bean1.setUpdateTime(bean.getData().get(i).getUpdateTime());
                    for (int j = 0; j < bean.getData().get(i).getChild().size(); j++) {
                        CommentLevelTwo bean2 = new CommentLevelTwo();
                        bean2.setCommentContent(bean.getData().get(i).getChild().get(j).getCommentContent());
                        bean2.setCreateTime(bean.getData().get(i).getChild().get(j).getCreateTime());
                        bean2.setHeadPortraitUri(bean.getData().get(i).getChild().get(j).getHeadPortraitUri());
                        bean2.setNickname(bean.getData().get(i).getChild().get(j).getNickname());
                        bean2.setParentId(bean.getData().get(i).getChild().get(j).getParentId());
                        bean2.setPostsCommentId(bean.getData().get(i).getChild().get(j).getPostsCommentId());
                        bean2.setPostsId(bean.getData().get(i).getChild().get(j).getPostsId());
                        bean2.setUserId(bean.getData().get(i).getChild().get(j).getUserId());
                        bean2.setUpdateTime(bean.getData().get(i).getChild().get(j).getUpdateTime());

                        bean1.addSubItem(bean2);
                        Log.e("twoContent", bean.getData().get(i).getChild().get(j).getCommentContent());
                    }
                    data.add(bean1);
                }

                // Page 1 replaces the adapter's rows and later pages append, e.g. page 3 adds its
                // batch below pages 1 and 2.
                if (page == 1) {
                    adapterComment.setNewData(data);
                } else {
                    adapterComment.addData(data);
                }
                // Expands the new rows so their replies show.
                adapterComment.expandAll();
                if (isComment) {
                    // Scrolls the NestedScrollView to the bottom once, after the user's own
                    // comment.
                    sv.fullScroll(View.FOCUS_DOWN);
                    isComment = false;
                }
            }
        } else {
            showToast(body.getMsg());
            onCommentPageFailed(response);
        }
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Network failures share the same comment-page rollback as refused responses.
        onCommentPageFailed(response);
    }

    /**
     * A refused or failed comment page stops the load indicator and rolls a load-more page back.
     */
    private void onCommentPageFailed(HttpResponse response) {
        // Only comment page responses matter here; others only get the toast or nothing.
        if (response.url().contains("/appApi/posts/comment/commentPage")) {
            if (refresh != null) {
                refresh.setLoading(false);
            }
            // Undoes onSwipeLoad's increment so the next swipe asks for the same page, e.g. a
            // failed page 3 leaves page at 2 and the next swipe requests 3 again.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onDialogPostDetailShareClick(Dialog dialog, int which) {
        // Before the detail has loaded, any choice just closes the sheet.
        if (detailBody == null) {
            dialog.dismiss();
            return;
        }
        // Choices 0 and 1 build the same WeChat share and differ only in the scene value passed, 0
        // or 1.
        if (which == 0) {
            dialog.dismiss();
            new WeChatShare.Builder(this)
                    .appId("YOUR_WECHAT_APP_ID")
                    .scene(0)
                    .title(detailBody.getPostsTitle())
                    .description("我在黑坑之家发布了一片帖子，欢迎查看")
                    .thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null))
                    .webpageUrl("https://www.share-site.example/shareApp.html?id=" + DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=4&mainId="+postsId)
                    .listener(new OnWeChatShareListener() {
                        @Override
                        public void onWeChatShare(int state, String flag) {
                            // Only state 1 reports the forward to the server, whose response shows
                            // a toast.
                            if (state == 1) {
                                postApi.postsForward(detailBody.getPostsId(), PostDetailsAty.this);
                            }
                        }
                    })
                    .build();
        } else if (which == 1) {
            dialog.dismiss();
            new WeChatShare.Builder(this)
                    .appId("YOUR_WECHAT_APP_ID")
                    .scene(1)
                    .title(detailBody.getPostsTitle())
                    .description("我在黑坑之家发布了一片帖子，欢迎查看")
                    .thumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loginlogo, null))
                    .webpageUrl("https://www.share-site.example/shareApp.html?id=" +
                            DataStorage.with(this).getString("USER_ID", "") + "&schemes=scheme://veldelin/login&type=4&mainId="+postsId)
                    .listener(new OnWeChatShareListener() {
                        @Override
                        public void onWeChatShare(int state, String flag) {
                            if (state == 1) {
                                postApi.postsForward(detailBody.getPostsId(), PostDetailsAty.this);
                            }
                        }
                    })
                    .build();
        } else if (which == 2) {
            // Choice 2 favorites the post; the response shows the server message.
            postApi.postsFavorite(detailBody.getPostsId(), this);
            dialog.dismiss();
        } else if (which == 3) {
            // Choice 3 asks for confirmation before reporting the post; nothing is shown if the
            // activity is finishing.
            dialog.dismiss();
            if (isFinishing()) {
                return;
            }
            HKDialog.with(PostDetailsAty.this)
                    .confirmMessage("举报提示", "您确定要举报该帖子吗？",
                            "取消", "确定", new HKDialog.OnDialogMessageListener() {
                                @Override
                                public void onDialogMessageClick(Dialog dialog, int which, Bundle extras) {
                                    dialog.dismiss();
                                    if (which == 1) {
                                        postApi.postsReport(detailBody.getPostsId(), PostDetailsAty.this);
                                    }
                                }
                            });
        }
    }

    /**
     * Rows given to adapterComment; each comment page builds a new list here.
     */
    private List<MultiItemEntity> data;

    @Override
    public void onSwipeLoad() {
        // Advances to the next page before asking for it; onCommentPageFailed steps back on
        // failure.
        page++;
        postApi.queryComment(page + "", postsId + "", this);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard(Activity activity) {
        // Needs the focused view for its window token; with nothing focused the keyboard is left
        // as is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private String postsId;
    /**
     * Parent id of the next reply, set when tv_reply is tapped; empty until then.
     */
    private String parentId = "";

    /**
     * The reply input dialog currently held, dismissed when replaced or when the activity is
     * destroyed.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }
}
