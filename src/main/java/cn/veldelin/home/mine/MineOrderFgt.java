/*
 * Shows one tab of the user's orders with pull-to-refresh and load-more paging, and handles the
 * buttons the adapter shows on each order. The tab index from the fragment arguments becomes the
 * type filter sent with every list request. The buttons cancel an order through a reason dialog,
 * open a customer-service chat, pay, show logistics, confirm receipt in two steps, or open the
 * comment screen. Responses are routed by URL substring. After success or failure, both the
 * refresh and load-more spinners are cleared.
 */
package cn.veldelin.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.MineOrderAdapter;
import cn.veldelin.home.api.MineOrderApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.GoodBody;
import cn.veldelin.home.body.MineOrderBody;
import cn.veldelin.home.body.OrderCancelBody;
import cn.veldelin.home.index.ChatAty;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.ViewInject;
import com.android.app.dialog.Dialog;
import com.android.app.mode.LoadingMode;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class MineOrderFgt extends BaseFgt implements MineOrderAdapter.OnOrderButtonClickListener, HKDialog.OnDialogOrderCancelListener,
        SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {

    @ViewInject(value = R.id.srl)
    private SwipeRequestLayout srl;
    @ViewInject(value = R.id.ll_empty)
    private LinearLayout ll_empty;
    @ViewInject(value = R.id.lv_content)
    private ListView lv_content;
    private MineOrderAdapter adapter;
    private MineOrderApi orderApi;

    /**
     * Tab index passed in by MineOrderAty, 0 to 4.
     */
    private int position;

    /**
     * Order filter: "" for tab 0, otherwise the index as text, for example "3" for tab 3.
     */
    private String type;

    private List<MineOrderBody> list;

    /**
     * Order whose button was tapped last; the cancel dialog callback and both confirm-receipt
     * steps use it.
     */
    private MineOrderBody orderBody;

    private int limit = 10;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * "N" for the first confirm-receipt call, which returns text for the user to confirm; "Y" for
     * the second call, made after the user agrees.
     */
    private String confirmReceiptType = "N";

    @Override
    protected void onPrepare() {
        super.onPrepare();

        position = getArguments().getInt("position", 0);
        type = position == 0 ? "" : String.valueOf(position);

        list = new ArrayList<>();

        orderApi = new MineOrderApi();
        adapter = new MineOrderAdapter(this);
        adapter.setOnOrderButtonClickListener(this);
        adapter.setEmptyView(ll_empty);
        lv_content.setAdapter(adapter);

        /** 下拉刷新 */
        srl.setOnSwipeRefreshListener(this);
        srl.setOnSwipeLoadListener(this);
    }

    @Override
    public void onOrderButtonClick(int button, List<MineOrderBody> list, int position) {
        orderBody = list.get(position);
        // Button codes handled: 0 cancel, 1 chat, 2 pay, 3 logistics, 4 confirm receipt, 6
        // comment. Any other value only records orderBody.
        if (button == 0) {
            List<OrderCancelBody> orderCancelBodies = new ArrayList<>();
            String[] names = {"不想买了", "信息填写错误，重新拍", "其他原因"};
            for (int i = 0; i < names.length; i++) {
                OrderCancelBody orderCancelBody = new OrderCancelBody();
                // The first reason is preselected, so the dialog always opens with one choice
                // checked.
                orderCancelBody.setCheck(i == 0);
                orderCancelBody.setName(names[i]);
                orderCancelBodies.add(orderCancelBody);
            }
            HKDialog.with(this).orderCancel(orderCancelBodies, this);
        }
        if (button == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderBody.getOrderId());
            startActivity(OrderPayAty.class, bundle);
        }
        // 联系客服
        if (button == 1) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            // Customer service is a fixed one-to-one conversation id, not tied to the order.
            chatInfo.setId("100000");
            chatInfo.setChatName("客服");
            Intent intent = new Intent(getActivity(), ChatAty.class);
            intent.putExtra("chatInfo", chatInfo);
            // NEW_TASK is added because the intent is started from the fragment's activity for the
            // chat screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // 物流信息
        if (button == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", WebPageAty.TYPE_LOGISTICS);
            bundle.putString("title", "物流信息");
            bundle.putString("nu", orderBody.getExpressNumber());
            bundle.putString("com", orderBody.getExpressCompany());
            startActivity(WebPageAty.class, bundle);
        }
        // 确认收货
        if (button == 4) {
            showLoadingDialog(LoadingMode.DIALOG);
            // Reset to "N" so every tap starts with the confirmation step, even if an earlier
            // two-step flow did not finish.
            confirmReceiptType = "N";
            orderApi.confirmReceipt(confirmReceiptType, orderBody.getOrderId(), this);
        }
        // 评价
        if (button == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderBody.getOrderId());
            // Reads the first good, so the order's goods list must not be empty.
            bundle.putString("skuName", ((GoodBody) orderBody.getGoodsList().get(0)).getSkuName());
            bundle.putString("goodId", ((GoodBody) orderBody.getGoodsList().get(0)).getGoodsId());
            // The goods list must really be an ArrayList; the cast lets it travel as a
            // Serializable extra.
            bundle.putSerializable("goodList", (ArrayList) orderBody.getGoodsList());
            startActivity(MineOrderCommentAty.class, bundle);
        }
    }

    @Override
    public void onDialogOrderCancel(OrderCancelBody body) {
        // The reason's display name is sent as the cancel reason.
        orderApi.cancelOrder(orderBody.getOrderId(), body.getName(), this);
    }

    public void onRelive() {
        super.onRelive();
        // Reviving the fragment reruns onHttpRequest, which sets the swipe layout to refreshing.
        onHttpRequest();
    }

    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onSwipeRefresh() {
        // Refresh always restarts from page 1, and the response then replaces the list.
        page = 1;
        orderApi.listMyOrder(String.valueOf(limit), String.valueOf(page), type, this);
    }

    @Override
    public void onSwipeLoad() {
        page++;
        orderApi.listMyOrder(String.valueOf(limit), String.valueOf(page), type,this);
    }

    /** 回调结果 */
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {

            // 订单列表
            if (response.url().contains("listMyOrder")) {
                // Page 1 replaces the list; later pages are appended, so the adapter shows every
                // page loaded so far.
                if (page == 1) {
                    list = JsonParser.parseJSONArray(MineOrderBody.class, body.getData());
                }
                else {
                    list.addAll(JsonParser.parseJSONArray(MineOrderBody.class, body.getData()));
                }
                adapter.setItems(list);
            }

            // 取消订单
            if (response.url().contains("cancelOrder")) {
                srl.setRefreshing(true);
            }

            // 确认收货
            if (response.url().contains("confirmReceipt")) {
                // Step one returned text under "text" in the data map. If the user picks button 1,
                // the same order is sent again with "Y".
                if (confirmReceiptType.equals("N")) {
                    HKDialog.with(this).confirmMessage(body.dataMap().get("text"), "", "确认",
                    new HKDialog.OnDialogMessageListener() {
                        @Override
                        public void onDialogMessageClick(Dialog dialog, int which, Bundle bundle) {
                            dialog.dismiss();
                            if (which == 1) {
                                confirmReceiptType = "Y";
                                orderApi.confirmReceipt(confirmReceiptType, orderBody.getOrderId(), MineOrderFgt.this);
                            }
                        }
                    });
                }
                else {
                    // Step two succeeded: show the message and return to "N" for the next order.
                    srl.setRefreshing(true);

                    showToast(body.getMsg());

                    confirmReceiptType = "N";
                }
            }

        } else {
            // Undo the load-more increment so the next swipe asks for the same page again. For
            // example, page 3 fails, page goes back to 2, and the next load asks for 3.
            if (response.url().contains("listMyOrder") && page > 1) {
                page--;
            }
            showToast(body.getMsg());
        }
        // Runs after every successful response, whatever its code, so neither spinner stays
        // visible.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Failure rolls the page back in the same way as an error code, so paging stays
        // consistent.
        if (response.url().contains("listMyOrder") && page > 1) {
            page--;
        }
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    protected int setContentLayoutById() {
        return R.layout.fgt_mine_order;
    }

}
