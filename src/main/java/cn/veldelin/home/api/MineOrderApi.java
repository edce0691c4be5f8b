/*
 * Wraps the personal-order endpoints under /appApi/personalCenterMyOrder: cancelling, confirming
 * receipt, deleting, listing, commenting, return instructions, logistics, detail and order counts.
 * Each method builds its own RequestParams with the token header, the caller's values as named
 * string parameters and the (6, "json") entry, then posts through OkHttp.post. The response
 * reaches the caller only through the listener. None of the values is checked for null or empty
 * here, so validation rests with the caller and the server. No state is kept between calls.
 */
package cn.veldelin.home.api;

import cn.veldelin.home.app.Constants;
import cn.veldelin.home.app.Token;

import com.android.net.OkHttp;
import com.android.net.OnHttpListener;
import com.android.net.RequestParams;

/**
 * 我的订单接口引用
 */
public class MineOrderApi {

    /**
     * 订单取消
     */
    public void cancelOrder(String orderId, String cancelOrderReason, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The reason text is sent exactly as given; an empty reason is still added under
        // cancelOrderReason.
        params.add("orderId", orderId);
        params.add("cancelOrderReason", cancelOrderReason);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/cancelOrder", params, onHttpListener);
    }

    /**
     * 订单确定收货
     */
    public void confirmReceipt(String type, String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The signature takes type before orderId, but the body adds orderId first. Both are
        // Strings, so a caller that swaps them still compiles and sends each value under the wrong
        // key.
        params.add("orderId", orderId);
        params.add("type", type);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/confirmReceipt", params, onHttpListener);
    }

    /**
     * 用户订单删除
     */
    public void deleteOrder(String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("orderId", orderId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/deleteOrder", params, onHttpListener);
    }

    /**
     * 订单列表
     */
    public void listMyOrder(String limit, String page, String type, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // Paging values are strings, so the caller converts numbers first; a page size of 10 is
        // passed as "10". The type value picks which orders the list holds, and this class sends
        // it without checking it.
        params.add("limit", limit);
        params.add("page", page);
        params.add("type", type);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/listMyOrder", params, onHttpListener);
    }

    /**
     * 订单评论提交
     */
    @Deprecated
    public void orderComment(String skuName, String content, String goodId, String orderId, String imgList, final OnHttpListener onHttpListener) {
        // The method is marked @Deprecated but still posts a full request. imgList is one string,
        // so several images must already be joined or serialized by the caller. orderCommentList
        // sends many comments in a single call.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("skuName", skuName);
        params.add("content", content);
        params.add("goodId", goodId);
        params.add("orderId", orderId);
        params.add("imgList", imgList);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/orderComment", params, onHttpListener);
    }

    /**
     * 批量订单评论
     */
    public void orderCommentList(String appOrderCommentList, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // The whole comment list goes as one pre-serialized string parameter; this class neither
        // builds nor checks its format.
        params.add("appOrderCommentList", appOrderCommentList);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/orderCommentList", params, onHttpListener);
    }

    /**
     * 退货操作说明
     */
    public void returnInstructions(final OnHttpListener onHttpListener) {
        // Only the token header and the (6, "json") entry are sent, so the token is the only input
        // to the server.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/returnInstructions", params, onHttpListener);
    }

    /**
     * 查看物流详情
     */
    public void viewLogistics(String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        // viewLogistics and orderDetail send the same single orderId field and differ only in
        // endpoint.
        params.add("orderId", orderId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/viewLogistics", params, onHttpListener);
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderId, final OnHttpListener onHttpListener) {
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add("orderId", orderId);
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/orderDetail", params, onHttpListener);
    }

    /**
     * 订单数量
     */
    public void getOrderNumber(final OnHttpListener onHttpListener) {
        // No order id is sent; the count comes back for whatever account the token header stands
        // for.
        RequestParams params = new RequestParams();
        params.addHeader("token", Token.value());
        params.add(6, "json");
        OkHttp.post(Constants.BASE_URL + "/appApi/personalCenterMyOrder/getOrderNumber", params, onHttpListener);
    }

}
