/*
 * Shows a single-choice list of order-cancel options under a fragment host, each row with a name
 * and a check icon. Tapping a row clears every item's check flag, sets the tapped one and redraws
 * the list. checkItem scans for the first checked item so the host can read the chosen option.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.OrderCancelBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class OrderCancelAdapter extends Adapter<OrderCancelBody, OrderCancelAdapter.ViewHolder> {

    public OrderCancelAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        viewHolder.tv_name.setText(getItem(position).getName());
        viewHolder.iv_check.setImageResource(getItem(position).isCheck() ? R.drawable.ic_rb_check : R.drawable.ic_rb_uncheck);

        viewHolder.itemView.setOnClickListener(v -> {
            for (int i = 0; i < getCount(); i++) {
                getItem(i).setCheck(false);
            }
            // All flags were just cleared, so this negation always sets true; tapping an already
            // checked row keeps it checked rather than unchecking it.
            getItem(position).setCheck(!getItem(position).isCheck());
            // Redraws every row, so the icon of the previously checked item also switches back to
            // unchecked.
            notifyDataSetChanged();
        });

    }

    @Override
    public OrderCancelAdapter.ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new OrderCancelAdapter.ViewHolder(createView(R.layout.item_order_cancel, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_check)
        private ImageView iv_check;

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Returns null when nothing is checked, including on an empty list. The click leaves at most
     * one flag true, so the first match is the only one unless items were handed in already
     * checked.
     */
    public OrderCancelBody checkItem() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isCheck()) {
                return getItem(i);
            }
        }
        return null;
    }
}
