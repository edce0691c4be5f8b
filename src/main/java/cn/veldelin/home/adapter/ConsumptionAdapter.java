/*
 * Lists consumption records, showing a type label and a ￥ amount on each row. The two constructors
 * let either an activity or a fragment host the list, and nothing else differs between them.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ConsumptionBody;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.app.page.BaseFragment;
import com.android.widget.Adapter;

public class ConsumptionAdapter extends Adapter<ConsumptionBody, ConsumptionAdapter.ViewHolder> {
    public ConsumptionAdapter(BaseActivity activity) {
        super(activity);
    }

    public ConsumptionAdapter(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        holder.tv_name.setText(getItem(position).getType());
        // The money value is shown as given, with only the ￥ sign prepended and no number
        // formatting, unlike the prices in the goods adapter.
        holder.tv_price.setText("￥" + getItem(position).getMoney());
    }

    @Override
    public ViewHolder onCreateHolder(View v, ViewGroup p, int type) {
        return new ViewHolder(createView(R.layout.item_consumption, p));
    }

    public class ViewHolder extends Adapter.ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_price)
        private TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
