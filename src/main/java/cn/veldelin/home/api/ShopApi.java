/*
 * Builds and sends the shop's server requests: categories, goods lists and details, coupons, cart,
 * delivery addresses, config, announcements and checkout. Each method makes a new RequestParams,
 * puts the value of Token.value() in a "token" header, adds its fields, calls add(6, "json") and
 * posts to Constants.BASE_URL plus a fixed path, handing the caller's listener to OkHttp.post. The
 * class keeps no state, so the methods are independent and may be called in any order. Only
 * addShopCar and settleAccounts differ in shape: they turn a map into JSON and send the output of
 * RSA.encrypt as the body instead of separate fields.
 */
package cn.veldelin.home.api;

import android.util.Log;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;
import cn.veldelin.home.utils.RSA;

import com.android.json.JsonParser;
import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class ShopApi {

    //父级分类
    public void getParentCate(OnHttpListener listener) {
        // Token.value() is read at call time, so each request carries whatever token is current
        // when the method runs. No fields are added, so the server gets only the header.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        // Posts to the same queryAll path as getChildCate. The two requests differ only in whether
        // a goodsClassifyId field is present.
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/classify/queryAll", params, listener);
    }

    //子级分类
    public void getChildCate(String goodsClassifyId,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // This field is the only thing that sets this request apart from getParentCate, which
        // posts to the same queryAll path.
        params.add("goodsClassifyId",goodsClassifyId);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/classify/queryAll", params, listener);
    }

    //推荐商品
    public void shopIndexGood(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryHome", params, listener);
    }

    //商品列表
    public void shopGood(String goodsClassifyId, String parentGoodsClassifyId, String keyword, String limit, String page, String sort, String sortType, OnHttpListener listener) {
        // All seven filters are forwarded as the caller's strings, with no checks, so page and
        // limit reach the server as whatever text is supplied.
        RequestParams params = new RequestParams();
        params.add("goodsClassifyId", goodsClassifyId);
        params.add("parentGoodsClassifyId", parentGoodsClassifyId);
        params.add("keyword", keyword);
        params.add("limit", limit);
        params.add("page", page);
        // Appending "" turns a null sort into the text "null", while the other fields here are
        // added as given.
        params.add("sort",sort+"");
        params.add("sortType", sortType);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryPage", params, listener);
    }

    //爆款
    public void secKillGood(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // Page 1 with a limit of 999999 asks for the whole list in one page, so the caller never
        // has to request further pages.
        params.add("limit", "999999");
        params.add("page", "1");
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryAssemble", params, listener);
    }

    //福利
    public void queryWelfare(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // Uses the same single large page as secKillGood, but posts to the queryWelfare path.
        params.add("limit", "999999");
        params.add("page", "1");
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryWelfare", params, listener);
    }

    //抢购
    public void rushGood(String time,OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add("limit", "999999");
        params.add("page", "1");
        // time is the only field the caller supplies. The paging values are fixed the same way as
        // in secKillGood.
        params.add("time",time);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryRush", params, listener);
    }

    //商品详情
    public void goodDetails(String goodsSkuId, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // Looks goods up by goodsSkuId on the queryId path. queryGoodsDetail below looks them up
        // by goodsId on a different path.
        params.add("goodsSkuId", goodsSkuId);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryId", params, listener);
    }

    //商品详情页面
    public void queryGoodsDetail(String goodsId, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add("goodsId", goodsId);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/goods/queryGoodsDetail", params, listener);
    }

    //优惠券列表
    public void getQuan(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        // No fields are sent, so the header token is the only thing the request carries.
        OkHttp.post(Constants.BASE_URL + "/appApi/discount/Coupon/queryNoReceive", params, listener);
    }

    //领取优惠券
    public void recieveCouponds(String discountCouponId, OnHttpListener listener) {
        RequestParams params = new RequestParams();
        params.add("discountCouponId", discountCouponId);
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/discount/Coupon/receive", params, listener);
    }

    //购物车列表
    public void shopCar(OnHttpListener listener) {
        RequestParams params = new RequestParams();
        // The cart list uses a limit of 99999, one digit shorter than the goods lists, but still
        // asks for everything in one page.
        params.add("limit", "99999");
        params.add("page", "1");
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/shopping/cart/shoppingCarList", params, listener);
    }

    //加入购物车
    public void addShopCar(String addOrUpdate,String goodsId,String goodsSkuId,String goodsSkuNum,OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        // The four values go into a map rather than into params, because the body sent is the
        // encrypted JSON of this map.
        Map<String,String> map = new HashMap<>();
        map.put("addOrUpdate",addOrUpdate);
        map.put("goodsId",goodsId);
        map.put("goodsSkuId",goodsSkuId);
        map.put("goodsSkuNum",goodsSkuNum);
        // Logs the plaintext JSON under tag "RRL" before it is encrypted. The next line calls
        // parseMap again, so the map is turned into JSON twice.
        Log.i("RRL","->JSON="+ JsonParser.parseMap(map));
        // The body is the string returned by RSA.encrypt. Because the map is a HashMap, this code
        // sets no key order for the JSON.
        params.addStringBody(RSA.encrypt(JsonParser.parseMap(map)));
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/shopping/cart/addInfo",params,listener);
    }

    //地址列表
    public void addressList(OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/listAddrMgt",params,listener);
    }

    //地址添加
    public void addAddress(String city,String consigneeName,String detailAddr,String district,String isDefault,String phone,String province,OnHttpListener listener){
        RequestParams params = new RequestParams();
        // Each of the seven address fields is added as given, including isDefault, which travels
        // as a string.
        params.add("city",city);//市
        params.add("consigneeName",consigneeName);//姓名
        params.add("detailAddr",detailAddr);//详细地址
        params.add("district",district);//区
        params.add("isDefault",isDefault);//是否默认地址
        params.add("phone",phone);//手机号
        params.add("province",province);//省
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/addrMgtAdd",params,listener);
    }

    //修改地址
    public void modifyAddress(String city,String consigneeName,String detailAddr,String district,String isDefault,String phone,String province,String addrManagementId,OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.add("city",city);
        // addrManagementId names the record to change. Apart from it, the fields match addAddress,
        // and the request goes to the addrMgtModify path.
        params.add("addrManagementId",addrManagementId);
        params.add("consigneeName",consigneeName);
        params.add("detailAddr",detailAddr);
        params.add("district",district);
        params.add("isDefault",isDefault);
        params.add("phone",phone);
        params.add("province",province);
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/addrMgtModify",params,listener);
    }

    //删除地址
    public void deleteAddress(String addrManagementId,OnHttpListener listener){
        RequestParams params = new RequestParams();
        // Only the record id is sent. The deleteAddress path removes one address per call.
        params.add("addrManagementId",addrManagementId);
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/addrMgtDeleteOne",params,listener);
    }

    //查询默认地址
    public void defaultAddress(OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterSetup/queryDefault",params,listener);
    }

    //清空购物车
    public void clearAddress(OnHttpListener listener){
        // Posts to the cart's emptyShoppingCar path rather than an address path. No item id is
        // sent, unlike deleteShopCar.
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL + "/appApi/shopping/cart/emptyShoppingCar",params,listener);
    }


    //父级子级分类
    public void childShopCate(String goodsClassifyId,OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.add("goodsClassifyId",goodsClassifyId);
        params.addHeader("token",Token.value());
        params.add(6,"json");
        // Posts to the queryParentId path, while getParentCate and getChildCate use queryAll.
        OkHttp.post(Constants.BASE_URL+"/appApi/goods/classify/queryParentId",params,listener);
    }

    //获取币值
    public void getCoin(OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/getCurrency",params,listener);
    }

    //商品评价
    public void getCommentList(String goodsId,String page,OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.add("goodsId",goodsId);
        params.add("page",page);
        // The page size is fixed at 10, so the caller picks only the page number.
        params.add("limit","10");
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/order/comment/queryPage",params,listener);
    }

    //收藏商品
    public void favoriteGood(String goodsId,OnHttpListener listener){
        RequestParams params = new RequestParams();
        // Only goodsId is sent, and the header token is what ties the favourite to a user.
        params.add("goodsId",goodsId);
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/goods/favorite/favorite",params,listener);
    }

    //获取邮费
    public void postMoney(OnHttpListener listener){
        RequestParams params = new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/getFreight",params,listener);

    }

    //购买说明
    public void shopExpain(OnHttpListener listener){
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/bayExplain",params,listener);
    }

    //类型3的配置
    public void configByType(OnHttpListener listener){
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        // Same path as getConfigByType, with type fixed at "3". Calling getConfigByType("3",
        // listener) sends the same request.
        params.add("type","3");
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/getConfigByType",params,listener);
    }

    //按类型获取配置
    public void getConfigByType(String type ,OnHttpListener listener){
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        // The type string is passed through unchecked. Any value the caller gives is sent.
        params.add("type",type);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/getConfigByType",params,listener);
    }

    //删除购物车某件商品
    public void deleteShopCar(String shoppingCartSubId,OnHttpListener listener){
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        // Removes one cart entry by its shoppingCartSubId. clearAddress empties the whole cart.
        params.add("shoppingCartSubId",shoppingCartSubId);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/delShoppingSub",params,listener);
    }

    //购物车结算
    public void settleAccounts(String consigneeAddr,
                               String consigneeName,
                               String discountAmount,
                               String discountCouponUserId,
                               String hkCurrencyDeduction,
                               String mallCurrencyDeduction,
                               String payTotalAmount,
                               String subList,
                               String totalAmount,
                               String freight,
                               String payType,
                               String remark,
                               String consigneePhone,
                               OnHttpListener listener){
        // All thirteen values go into the map as strings. This method does no arithmetic or
        // rounding on the amounts, so totals, discounts and deductions must already agree when the
        // caller passes them.
        Map<String,String> map=new HashMap<>();
        map.put("consigneeAddr",consigneeAddr);
        map.put("consigneeName",consigneeName);
        map.put("discountAmount",discountAmount);
        map.put("discountCouponUserId",discountCouponUserId);
        map.put("hkCurrencyDeduction",hkCurrencyDeduction);
        map.put("mallCurrencyDeduction",mallCurrencyDeduction);
        map.put("payTotalAmount",payTotalAmount);
        // subList is a String parameter, so the caller must turn the cart lines into text
        // beforehand. Here it is put into the map as one value.
        map.put("subList",subList);
        map.put("totalAmount",totalAmount);
        map.put("freight",freight);
        map.put("payType",payType);
        map.put("remark",remark);
        map.put("consigneePhone",consigneePhone);
        String json= JsonParser.parseMap(map);
        // Only the length of the plaintext JSON is logged here, not its content.
        Log.i("RRL","-->json length = "+json.length());
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        // The JSON is encrypted as a whole and becomes the entire body. The token stays in the
        // header, outside the encrypted string.
        String encrypt= RSA.encrypt(json);
        params.addStringBody(encrypt);
        // Logs the encrypted string under tag "RRL" after encryption.
        Log.i("RRL","---->encrypt =  "+encrypt);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/shopping/cart/settleAccounts",params,listener);
    }

    //公告
    public void queryByType(String type,OnHttpListener listener){
        RequestParams params=new RequestParams();
        params.addHeader("token",Token.value());
        // Uses the same "type" field name as getConfigByType, but posts to the announcement path.
        params.add("type",type);
        params.add(6,"json");
        OkHttp.post(Constants.BASE_URL+"/appApi/announcement/queryByType",params,listener);
    }
}
