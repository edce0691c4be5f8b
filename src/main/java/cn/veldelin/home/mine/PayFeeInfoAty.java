/*
 * Shows the signed-in user's payment records as a paged RecyclerView with pull-to-refresh,
 * load-more and a choice of sort order. The two swipe callbacks are the only methods here that
 * call listPaymentInfo, each sending limit, page and sortord with this activity as the callback.
 * The sort dialog, onHttpRequest and the refund and modifyFishingEndTime replies ask for a reload
 * only through srl.setRefreshing(true). onHttpSucceed replaces the list for page 1 and appends for
 * later pages. A refused or failed list request steps page back, so the next load-more asks for
 * the same page again.
 */
package cn.veldelin.home.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.PayFeeInfoAdapter;
import cn.veldelin.home.api.PaymentInfoApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.Body;
import cn.veldelin.home.body.ItemSelectBody;
import cn.veldelin.home.body.PayFeeInfoBody;
import cn.veldelin.home.utils.HKDialog;

import com.android.annotation.OnClick;
import com.android.annotation.ViewInject;
import com.android.json.JsonParser;
import com.android.net.HttpResponse;
import com.android.widget.SwipeRequestLayout;

import java.util.ArrayList;
import java.util.List;

public class PayFeeInfoAty extends BaseAty implements SwipeRequestLayout.OnSwipeRefreshListener, SwipeRequestLayout.OnSwipeLoadListener {
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    @ViewInject(R.id.srl)
    private SwipeRequestLayout srl;
    private PayFeeInfoAdapter adapter;
    @ViewInject(R.id.ll_empty)
    private LinearLayout ll_empty;
    private PaymentInfoApi paymentInfoApi;
    private List<PayFeeInfoBody> list;
    @ViewInject(R.id.tv_sort)
    private TextView tv_sort;

    /**
     * One-based page number; onSwipeRefresh resets it to 1 and onSwipeLoad raises it before
     * sending the request.
     */
    private int page = 1;

    /**
     * Page size sent with every list request.
     */
    private int limit = 10;

    /**
     * Sort id sent with every list request and shown as the current choice in the sort dialog; the
     * dialog replaces it with the chosen item's id.
     */
    private String sortord = "1";

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_pay_fee_info;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        setNavigationTitle("缴费信息");
        list = new ArrayList<>();
        paymentInfoApi = new PaymentInfoApi();
        adapter = new PayFeeInfoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        adapter.setEmptyView(ll_empty);
        srl.setOnSwipeLoadListener(this);
        srl.setOnSwipeRefreshListener(this);
        tv_sort.setText("缴费时间");
    }

    @OnClick({R.id.tv_sort})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // The lambda's list parameter holds the dialog's items from Constants.SORT_TYPE,
                // not this activity's list field.
                HKDialog.with(this).itemSelect("选择排序方式", Constants.SORT_TYPE, sortord, (dialog, list, position) -> {
                    dialog.dismiss();
                    sortord = ((ItemSelectBody) list.get(position)).getId();
                    tv_sort.setText(((ItemSelectBody) list.get(position)).getName());
                    // Reload with the new order; the name shown on tv_sort has already been
                    // swapped above.
                    srl.setRefreshing(true);
                });
                break;
        }
    }

    @Override
    public void onHttpRequest() {
        super.onHttpRequest();
        srl.setRefreshing(true);
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        if (body.getCode().equals("0")) {
            if (response.url().contains("listPaymentInfo")) {
                // Page 1 replaces the whole list, and later pages append to it; e.g. after pages 1
                // and 2 at limit 10 the adapter holds up to 20 records.
                if (page == 1)list=JsonParser.parseJSONArray(PayFeeInfoBody.class, body.getData());
                else list.addAll(JsonParser.parseJSONArray(PayFeeInfoBody.class, body.getData()));
                adapter.setItems(list);
            }
            // Replies to other requests sent through this activity land here too; each one shows
            // its message and reloads the list.
            if (response.url().contains("refund")){
                showToast(body.getMsg());
                srl.setRefreshing(true);
            }
            if (response.url().contains("modifyFishingEndTime")){
                srl.setRefreshing(true);
                showToast(body.getMsg());
            }
        } else {
            showToast(body.getMsg());
            // Undoes the page++ from onSwipeLoad; e.g. a refused page 3 sets page back to 2, so
            // the next load-more asks for 3 again. The page > 1 check keeps page at 1 or above.
            if (response.url().contains("listPaymentInfo") && page > 1) page--;
        }
        // Both indicators are cleared after every reply, whatever its URL or code.
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onHttpFailure(HttpResponse response) {
        super.onHttpFailure(response);
        // Same rollback as for a refused reply, applied when the request never got a response
        // body.
        if (response.url().contains("listPaymentInfo") && page > 1) page--;
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        paymentInfoApi.listPaymentInfo(String.valueOf(limit), String.valueOf(page), sortord, this);
    }

    @Override
    public void onSwipeLoad() {
        page++;
        paymentInfoApi.listPaymentInfo(String.valueOf(limit), String.valueOf(page), sortord, this);
    }

}
