/*
 * Wraps the comment endpoints under /appApi/posts/comment for paging comments, paging the user's
 * own comments and adding a comment. Each method sends the token header, its fields and the (6,
 * "json") entry through OkHttp.post. The result reaches the caller only through the listener.
 */
package cn.veldelin.home.api;

import android.text.TextUtils;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 我的帖子接口引用
 */
public class MinePostApi {

    /**
     * 评论分页，postId为空时不传
     */
    public void commentPage(String limit, String page, String postId, String type, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("limit", limit);
        params.add("page", page);
        // TextUtils.isEmpty is true for both null and "", so in either case no postId key is sent
        // at all. limit, page and type are added every time.
        if (!TextUtils.isEmpty(postId)) {
            params.add("postId", postId);
        }
        params.add("type", type);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/posts/comment/commentPage", params, onHttpListener);
    }

    /**
     * 我的评论分页
     */
    public void myCommentPage(String limit, String page, final OnHttpListener onHttpListener) {
        // Paged as commentPage is, without its filters.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("limit", limit);
        params.add("page", page);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/posts/comment/myCommentPage", params, onHttpListener);
    }

    /**
     * 新增评论
     */
    public void addComment(String commentContent, String parentId, String postsId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("commentContent", commentContent);
        // parentId is added even when null or empty, so a comment with no parent still sends the
        // key. The post id key here is postsId, while commentPage uses postId.
        params.add("parentId", parentId);
        params.add("postsId", postsId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/posts/comment/addComment", params, onHttpListener);
    }

}
