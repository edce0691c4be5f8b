/*
 * Wraps each backend endpoint the app calls in one void method that takes request values as
 * strings plus an OnHttpListener. The endpoints cover the home page, fishing-ground lists and
 * details, orders and payment, skill and encyclopedia articles, videos, community posts, messages,
 * search and uploads. Methods share one shape: build a fresh RequestParams, add named fields,
 * usually add a token header read from Token.value() at call time, then hand Constants.BASE_URL
 * plus a fixed path to OkHttp.post, so results reach the caller only through the listener.
 * CREATE_FISH_ORDER alone sends an RSA-encrypted JSON string body instead of plain fields, and
 * uploadVideo alone adds a File.
 */
package cn.veldelin.home.api;

import android.text.TextUtils;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.RSA;

import com.android.json.JsonParser;
import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no constructor logic, so instances share no state and nothing in the class
 * requires calls in a particular order; each request reads the current token when its method runs,
 * so a token change takes effect on the next call.
 */
public class IndexApi {

    /** 首页banner **/
    public void INDEX_BANNER(OnHttpListener onHttpListener) {
        // Asks for page 1 with limit 99999 so the whole banner list arrives in a single response
        // and the caller never pages through it.
        RequestParams rp = new RequestParams();
        rp.add("limit", "99999");
        rp.add("page", "1");
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        // The listener goes straight to OkHttp.post, so success or failure of this request is
        // reported only there; the method itself returns nothing.
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/listBannerHomePage", rp, onHttpListener);
    }

    /** 首页BASE_PIC_URL**/
    public void BASE_PIC_URL(OnHttpListener onHttpListener) {
        // Posts to an adminApi path rather than appApi, as uploadVideo does, and sends no fields
        // besides the token header and the (6, "json") entry.
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/adminApi/common/getBaseUploadUrl", rp, onHttpListener);
    }

