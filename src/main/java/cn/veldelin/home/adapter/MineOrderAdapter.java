/*
 * Binds order rows for a fragment-backed list and routes each row's action buttons to one
 * listener. onBindView turns orderStatus into an int, picks the state label, rebuilds the goods
 * lines, formats the paid amount and toggles the buttons through show. show sets a button's
 * visibility and installs its click callback, which carries the button code, the whole item list
 * and the row position. The listener is optional and may be set at any time, since each click
 * reads the field only when it happens.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.utils.Number;
import com.android.utils.Price;
import com.android.widget.Adapter;

import java.util.List;

import cn.veldelin.home.R;
import cn.veldelin.home.body.GoodBody;
import cn.veldelin.home.body.MineOrderBody;

/**
 * My orders: number, state, goods, amount paid, and the buttons the state allows. The buttons
 * report their code to MineOrderFgt: 0 cancel, 1 customer service, 2 pay, 3 logistics, 4 confirm
 * receipt, 6 comment. orderStatus follows the tabs: 1 to pay, 2 to send, 3 to receive, 4 to comment.
 */
public class MineOrderAdapter extends Adapter<MineOrderBody, MineOrderAdapter.ViewHolder> {

    /**
     * Labels are indexed by status - 1, so their order must match status values 1 to 4.
     */
    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价"};

    private OnOrderButtonClickListener onOrderButtonClickListener;

    public MineOrderAdapter(BaseFragment fragment) {
        super(fragment);
    }

    public interface OnOrderButtonClickListener {
        void onOrderButtonClick(int button, List<MineOrderBody> list, int position);
    }

    public void setOnOrderButtonClickListener(OnOrderButtonClickListener listener) {
        this.onOrderButtonClickListener = listener;
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        MineOrderBody item = getItem(position);
        // If the parsed status falls outside 1..4, the label stays blank and only the service
        // button is visible, which is also what status 2 shows.
        int status = Number.formatInt(item.getOrderStatus());
        holder.tv_order_no.setText("订单号：" + item.getOrderNo());
        holder.tv_status.setText(status >= 1 && status <= 4 ? STATES[status - 1] : "");
        // Row views are recycled, so the previous order's goods lines must be removed before this
        // order's are added, or they would pile up.
        holder.ll_goods.removeAllViews();
        List<GoodBody> goods = item.getGoodsList();
        for (int i = 0; goods != null && i < goods.size(); i++) {
            TextView line = new TextView(getContext());
            // For example, name A, sku B and number 2 give the line "A  B  X2".
            line.setText(goods.get(i).getGoodsName() + "  " + goods.get(i).getSkuName() + "  X" + Number.formatIntStr(goods.get(i).getNumber()));
            holder.ll_goods.addView(line);
        }
        holder.tv_total.setText("实付：¥" + Price.format(item.getPayTotalAmount()) + "（含运费¥" + Price.format(item.getFreight()) + "）");
        show(holder.tv_cancel, status == 1, 0, position);
        show(holder.tv_pay, status == 1, 2, position);
        show(holder.tv_service, true, 1, position);
        show(holder.tv_logistics, status == 3, 3, position);
        show(holder.tv_confirm, status == 3, 4, position);
        show(holder.tv_comment, status == 4, 6, position);
    }

    private void show(TextView button, boolean visible, int code, int position) {
        // The click listener is replaced on every bind, so a recycled view reports its current
        // position and not the one it was first bound to.
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            if (onOrderButtonClickListener != null) {
                onOrderButtonClickListener.onOrderButtonClick(code, getItems(), position);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_order, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.tv_order_no)
        private TextView tv_order_no;
        @ViewInject(R.id.tv_status)
        private TextView tv_status;
        @ViewInject(R.id.ll_goods)
        private LinearLayout ll_goods;
        @ViewInject(R.id.tv_total)
        private TextView tv_total;
        @ViewInject(R.id.tv_cancel)
        private TextView tv_cancel;
        @ViewInject(R.id.tv_service)
        private TextView tv_service;
        @ViewInject(R.id.tv_pay)
        private TextView tv_pay;
        @ViewInject(R.id.tv_logistics)
        private TextView tv_logistics;
        @ViewInject(R.id.tv_confirm)
        private TextView tv_confirm;
        @ViewInject(R.id.tv_comment)
        private TextView tv_comment;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
