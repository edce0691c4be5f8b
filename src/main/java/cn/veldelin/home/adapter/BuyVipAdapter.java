/*
 * Shows VIP purchase options as a single-choice list, with each row's background image following
 * its check flag. Tapping a row clears every other flag and sets its own. It then tells any
 * registered item-click listener and redraws the list, and checkItem later reads the chosen option
 * back.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.BuyVipBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class BuyVipAdapter extends Adapter<BuyVipBody, BuyVipAdapter.ViewHolder> {
    public BuyVipAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The check flag only picks the background drawable, and the months value becomes a label
        // such as "VIP1年" for a value of 1.
        holder.iv_bg.setImageResource(getItem(position).isCheck() ? R.drawable.ic_buy_vip_check : R.drawable.ic_buy_vip_uncheck);
        holder.tv_vip_name.setText("VIP" + getItem(position).getVipMonths() + "年");
        holder.tv_vip_price.setText(getItem(position).getAmount());
        holder.itemView.setOnClickListener(v -> {
            // Rewriting every flag leaves exactly the tapped row checked: with three rows and a
            // tap on index 1, the flags become false, true, false.
            for (int i = 0; i < getCount(); i++) {
                getItem(i).setCheck(i == position);
            }
            // The listener runs after the flags change and before the redraw, so it already sees
            // the new selection.
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(holder.itemView, getItems(), position);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Returns the first checked option, or null when no item is checked.
     */
    public BuyVipBody checkItem() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isCheck()) {
                return getItem(i);
            }
        }
        return null;
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_buy_vip, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.iv_bg)
        private ImageView iv_bg;
        @ViewInject(R.id.tv_vip_name)
        private TextView tv_vip_name;
        @ViewInject(R.id.tv_vip_price)
        private TextView tv_vip_price;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
