/*
 * Lists the goods lines on an order-payment screen: cover image, name, model, price and quantity
 * for each OrderPayBody. Binding only formats the item's data. The adapter sets no listeners and
 * keeps no state, so the list is display-only.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.OrderPayBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.utils.Number;
import com.android.utils.Price;
import com.android.widget.Adapter;

public class OrderPayAdapter extends Adapter<OrderPayBody, OrderPayAdapter.ViewHolder> {

    public OrderPayAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder viewHolder, int position) {
        // The cover path is joined to FileBaseUrl, with the square default image as the
        // placeholder.
        ImageLoader.show(getContext(), FileBaseUrl.value() + getItem(position).getGoodsCoverUri(), viewHolder.iv_img, R.mipmap.ic_square_img_default);
        viewHolder.tv_name.setText(getItem(position).getGoodsName());
        // Fixed labels frame each value: "型号：" before the SKU name, "¥" before the amount
        // formatted by Price.format, and "X" before the count formatted by Number.formatIntStr.
        viewHolder.tv_model.setText("型号：" + getItem(position).getSkuName());
        viewHolder.tv_price.setText("¥" + Price.format(getItem(position).getAmount()));
        viewHolder.tv_num.setText("X" + Number.formatIntStr(getItem(position).getNumber()));
    }

    @Override
    public ViewHolder onCreateHolder(View rootView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_order_pay, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

        @ViewInject(R.id.tv_name)
        private TextView tv_name;

        @ViewInject(R.id.tv_model)
        private TextView tv_model;

        @ViewInject(R.id.tv_price)
        private TextView tv_price;

        @ViewInject(R.id.tv_num)
        private TextView tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
