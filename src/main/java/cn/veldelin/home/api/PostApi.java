/*
 * Sends requests about a single post: reading it, reacting to it, and adding, paging and reporting
 * its comments. Each method creates a RequestParams, sets the token header from Token.value(),
 * adds its keys and the integer-keyed "json" entry, and posts to BASE_URL plus a path. The result
 * goes only to the listener. No state is shared, so calls are independent of one another.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

public class PostApi {

    //贴子详情
    public void postsDetail(String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsId", postsId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/communityCircle/postsDetail";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //收藏帖子
    public void postsFavorite(String postsId, OnHttpListener onHttpListener) {
        // Favourite and report each send a single postsId and differ only by path.
        RequestParams requestParams = new RequestParams();
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/communityCircle/postsFavorite";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //举报贴子
    public void postsReport(String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/communityCircle/postsReport";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //转发贴子
    public void postsForward(String postsId, OnHttpListener onHttpListener) {
        // Forward and like post to the personalCenter path group rather than communityCircle, the
        // same paths PersonalApi uses for these actions.
        RequestParams requestParams = new RequestParams();
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/postsForward";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //点赞贴子
    public void postsLike(String postsId, OnHttpListener onHttpListener) {
        // Liking and unliking are separate requests on separate paths; cancelLike below sends the
        // same postsId to cancelLike.
        RequestParams requestParams = new RequestParams();
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/postsLike";
        OkHttp.post(url, requestParams, onHttpListener);

    }

    //取消点赞贴子
    public void cancelLike(String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsId", postsId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/cancelLike";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //获取主题ID
    public void guidanceId(OnHttpListener onHttpListener) {
        // The path segment getThemeId differs from the method name guidanceId; only the token and
        // the json entry are sent.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/communityCircle/getThemeId";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    /**
     * id is sent as parentId beside postsId, and the text goes under commentContent. No value is
     * checked or left out when empty.
     */
    public void commentPost(String comment, String id, String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("commentContent", comment);
        requestParams.add("parentId", id);
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/posts/comment/addComment";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //获取评论列表
    public void queryComment(String page, String postId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // The page size is fixed at "10". The post id goes under postId, singular, unlike the
        // postsId key used by the other calls in this class.
        requestParams.add("limit", "10");
        requestParams.add("page", page);
        requestParams.add("postId", postId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/posts/comment/commentPage";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //举报评论
    public void reportComment(String id, String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // The comment id is keyed postsCommentId and sent together with its postsId.
        requestParams.add("postsCommentId", id);
        requestParams.add("postsId", postsId);
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/posts/comment/reportComment";
        OkHttp.post(url, requestParams, onHttpListener);
    }
}