    /** 首页列表 **/
    public void INDEX_PUSH(String backFish,
                           String city,
                           String district,
                           String fishingGroundType,
                           String noPutFish,
                           String orderByType,
                           String putFish,
                           String presentGroundLat,
                           String presentGroundLon,
                           String priceType,
                           OnHttpListener onHttpListener) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either ends the
        // call before any request is built and onHttpListener is never invoked; a caller showing a
        // loading state gets no reply to clear it in that case.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        // Unlike the paged list methods below, this always requests page 1 with limit 99999, so
        // the whole home-page list for the city and filters comes back at once; district and
        // priceType are sent here but not by PULL_FISH_LIST.
        RequestParams rp = new RequestParams();
        rp.add("backFish", backFish);
        rp.add("city", city);
        rp.add("district", district);
        rp.add("fishingGroundType", fishingGroundType);
        rp.add("limit", "99999");
        rp.add("noPutFish", noPutFish);
        rp.add("orderByType", orderByType);
        rp.add("page", "1");
        rp.add("putFish", putFish);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add("priceType", priceType);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/listPutFishHomePage", rp, onHttpListener);
    }

    /** 首页天气 **/
    public void INDEX_WEATHER(String city, OnHttpListener onHttpListener) {
        // Sends only the city; INDEX_WEATHER_DETAILS posts the same single field to a different
        // path, so the two differ only in which weather endpoint answers.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/weatherInfoHomePage", rp, onHttpListener);
    }

    /** 天气详情 **/
    public void INDEX_WEATHER_DETAILS(String city, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/weatherInfoDetail", rp, onHttpListener);
    }

    /** 有钓鱼搜索 **/
    public void PULL_FISH_LIST(String city,
                               String page,
                               String backFish,
                               String fishingGroundType,
                               String noPutFish,
                               String orderByType,
                               String putFish,
                               String presentGroundLat,
                               String presentGroundLon,
                               String date,
                               OnHttpListener onHttpListener) {
        // Fixes limit at 20 and takes page from the caller, so loading more means calling again
        // with the next page string, e.g. "1" then "2", while every filter value is resent
        // unchanged. No value is checked for null or empty before it is added.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("backFish", backFish);
        rp.add("fishingGroundType", fishingGroundType);
        rp.add("limit", "20");
        rp.add("noPutFish", noPutFish);
        rp.add("orderByType", orderByType);
        rp.add("page", page);
        rp.add("putFish", putFish);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add("date", date);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/listPutFishInfo", rp, onHttpListener);
    }

    /**
     * Takes the same parameters and builds the same fields as PULL_FISH_LIST, including the fixed
     * limit of 20; only the path, under hkList instead of putFishInfo, differs.
     */
    public void listPutFishInfo20200813(String city,
                                        String page,
                                        String backFish,
                                        String fishingGroundType,
                                        String noPutFish,
                                        String orderByType,
                                        String putFish,
                                        String presentGroundLat,
                                        String presentGroundLon,
                                        String date,
                                        OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("backFish", backFish);
        rp.add("fishingGroundType", fishingGroundType);
        rp.add("limit", "20");
        rp.add("noPutFish", noPutFish);
        rp.add("orderByType", orderByType);
        rp.add("page", page);
        rp.add("putFish", putFish);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add("date", date);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/listPutFishInfo20200813", rp, onHttpListener);
    }

    /** 无钓鱼搜索 **/
    public void NOPULL_FISH_LIST(String city,
                                 String page,
                                 String backFish,
                                 String fishingGroundType,
                                 String noPutFish,
                                 String orderByType,
                                 String putFish,
                                 String presentGroundLat,
                                 String presentGroundLon,
                                 String date,
                                 OnHttpListener onHttpListener) {
        // Same field set and fixed limit of 20 as PULL_FISH_LIST, sent to the noPutFishInfo list
        // path instead.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("backFish", backFish);
        rp.add("fishingGroundType", fishingGroundType);
        rp.add("limit", "20");
        rp.add("noPutFish", noPutFish);
        rp.add("orderByType", orderByType);
        rp.add("page", page);
        rp.add("putFish", putFish);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add("date", date);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/noPutFishInfo/listNoPutFishInfo", rp, onHttpListener);
    }

    /** 有无比例 **/
    public void getCountInSevenDays(String city, String type, OnHttpListener onHttpListener) {
        // The only request in this class built without a token header, so it never reads
        // Token.value(); it sends just city, type and the (6, "json") entry.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("type", type);
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/getCountInSevenDays", rp, onHttpListener);
    }

    /** 有钓鱼详情 **/
    public void PULL_FISH_DETAILS(String putFishId, OnHttpListener onHttpListener) {
        // Looks up one entry by putFishId; NOPULL_FISH_DETAILS and ACCTIVE_AMOUNT_PRICE send a
        // field of the same name, while ACTIVITY_SELECT and APPLY_PAY_DETAILS are keyed by
        // fishingGroundId instead.
        RequestParams rp = new RequestParams();
        rp.add("putFishId", putFishId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/putFishInfoDetail", rp, onHttpListener);
    }

    /**
     * 开启在线支付
     */
    public void enableOnlinePayment(String fishingGroundId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        // This is keyed by fishingGroundId, the same id used by VELDELIN_DETAILS and
        // normalPayDetails.
        rp.add("fishingGroundId", fishingGroundId);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        // Posted under hkList, the same path group as listPutFishInfo20200813, VELDELIN_LIST and
        // fishPondImg.
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/enableOnlinePayment", rp, onHttpListener);
    }

    /** 无钓鱼详情 **/
    public void NOPULL_FISH_DETAILS(String putFishId, OnHttpListener onHttpListener) {
        // Mirrors PULL_FISH_DETAILS field for field; only the path, under noPutFishInfo, differs.
        RequestParams rp = new RequestParams();
        rp.add("putFishId", putFishId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/noPutFishInfo/noPutFishInfoDetail", rp, onHttpListener);
    }

    /** 正钓活动选择 */
    public void ACTIVITY_SELECT(String fishingGroundId, OnHttpListener onHttpListener) {
        // Keyed by fishingGroundId even though it is posted under putFishInfo, so a ground id, not
        // a putFishId, must be passed here.
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundId", fishingGroundId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/activitySelect", rp, onHttpListener);
    }

    /**
     * 正钓数量价格
     */
    public void ACCTIVE_AMOUNT_PRICE(String putFishId, OnHttpListener onHttpListener) {
        // Sends only putFishId besides the token header and the (6, "json") entry.
        RequestParams rp = new RequestParams();
        rp.add("putFishId", putFishId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/putSomeFishAndAmount", rp, onHttpListener);
    }

    public void APPLY_PAY_DETAILS(String fishingGroundId, OnHttpListener onHttpListener) {
        // Takes a fishingGroundId and posts under putFishInfo, the same group as the order and
        // payment-callback requests that follow.
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundId", fishingGroundId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/registrationDetails", rp, onHttpListener);
    }

    /**
     * 正钓创建订单，请求体为RSA加密的JSON
     */
    public void CREATE_FISH_ORDER(String actualPayment, String balance, String payType, String putFishId, OnHttpListener onHttpListener) {
        // The four order values travel as one string body instead of separate fields: they go into
        // a map, JsonParser.parseMap turns the map into JSON text, and RSA.encrypt turns that text
        // into the body passed to addStringBody. A HashMap keeps no insertion order, so the order
        // of the put calls below does not fix the key order in the JSON text.
        RequestParams rp = new RequestParams();
        // The token still goes as a plain header, outside the encrypted body.
        rp.addHeader("token", Token.value());
        Map<String, String> map = new HashMap<>();
        map.put("actualPayment", actualPayment);
        map.put("balance", balance);
        map.put("payType", payType);
        map.put("putFishId", putFishId);
        // If JsonParser.parseMap or RSA.encrypt throws, the exception leaves this method before
        // OkHttp.post runs, so the listener gets no callback at all.
        rp.addStringBody(RSA.encrypt(JsonParser.parseMap(map)));
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/createOrderForPutFishFishing", rp, onHttpListener);
    }

    /** 正钓报名支付回调 **/
    public void zhengdiaoRegistrationPaymentCallback(String putFishSignUpId, OnHttpListener onHttpListener) {
        // Sends putFishSignUpId, a field distinct from the putFishId that CREATE_FISH_ORDER takes,
        // so the caller must pass the sign-up id here and not the putFishId.
        RequestParams rp = new RequestParams();
        rp.add("putFishSignUpId", putFishSignUpId);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/zhengdiaoRegistrationPaymentCallback", rp, onHttpListener);
    }

    /**  塘列表 **/
    public void VELDELIN_LIST(String backFishAmount,
                             String city,
                             String district,
                             String fishingGroundType,
                             String noPutFishAmount,
                             String orderType,
                             String page,
                             String presentGroundLat,
                             String presentGroundLon,
                             String putFishAmount,
                             OnHttpListener onHttpListener) {
        // Filter fields here carry an Amount suffix (backFishAmount, putFishAmount,
        // noPutFishAmount) and use orderType rather than orderByType, so values meant for
        // PULL_FISH_LIST go out under different names; limit is fixed at 20 and page comes from
        // the caller.
        RequestParams rp = new RequestParams();
        rp.add("backFishAmount", backFishAmount);
        rp.add("city", city);
        rp.add("district", district);
        rp.add("fishingGroundType", fishingGroundType);
        rp.add("limit", "20");
        rp.add("noPutFishAmount", noPutFishAmount);
        rp.add("orderType", orderType);
        rp.add("page", page);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add("putFishAmount", putFishAmount);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/listHkInfo", rp, onHttpListener);
    }

    /**  塘详情**/
    public void VELDELIN_DETAILS(String fishingGroundId,
                                String presentGroundLat,
                                String presentGroundLon,
                                OnHttpListener onHttpListener) {
        // Sends presentGroundLat and presentGroundLon alongside the ground id; fishPondImg takes
        // the same id without any coordinates.
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundId", fishingGroundId);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/hkInfoDetail", rp, onHttpListener);
    }

    /** 回鱼列表 **/
    public void BACKFISH_LIST(String city,
                              String page,
                              String limit,
                              OnHttpListener onHttpListener) {
        // Unlike the list methods above, limit is a caller-supplied string, so page size is chosen
        // per call, e.g. page "1" with limit "10".
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("page", page);
        rp.add("limit", limit);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/latestBackFish/latestBackFish", rp, onHttpListener);
    }

    /** 全部回鱼列表 **/
    public void BACKFISH_ALL(String date,
                             String fileterBackFish,
                             String fileterDistrictNumber,
                             String fishingGroundId,
                             String limit,
                             String page,
                             OnHttpListener onHttpListener) {
        // Both page and limit come from the caller. The fileterBackFish and fileterDistrictNumber
        // names are sent exactly as spelled, so renaming them changes the field names the request
        // carries.
        RequestParams rp = new RequestParams();
        rp.add("date", date);
        rp.add("fileterBackFish", fileterBackFish);
        rp.add("fileterDistrictNumber", fileterDistrictNumber);
        rp.add("fishingGroundId", fishingGroundId);
        rp.add("limit", limit);
        rp.add("page", page);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/latestBackFish/listAllBackFish", rp, onHttpListener);
    }

    /** 钓场动态列表**/
    public void TRENDS_INFO_LIST(String city,
                                 String limit,
                                 String page,
                                 String presentGroundLat,
                                 String presentGroundLon,
                                 OnHttpListener onHttpListener) {
        // Paged by caller-supplied page and limit and sent with the present coordinates;
        // TRENDS_VIDEO_LIST takes the same city, limit and page but no coordinates.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("limit", limit);
        rp.add("page", page);
        rp.add("presentGroundLat", presentGroundLat);
        rp.add("presentGroundLon", presentGroundLon);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/fishingGroundDynamic/listFishingGroundDynamic", rp, onHttpListener);
    }

    /** 视频动态列表 **/
    public void TRENDS_VIDEO_LIST(String city,
                                  String limit,
                                  String page,
                                  OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("limit", limit);
        rp.add("page", page);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/fishingGroundDynamic/listVideoDynamic", rp, onHttpListener);
    }

    /** 技术课堂一级 **/
    public void SKILL_LEVEL_ONE(OnHttpListener onHttpListener) {
        // Takes no input; it sends only the token header and the (6, "json") entry.
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/listSkillClassificationMainAndSub", rp, onHttpListener);
    }

    /** 技术课堂二级 **/
    public void SKILL_LEVEL_TWO(String skillClassificationId, OnHttpListener onHttpListener) {
        // SKILL_LEVEL_TWO and SKILL_LEVELTWOLIST both send a single skillClassificationId and
        // differ only in the path under hkSkill.
        RequestParams rp = new RequestParams();
        rp.add("skillClassificationId", skillClassificationId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/ListSubSkillClassificationByMainId", rp, onHttpListener);
    }

    /** 技术课堂底部列表 **/
    public void SKILL_LEVELTWOLIST(String skillClassificationId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("skillClassificationId", skillClassificationId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/ListSkillBySubSkillClassificationId", rp, onHttpListener);
    }

    /** 技术课堂百科 **/
    public void SKILL_BAIKE(OnHttpListener onHttpListener) {
        // No parameters; posted in the same hkSkill group as the skill requests, while
        // BAIKE_DETAILS, BAIKE_LIKE and BAIKE_CANCELLIKE each take an encyclopediaId.
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/listEncyclopediaClassificationMainAndSub", rp, onHttpListener);
    }

    /** 视频列表 **/
    public void VIDEO_LIST(String ascs,
                           String limit,
                           String page,
                           OnHttpListener onHttpListener) {
        // ascs, limit and page are all passed through as given; this class sets no default for any
        // of them.
        RequestParams rp = new RequestParams();
        rp.add("ascs", ascs);
        rp.add("limit", limit);
        rp.add("page", page);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/listLatestVideo", rp, onHttpListener);
    }

    /** 视频分类列表 **/
    public void VIDEO_CATE_LIST(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/listAllVideoColumn", rp, onHttpListener);
    }

    /** 分类视频列表 **/
    public void VIDEOLIST_BY_CATE(String videoColumnId,
                                  String sort,
                                  OnHttpListener onHttpListener) {
        // Not paged: only videoColumnId and sort are sent, with no page or limit fields.
        // COLUM_DETAILS takes the same videoColumnId.
        RequestParams rp = new RequestParams();
        rp.add("videoColumnId", videoColumnId);
        rp.add("sort", sort);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/listVideoByVideoColumnId", rp, onHttpListener);
    }

    /** 技术课堂详情 **/
    public void SKILL_DETAILS(String skillId, OnHttpListener onHttpListener) {
        // Sends the skillId that SKILL_LIKE and SKILL_CANCELLIKE also take.
        RequestParams rp = new RequestParams();
        rp.add("skillId", skillId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/skillDetail", rp, onHttpListener);
    }

    /**技术课堂点赞 **/
    public void SKILL_LIKE(String skillId, OnHttpListener onHttpListener) {
        // Like and unlike are two separate posts to two paths with the same skillId field; this
        // class keeps no record of the current like state, so the caller decides which one to
        // send.
        RequestParams rp = new RequestParams();
        rp.add("skillId", skillId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/skillLike", rp, onHttpListener);
    }

    /**技术课堂取消点赞 **/
    public void SKILL_CANCELLIKE(String skillId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("skillId", skillId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/cancelSkillLike", rp, onHttpListener);
    }

    /** 百科详情 **/
    public void BAIKE_DETAILS(String encyclopediaId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("encyclopediaId", encyclopediaId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/encyclopediaDetail", rp, onHttpListener);
    }

    /**百科点赞 **/
    public void BAIKE_LIKE(String encyclopediaId, OnHttpListener onHttpListener) {
        // Same like and unlike pairing as SKILL_LIKE, keyed by encyclopediaId, with
        // BAIKE_CANCELLIKE posting to the matching cancel path.
        RequestParams rp = new RequestParams();
        rp.add("encyclopediaId", encyclopediaId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/encyclopediaLike", rp, onHttpListener);
    }
    /**百科取消点赞 **/
    public void BAIKE_CANCELLIKE(String encyclopediaId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("encyclopediaId", encyclopediaId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/hkSkill/cancelEncyclopediaLike", rp, onHttpListener);
    }

    /** 视频专栏详情 **/
    public void COLUM_DETAILS(String videoColumnId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("videoColumnId", videoColumnId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/videoColumnDetail", rp, onHttpListener);
    }

    /** 视频点赞 **/
    public void VIDEO_LIKE(String videoId, OnHttpListener onHttpListener) {
        // Same like and unlike pairing as SKILL_LIKE, keyed by videoId, with VIDEO_CANCELLIKE
        // posting to the matching cancel path.
        RequestParams rp = new RequestParams();
        rp.add("videoId", videoId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/videoLike", rp, onHttpListener);
    }
    /**视频取消点赞 **/
    public void VIDEO_CANCELLIKE(String videoId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("videoId", videoId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/video/videoCancelLike", rp, onHttpListener);
    }

    /** 钓场是否存在 **/
    public void pondExist(OnHttpListener onHttpListener) {
        // Builds exactly the same request as plusFishingGroundExist, to the same path, so either
        // method produces the same call.
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/plusFishingGroundExist", rp, onHttpListener);
    }

    /** 钓场是否存在 **/
    public void plusFishingGroundExist(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/plusFishingGroundExist", rp, onHttpListener);
    }

    /** banner 跳转 **/
    public void banner(String jumpWay, String type, OnHttpListener onHttpListener) {
        // Sends jumpWay and type to the banner jump lookup; both are passed through without
        // checks.
        RequestParams rp = new RequestParams();
        rp.add("jumpWay", jumpWay);
        rp.add("type", type);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/banner/queryJumpWay", rp, onHttpListener);
    }

    /** 首页返回区域 **/
    public void indexAreaList(String city, OnHttpListener onHttpListener) {
        // Sends only the city and, unlike INDEX_PUSH, does not return early when the city is
        // empty.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/listPutFishHomePageDistrictSelect", rp, onHttpListener);
    }

    /** 话题分类列表 **/
    public void themeList(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/listTheme", rp, onHttpListener);
    }

    /** 排行榜列表 **/
    public void rankList(String city, String type, OnHttpListener onHttpListener) {
        // Requests page 1 with limit 9999, one digit shorter than the 99999 the banner, home and
        // search requests use, so up to 9999 leaderboard rows arrive in one response.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("type", type);
        rp.add("page", "1");
        rp.add("limit", "9999");
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/leaderboard/listAllLeaderboard", rp, onHttpListener);
    }

    /** 发表 **/
    public void publishPost(String city,
                            String imgList,
                            String lat,
                            String location,
                            String lon,
                            String postsContent,
                            String postsTitle,
                            String postsVideoUri,
                            String publicSite,
                            String themeId,
                            OnHttpListener onHttpListener) {
        new Gson();
        // imgList and postsVideoUri are plain strings, so any image list must already be joined or
        // serialized into one string by the caller; uploadVideo is the only method here that adds
        // a File.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("imgList", imgList);
        rp.add("lat", lat);
        rp.add("location", location);
        rp.add("lon", lon);
        rp.add("postsContent", postsContent);
        rp.add("postsTitle", postsTitle);
        rp.add("postsVideoUri", postsVideoUri);
        rp.add("publicSite", publicSite);
        rp.add("themeId", themeId);
        rp.add(6, "json");
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/postsSave", rp, onHttpListener);
    }

    /** 图片或视频上传 **/
    public void uploadVideo(File file, OnHttpListener onHttpListener) {
        // The only method that adds a File value and the only one without the (6, "json") entry;
        // it posts to the adminApi upload path with the token header.
        RequestParams rp = new RequestParams();
        rp.add("file", file);
        rp.addHeader("token", Token.value());
        OkHttp.post(Constants.BASE_URL + "/adminApi/common/uploadImageOrVideo", rp, onHttpListener);
    }

    /** 新增塘 **/
    public void addPond(String fishingGroundLat,
                        String fishingGroundLocation,
                        String fishingGroundLon,
                        String fishingGroundName,
                        String fishingGroundPhone,
                        String fishingGroundType, OnHttpListener onHttpListener) {
        // All six ground fields, coordinates and phone included, are strings passed through
        // unchanged, and none is checked for empty before the post.
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundLat", fishingGroundLat);
        rp.add("fishingGroundLocation", fishingGroundLocation);
        rp.add("fishingGroundLon", fishingGroundLon);
        rp.add("fishingGroundName", fishingGroundName);
        rp.add("fishingGroundPhone", fishingGroundPhone);
        rp.add("fishingGroundType", fishingGroundType);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/plusFishingGround", rp, onHttpListener);
    }

    /** 全部话题 **/
    public void alTheme(OnHttpListener onHttpListener) {
        // Lists themes under communityCircle, while themeList posts to a releasePlus path; the two
        // are separate endpoints.
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/communityCircle/listAllTheme", rp, onHttpListener);
    }

    /** 帖子列表 **/
    public void postList(String city,
                         String limit,
                         String page,
                         String type,  OnHttpListener onHttpListener) {
        // The caller picks limit, page and type; getPostByTheme narrows the list by themeId but
        // fixes limit at 20.
        RequestParams rp = new RequestParams();
        rp.add("city", city);
        rp.add("limit", limit);
        rp.add("page", page);
        rp.add("type", type);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/communityCircle/listLatestPosts", rp, onHttpListener);
    }

    /** 公告内容 **/
    public void getNoticeContent(String themeId, OnHttpListener onHttpListener) {
        // Keyed by themeId, the same field getPostByTheme sends.
        RequestParams rp = new RequestParams();
        rp.add("themeId", themeId);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/communityCircle/getNoticeContent", rp, onHttpListener);
    }

    /** 根据话题获取帖子列表 **/
    public void getPostByTheme(String themeId, String page, String type, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("themeId", themeId);
        rp.add("limit", "20");
        rp.add("page", page);
        rp.add("type", type);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/communityCircle/listLatestPostsByThemeId", rp, onHttpListener);
    }

    /** 系统消息 **/
    public void sysMessage(OnHttpListener onHttpListener) {
        // Sends no fields, so the token header is the only value that tells one caller's request
        // from another's.
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMessage/listSystemMessage", rp, onHttpListener);
    }

    /** 互动消息 **/
    public void activeMessage(OnHttpListener onHttpListener) {
        // Same shape as sysMessage: only the token header and the (6, "json") entry, sent to the
        // interactive-message path.
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMessage/interactiveMessage", rp, onHttpListener);
    }


    /** 搜索商品 **/
    public void searchGood(String keyword, OnHttpListener onHttpListener) {
        // The four search methods share one shape: the keyword plus page 1 and limit 99999, so
        // every match comes back at once; searchVeldeLin adds lat and lon.
        RequestParams rp = new RequestParams();
        rp.add("keyword", keyword);
        rp.add("page", "1");
        rp.add("limit", "99999");
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/searchPageGoods", rp, onHttpListener);
    }

    /** 搜索技术 **/
    public void searchSkill(String keyword, OnHttpListener onHttpListener) {
        // Same fields as searchGood, sent to the skill search path.
        RequestParams rp = new RequestParams();
        rp.add("keyword", keyword);
        rp.add("page", "1");
        rp.add("limit", "99999");
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/searchPageSkill", rp, onHttpListener);
    }

    /** 搜索视频 **/
    public void searchVideo(String keyword, OnHttpListener onHttpListener) {
        // Same fields as searchGood, sent to the video search path.
        RequestParams rp = new RequestParams();
        rp.add("keyword", keyword);
        rp.add("page", "1");
        rp.add("limit", "99999");
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/searchPageVideo", rp, onHttpListener);
    }

    /** 搜索塘 **/
    public void searchVeldeLin(String keyword, String lat, String lon, OnHttpListener onHttpListener) {
        // Adds lat and lon beside the keyword; these names differ from the presentGroundLat and
        // presentGroundLon used by the list requests.
        RequestParams rp = new RequestParams();
        rp.add("keyword", keyword);
        rp.add("page", "1");
        rp.add("limit", "99999");
        rp.add("lat", lat);
        rp.add("lon", lon);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/searchPageVeldelin", rp, onHttpListener);
    }

    /** 清除系统消息 **/
    public void clearMessage(OnHttpListener onHttpListener) {
        // Uses a separate path from sysMessage's list path and sends only the token header and the
        // (6, "json") entry, so the token alone identifies whose messages are cleared.
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMessage/clearSystemMessage", rp, onHttpListener);
    }


    /** 普通支付详情 **/
    public void normalPayDetails(String fishingGroundId, OnHttpListener onHttpListener) {
        // Posted under hkList, whereas APPLY_PAY_DETAILS takes the same fishingGroundId field but
        // posts under putFishInfo.
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundId", fishingGroundId);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/ordinaryPaymentDetail", rp, onHttpListener);

    }

    /**
     * Takes no input beyond the token header; posted under releasePlus alongside pondExist,
     * addPond and themeList.
     */
    public void advantage(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/releasePlus/advantage", rp, onHttpListener);
    }

    /**
     * keyword is sent unchecked, so an empty or null keyword is posted as given.
     */
    public void selectCity(String keyword, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("keyword", keyword);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/homePage/citySwitch", rp, onHttpListener);
    }

    /**
     * Same fishingGroundId field as VELDELIN_DETAILS, sent without coordinates.
     */
    public void fishPondImg(String fishingGroundId, OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.add("fishingGroundId", fishingGroundId);
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/hkList/fishingGroundImgQuery", rp, onHttpListener);
    }

    /**
     * No fields besides the token header and the (6, "json") entry, so the token alone tells
     * requests apart; it shares the putFishInfo path group with CREATE_FISH_ORDER.
     */
    public void getMyHkCurrentyBalance(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/getMyHkCurrentyBalance", rp, onHttpListener);
    }

    /**
     * Same shape as getMyHkCurrentyBalance: no fields, a token header and a putFishInfo path.
     */
    public void randomMaximumSubtraction(OnHttpListener onHttpListener) {
        RequestParams rp = new RequestParams();
        rp.addHeader("token", Token.value());
        rp.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/putFishInfo/randomMaximumSubtraction", rp, onHttpListener);
    }
}
