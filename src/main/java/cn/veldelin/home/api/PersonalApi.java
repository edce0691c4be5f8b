/*
 * Wraps the personal-centre HTTP endpoints: profile pages and records, followers and follows,
 * favourites, post reactions, profile edits, coupons, invites and feedback. Every method works the
 * same way. It creates a new RequestParams, sets the token header from Token.value(), adds its own
 * keys and the integer-keyed "json" entry, then calls OkHttp.post with Constants.BASE_URL plus a
 * fixed path. The result reaches the caller only through the supplied OnHttpListener. The class
 * keeps no fields, so nothing is shared between calls and they can be made in any order.
 */
package cn.veldelin.home.api;

import android.text.TextUtils;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * Holds no state, so one instance can be reused or a new one made per call without any difference
 * in what is sent.
 */
public class PersonalApi {
    //个人信息
    public void personalInfoDetail(String id, OnHttpListener onHttpListener) {
        // A fresh RequestParams per call keeps keys from one request out of the next.
        // Token.value() is read at call time, so the current token goes out with each request.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // TextUtils.isEmpty is true for both null and "", so either way userId is left out of the
        // request rather than sent blank. For example, personalInfoDetail(null, l) posts only the
        // token header and the json entry.
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("userId", id);
        }
        // Every method in this file adds this same integer-keyed entry with the value "json" after
        // its named keys and just before posting.
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/personalInfoDetail";
        // The method returns after handing off to OkHttp.post; success or failure is seen only in
        // onHttpListener.
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //个人记录
    public void personalRecord(String id, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("userId", id);
        }
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/personalRecord";
        OkHttp.post(url, requestParams, onHttpListener);
    }
    /**
     * Same request as personalRecord, including the optional userId; only the final path segment
     * personalRecord1 differs.
     */
    public void personalRecord1(String id, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("userId", id);
        }
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/personalRecord1";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //个人中心首页信息
    public void personalCenterHomePageInfo(OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        // No user id can be passed here, so the token header is the only identifying data this
        // request carries.
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/personalCenterHomePageInfo";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //我发布的帖子列表
    public void listPostsIRelease(String id, String page, String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // page and limit are the caller's strings, passed with no parsing or range check, so page
        // "2" and limit "10" go out exactly as "2" and "10".
        requestParams.add("limit", limit);
        requestParams.add("page", page);
        // userId is optional here, as in the homepage reads, while page and limit are always
        // added.
        if (!TextUtils.isEmpty(id)) {
            requestParams.add("userId", id);
        }
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/listPostsIRelease";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //签到发送商城币
    public void signInSendMallCurrency(OnHttpListener onHttpListener) {
        // Sends nothing but the token and the json entry, so repeated calls produce identical
        // requests.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/signInSendMallCurrency";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //我的粉丝列表
    public void listMyFan(String page, String limit, OnHttpListener onHttpListener) {
        // Uses the same paging pair as listPostsIRelease but has no userId at all.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("limit", limit);
        requestParams.add("page", page);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/listMyFan";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //我关注的人列表
    public void listIFollow(String page, String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("limit", limit);
        requestParams.add("page", page);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/listIFollow";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //关注某人
    public void follow(String followUserId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // follow and cancelFocus both send the target under followUserId, whereas unFollow sends a
        // followId instead, so callers must pass the id each method's key names.
        requestParams.add("followUserId", followUserId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/follow";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //取消点赞贴子
    public void cancelLike(String postsId, OnHttpListener onHttpListener) {
        // Posts the same postsId key to the same cancelLike path as PostApi.cancelLike.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsId", postsId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/cancelLike";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //取消关注某人
    public void cancelFocus(String followUserId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("followUserId", followUserId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/cancelFocus";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //我收藏的器材列表
    public void listFavoriteGoods(String page, String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("limit", limit);
        requestParams.add("page", page);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/listFavoriteGoods";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //我收藏的帖子列表
    public void listFavoritePosts(String userId, String page, String limit, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("limit", limit);
        requestParams.add("page", page);
        // Unlike listPostsIRelease, userId here is added without the isEmpty check, so whatever
        // the caller passes, null included, goes straight to RequestParams.add.
        requestParams.add("userId", userId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/listFavoritePosts";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //取消收藏的器材
    public void cancelFavoriteGoods(String goodsFavoriteId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // The key is goodsFavoriteId rather than a goods id; cancelFavoritePosts follows the same
        // pattern with postsFavoriteId.
        requestParams.add("goodsFavoriteId", goodsFavoriteId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/cancelFavoriteGoods";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //取消收藏帖子
    public void cancelFavoritePosts(String postsFavoriteId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsFavoriteId", postsFavoriteId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/cancelFavoritePosts";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //转发贴子
    public void postsForward(String postsId, OnHttpListener onHttpListener) {
        // postsForward and postsLike here send the same path and postsId key as the PostApi
        // methods of the same names. Only the order of the header and parameter calls differs.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsId", postsId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/postsForward";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //点赞贴子
    public void postsLike(String postsId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("postsId", postsId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/postsLike";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //取消关注
    public void unFollow(String followId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // Sends followId, not followUserId, to its own unFollow path.
        requestParams.add("followId", followId);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenter/unFollow";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //个人记录开关
    public void personalRecordSwitch(String userId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // userId is optional as in the other homepage reads; the request carries no on or off
        // value, only the optional user and the token.
        if (!TextUtils.isEmpty(userId)) {
            requestParams.add("userId", userId);
        }
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/personalRecordSwitch";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //关于我-个人中心
    public void saveAboutMe(String favoriteFish, String fishingAge, String fishingFrequency, String myFavorite, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // All four fields are added unconditionally, with none of the isEmpty filtering used for
        // userId elsewhere.
        requestParams.add("favoriteFish", favoriteFish);
        requestParams.add("fishingAge", fishingAge);
        requestParams.add("fishingFrequency", fishingFrequency);
        requestParams.add("myFavorite", myFavorite);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/saveAboutMe";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //个性签名-个人中心
    public void saveSignature(String personalizedSignature, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        requestParams.add("personalizedSignature", personalizedSignature);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/saveSignature";
        OkHttp.post(url, requestParams, onHttpListener);
    }


    //个人资料-个人中心
    public void personalData(String userId, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        if (!TextUtils.isEmpty(userId)) {
            requestParams.add("userId", userId);
        }
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/personalData";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //修改个人资料
    public void modifyPersonalData(String birthday, String headPortraitUri, String nickname, String phone, String sex, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // All five fields are added on every call, whatever their content; the signature offers no
        // way to send only some of them.
        requestParams.add("birthday", birthday);
        requestParams.add("headPortraitUri", headPortraitUri);
        requestParams.add("nickname", nickname);
        requestParams.add("phone", phone);
        requestParams.add("sex", sex);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterPersonalHomepage/modifyPersonalData";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    //优惠券
    public void listMyDiscountCoupon(String page, String limit, String type, OnHttpListener onHttpListener) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("token", Token.value());
        // page is added before limit here, the reverse of the other list calls. Each value keeps
        // its own key, and type is passed through unchanged.
        requestParams.add("page", page);
        requestParams.add("limit", limit);
        requestParams.add("type", type);
        requestParams.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/dyCenterMyDiscountCoupon/listMyDiscountCoupon";
        OkHttp.post(url, requestParams, onHttpListener);
    }

    public void mineInviteList(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // Token-only request under the personalCenterOther path group, with no paging keys.
        params.addHeader("token", Token.value());
        params.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterOther/listIInvite";
        OkHttp.post(url, params, listener);
    }

    public void feedBack(String content, OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        // The feedback text is sent under content with no length or emptiness check.
        params.add("content", content);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        String url = Constants.BASE_URL + "/appApi/personalCenterOther/opinionFeedbackSave";
        OkHttp.post(url, params, onHttpListener);
    }
}
